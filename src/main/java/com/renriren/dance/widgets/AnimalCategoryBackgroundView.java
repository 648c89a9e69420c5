/*
 * Paints a decorative backdrop that is drawn entirely in code for a category key. A vertical
 * three-color gradient fills the view, and then one of ten scene routines layers translucent
 * shapes such as hills, circles, clouds, strokes and dots over it. The key lives in a single
 * field: setCategoryKey normalizes it and calls invalidate, and onDraw reads it twice, once for
 * the gradient colors and once for the scene, so the two always match. Every shape shares one
 * Paint and one Path, so each routine sets its own style and color and resets the path before
 * building an outline. All sizes go through dp so the layout scales with screen density, and the
 * static forCategory gives callers a matching seven-color palette without needing a view.
 */
package com.renriren.dance.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

/**
 * Only the single-argument constructor exists, so instances are built in code and no layout
 * attributes are read.
 */
public class AnimalCategoryBackgroundView extends View {

    /**
     * Immutable holder of seven ARGB color ints, filled only by forCategory here. The constructor
     * stores the values as given, with no checks.
     */
    public static class Palette {
        public final int primary;
        public final int secondary;
        public final int tertiary;
        public final int accent;
        public final int highlight;
        public final int shadow;
        public final int overlay;

        public Palette(int primary, int secondary, int tertiary, int accent, int highlight, int shadow, int overlay) {
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
            this.accent = accent;
            this.highlight = highlight;
            this.shadow = shadow;
            this.overlay = overlay;
        }
    }

    /**
     * A single Paint is shared by every draw call. Its style, color, shader and stroke settings
     * carry over from one routine to the next until something changes them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A scratch outline that every helper reuses, so each builder must call reset() before adding
     * segments.
     */
    private final Path path = new Path();
    /**
     * "hot" matches none of the named branches, so a new view draws the default gradient and the
     * default scene.
     */
    private String categoryKey = "hot";

    public AnimalCategoryBackgroundView(Context context) {
        super(context);
        // Clears the will-not-draw flag so the framework still calls onDraw for this view.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A view with no width or height has nothing to show, so this skips building the gradient
        // and all scene geometry.
        if (width <= 0 || height <= 0) {
            return;
        }

        // The gradient goes down first so the translucent scene shapes blend over it.
        drawGradientBackground(canvas, width, height);
        // Keys are compared exactly and are case-sensitive, so "Pet" falls through to
        // drawDefaultScene.
        if ("pet".equals(categoryKey)) {
            drawPetScene(canvas, width, height);
        } else if ("farm".equals(categoryKey)) {
            drawFarmScene(canvas, width, height);
        } else if ("forest".equals(categoryKey)) {
            drawForestScene(canvas, width, height);
        } else if ("grassland".equals(categoryKey)) {
            drawGrasslandScene(canvas, width, height);
        } else if ("bird".equals(categoryKey)) {
            drawBirdScene(canvas, width, height);
        } else if ("ocean".equals(categoryKey)) {
            drawOceanScene(canvas, width, height);
        } else if ("insect".equals(categoryKey)) {
            drawInsectScene(canvas, width, height);
        } else if ("dinosaur".equals(categoryKey)) {
            drawDinosaurScene(canvas, width, height);
        } else if ("all".equals(categoryKey)) {
            drawAllScene(canvas, width, height);
        } else {
            drawDefaultScene(canvas, width, height);
        }
    }

    /**
     * Builds a new Palette on each call, using the same key names as the scenes. The seven
     * arguments map in order to primary through overlay.
     */
    public static Palette forCategory(String key) {
        // A null or blank key becomes "hot" here, so it reaches the final fallback palette.
        key = normalizeKey(key);
        if ("pet".equals(key)) {
            return new Palette(0xFFFF8AB3, 0xFFFF7043, 0xFFFFB6C9, 0xFFFF8A65, 0xFF8A3A56, 0xCCFFFFFF, 0x66FF8AB3);
        }
        if ("farm".equals(key)) {
            return new Palette(0xFFFFD54F, 0xFF66BB6A, 0xFFFFE082, 0xFF81C784, 0xFF5D8A1F, 0xCCFFFFFF, 0x66FFD54F);
        }
        if ("forest".equals(key)) {
            return new Palette(0xFF43A047, 0xFF1B5E20, 0xFF66BB6A, 0xFF2E7D32, 0xFF1B5E20, 0xCCFFFFFF, 0x66388E3C);
        }
        if ("grassland".equals(key)) {
            return new Palette(0xFFFFB74D, 0xFFFF8A00, 0xFFFFCC80, 0xFFFFA726, 0xFF8A5200, 0xCCFFFFFF, 0x66FFB74D);
        }
        if ("bird".equals(key)) {
            return new Palette(0xFF64B5F6, 0xFF7E57C2, 0xFF90CAF9, 0xFF9575CD, 0xFF27496D, 0xCCFFFFFF, 0x6664B5F6);
        }
        if ("ocean".equals(key)) {
            return new Palette(0xFF4DD0E1, 0xFF039BE5, 0xFF80DEEA, 0xFF29B6F6, 0xFF006064, 0xCCFFFFFF, 0x664DD0E1);
        }
        if ("insect".equals(key)) {
            return new Palette(0xFFFFD54F, 0xFFFF9800, 0xFFFFE082, 0xFFFFB300, 0xFF7A4A12, 0xCCFFFFFF, 0x66FFB300);
        }
        if ("dinosaur".equals(key)) {
            return new Palette(0xFFA5C85C, 0xFF689F38, 0xFFCDE889, 0xFF8BC34A, 0xFF33691E, 0xCCFFFFFF, 0x668BC34A);
        }
        if ("all".equals(key)) {
            return new Palette(0xFFFF80AB, 0xFF42A5F5, 0xFFFFD54F, 0xFF42A5F5, 0xFF6B3E7A, 0xCCFFFFFF, 0x66FF80AB);
        }
        // The fallback covers "hot" and every key not listed above.
        return new Palette(0xFFFF6FAE, 0xFFFF8A1C, 0xFFFFD86B, 0xFFFFA33A, 0xFF7A4A12, 0xCCFFFFFF, 0x66FFC83D);
    }

    /**
     * Always invalidates, even when the key is unchanged.
     */
    public void setCategoryKey(String key) {
        setCategoryKey(key, true);
    }

    public void setCategoryKey(String key, boolean forceRefresh) {
        String nextKey = normalizeKey(key);
        // With forceRefresh false, a key that is equal after trimming is ignored. For example,
        // setCategoryKey(" pet ", false) while the key is "pet" returns without a redraw.
        if (!forceRefresh && nextKey.equals(categoryKey)) {
            return;
        }
        categoryKey = nextKey;
        // invalidate only schedules onDraw, so the new key takes effect on the next frame. Like
        // any View call, it belongs on the UI thread.
        invalidate();
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    /**
     * Trims surrounding whitespace and keeps letter case. A null, empty or all-space key becomes
     * "hot".
     */
    private static String normalizeKey(String key) {
        return key != null && key.trim().length() > 0 ? key.trim() : "hot";
    }

    private void drawGradientBackground(Canvas canvas, int width, int height) {
        int startColor;
        int middleColor;
        int endColor;

        if ("pet".equals(categoryKey)) {
            startColor = 0xFFFFF2F7;
            middleColor = 0xFFFFE0EA;
            endColor = 0xFFFFD6B8;
        } else if ("farm".equals(categoryKey)) {
            startColor = 0xFFDFF7FF;
            middleColor = 0xFFCCF0C2;
            endColor = 0xFFFFE08A;
        } else if ("forest".equals(categoryKey)) {
            startColor = 0xFFE8F8D8;
            middleColor = 0xFFC4E8A8;
            endColor = 0xFF78B86A;
        } else if ("grassland".equals(categoryKey)) {
            startColor = 0xFFFFF1D6;
            middleColor = 0xFFFFD68A;
            endColor = 0xFFDDA94E;
        } else if ("bird".equals(categoryKey)) {
            startColor = 0xFFEAF7FF;
            middleColor = 0xFFCFEFFF;
            endColor = 0xFFDCD6FF;
        } else if ("ocean".equals(categoryKey)) {
            startColor = 0xFFDFF8FF;
            middleColor = 0xFFAEEBFF;
            endColor = 0xFF9ADBC5;
        } else if ("insect".equals(categoryKey)) {
            startColor = 0xFFFFF7D8;
            middleColor = 0xFFFFEAA4;
            endColor = 0xFFFFD36A;
        } else if ("dinosaur".equals(categoryKey)) {
            startColor = 0xFFEAF4DC;
            middleColor = 0xFFD5E8B8;
            endColor = 0xFFB8D88A;
        } else if ("all".equals(categoryKey)) {
            startColor = 0xFFFFF0F8;
            middleColor = 0xFFEAF3FF;
            endColor = 0xFFFFE3B0;
        } else {
            startColor = 0xFFFFF1F8;
            middleColor = 0xFFFFE6B8;
            endColor = 0xFFFFC76A;
        }

        // Both x coordinates are 0, so the gradient runs top to bottom only. With positions set to
        // null, the three colors are spread evenly, placing the middle color at half height. CLAMP
        // only matters outside 0..height, which the rectangle never reaches.
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{startColor, middleColor, endColor},
                null,
                Shader.TileMode.CLAMP
        );
        paint.setShader(gradient);
        // No style is set here, so the rectangle relies on the paint still being FILL from the
        // previous frame's scene.
        canvas.drawRect(0, 0, width, height, paint);
        // The shader must be cleared, or it would keep overriding the flat colors that the scene
        // routines set next.
        paint.setShader(null);
    }

    private void drawPetScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x33FF8AB3);
        canvas.drawCircle(dp(52), dp(132), dp(64), paint);
        canvas.drawCircle(width - dp(64), height - dp(118), dp(96), paint);

        paint.setColor(0x44FFFFFF);
        canvas.drawCircle(width - dp(64), dp(92), dp(62), paint);
        paint.setColor(0x55FF7043);
        // The scale here is itself a dp value, and drawPawPrint multiplies it into its own dp
        // offsets.
        drawPawPrint(canvas, dp(70), height - dp(112), dp(1f));
        drawPawPrint(canvas, width - dp(110), dp(160), dp(0.82f));
        drawPawPrint(canvas, width * 0.48f, dp(122), dp(0.72f));

        paint.setColor(0x55FF6FAE);
        drawLeaf(canvas, dp(42), dp(220), dp(11));
        drawLeaf(canvas, width - dp(52), dp(236), dp(9));
    }

    private void drawFarmScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x5534C759);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(0, height - dp(92));
        // The back hill runs from the left edge up through a wave to the right edge. Closing down
        // to the bottom corners makes it a filled shape.
        path.quadTo(width * 0.25f, height - dp(138), width * 0.55f, height - dp(96));
        path.quadTo(width * 0.80f, height - dp(54), width, height - dp(118));
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);

        // The second, lower hill is drawn after the first so it overlaps it as the foreground
        // layer.
        paint.setColor(0x664CAF50);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(0, height - dp(48));
        path.quadTo(width * 0.35f, height - dp(76), width * 0.68f, height - dp(42));
        path.quadTo(width * 0.86f, height - dp(24), width, height - dp(60));
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(width - dp(70), dp(94), dp(54), paint);
        // The fence draws last, on top of both hills.
        drawFence(canvas, width, height);
    }

    private void drawForestScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x4434C759);
        for (int i = 0; i < 8; i++) {
            // Eight triangles are placed at i * width / 7, so the first and last are centered
            // exactly on the left and right edges. With width 1080, the centers step by about
            // 154.3 px.
            float centerX = i * width / 7f;
            float bottomY = height - dp(36);
            // Tree heights cycle through 96, 122 and 148 dp. Each triangle is 72 dp wide at a base
            // raised 36 dp above the bottom.
            float heightPx = dp(96 + (i % 3) * 26);
            path.reset();
            path.moveTo(centerX, bottomY - heightPx);
            path.lineTo(centerX - dp(36), bottomY);
            path.lineTo(centerX + dp(36), bottomY);
            path.close();
            canvas.drawPath(path, paint);
        }
        paint.setColor(0x22FFFFFF);
        canvas.drawCircle(width - dp(50), dp(86), dp(72), paint);
    }

    private void drawGrasslandScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x44FFB74D);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(0, height - dp(104));
        path.quadTo(width * 0.28f, height - dp(150), width * 0.58f, height - dp(100));
        path.quadTo(width * 0.82f, height - dp(58), width, height - dp(124));
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(0x55CFA24A);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(0, height - dp(54));
        path.quadTo(width * 0.32f, height - dp(88), width * 0.64f, height - dp(52));
        path.quadTo(width * 0.84f, height - dp(28), width, height - dp(66));
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(0x55FFFFFF);
        canvas.drawCircle(width - dp(72), dp(96), dp(58), paint);

        paint.setColor(0x33A1772D);
        for (int i = 0; i < 16; i++) {
            // Sixteen blades are spread from x = 0 up to x = width in width/15 steps.
            float startX = i * width / 15f;
            float startY = height - dp(36);
            // Blade heights cycle through 18, 23, 28 and 33 dp.
            float bladeHeight = dp(18 + (i % 4) * 5);
            path.reset();
            path.moveTo(startX, startY);
            // The outer curve rises to the full blade height and lands 12 dp to the right. The
            // return curve peaks at only 52% of that height, leaving a thin, leaf-like sliver
            // between the two.
            path.quadTo(startX + dp(5), startY - bladeHeight, startX + dp(12), startY);
            path.quadTo(startX + dp(5), startY - bladeHeight * 0.52f, startX, startY);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    // Heart-like shape built from two mirrored cubic curves
    private void drawLeaf(Canvas canvas, float cx, float cy, float scale) {
        path.reset();
        path.moveTo(cx, cy + scale * 0.72f);
        path.cubicTo(cx - scale * 1.45f, cy - scale * 0.12f, cx - scale * 0.78f, cy - scale * 1.12f, cx, cy - scale * 0.42f);
        path.cubicTo(cx + scale * 0.78f, cy - scale * 1.12f, cx + scale * 1.45f, cy - scale * 0.12f, cx, cy + scale * 0.72f);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawFence(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66FFFFFF);
        // Posts stand on a baseline 72 dp above the bottom and are 42 dp tall.
        float baseY = height - dp(72);
        float poleWidth = dp(8);
        float gap = dp(48);
        // Posts are placed every 48 dp from 20 dp while x stays under the width. With density 3
        // and width 1080, x runs 60, 204, ... 1068, which gives 8 posts.
        for (float x = dp(20); x < width; x += gap) {
            canvas.drawRoundRect(x, baseY - dp(42), x + poleWidth, baseY, dp(4), dp(4), paint);
        }
        // Two rails span the width with a 10 dp inset. They sit 24–32 dp and 6–14 dp above the
        // baseline, so they cross the posts.
        canvas.drawRoundRect(dp(10), baseY - dp(32), width - dp(10), baseY - dp(24), dp(4), dp(4), paint);
        canvas.drawRoundRect(dp(10), baseY - dp(14), width - dp(10), baseY - dp(6), dp(4), dp(4), paint);
    }

    private void drawBirdScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x55FFFFFF);
        canvas.drawCircle(width - dp(70), dp(88), dp(66), paint);

        paint.setColor(0x66FFFFFF);
        drawCloud(canvas, dp(80), dp(132), dp(0.92f));
        drawCloud(canvas, width - dp(92), dp(196), dp(0.72f));
        drawCloud(canvas, width * 0.48f, dp(92), dp(0.56f));

        // Stroke is needed because drawBird builds open paths. The cap, join and width stay on the
        // shared paint afterwards, but FILL drawing ignores them.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(dp(2.2f));
        paint.setColor(0x553F6FA8);
        drawBird(canvas, dp(54), dp(232), dp(1f));
        drawBird(canvas, width - dp(78), dp(128), dp(0.82f));
        drawBird(canvas, width * 0.56f, dp(188), dp(0.68f));

        // Switching back to FILL draws the closed hill as a solid shape. It also leaves the paint
        // in FILL for the next frame's gradient rectangle.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x22FFFFFF);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(0, height - dp(70));
        path.quadTo(width * 0.35f, height - dp(110), width * 0.72f, height - dp(64));
        path.quadTo(width * 0.90f, height - dp(42), width, height - dp(82));
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawCloud(Canvas canvas, float cx, float cy, float scale) {
        // Four overlapping circles form the puffy top, and a rounded rectangle below flattens the
        // base. Every offset and radius is multiplied by scale.
        canvas.drawCircle(cx - dp(32) * scale, cy + dp(6) * scale, dp(20) * scale, paint);
        canvas.drawCircle(cx - dp(10) * scale, cy - dp(8) * scale, dp(27) * scale, paint);
        canvas.drawCircle(cx + dp(20) * scale, cy - dp(10) * scale, dp(30) * scale, paint);
        canvas.drawCircle(cx + dp(48) * scale, cy + dp(6) * scale, dp(20) * scale, paint);
        canvas.drawRoundRect(
                cx - dp(54) * scale,
                cy - dp(8) * scale,
                cx + dp(68) * scale,
                cy + dp(28) * scale,
                dp(18) * scale,
                dp(18) * scale,
                paint
        );
    }

    /**
     * Two quadratic arcs meet at the center point to form a flying-bird outline. The path is left
     * open, so it depends on the caller having set STROKE.
     */
    private void drawBird(Canvas canvas, float cx, float cy, float scale) {
        path.reset();
        path.moveTo(cx - dp(28) * scale, cy);
        path.quadTo(cx - dp(14) * scale, cy - dp(14) * scale, cx, cy);
        path.quadTo(cx + dp(14) * scale, cy - dp(14) * scale, cx + dp(28) * scale, cy);
        canvas.drawPath(path, paint);
    }

    private void drawInsectScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x33FFFFFF);
        for (int i = 0; i < 14; i++) {
            // x steps 73 raw pixels per dot and wraps by the width. The max(1, ...) guard only
            // protects the integer remainder.
            float x = i * 73 % Math.max(1, width);
            // The remainder is taken against the height minus 160 dp, floored at 1 so a short view
            // never divides by zero. With height 2000 and density 3, at i = 3 the remainder is 111
            // % 1520 = 111, so y = dp(199) = 597 px, while x = 219.
            float y = dp(88 + (i * 37) % Math.max(1f, height - dp(160)));
            // Dot radii cycle through 7 to 10 dp.
            canvas.drawCircle(x, y, dp(7 + (i % 4)), paint);
        }
        paint.setColor(0x2252C46B);
        canvas.drawCircle(dp(46), height - dp(76), dp(72), paint);
        canvas.drawCircle(width - dp(40), height - dp(100), dp(92), paint);
    }

    private void drawDinosaurScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x334CAF50);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(0, height - dp(70));
        path.quadTo(width * 0.35f, height - dp(150), width * 0.70f, height - dp(86));
        path.quadTo(width * 0.88f, height - dp(56), width, height - dp(110));
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(0x22FFFFFF);
        canvas.drawCircle(width - dp(52), dp(100), dp(76), paint);
    }

    private void drawAllScene(Canvas canvas, int width, int height) {
        // The rings are stroked, not filled, so they draw only as arcs.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        int[] colors = new int[]{
                0x55FF7043,
                0x55FFCA28,
                0x5566BB6A,
                0x5542A5F5,
                0x55AB47BC
        };
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            paint.setStrokeWidth(dp(10));
            float radius = dp(180 + i * 20);
            // The center sits 40 dp below the bottom edge, and the radii run 180, 200, 220, 240
            // and 260 dp. As a result, only the upper arcs of the concentric rings show.
            canvas.drawCircle(width * 0.5f, height + dp(40), radius, paint);
        }
        // The style must go back to FILL because the next frame's drawGradientBackground draws its
        // rectangle without setting a style.
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawDefaultScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(width - dp(42), dp(86), dp(76), paint);
        paint.setColor(0x28FF6FAE);
        canvas.drawCircle(dp(50), height - dp(92), dp(100), paint);
        paint.setColor(0x26FF8A1C);
        canvas.drawCircle(width * 0.52f, height - dp(58), dp(130), paint);

        int[] colors = new int[]{
                0x44FF7043,
                0x44FFCA28,
                0x4442A5F5,
                0x4466BB6A,
                0x44AB47BC,
                0x44FF6FAE
        };
        for (int i = 0; i < 18; i++) {
            // x steps 61 px per dot and wraps by the width, so with width 1080, i = 5 lands at x =
            // 305.
            float x = (i * 61) % Math.max(1, width);
            // y starts 110 dp down and wraps within the height minus 210 dp, floored at 1.
            float y = dp(110 + (i * 43) % Math.max(1f, height - dp(210)));
            // Colors cycle through the six entries, so at i = 7 the dot uses index 1.
            paint.setColor(colors[i % colors.length]);
            canvas.drawCircle(x, y, dp(5 + (i % 4)), paint);
        }

        paint.setColor(0x66FFFFFF);
        drawStar(canvas, dp(42), dp(118), dp(10));
        drawStar(canvas, width - dp(92), dp(164), dp(8));
        drawStar(canvas, width * 0.52f, dp(104), dp(7));
    }

    private void drawOceanScene(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x44FFFFFF);
        for (int i = 0; i < 7; i++) {
            // Seven bands stack upward in 24 dp steps, from 46 dp above the bottom (i = 0) to 190
            // dp above it (i = 6).
            float baseY = height - dp(46 + i * 24);
            path.reset();
            path.moveTo(0, baseY);
            // The top edge rises, then dips, across the width, giving an S-shaped wave with 14 dp
            // control offsets.
            path.quadTo(width * 0.25f, baseY - dp(14), width * 0.5f, baseY);
            path.quadTo(width * 0.75f, baseY + dp(14), width, baseY);
            // The right edge drops 16 dp, and the bottom edge returns leftward with shifted
            // control points. This closes each band into a wavy ribbon about 16 dp thick.
            path.lineTo(width, baseY + dp(16));
            path.quadTo(width * 0.75f, baseY + dp(30), width * 0.5f, baseY + dp(16));
            path.quadTo(width * 0.25f, baseY + dp(2), 0, baseY + dp(16));
            path.close();
            canvas.drawPath(path, paint);
        }

        paint.setColor(0x3352C46B);
        for (int i = 0; i < 12; i++) {
            // Twelve fronds start 18 dp in and are spaced width/11 apart.
            float startX = dp(18) + i * width / 11f;
            float y = height - dp(44);
            // Frond heights cycle through 24, 32 and 40 dp.
            float h = dp(24 + (i % 3) * 8);
            path.reset();
            path.moveTo(startX, y);
            // The first curve leans left to the full height and comes back to 45% of it. The
            // second climbs again and lands 4 dp right of the start, forming a narrow blade.
            path.quadTo(startX - dp(8), y - h, startX - dp(2), y - h * 0.45f);
            path.quadTo(startX + dp(6), y - h, startX + dp(4), y);
            path.close();
            canvas.drawPath(path, paint);
        }

        paint.setColor(0x33FFFFFF);
        // Three small circles of differing sizes are scattered near the top.
        canvas.drawCircle(dp(58), dp(150), dp(18), paint);
        canvas.drawCircle(dp(98), dp(112), dp(10), paint);
        canvas.drawCircle(width - dp(88), dp(178), dp(14), paint);

        paint.setColor(0x33FFFFFF);
        canvas.drawCircle(width - dp(58), dp(86), dp(62), paint);
    }

    private void drawPawPrint(Canvas canvas, float cx, float cy, float scale) {
        // One large pad sits 8 dp below the center, and four smaller toe circles fan across an arc
        // above it.
        canvas.drawCircle(cx, cy + dp(8) * scale, dp(10) * scale, paint);
        canvas.drawCircle(cx - dp(13) * scale, cy - dp(3) * scale, dp(5.5f) * scale, paint);
        canvas.drawCircle(cx - dp(4) * scale, cy - dp(10) * scale, dp(5.5f) * scale, paint);
        canvas.drawCircle(cx + dp(6) * scale, cy - dp(10) * scale, dp(5.5f) * scale, paint);
        canvas.drawCircle(cx + dp(15) * scale, cy - dp(2) * scale, dp(5.5f) * scale, paint);
    }

    private void drawStar(Canvas canvas, float cx, float cy, float outerRadius) {
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Each step is π/5 (36°), and the start at -π/2 puts the first point straight above
            // the center, because screen y grows downward.
            double angle = -Math.PI / 2 + i * Math.PI / 5;
            // Even vertices sit on the outer radius and odd vertices on 0.46 of it, so ten
            // vertices make a five-pointed star. With an outer radius of 30 px, i = 1 is at -54°
            // with radius 13.8, which puts it near (cx + 8.1, cy − 11.2).
            float radius = i % 2 == 0 ? outerRadius : outerRadius * 0.46f;
            float x = cx + (float) Math.cos(angle) * radius;
            float y = cy + (float) Math.sin(angle) * radius;
            // The first vertex opens the contour and the rest join it. close() then links the
            // tenth vertex back to the first.
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    private float dp(float value) {
        // Converts dp to pixels using the current display density. At density 2.0, dp(36) returns
        // 72. The density is read again on every call.
        return value * getResources().getDisplayMetrics().density;
    }
}
