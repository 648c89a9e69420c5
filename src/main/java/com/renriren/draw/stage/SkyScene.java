/*
 * Draws one of eight animated sky variants. The variant is chosen when the start time is set and
 * is kept while seeking. drawBackground takes a time value from elapsedSeconds and dispatches on
 * sceneIndex. Each variant fills a vertical gradient, then layers suns, clouds, balloons, a
 * rainbow, wisps, a swaying shape or a moving leaf, with positions driven by that time. Moving
 * items take their x through positiveMod over a span wider than the frame. The gradient is cached
 * by rounded size and variant, and it is cleared on variant change and on release. All drawing
 * shares the inherited fillPaint, strokePaint, path and bounds.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class SkyScene extends BaseStage {
    public static final String SCENE_NAME = "sky";

    /**
     * Selects the variant in drawBackground. It starts at 0, so the dawn variant draws until
     * setStartTime picks another.
     */
    private int sceneIndex;

    private LinearGradient gradient;
    /**
     * A rounded size is at least 1, so -1 never matches and the first fillSkyGradient always
     * builds.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    /**
     * Holds the sceneIndex the cached gradient was built for. Each variant passes fixed colors, so
     * the index stands in for the color pair.
     */
    private int cachedTimeCode = -1;

    @Override
    public String getName() {
        return SCENE_NAME;
    }

    // Seeking only moves the start time; the current variant is kept.
    @Override
    public void seekTo(long timeMs) {
        // Calling the super method directly bypasses the override below, so no variant is picked.
        super.setStartTime(timeMs);
    }

    @Override
    public void setStartTime(long timeMs) {
        super.setStartTime(timeMs);
        int nextIndex = StageIndex.pickVariant(SCENE_NAME, timeMs);
        // Only a changed index clears the cache, so restarting with the same variant keeps the
        // gradient.
        if (nextIndex != sceneIndex) {
            sceneIndex = nextIndex;
            resetCache();
        }
    }

    @Override
    public void release() {
        resetCache();
        super.release();
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null) {
            return;
        }
        float w = frame.getWidth();
        float h = frame.getHeight();
        if (w <= 0f || h <= 0f) {
            return;
        }
        // This one time value drives every animated offset in the variant methods.
        float t = elapsedSeconds(frame);
        switch (sceneIndex) {
            case 0:
                drawDawnScene(canvas, frame, t, w, h);
                break;
            case 1:
                drawRainyScene(canvas, frame, t, w, h);
                break;
            case 2:
                drawSunsetScene(canvas, frame, t, w, h);
                break;
            case 3:
                drawForestScene(canvas, frame, t, w, h);
                break;
            case 4:
                drawSunnyScene(canvas, frame, t, w, h);
                break;
            case 5:
                drawStormScene(canvas, frame, t, w, h);
                break;
            case 6:
                drawMorningScene(canvas, frame, t, w, h);
                break;
            // Covers index 7 and any value outside 0 to 6.
            default:
                drawDuskScene(canvas, frame, t, w, h);
                break;
        }
    }

    private void drawSunsetScene(Canvas canvas, StageFrame frame, float t, float w, float h) {
        // The gradient goes first because it covers the whole frame; everything after paints on
        // top of it.
        fillSkyGradient(canvas, w, h, 0xff79c8f7, 0xfff2fbff);
        drawSun(canvas, frame, w * 0.88f, h * 0.13f, 26f, 0x25ffe36e, 0xffffd866);
        // The two lanterns differ in speed, size and bob phase (0 and 1.7), so they do not move in
        // step.
        drawFloatingLantern(canvas, frame, t, w * 0.09f, h * 0.23f, 1.3f, 0.92f, 0f, 0xe9ff7790);
        drawFloatingLantern(canvas, frame, t, w * 0.72f, h * 0.33f, 0.9f, 0.72f, 1.7f, 0xe965b8f2);
        drawDistantCloud(canvas, frame, t, w * 0.35f, h * 0.16f, 1.7f, 0.43f, 0xd5ffffff);
    }

    private void drawDawnScene(Canvas canvas, StageFrame frame, float t, float w, float h) {
        fillSkyGradient(canvas, w, h, 0xff70c8f8, 0xffeaf9ff);
        drawSun(canvas, frame, w * 0.84f, h * 0.14f, 31f, 0x35ffe576, 0xffffd75d);
        drawDistantCloud(canvas, frame, t, w * 0.04f, h * 0.19f, 3.2f, 0.72f, 0xe8ffffff);
        drawDistantCloud(canvas, frame, t, w * 0.55f, h * 0.31f, 1.9f, 0.48f, 0xd8ffffff);
    }

    private void drawSunnyScene(Canvas canvas, StageFrame frame, float t, float w, float h) {
        fillSkyGradient(canvas, w, h, 0xff8ad9ff, 0xfffff0d6);
        drawSun(canvas, frame, w * 0.12f, h * 0.15f, 27f, 0x26ffe374, 0xffffd663);
        drawDistantCloud(canvas, frame, t, w * 0.54f, h * 0.25f, 1.6f, 0.5f, 0xdfffffff);
        drawLeaf(canvas, frame, t, w, h);
    }

    private void drawRainyScene(Canvas canvas, StageFrame frame, float t, float w, float h) {
        fillSkyGradient(canvas, w, h, 0xff82d4ff, 0xfff3fcff);
        drawRainbow(canvas, frame, w * 0.82f, h * 0.3f, 66f);
        // These two clouds are fixed near the rainbow's base; only the distant cloud moves.
        drawCloud(canvas, w * 0.71f, h * 0.31f, frame.getScale() * 0.42f, 0xecffffff);
        drawCloud(canvas, w * 0.93f, h * 0.31f, frame.getScale() * 0.4f, 0xecffffff);
        drawDistantCloud(canvas, frame, t, w * 0.07f, h * 0.17f, 2.4f, 0.56f, 0xdfffffff);
    }

    private void drawStormScene(Canvas canvas, StageFrame frame, float t, float w, float h) {
        fillSkyGradient(canvas, w, h, 0xff4eadeb, 0xffd5f2ff);
        drawDistantCloud(canvas, frame, t, w * 0.04f, h * 0.13f, 3.8f, 0.38f, 0xcfffffff);
        drawDistantCloud(canvas, frame, t, w * 0.65f, h * 0.28f, 2.2f, 0.45f, 0xc8ffffff);
        // Advances 5 scaled units per second, is reduced against a span of w plus 90 scaled units,
        // and is then shifted left by 45. All three wisps share this sweep and keep a fixed 0.06w
        // spacing.
        float sweep = positiveMod(t * scaled(frame, 5f), w + scaled(frame, 90f)) - scaled(frame, 45f);
        drawWisp(canvas, frame, sweep + w * 0.18f, h * 0.22f, 0.9f);
        drawWisp(canvas, frame, sweep + w * 0.24f, h * 0.18f, 0.68f);
        drawWisp(canvas, frame, sweep + w * 0.30f, h * 0.24f, 0.58f);
    }

    private void drawForestScene(Canvas canvas, StageFrame frame, float t, float w, float h) {
        fillSkyGradient(canvas, w, h, 0xff63bdf3, 0xffe3f6ff);
        drawDistantCloud(canvas, frame, t, w * 0.06f, h * 0.20f, 2.5f, 0.62f, 0xe5ffffff);
        drawDistantCloud(canvas, frame, t, w * 0.48f, h * 0.12f, 1.4f, 0.35f, 0xcfffffff);
        // Placed at 0.84w and 0.25h; drawPine adds its own sway.
        drawPine(canvas, frame, t, w * 0.84f, h * 0.25f);
    }

    private void drawMorningScene(Canvas canvas, StageFrame frame, float t, float w, float h) {
        fillSkyGradient(canvas, w, h, 0xff91d5fa, 0xffffe7be);
        drawSun(canvas, frame, w * 0.18f, h * 0.22f, 37f, 0x38ffd76a, 0xffffc94d);
        drawDistantCloud(canvas, frame, t, w * 0.37f, h * 0.16f, 1.5f, 0.48f, 0xdbffffff);
        drawDistantCloud(canvas, frame, t, w * 0.72f, h * 0.30f, 2.1f, 0.55f, 0xd8fff7ef);
    }

    private void drawDuskScene(Canvas canvas, StageFrame frame, float t, float w, float h) {
        fillSkyGradient(canvas, w, h, 0xff59bcf3, 0xffe9f9ff);
        drawSun(canvas, frame, w * 0.87f, h * 0.12f, 24f, 0x22ffe782, 0xffffd969);
        // The negative factor starts this cloud just left of the frame.
        drawDistantCloud(canvas, frame, t, w * -0.04f, h * 0.18f, 2.1f, 0.76f, 0xe8ffffff);
        drawDistantCloud(canvas, frame, t, w * 0.72f, h * 0.28f, 1.3f, 0.68f, 0xe4ffffff);
        drawDistantCloud(canvas, frame, t, w * 0.18f, h * 0.39f, 1.0f, 0.38f, 0xcfffffff);
        drawDistantCloud(canvas, frame, t, w * 0.61f, h * 0.10f, 2.8f, 0.32f, 0xc9ffffff);
    }

    private void fillSkyGradient(Canvas canvas, float w, float h, int topColor, int bottomColor) {
        // Rounding and clamping to 1 give an integer cache key that can never equal the -1 reset
        // value.
        int nextWidth = Math.max(1, Math.round(w));
        int nextHeight = Math.max(1, Math.round(h));
        if (gradient == null || cachedWidth != nextWidth || cachedHeight != nextHeight
                || cachedTimeCode != sceneIndex) {
            // The gradient spans the unrounded height, so it ends at the bottom of the drawn
            // rectangle.
            gradient = new LinearGradient(0f, 0f, 0f, h, topColor, bottomColor, Shader.TileMode.CLAMP);
            cachedWidth = nextWidth;
            cachedHeight = nextHeight;
            cachedTimeCode = sceneIndex;
        }
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(255);
        // The paint's alpha scales the shader output, so opaque white with alpha 255 keeps the sky
        // at full strength.
        fillPaint.setColor(0xffffffff);
        canvas.drawRect(0f, 0f, w, h, fillPaint);
        // Cleared so the plain-color shapes that follow are not filled with the sky.
        fillPaint.setShader(null);
        fillPaint.setAlpha(255);
    }

    private void drawSun(Canvas canvas, StageFrame frame, float x, float y, float radius,
                         int glowColor, int coreColor) {
        // If scaled returns 26, the core radius is 26, the glow is 39, and the highlight dot has
        // radius 4.68, offset 7.28 up and to the left.
        float r = scaled(frame, radius);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(glowColor);
        canvas.drawCircle(x, y, r * 1.5f, fillPaint);
        fillPaint.setColor(coreColor);
        canvas.drawCircle(x, y, r, fillPaint);
        fillPaint.setColor(0x55ffffff);
        canvas.drawCircle(x - r * 0.28f, y - r * 0.28f, r * 0.18f, fillPaint);
    }

    private void drawFloatingLantern(Canvas canvas, StageFrame frame, float t, float x, float y,
                                     float speed, float scale, float phase, int color) {
        float w = frame.getWidth();
        // The start x plus the distance moved (speed in scaled units per second) is reduced
        // against a span 130 wider than the frame. The result is shifted left by 65, which splits
        // the margin evenly between the two sides.
        float xp = positiveMod(x + t * scaled(frame, speed), w + scaled(frame, 130f))
                - scaled(frame, 65f);
        // The bob adds sine of the time, times 6 scaled units; the phase separates the two
        // lanterns.
        float yp = y + sine(t * 0.85f + phase) * scaled(frame, 6f);
        drawBalloon(canvas, frame, xp, yp, scale, color);
    }

    private void drawDistantCloud(Canvas canvas, StageFrame frame, float t, float x, float y,
                                  float speed, float scale, int color) {
        float w = frame.getWidth();
        // Uses the same scheme as the lanterns, with a 180 span and a 90 shift.
        float cx = positiveMod(x + t * scaled(frame, speed), w + scaled(frame, 180f))
                - scaled(frame, 90f);
        drawCloud(canvas, cx, y, frame.getScale() * scale, color);
    }

    private void drawBalloon(Canvas canvas, StageFrame frame, float x, float y, float scale,
                             int color) {
        float s = frame.getScale();
        // With scale 0.92 and a frame scale of 1, rx is 11.96 and ry is 14.72.
        float rx = 13f * s * scale;
        float ry = 16f * s * scale;
        bounds.set(x - rx, y - ry, x + rx, y + ry);
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawOval(bounds, fillPaint);
        fillPaint.setColor(0x66ffffff);
        canvas.drawCircle(x - rx * 0.35f, y - ry * 0.32f, rx * 0.22f, fillPaint);
        fillPaint.setColor(color);
        // A small triangle hangs below the ellipse. A line then runs from its base at y + ry + 5
        // down to y + ry + 31 scaled units, leaning 3 to the right.
        path.reset();
        path.moveTo(x, y + ry);
        path.lineTo(x - scaled(frame, 3f) * scale, y + ry + scaled(frame, 5f) * scale);
        path.lineTo(x + scaled(frame, 3f) * scale, y + ry + scaled(frame, 5f) * scale);
        path.close();
        canvas.drawPath(path, fillPaint);
        strokePaint.setShader(null);
        strokePaint.setColor(0x885e7180);
        strokePaint.setStrokeWidth(scaled(frame, 1.2f));
        canvas.drawLine(x, y + ry + scaled(frame, 5f) * scale,
                x + scaled(frame, 3f) * scale, y + ry + scaled(frame, 31f) * scale, strokePaint);
    }

    private void drawRainbow(Canvas canvas, StageFrame frame, float cx, float cy, float radius) {
        float r = scaled(frame, radius);
        float stroke = scaled(frame, 7f);
        bounds.set(cx - r, cy - r, cx + r, cy + r);
        strokePaint.setShader(null);
        // This is the only method in the class that sets STROKE style and a ROUND cap on
        // strokePaint. Both stay set for later stroke drawing.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(stroke);
        strokePaint.setColor(0xcfff7186);
        // The arc starts at 200 degrees and sweeps 140 to end at 340. Android measures angles
        // clockwise from three o'clock, so this is the upper arc passing through 270 at the top.
        canvas.drawArc(bounds, 200f, 140f, false, strokePaint);
        // Each inset shrinks the radius by 0.95 of the stroke, slightly less than the stroke
        // width, so neighboring bands overlap a little. With a stroke of 7, the radius drops 6.65
        // per band.
        bounds.inset(stroke * 0.95f, stroke * 0.95f);
        strokePaint.setColor(0xd0ffb850);
        canvas.drawArc(bounds, 200f, 140f, false, strokePaint);
        bounds.inset(stroke * 0.95f, stroke * 0.95f);
        strokePaint.setColor(0xc56fd58b);
        canvas.drawArc(bounds, 200f, 140f, false, strokePaint);
        bounds.inset(stroke * 0.95f, stroke * 0.95f);
        strokePaint.setColor(0xc45a9fe8);
        canvas.drawArc(bounds, 200f, 140f, false, strokePaint);
    }

    private void drawWisp(Canvas canvas, StageFrame frame, float x, float y, float scale) {
        float r = scaled(frame, 8f) * scale;
        strokePaint.setShader(null);
        strokePaint.setColor(0x88547888);
        strokePaint.setStrokeWidth(scaled(frame, 1.5f) * scale);
        path.reset();
        path.moveTo(x - r, y);
        // Two quadratic humps meet at (x, y). Their control points sit 0.7r above the baseline,
        // since y grows downward, and together the humps span 2r.
        path.quadTo(x - r * 0.45f, y - r * 0.7f, x, y);
        path.quadTo(x + r * 0.45f, y - r * 0.7f, x + r, y);
        canvas.drawPath(path, strokePaint);
    }

    private void drawPine(Canvas canvas, StageFrame frame, float t, float x, float y) {
        // The x and y sway use different rates, 0.72 and 0.93, plus a 1.3 phase, so they stay out
        // of step.
        x += sine(t * 0.72f) * scaled(frame, 8f);
        y += sine(t * 0.93f + 1.3f) * scaled(frame, 7f);
        float h = scaled(frame, 22f);
        path.reset();
        // A diamond with half-height h and half-width 0.78h is filled first.
        path.moveTo(x, y - h);
        path.lineTo(x + h * 0.78f, y);
        path.lineTo(x, y + h);
        path.lineTo(x - h * 0.78f, y);
        path.close();
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xefff6f84);
        canvas.drawPath(path, fillPaint);
        // The upper-right quarter is redrawn over the diamond in a second color.
        path.reset();
        path.moveTo(x, y - h);
        path.lineTo(x + h * 0.78f, y);
        path.lineTo(x, y);
        path.close();
        fillPaint.setColor(0xeffff06a);
        canvas.drawPath(path, fillPaint);
        strokePaint.setShader(null);
        strokePaint.setColor(0xaa6e7f91);
        strokePaint.setStrokeWidth(scaled(frame, 1.4f));
        path.reset();
        // A curved tail runs 66 scaled units down from the bottom point, with two dots placed
        // beside it.
        path.moveTo(x, y + h);
        path.quadTo(x + scaled(frame, 14f), y + h + scaled(frame, 18f),
                x + scaled(frame, 4f), y + h + scaled(frame, 40f));
        path.quadTo(x - scaled(frame, 8f), y + h + scaled(frame, 52f),
                x + scaled(frame, 5f), y + h + scaled(frame, 66f));
        canvas.drawPath(path, strokePaint);
        fillPaint.setColor(0xdd68c8ee);
        canvas.drawCircle(x + scaled(frame, 9f), y + h + scaled(frame, 27f), scaled(frame, 3f), fillPaint);
        fillPaint.setColor(0xdfffad57);
        canvas.drawCircle(x, y + h + scaled(frame, 49f), scaled(frame, 3f), fillPaint);
    }

    private void drawLeaf(Canvas canvas, StageFrame frame, float t, float w, float h) {
        // Moves 18 scaled units per second, over a span 160 wider than the frame, shifted left by
        // 80.
        float x = positiveMod(t * scaled(frame, 18f), w + scaled(frame, 160f)) - scaled(frame, 80f);
        float y = h * 0.19f + sine(t * 0.78f) * scaled(frame, 7f);
        float r = scaled(frame, 21f);
        strokePaint.setShader(null);
        strokePaint.setStrokeWidth(scaled(frame, 1.3f));
        strokePaint.setColor(0x66ffffff);
        // A faint trail line sits behind the shape and ends 0.65r left of its center.
        canvas.drawLine(x - r * 2.2f, y + r * 0.55f, x - r * 0.65f, y + r * 0.15f, strokePaint);
        path.reset();
        path.moveTo(x + r, y);
        path.lineTo(x - r, y - r * 0.48f);
        path.lineTo(x - r * 0.22f, y + r * 0.18f);
        path.lineTo(x - r * 0.55f, y + r * 0.72f);
        path.close();
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xf2ffffff);
        canvas.drawPath(path, fillPaint);
        strokePaint.setColor(0x77529bc8);
        strokePaint.setStrokeWidth(scaled(frame, 1.1f));
        // The same path is filled and then outlined, so the outline follows the filled edge.
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Called on a variant change and on release. The null gradient and -1 sizes make the next
     * fillSkyGradient rebuild.
     */
    private void resetCache() {
        gradient = null;
        cachedWidth = -1;
        cachedHeight = -1;
        cachedTimeCode = -1;
    }
}
