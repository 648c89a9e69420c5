/*
 * Draws decorative scenes and small icons for each StoryPlusConfig.World onto an Android Canvas.
 * The two entry points, drawWorld and drawIcon, each save the canvas, move it to the given centre
 * and apply a fixed perspective matrix. They then draw in a local space where y = 0 is the ground
 * line and negative y points up, and restore the canvas at the end. drawWorld draws two houses, a
 * layered arch, a glow disc, world-specific decorations and, optionally, orbiting dots, animated
 * by elapsed seconds. drawIcon draws one house with a single world marker and no animation. Every
 * helper shares one Paint and one Path, so each helper resets the paint before it draws.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

final class WorldSceneRenderer {
    /**
     * Matches the house offsets of ±112 used in drawWorld and drawPalace, and the half width of
     * drawArch when xFactor is 1.
     */
    private static final float halfWidth = 112.0F;
    // Source and target quads for the perspective transform applied to every scene.
    private static final float[] srcPoints = new float[]{
            -halfWidth, 0.0F,
            halfWidth, 0.0F,
            -halfWidth, -151.0F,
            halfWidth, -151.0F
    };
    /**
     * Maps the 224 × 151 source rectangle, whose bottom edge lies on y = 0, onto a trapezoid. The
     * bottom edge becomes 128 wide at y = -98 and the top edge becomes 120 wide at y = -214, so
     * local (0, 0) lands 98 units above the centre. Points outside the rectangle, such as the glow
     * at y = -230, are extrapolated by the same projective map.
     */
    private static final float[] dstPoints = new float[]{
            -64.0F, -98.0F,
            64.0F, -98.0F,
            -60.0F, -214.0F,
            60.0F, -214.0F
    };
    /**
     * Indexed with (i + 6) % 3 for i in -3..3. The +6 keeps the index non-negative, because Java's
     * % keeps the sign of a negative operand: for i = -3 the index is 3 % 3 = 0.
     */
    private static final int[] coralPalette = new int[]{0xFFFFF7D9, 0xFFFFD6DD, 0xFFD8F5EB};
    /**
     * Indexed with (i + 10) % 5 for i in -4..4, so i = -4 gives index 1 and i = 4 gives index 4.
     */
    private static final int[] flowerPalette = new int[]{0xFFFFBBD4, 0xFFFFE5A8, 0xFFC6E7FD, 0xFFDEC6F3, 0xFFFFD2AD};

    /**
     * Shared by every draw helper; setPaintColor fully resets it before each primitive, so no
     * stroke width, cap or style carries over.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by drawArch and drawHorseRanch, which each reset it before building a new shape.
     */
    private final Path path = new Path();
    /**
     * Built once in the constructor and concatenated by applyTransform on every draw.
     */
    private final Matrix matrix = new Matrix();

    WorldSceneRenderer() {
        // Four point pairs give a full perspective mapping rather than an affine one, which
        // produces the narrowing top edge.
        matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4);
    }

    void drawWorld(Canvas canvas, StoryPlusConfig.World world, float centerX, float centerY, float elapsedSeconds, boolean compactGeometry) {
        applyTransform(canvas, centerX, centerY);

        final int main = getMainColor(world);
        final int accent = getAccentColor(world);
        final int shadow = getShadowColor(world);
        // Adding centerX * 0.021 to the phase makes scenes at different screen positions pulse out
        // of step. With elapsed 0 and centerX 100, wave = sin(2.1) ≈ 0.863, so the glow radius is
        // about 31.7.
        final float wave = (float) Math.sin(elapsedSeconds * 1.6F + centerX * .021F);

        final float leftBaseX = -112.0F;
        final float rightBaseX = 112.0F;
        // Drawn first so that the arch and decorations paint over the houses.
        drawHouse(canvas, world, leftBaseX, 0.0F, main, accent, shadow);
        drawHouse(canvas, world, rightBaseX, 0.0F, main, accent, shadow);

        // Three strokes along the same curve with widths 30, 24 and 6. They leave a 3-unit shadow
        // edge on each side of the main band, plus a thin accent line down the middle.
        drawArch(canvas, shadow, 30.0F, 0.0F, 0.0F, 1.0F, 302.0F);
        drawArch(canvas, main, 24.0F, 0.0F, 0.0F, 1.0F, 302.0F);
        drawArch(canvas, accent, 6.0F, 0.0F, 0.0F, 1.0F, 302.0F);

        // Compact mode uses a warmer glow at roughly 30% alpha (0x4D) instead of 15% white (0x26).
        drawDot(canvas, compactGeometry ? 0x4DFFF9D5 : 0x26FFFFFF, 0.0F, -230.0F, 30.0F + wave * 2.0F);

        switch (world) {
            case FARM:
                drawFarm(canvas, 0.0F, 0.0F, elapsedSeconds);
                break;
            case BEACH:
                drawBeach(canvas, 0.0F, 0.0F, elapsedSeconds);
                break;
            case CORAL:
                drawCoral(canvas, 0.0F, 0.0F, elapsedSeconds);
                break;
            case FLOWERS:
                drawFlowers(canvas, 0.0F, 0.0F, elapsedSeconds);
                break;
            case MOON_BAY:
                drawMoonBay(canvas, 0.0F, 0.0F, elapsedSeconds);
                break;
            case PALACE:
                drawPalace(canvas, 0.0F, 0.0F, elapsedSeconds);
                break;
            case HORSE_RANCH:
                drawHorseRanch(canvas, 0.0F, 0.0F, elapsedSeconds);
                break;
            default:
                break;
        }
        // Five dots, 1.25664 rad (about 2π/5) apart, travel an ellipse with radii 56 × 28 around
        // (0, -229) at 0.30 rad per second. At elapsed 0, dot i = 2 has angle 2.513, so it sits
        // near (-45.3, -212.5). Radii alternate between 2.3 and 3.3.
        if (compactGeometry) {
            for (int i = 0; i < 5; i++) {
                double angle = elapsedSeconds * .30F + i * 1.25664F;
                float x = 0.0F + (float) Math.cos(angle) * 56.0F;
                float y = -229.0F + (float) Math.sin(angle) * 28.0F;
                drawDot(canvas, 0xAFFFF7DC, x, y, 2.3F + (i % 2));
            }
        }

        // Balances the save in applyTransform; without it the translation and matrix would stay
        // applied to the caller's canvas.
        canvas.restore();
    }

    void drawIcon(Canvas canvas, StoryPlusConfig.World world, float centerX, float centerY) {
        applyTransform(canvas, centerX, centerY);

        final int main = getMainColor(world);
        final int accent = getAccentColor(world);
        final int shadow = getShadowColor(world);
        // The house is placed at x = 112, not 0, so the icon sits 112 local units right of the
        // centre, where a scene's right-hand house stands. Every marker below uses the same x.
        drawHouse(canvas, world, 112.0F, 0.0F, main, accent, shadow);

        switch (world) {
            case FARM:
                drawFarmTree(canvas, 112.0F, 0.0F, 1);
                break;
            case BEACH:
                drawDot(canvas, 0xFFEFF8E6, 112.0F, -126.0F, 6.0F);
                break;
            case CORAL:
                // side = 1 makes the flags reach to the right of x = 120.
                drawBunting(canvas, 112.0F + 8.0F, 0.0F, 1);
                break;
            case FLOWERS:
                drawFlower(canvas, 112.0F, -135.0F, 7.5F, 0xFFFFDAED, 0xFFFFD778);
                break;
            case MOON_BAY:
                drawDot(canvas, 0xFFFFF4D5, 112.0F, -132.0F, 6.0F);
                break;
            case PALACE:
                drawDot(canvas, 0xFFC8E9D8, 112.0F, -168.0F, 13.0F);
                drawDot(canvas, 0xFFFCF4D5, 112.0F, -168.0F, 6.0F);
                break;
            case HORSE_RANCH:
                drawDot(canvas, 0xFFFFDF9F, 112.0F, -141.0F, 8.0F);
                drawStroke(canvas, 0xFF82B181, 4.0F, 112.0F, -120.0F, 116.0F, -65.0F);
                break;
            default:
                break;
        }

        canvas.restore();
    }

    /**
     * The translate is applied before the concat, so the perspective matrix acts in local
     * coordinates and its result is then shifted to the centre. Every call must be paired with one
     * canvas.restore.
     */
    private void applyTransform(Canvas canvas, float centerX, float centerY) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.concat(matrix);
    }

    private void drawFarm(Canvas canvas, float centerX, float centerY, float elapsed) {
        drawFarmTree(canvas, centerX - 112.0F, centerY, -1);
        drawFarmTree(canvas, centerX + 112.0F, centerY, 1);
        drawFlower(canvas, centerX, centerY - 240.0F, 13.0F, 0xFFFFD1B9, 0xFFFFE69B);
        // Five dots follow a shallow V: the centre sits at y = -267 and i = ±2 at y = -255. Even
        // i, including -2 because -2 % 2 == 0, gives radius 4; odd i gives radius 3.
        for (int i = -2; i <= 2; i++) {
            float x = centerX + i * 25.0F;
            float y = centerY - 267.0F + Math.abs(i) * 6.0F;
            drawDot(canvas, 0xBBFFF6D3, x, y, 3.0F + (i % 2 == 0 ? 1.0F : 0.0F));
        }
    }

    /**
     * side multiplies every horizontal offset. For side 1 the trunk runs from x - 3 at the top to
     * x - 8 at the bottom, and the foliage spans x - 21 to x - 2. side -1 flips these offsets to
     * the other side of x.
     */
    private void drawFarmTree(Canvas canvas, float x, float y, int side) {
        drawStroke(canvas, 0xFF6EA978, 4.0F, x - side * 3.0F, y - 146.0F, x - side * 8.0F, y - 62.0F);
        for (int i = 0; i < 3; i++) {
            // Three foliage tiers, centred at y - 139, y - 107 and y - 75.
            float cy = y - 139.0F + i * 32;
            drawEllipse(canvas, 0xFF8CCB91, x - side * 21.0F, cy - 10.0F, x - side * 2.0F, cy + 3.0F);
            drawFlower(canvas, x - side * 23.0F, cy - 8.0F, 7.0F, i % 2 == 0 ? 0xFFFFB7C6 : 0xFFFFDFAB, 0xFFFFF1B1);
        }
    }

    private void drawBeach(Canvas canvas, float centerX, float centerY, float elapsed) {
        drawArch(canvas, 0xFFE6A78B, 5.5F, centerX, centerY, .89F, 289.0F);
        // Seven shells along a parabola: i = 0 sits at y = -263 and i = ±3 drops to -263 + 9 × 5.2
        // = -216.2. Each shell is an oval with three ribs fanning down from just above its centre,
        // plus a pink dot.
        for (int i = -3; i <= 3; i++) {
            float x = centerX + i * 27.0F;
            float y = centerY - 263.0F + i * i * 5.2F;
            drawEllipse(canvas, 0xFFFFF0D9, x - 11.0F, y - 8.0F, x + 11.0F, y + 7.0F);
            for (int leaf = -1; leaf <= 1; leaf++) {
                drawStroke(canvas, 0xFFE2BAA5, 1.4F, x, y - 3.0F, x + leaf * 7.0F, y + 5.0F);
            }
            drawDot(canvas, 0xFFF5B9B6, x, y + 3.0F, 2.8F);
        }
        drawFlower(canvas, centerX, centerY - 254.0F, 12.0F, 0xFFF7B0A9, 0xFFFFECBB);
    }

    private void drawCoral(Canvas canvas, float centerX, float centerY, float elapsed) {
        // The side values -1 and 1 place buntings at x = ∓120 and make each set of flags reach
        // away from the centre.
        for (int side = -1; side <= 1; side += 2) {
            drawBunting(canvas, centerX + side * 120.0F, centerY, side);
        }
        for (int i = -3; i <= 3; i++) {
            float x = centerX + i * 29.0F;
            float y = centerY - 274.0F + i * i * 4.0F;
            drawDot(canvas, coralPalette[(i + 6) % coralPalette.length], x, y, 7.0F);
            // A small highlight offset up and to the left of each bubble.
            drawDot(canvas, 0xAFFFFFFF, x - 2.0F, y - 2.0F, 2.2F);
        }
        // The radius pulses between 11.8 and 14.2.
        drawDot(canvas, 0xFFE7F7D5, centerX, centerY - 245.0F, 13.0F + (float) Math.sin(elapsed * 1.3F) * 1.2F);
    }

    private void drawBunting(Canvas canvas, float x, float y, int side) {
        // Three flags stacked 32 apart, with their tips at yy - 4 for yy = y - 70, y - 102 and y -
        // 134. Each flag's reach grows as 24, 26 then 28, and its colour alternates.
        for (int i = 0; i < 3; i++) {
            float yy = y - 70.0F - i * 32;
            int color = i % 2 == 0 ? 0xFFF3A5A8 : 0xFF9DE6CA;
            drawStroke(canvas, color, 8.0F, x, yy + 26.0F, x + side * (24 + i * 2), yy - 4.0F);
            drawDot(canvas, 0xFFFFD2C0, x + side * (24 + i * 2), yy - 4.0F, 8.0F);
        }
    }

    private void drawFlowers(Canvas canvas, float centerX, float centerY, float elapsed) {
        for (int i = -4; i <= 4; i++) {
            float x = centerX + i * 23.0F;
            float y = centerY - 273.0F + i * i * 3.8F;
            // i & 1 is 1 for odd negative values in two's complement, so i = -3 also gets size 9.
            float petalSize = 8.0F + (i & 1);
            drawFlower(canvas, x, y, petalSize, flowerPalette[(i + 10) % flowerPalette.length], 0xFFFFE9A9);
            // Only even i get a stem and leaf; again the bit test treats negative odd values as
            // odd.
            if ((i & 1) == 0) {
                drawStroke(canvas, 0xFF7BB58C, 2.0F, x, y + 11.0F, x + 3.0F, y + 21.0F);
                drawEllipse(canvas, 0xFF9AD7A5, x + 1.0F, y + 17.0F, x + 11.0F, y + 23.0F);
            }
        }
        drawFlower(canvas, centerX, centerY - 247.0F, 13.0F, 0xFFFFBFDB, 0xFFFFE6A8);
    }

    private void drawHorseRanch(Canvas canvas, float centerX, float centerY, float elapsed) {
        drawArch(canvas, 0xFFAE865B, 6.0F, centerX, centerY, .91F, 286.0F);
        for (int i = -3; i <= 3; i++) {
            float x = centerX + i * 30.0F;
            float y = centerY - 270.0F + i * i * 4.0F;
            // The path must be reset each pass, or every pennant would be added into one growing
            // shape.
            path.reset();
            path.moveTo(x - 8.0F, y);
            path.lineTo(x + 8.0F, y);
            // Each pennant tip swings by up to ±2, with phase i so that neighbours move out of
            // step.
            path.lineTo(x, y + 14.0F + (float) Math.sin(elapsed * 1.2F + i) * 2.0F);
            path.close();
            // i % 2 is -1 for negative odd i, so only even i choose the first colour.
            setPaintColor(i % 2 == 0 ? 0xFFFFD89B : 0xFFA6D4BD);
            canvas.drawPath(path, paint);
        }
        // setPaintColor forces FILL, so the stroke style has to be set after it, and FILL restored
        // once the arc is drawn.
        setPaintColor(0xFFFFE9A7);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6.0F);
        // Android measures arc angles clockwise from 3 o'clock with y pointing down, so 0 to 180
        // degrees traces the lower half of the 36 × 38 oval.
        canvas.drawArc(centerX - 18.0F, centerY - 258.0F, centerX + 18.0F, centerY - 220.0F, 0.0F, 180.0F, false, paint);
        paint.setStyle(Paint.Style.FILL);
        drawDot(canvas, 0xFFFFF2CC, centerX - 12.0F, centerY - 239.0F, 3.0F);
        drawDot(canvas, 0xFFFFF2CC, centerX + 12.0F, centerY - 239.0F, 3.0F);
    }

    private void drawMoonBay(Canvas canvas, float centerX, float centerY, float elapsed) {
        drawArch(canvas, 0xFFEDF2F7, 3.8F, centerX, centerY, .88F, 293.0F);
        for (int i = -3; i <= 3; i++) {
            float x = centerX + i * 28.0F;
            float y = centerY - 269.0F + i * i * 4.7F;
            // i % 3 == 0 holds for i = -3, 0 and 3, which get radius 5; the rest get 4.
            drawDot(canvas, i % 2 == 0 ? 0xFFFCE9C8 : 0xFFDEE7F9, x, y, 4.0F + (i % 3 == 0 ? 1.0F : 0.0F));
        }
        drawDot(canvas, 0xFFFFF1C9, centerX, centerY - 254.0F, 14.0F);
        // Drawn over the pale disc, offset up and right, in the same colour getMainColor returns
        // for MOON_BAY.
        drawDot(canvas, 0xFFB7B5D8, centerX + 6.0F, centerY - 261.0F, 12.0F);
        for (int i = -1; i <= 1; i++) {
            drawDot(canvas, 0xA9FFFFFF, centerX + i * 30.0F, centerY - 227.0F + (float) Math.sin(elapsed * .9F + i) * 2.0F, 2.6F);
        }
    }

    private void drawPalace(Canvas canvas, float centerX, float centerY, float elapsed) {
        drawArch(canvas, 0xFFEAF9EB, 4.5F, centerX, centerY, .88F, 294.0F);
        for (int i = -4; i <= 4; i++) {
            float x = centerX + i * 23.0F;
            float y = centerY - 276.0F + i * i * 3.4F;
            drawDot(canvas, i % 2 == 0 ? 0xFFFEF2D3 : 0xFFB5EAE4, x, y, 6.0F);
        }
        drawEllipse(canvas, 0xFFECDED7, centerX - 24.0F, centerY - 264.0F, centerX + 24.0F, centerY - 238.0F);
        for (int i = -2; i <= 2; i++) {
            drawStroke(canvas, 0xFFDBAFC4, 2.0F, centerX, centerY - 244.0F, centerX + i * 8.0F, centerY - 258.0F);
        }
        // The radius pulses by ±0.7 around 8.
        drawDot(canvas, 0xFFFFF6D9, centerX, centerY - 247.0F, 8.0F + (float) Math.sin(elapsed * 1.2F) * .7F);
        // The same orb pair drawIcon uses for PALACE, repeated over both house positions.
        drawDot(canvas, 0xFFC8E9D8, centerX - 112.0F, centerY - 168.0F, 13.0F);
        drawDot(canvas, 0xFFFCF4D5, centerX - 112.0F, centerY - 168.0F, 6.0F);
        drawDot(canvas, 0xFFC8E9D8, centerX + 112.0F, centerY - 168.0F, 13.0F);
        drawDot(canvas, 0xFFFCF4D5, centerX + 112.0F, centerY - 168.0F, 6.0F);
    }

    /**
     * Traces a cubic curve from (cx - 112·xf, cy - 151) to (cx + 112·xf, cy - 151), with both
     * control points at height cy - radiusY and ±95.2·xf (0.85 × 112·xf). The midpoint is 0.25·top
     * + 0.75·control, so with radiusY 302 the apex reaches about -264.25.
     */
    private void drawArch(Canvas canvas, int color, float strokeWidth, float centerX, float centerY, float xFactor, float radiusY) {
        float halfArchWidth = 112.0F * xFactor;
        float top = centerY - 151.0F;
        path.reset();
        path.moveTo(centerX - halfArchWidth, top);
        path.cubicTo(centerX - 95.200005F * xFactor, centerY - radiusY, centerX + 95.200005F * xFactor, centerY - radiusY, centerX + halfArchWidth, top);
        setPaintColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, paint);
        // Restores FILL, though the next setPaintColor resets every setting anyway.
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawHouse(Canvas canvas, StoryPlusConfig.World world, float centerX, float centerY, int main, int accent, int shadow) {
        // Translucent ground shadow, tinted teal for CORAL and PALACE and brown otherwise.
        drawEllipse(canvas, isCoralOrPalace(world) ? 0x385E9B92 : 0x38776654, centerX - 30.0F, centerY - 4.0F, centerX + 30.0F, centerY + 10.0F);
        float base = centerY - 160.0F;
        // Boxes are painted in order and each covers the ones before it. The body outline goes
        // first, then the body, a narrow stripe on the left, the cap band and its shadow, and
        // finally the base plinth.
        drawRoundedBox(canvas, shadow, centerX - 21.0F, base, centerX + 21.0F, centerY + 7.0F, 11.0F);
        drawRoundedBox(canvas, main, centerX - 18.0F, centerY - 159.0F, centerX + 18.0F, centerY + 3.0F, 10.0F);
        drawRoundedBox(canvas, accent, centerX - 13.0F, centerY - 154.0F, centerX - 5.0F, centerY - 7.0F, 5.0F);
        drawRoundedBox(canvas, shadow, centerX - 27.0F, centerY - 165.0F, centerX + 27.0F, centerY - 146.0F, 9.0F);
        drawRoundedBox(canvas, main, centerX - 29.0F, base, centerX + 29.0F, centerY - 150.0F, 7.0F);
        drawRoundedBox(canvas, shadow, centerX - 28.0F, centerY - 8.0F, centerX + 28.0F, centerY + 9.0F, 8.0F);
        drawRoundedBox(canvas, accent, centerX - 24.0F, centerY - 7.0F, centerX + 24.0F, centerY + 3.0F, 6.0F);
    }

    private void drawFlower(Canvas canvas, float centerX, float centerY, float radius, int petal, int center) {
        for (int i = 0; i < 5; i++) {
            // Five petals 72 degrees apart, each centred `radius` away from the middle. With
            // radius 13 each petal has radius 8.19 and the centre disc has radius 5.85.
            double angle = (float) (i * Math.PI * 2.0 / 5.0);
            drawDot(canvas, petal, centerX + (float) Math.cos(angle) * radius, centerY + (float) Math.sin(angle) * radius, radius * .63F);
        }
        drawDot(canvas, center, centerX, centerY, radius * .45F);
    }

    private void drawRoundedBox(Canvas canvas, int color, float left, float top, float right, float bottom, float radius) {
        setPaintColor(color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    private void drawEllipse(Canvas canvas, int color, float left, float top, float right, float bottom) {
        setPaintColor(color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    private void drawDot(Canvas canvas, int color, float centerX, float centerY, float radius) {
        setPaintColor(color);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private void drawStroke(Canvas canvas, int color, float strokeWidth, float x1, float y1, float x2, float y2) {
        setPaintColor(color);
        // Leaves the paint in STROKE style; the next primitive undoes this through setPaintColor.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void setPaintColor(int color) {
        // reset also clears the anti-alias flag passed to the constructor, which is why it is set
        // again on the next line.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isCoralOrPalace(StoryPlusConfig.World world) {
        return world == StoryPlusConfig.World.CORAL || world == StoryPlusConfig.World.PALACE;
    }

    /**
     * FARM and any other world not listed fall through to the default colour; getAccentColor and
     * getShadowColor follow the same pattern.
     */
    private int getMainColor(StoryPlusConfig.World world) {
        switch (world) {
            case BEACH:
                return 0xFFF3CBA8;
            case CORAL:
                return 0xFF87D3C9;
            case FLOWERS:
                return 0xFFCEB1E5;
            case MOON_BAY:
                return 0xFFB7B5D8;
            case PALACE:
                return 0xFF91D4C7;
            case HORSE_RANCH:
                return 0xFFDAAD73;
            default:
                return 0xFFE9C999;
        }
    }

    private int getAccentColor(StoryPlusConfig.World world) {
        switch (world) {
            case BEACH:
                return 0xFFFFE9D1;
            case CORAL:
                return 0xFFDBF6EC;
            case FLOWERS:
                return 0xFFFFE7F2;
            case MOON_BAY:
                return 0xFFEAE6FB;
            case PALACE:
                return 0xFFE0F6DF;
            case HORSE_RANCH:
                return 0xFFFFEBC7;
            default:
                return 0xFFFFF1CE;
        }
    }

    private int getShadowColor(StoryPlusConfig.World world) {
        switch (world) {
            case BEACH:
                return 0xFFC18D78;
            case CORAL:
                return 0xFF478E91;
            case FLOWERS:
                return 0xFF9C81B8;
            case MOON_BAY:
                return 0xFF777FAD;
            case PALACE:
                return 0xFF4C9592;
            case HORSE_RANCH:
                return 0xFF9A7552;
            default:
                return 0xFFB78965;
        }
    }
}
