/*
 * Paints an animated alpine meadow backdrop and an oval stage base with fading hoof prints onto an
 * Android Canvas. drawBackground layers sky, peaks, clouds, ridges, ground, snow, rocks, grass,
 * shrubs and snow motes back to front, animating them from an internal uptime clock rather than
 * the seconds argument. drawStageBase draws the shadowed glow under the stage centre, records a
 * hoof print pair whenever that centre has moved far enough, and draws the live prints from a
 * 20-slot ring buffer. A single set of Paint, Path and RectF objects is shared by every draw step,
 * so each step sets the paint state it needs before drawing.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;

import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StageRenderer;

/**
 * High-altitude mountain meadow drawer. Layered far snow peaks, rolling meadow,
 * drifting snow, dry grass, scattered rocks and yak hoof prints.
 */
public final class YakStageDrawer implements StageRenderer {
    private static final int MAX_PRINTS = 20;
    private static final long PRINT_LIFE_MS = 8800L;
    private static final float TAU = (float) (Math.PI * 2.0D);
    /**
     * Sky stops run top to bottom over the full height; the grass gradient spans only the lower 40
     * percent, starting at 0.60 of the height.
     */
    private static final int[] SKY_COLORS = {0xff679fce, 0xff9ec9e3, 0xffd6e9eb, 0xfff6e5d3};
    private static final float[] SKY_STOPS = {0f, .33f, .75f, 1f};
    private static final int[] GRASS_COLORS = {0xffbdd8b5, 0xffa6bc9b, 0xff91af85, 0xff668773};
    private static final float[] GRASS_STOPS = {0f, .33f, .72f, 1f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint softPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF oval = new RectF();
    /**
     * Built once with centre (0,0) and radius 1, so drawStageBase can stretch it into any ellipse
     * with canvas.scale instead of creating a new gradient per frame.
     */
    private final RadialGradient stageGlow = new RadialGradient(0, 0, 1,
            new int[]{0xa4f8fdff, 0x7fdcecf3, 0x35b8d7d3, 0x00eaf9fc},
            new float[]{0f, .36f, .75f, 1f}, Shader.TileMode.CLAMP);

    /**
     * Size-dependent shaders, rebuilt by ensureShaders only when the width or height changes.
     */
    private LinearGradient skyGradient;
    private LinearGradient alpineGradient;
    private RadialGradient sunGlow;
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    private long startMs = -1L;
    /**
     * Parallel arrays forming the hoof print ring buffer; printNext is the next slot to overwrite
     * and a birth time of zero marks a slot as empty.
     */
    private final float[] printX = new float[MAX_PRINTS];
    private final float[] printY = new float[MAX_PRINTS];
    private final float[] printScale = new float[MAX_PRINTS];
    private final float[] printDirection = new float[MAX_PRINTS];
    private final long[] printBirth = new long[MAX_PRINTS];
    private int printNext = 0;
    /**
     * NaN means no reference position yet; the next collectFootprints call only stores a baseline.
     */
    private float lastPrintX = Float.NaN;
    private float lastPrintY = Float.NaN;
    private long lastPrintMs = 0L;
    /**
     * Uptime of the last frame that was considered, so a second stage draw within the same
     * millisecond cannot add another print.
     */
    private long lastFootprintFrame = -1L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY,
                               float bass, float seconds) {
        if (canvas == null || width <= 0 || height <= 0) return;
        ensureShaders(width, height);
        float time = elapsedSeconds();
        // Sizes of rocks, grass and motes scale with the shorter side against 720 px, floored at
        // 0.40; a 1080x1920 view gives 1.5, while 240x320 gives 0.333 and is raised to 0.40.
        float scale = Math.max(.40f, Math.min(width, height) / 720f);
        // Order matters: each layer paints over the previous one, so later calls are nearer the
        // viewer.
        drawSky(canvas, width, height);
        drawFarSnowMountains(canvas, width, height);
        drawCloudBanks(canvas, width, height, time);
        drawMiddleMountains(canvas, width, height);
        drawAlpineGround(canvas, width, height);
        drawMeadowSnow(canvas, width, height);
        drawAlpineRocks(canvas, width, height, scale);
        drawWindyGrasses(canvas, width, height, scale, time);
        drawEdgeShrubs(canvas, width, height, scale, time);
        drawSnowMotes(canvas, width, height, scale, time);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX,
                              float centerY, float offsetX, float offsetY, float shiftX,
                              float scale, float seconds) {
        if (canvas == null || layout == null || pulse == null) return;
        // A floor of 0.16 keeps the stage from collapsing to nothing at very small scales.
        float s = Math.max(.16f, scale);
        float centreX = centerX + offsetX + shiftX;
        float baseY = centerY + offsetY + layout.stageOffsetY;
        // The bounce follows |sin| at one cycle per second, scaled by the pulse amplitude and
        // capped at 0.12; at seconds 0.25 with amplitude 0.3 it gives 1 * 0.3, clamped to 0.12,
        // widening the glow by 12 percent.
        float jump = clamp(Math.abs((float) Math.sin(TAU * seconds)) * pulse.amplitude, 0f, .12f);
        long now = SystemClock.uptimeMillis();

        // Two flattened shadow ovals, the outer wider and fainter, sit just below the stage line.
        softPaint.setStyle(Paint.Style.FILL);
        softPaint.setColor(0x70f6fcfb);
        oval.set(centreX - 242f * s, baseY + 7f * s, centreX + 242f * s, baseY + 66f * s);
        canvas.drawOval(oval, softPaint);
        softPaint.setColor(0x53b3c9c8);
        oval.set(centreX - 205f * s, baseY + 20f * s, centreX + 205f * s, baseY + 61f * s);
        canvas.drawOval(oval, softPaint);

        // Prints are collected at the same ground line they are later drawn on, slightly below the
        // glow centre.
        collectFootprints(centreX, baseY + 36f * s, s, now);

        canvas.save();
        // Translating then scaling turns the unit circle below into an ellipse 260*s*(1+jump) wide
        // and 47*s tall, filled by the unit-radius radial gradient.
        canvas.translate(centreX, baseY + 34f * s);
        canvas.scale(260f * s * (1f + jump), 47f * s);
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(Color.WHITE);
        stagePaint.setShader(stageGlow);
        canvas.drawCircle(0f, 0f, 1f, stagePaint);
        // The shader is cleared so the sparkles below use plain colours.
        stagePaint.setShader(null);
        canvas.restore();

        // Footprints are drawn after the glow so they stay visible on top of it.
        drawFootprints(canvas, now);

        stagePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 10; i++) {
            // Even indices go left and odd go right; because i/2f is a float the distances
            // interleave, 183, 200, 217... on the left and 191.5, 208.5... on the right, times s.
            float x = centreX + (i % 2 == 0 ? -1f : 1f) * (183f + (i / 2f) * 17f) * s;
            float y = baseY + (32f + (i % 4) * 4f) * s;
            stagePaint.setColor((i % 3 == 0) ? 0xaaffffff : 0x80d6edeb);
            canvas.drawCircle(x, y, Math.max(.65f, (1.9f + i % 3) * s), stagePaint);
        }
    }

    private void ensureShaders(int width, int height) {
        // Same size means the gradients still fit, so nothing is rebuilt.
        if (cachedWidth == width && cachedHeight == height) return;
        cachedWidth = width;
        cachedHeight = height;
        skyGradient = new LinearGradient(0, 0, 0, height, SKY_COLORS, SKY_STOPS, Shader.TileMode.CLAMP);
        alpineGradient = new LinearGradient(0, height * .60f, 0, height, GRASS_COLORS, GRASS_STOPS,
                Shader.TileMode.CLAMP);
        sunGlow = new RadialGradient(width * .73f, height * .19f, Math.max(width * .53f, height * .38f),
                new int[]{0x9ffcf5e3, 0x49f7eee6, 0x00ffffff}, new float[]{0f, .46f, 1f}, Shader.TileMode.CLAMP);
        // Clearing every birth time and the reference point drops prints recorded at the old size
        // and makes the next stage draw start a fresh baseline.
        for (int i = 0; i < MAX_PRINTS; i++) printBirth[i] = 0L;
        lastPrintX = Float.NaN;
        lastPrintY = Float.NaN;
    }

    private float elapsedSeconds() {
        long now = SystemClock.uptimeMillis();
        // The clock starts on first use and restarts if uptime ever reads earlier than the stored
        // start, so elapsed time is never negative.
        if (startMs < 0L || now < startMs) startMs = now;
        return (now - startMs) * .001f;
    }

    private void drawSky(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        // Full alpha is set first because the paint alpha multiplies the shader output and may
        // still hold the alpha of an earlier setColor.
        paint.setAlpha(255);
        paint.setShader(skyGradient);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setShader(sunGlow);
        // The warm glow covers only the upper 70 percent, centred near the sun drawn below.
        canvas.drawRect(0, 0, width, height * .70f, paint);
        // The shader must be removed before the solid sun discs, or setColor would have no visible
        // effect on the fill.
        paint.setShader(null);
        paint.setColor(0xb5fff9e8);
        float sunX = width * .74f;
        float sunY = height * .18f;
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * .043f, paint);
        paint.setColor(0x35ffffff);
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * .066f, paint);
    }

    private void drawFarSnowMountains(Canvas canvas, int width, int height) {
        // Three overlapping peaks whose outer bases extend past both screen edges, so the range
        // has no visible ends.
        polygonMountain(canvas, width * -.19f, height * .64f, width * .18f, height * .19f,
                width * .55f, height * .64f, 0xff8aa9bc, 0xffe6f0f4, .56f);
        polygonMountain(canvas, width * .18f, height * .65f, width * .52f, height * .105f,
                width * .87f, height * .65f, 0xff769cb6, 0xffe8f5fa, .58f);
        polygonMountain(canvas, width * .57f, height * .65f, width * .87f, height * .22f,
                width * 1.21f, height * .66f, 0xff8dafbd, 0xffe4f2f6, .55f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(.85f, width * .0012f));
        linePaint.setColor(0x9fffffff);
        // Thin bright ridge lines trace the left shoulder of the two taller peaks, reusing their
        // peak coordinates.
        path.reset();
        path.moveTo(width * .41f, height * .275f);
        path.lineTo(width * .52f, height * .105f);
        path.lineTo(width * .60f, height * .233f);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width * .06f, height * .335f);
        path.lineTo(width * .18f, height * .19f);
        path.lineTo(width * .27f, height * .317f);
        canvas.drawPath(path, linePaint);
        // linePaint is left in FILL, but every user of it sets STROKE again before drawing, so
        // call order does not affect it.
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawCloudBanks(Canvas canvas, int width, int height, float time) {
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 7; i++) {
            // Seven banks are spaced 0.16 of the width apart and each sways by 1.6 percent of the
            // width; the 0.075 rate gives one sway cycle about every 84 seconds, with a per-bank
            // phase offset of 1.14 radians.
            float cx = width * (.03f + i * .16f)
                    + (float) Math.sin(time * .075f + i * 1.14f) * width * .016f;
            float cy = height * (.38f + (i % 3) * .065f);
            float rx = width * (.093f + (i % 3) * .020f);
            float ry = height * (.017f + (i % 2) * .005f);
            paint.setColor(i % 2 == 0 ? 0x70f4f7f6 : 0x53e9f2f4);
            oval.set(cx - rx, cy - ry, cx + rx, cy + ry);
            canvas.drawOval(oval, paint);
            // A second, smaller oval shifted left and up forms the raised puff on each bank.
            oval.set(cx - rx * .73f, cy - ry * 1.33f, cx + rx * .40f, cy + ry * .36f);
            canvas.drawOval(oval, paint);
        }
    }

    private void drawMiddleMountains(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        // Each filled ridge is closed down to the bottom corners, so later layers must cover the
        // lower part.
        path.reset();
        path.moveTo(0, height * .54f);
        path.cubicTo(width * .20f, height * .48f, width * .31f, height * .58f, width * .52f, height * .56f);
        path.cubicTo(width * .70f, height * .50f, width * .85f, height * .54f, width, height * .48f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        paint.setColor(0xff7fa8ac);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0, height * .60f);
        path.cubicTo(width * .15f, height * .56f, width * .33f, height * .64f, width * .49f, height * .625f);
        path.cubicTo(width * .72f, height * .578f, width * .90f, height * .63f, width, height * .585f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        paint.setColor(0xff7eaa9e);
        canvas.drawPath(path, paint);

        // Two translucent snow drifts are laid along the front ridge, one from the left edge and
        // one reaching the right edge.
        path.reset();
        path.moveTo(0, height * .594f);
        path.quadTo(width * .08f, height * .578f, width * .18f, height * .61f);
        path.quadTo(width * .27f, height * .601f, width * .34f, height * .635f);
        path.quadTo(width * .17f, height * .622f, 0, height * .626f);
        path.close();
        paint.setColor(0xa7f1f9f6);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width * .69f, height * .605f);
        path.quadTo(width * .85f, height * .58f, width, height * .589f);
        path.lineTo(width, height * .622f);
        path.quadTo(width * .83f, height * .614f, width * .69f, height * .635f);
        path.close();
        paint.setColor(0x9ff6fcfb);
        canvas.drawPath(path, paint);
    }

    private void drawAlpineGround(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        // The ground gradient starts at 0.60 of the height, just above this band's top edge near
        // 0.66 to 0.73, so the band is shaded from light to dark downward.
        paint.setShader(alpineGradient);
        path.reset();
        path.moveTo(0, height * .705f);
        path.cubicTo(width * .23f, height * .663f, width * .32f, height * .729f, width * .53f, height * .685f);
        path.cubicTo(width * .74f, height * .670f, width * .85f, height * .714f, width, height * .673f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);
        // The shader is removed so the darker foreground swell below is filled with a single
        // translucent colour.
        paint.setShader(null);
        path.reset();
        path.moveTo(0, height * .78f);
        path.cubicTo(width * .26f, height * .743f, width * .45f, height * .808f, width * .67f,
                height * .756f);
        path.cubicTo(width * .81f, height * .762f, width * .91f, height * .800f, width, height * .766f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        paint.setColor(0x5883a883);
        canvas.drawPath(path, paint);
    }

    private void drawMeadowSnow(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        snowPatch(canvas, width * .11f, height * .755f, width * .13f, height * .029f, 0xb9f5faf6);
        snowPatch(canvas, width * .83f, height * .747f, width * .18f, height * .024f, 0xa7f7fcfc);
        snowPatch(canvas, width * .51f, height * .813f, width * .24f, height * .027f, 0xb3f5faf5);
        snowPatch(canvas, width * .06f, height * .908f, width * .23f, height * .044f, 0xb6eff9f5);
        snowPatch(canvas, width * .92f, height * .891f, width * .16f, height * .036f, 0xaef3fbf8);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(.9f, width * .00165f));
        linePaint.setColor(0x68e8f6f1);
        // Seven short wavy strokes spaced 0.139 of the width apart suggest wind lines across the
        // snow, staggered over three rows.
        for (int i = 0; i < 7; i++) {
            float sx = width * (.07f + i * .139f);
            float sy = height * (.83f + (i % 3) * .027f);
            path.reset();
            path.moveTo(sx, sy);
            path.cubicTo(sx + width * .014f, sy - height * .004f, sx + width * .020f,
                    sy + height * .006f, sx + width * .036f, sy - height * .001f);
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawAlpineRocks(Canvas canvas, int width, int height, float scale) {
        // No style is set here; paint is still in FILL from earlier layers. Rocks 0 to 8 cluster
        // on the left and 9 to 17 on the right, leaving the centre open.
        for (int i = 0; i < 18; i++) {
            float x = width * ((i < 9 ? .018f + i * .031f : .738f + (i - 9) * .030f));
            // (i*7 % 9) scatters the rows: i = 0, 1, 2 give rows 0, 7, 5, so neighbouring rocks
            // sit at different depths.
            float y = height * (.770f + (i * 7 % 9) * .021f);
            float rx = (8f + (i % 4) * 4.5f) * scale;
            float ry = (4f + (i % 3) * 2f) * scale;
            paint.setColor((i % 3 == 0) ? 0xb96f9296 : 0xac819b96);
            oval.set(x - rx, y - ry, x + rx, y + ry);
            canvas.drawOval(oval, paint);
            paint.setColor(0xa4f4faf5);
            // A lighter oval on the upper left of each rock reads as snow lying on top.
            oval.set(x - rx * .85f, y - ry * 1.12f, x + rx * .51f, y - ry * .42f);
            canvas.drawOval(oval, paint);
        }
    }

    private void drawWindyGrasses(Canvas canvas, int width, int height, float scale, float time) {
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 12; i++) {
                // Left tufts step inward from 1.6 percent of the width and right tufts mirror them
                // from 98.4 percent.
                float x = side == 0 ? width * (.016f + i * .029f) : width * (.984f - i * .029f);
                float y = height * (.820f + (i * 5 % 9) * .018f);
                float s = scale * (.56f + (i % 4) * .12f);
                // side*30+i gives each tuft its own seed, so neighbouring tufts sway out of phase;
                // the far row below uses 101 onward.
                grassTuft(canvas, x, y, s, time, side * 30 + i);
            }
        }
        // A thin row of small tufts at quarter scale lines the far ground edge near 0.70 of the
        // height.
        for (int i = 0; i < 13; i++) {
            float x = width * (.07f + i * .07f);
            float y = height * (.70f + (i % 4) * .008f);
            grassTuft(canvas, x, y, scale * .25f, time, 101 + i);
        }
    }

    private void grassTuft(Canvas canvas, float x, float y, float scale, float time, int seed) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 5; i++) {
            // Five blades fan from one root: heights cycle 22, 34, 46 times the scale, and curve
            // runs from -13 to +13 times the scale across the blades.
            float height = (22f + (i % 3) * 12f) * scale;
            float curve = (i - 2) * 6.5f * scale;
            // Each blade sways by 2.6 or 3.6 times the scale, with phase set by time, seed and
            // blade index.
            float sway = (float) Math.sin(time * .57f + seed * .58f + i * .49f)
                    * (2.6f + i % 2) * scale;
            linePaint.setColor((i % 2 == 0) ? 0xbb587d5e : 0xbb86a56e);
            linePaint.setStrokeWidth(Math.max(.68f, 2f * scale));
            path.reset();
            path.moveTo(x, y);
            // The control point sits 38 percent along the lean and 62 percent up, so the blade
            // bends toward its swaying tip.
            path.quadTo(x + curve * .38f, y - height * .62f, x + curve + sway, y - height);
            canvas.drawPath(path, linePaint);
            // Even blades, three of the five, get a seed-head oval at the tip that follows the
            // sway.
            if (i % 2 == 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xacd7c6a1);
                oval.set(x + curve + sway - 1.7f * scale, y - height - 5f * scale,
                        x + curve + sway + 1.7f * scale, y - height + 2f * scale);
                canvas.drawOval(oval, paint);
            }
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawEdgeShrubs(Canvas canvas, int width, int height, float scale, float time) {
        shrub(canvas, width * .095f, height * .83f, scale * 44f, time);
        shrub(canvas, width * .91f, height * .81f, scale * 37f, time + .8f);
        shrub(canvas, width * .97f, height * .945f, scale * 40f, time + 1.8f);
    }

    private void shrub(Canvas canvas, float x, float y, float size, float time) {
        // The whole shrub shifts sideways together by up to 5.2 percent of its size; callers pass
        // offset times so the three shrubs move out of step.
        float sway = (float) Math.sin(time * .45f) * size * .052f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 6; i++) {
            // Six leaf clumps span from -0.75 to +0.75 of the size around x, rising in three
            // alternating heights.
            float px = x + sway + (i - 2.5f) * size * .30f;
            float py = y - size * (.43f + (i % 3) * .10f);
            paint.setColor((i % 2 == 0) ? 0xd85d866b : 0xcf749b7b);
            oval.set(px - size * .32f, py - size * .38f, px + size * .32f, py + size * .33f);
            canvas.drawOval(oval, paint);
        }
        paint.setColor(0xb5f3faf5);
        // A pale, slightly off-centre oval across the top is the snow resting on the shrub.
        oval.set(x - size * .8f, y - size * .75f, x + size * .77f, y - size * .49f);
        canvas.drawOval(oval, paint);
    }

    private void drawSnowMotes(Canvas canvas, int width, int height, float scale, float time) {
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 24; i++) {
            // Horizontal speed cycles through 0.024 to 0.042 of the width per second, and fract
            // wraps motes back to the left edge when they pass the right.
            float speed = .024f + (i % 4) * .006f;
            float x = width * fract(.067f + i * .187f + (speed * time + i * .129f));
            // Motes sink at 1.2 percent of the height per second and wrap to the top; the 0.91
            // factor keeps them in the upper 91 percent.
            float y = height * fract(.210f + i * .323f + time * .012f) * .91f;
            // Alpha swings between 0.06 and 0.74, and the clamp lifts the low end to 0.10; the
            // 0.78 cap is never reached.
            float alpha = clamp(.40f + .34f * (float) Math.sin(time * .76f + i * 1.71f), .10f, .78f);
            // The alpha byte is shifted into the top 8 bits and ORed with white to make an ARGB
            // colour.
            paint.setColor(((int) (alpha * 255) << 24) | 0x00ffffff);
            canvas.drawCircle(x, y, Math.max(.48f, (1.0f + (i % 3) * .5f) * scale), paint);
        }
    }

    // Records a hoof print pair once the stage centre has moved far enough since the last one.
    private void collectFootprints(float x, float y, float scale, long now) {
        // Non-finite positions are ignored so NaN or infinity never enters the buffer.
        if (!Float.isFinite(x) || !Float.isFinite(y) || now == lastFootprintFrame) return;
        lastFootprintFrame = now;
        if (Float.isNaN(lastPrintX)) {
            lastPrintX = x;
            lastPrintY = y;
            lastPrintMs = now;
            return;
        }
        float dx = x - lastPrintX;
        float dy = y - lastPrintY;
        // Too little sideways movement or less than 280 ms since the last print returns without
        // moving the baseline, so slow movement accumulates until it crosses 43*scale.
        if (Math.abs(dx) < 43f * scale || now - lastPrintMs < 280L) return;
        // A jump beyond 330*scale sideways or 115*scale vertically is treated as a teleport: the
        // baseline moves but no print is left.
        if (Math.abs(dx) > 330f * scale || Math.abs(dy) > 115f * scale) {
            lastPrintX = x;
            lastPrintY = y;
            lastPrintMs = now;
            return;
        }
        // At scale 1, moving from x 100 to 150 after 300 ms gives dx 50, direction +1 and a stored
        // x of 119, 31 behind the current centre.
        float direction = dx > 0f ? 1f : -1f;
        printX[printNext] = x - 31f * direction * scale;
        printY[printNext] = y;
        printScale[printNext] = scale;
        printDirection[printNext] = direction;
        printBirth[printNext] = now;
        // The index wraps at MAX_PRINTS, so the 21st print overwrites the oldest slot.
        printNext = (printNext + 1) % MAX_PRINTS;
        lastPrintX = x;
        lastPrintY = y;
        lastPrintMs = now;
    }

    private void drawFootprints(Canvas canvas, long now) {
        for (int i = 0; i < MAX_PRINTS; i++) {
            long birth = printBirth[i];
            // Empty slots are skipped.
            if (birth <= 0L) continue;
            long life = now - birth;
            // Expired prints, or prints whose birth is later than now, are freed by zeroing their
            // birth.
            if (life < 0L || life >= PRINT_LIFE_MS) {
                printBirth[i] = 0L;
                continue;
            }
            // Fade falls linearly from 1 to 0 over 8.8 seconds; at 4400 ms it is 0.5, giving the
            // rear hoof 0.345 before drawHoof converts it to alpha.
            float fade = 1f - life / (float) PRINT_LIFE_MS;
            float direction = printDirection[i];
            // The rear hoof sits 31*scale behind and 9*scale above the stored point, the front one
            // 31*scale ahead and 7*scale below; with the offset applied at collection the front
            // hoof lands on the recorded centre.
            drawHoof(canvas, printX[i] - direction * 31f * printScale[i],
                    printY[i] - 9f * printScale[i], printScale[i], fade * .69f, direction);
            drawHoof(canvas, printX[i] + direction * 31f * printScale[i],
                    printY[i] + 7f * printScale[i], printScale[i], fade * .65f, direction);
        }
    }

    private void drawHoof(Canvas canvas, float x, float y, float scale, float fade, float direction) {
        // A fade of 0.5 gives a hoof alpha of 60 of 255.
        int alpha = (int) (clamp(fade, 0f, 1f) * 120f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor((alpha << 24) | 0x004f8192);
        // Two ovals 14.04*scale wide, one above and one below y with a 4.8*scale gap, form the
        // split hoof print.
        oval.set(x - 10.8f * scale * .65f, y - 2.4f * scale - 5.5f * scale,
                x + 10.8f * scale * .65f, y - 2.4f * scale);
        canvas.drawOval(oval, paint);
        oval.set(x - 10.8f * scale * .65f, y + 2.4f * scale,
                x + 10.8f * scale * .65f, y + 2.4f * scale + 5.5f * scale);
        canvas.drawOval(oval, paint);
        paint.setColor(((int) (fade * 140f) << 24) | 0x00ffffff);
        // A thin upright white highlight is offset 5.2*scale against the travel direction.
        oval.set(x - direction * 5.2f * scale - 1.5f * scale, y - 11.7f * scale,
                x - direction * 5.2f * scale + 2.2f * scale, y + 11.7f * scale);
        canvas.drawOval(oval, paint);
    }

    private void polygonMountain(Canvas canvas, float ax, float ay, float bx, float by,
                                 float cx, float cy, int sunlit, int snow, float snowLine) {
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(ax, ay);
        path.lineTo(bx, by);
        path.lineTo(cx, cy);
        path.close();
        paint.setColor(sunlit);
        canvas.drawPath(path, paint);
        // snowLine is the fraction of each side, measured from the peak b, that the snow cap
        // covers; 0.56 carries the cap 56 percent of the way down.
        float leftY = by + (ay - by) * snowLine;
        float rightY = by + (cy - by) * snowLine;
        float leftX = bx + (ax - bx) * snowLine;
        float rightX = bx + (cx - bx) * snowLine;
        path.reset();
        path.moveTo(leftX, leftY);
        // Inner points at different fractions toward the cap corners make the cap's lower edge
        // jagged instead of a straight cut.
        path.lineTo(bx + (leftX - bx) * .47f, by + (leftY - by) * .59f);
        path.lineTo(bx, by);
        path.lineTo(bx + (rightX - bx) * .43f, by + (rightY - by) * .48f);
        path.lineTo(rightX, rightY);
        path.lineTo(bx + (rightX - bx) * .35f, by + (rightY - by) * .76f);
        path.lineTo(bx + (leftX - bx) * .54f, by + (leftY - by) * .86f);
        path.close();
        paint.setColor(snow);
        canvas.drawPath(path, paint);
        // A translucent triangle over part of the right face, from the peak down to c, shades that
        // side.
        path.reset();
        path.moveTo(bx, by);
        path.lineTo(cx, cy);
        path.lineTo(bx + (cx - bx) * .26f, by + (cy - by) * .72f);
        path.close();
        paint.setColor(0x277195ae);
        canvas.drawPath(path, paint);
    }

    private void snowPatch(Canvas canvas, float cx, float cy, float rx, float ry, int color) {
        path.reset();
        // The blob runs from the left point over the top to a right end 0.30*ry below centre, then
        // back along the underside to the start.
        path.moveTo(cx - rx, cy);
        path.cubicTo(cx - rx * .80f, cy - ry * .65f, cx - rx * .27f, cy - ry * 1.12f,
                cx, cy - ry * .76f);
        path.cubicTo(cx + rx * .63f, cy - ry * .96f, cx + rx * 1.11f, cy - ry * .10f,
                cx + rx, cy + ry * .30f);
        path.cubicTo(cx + rx * .57f, cy + ry * .95f, cx - rx * .71f, cy + ry * .80f,
                cx - rx, cy);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    /**
     * Returns the fractional part in [0, 1), also for negative input, because floor rounds toward
     * negative infinity: -0.25 gives 0.75.
     */
    private static float fract(float value) { return value - (float) Math.floor(value); }
    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }
}
