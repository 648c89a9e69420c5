/*
 * Paints a jungle scene in two passes that a caller drives through StageRenderer. drawBackground
 * fills the view back to front with a gradient sky and soft light circles, leaf clusters, two
 * hanging vines, two bananas and grass tufts. drawStageBase draws pulsing nested ovals, leaves and
 * sparkles around a center point. Every moving part is driven by sin(2π·seconds), so the motion
 * repeats each whole unit of seconds. The paints, one RectF and one Path are fields reused by
 * every helper, so each helper sets its own style, color or shader before drawing, and calls must
 * not overlap.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

public class MonkeyStageDrawer implements StageRenderer {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint vinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared bounds for every oval; each use calls set with all four edges first, so no earlier
     * value leaks into a draw.
     */
    private final RectF rect = new RectF();
    /**
     * Shared path, reset before each new curve so old segments are not drawn again.
     */
    private final Path path = new Path();

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale,
            float seconds) {
        // Order is back to front: the opaque sky gradient covers the whole canvas, and each later
        // layer is translucent and drawn over it.
        drawForestSky(canvas, width, height);
        drawFarLeaves(canvas, width, height, scale, seconds);
        drawVines(canvas, width, height, scale, seconds);
        drawBananas(canvas, width, height, scale, seconds);
        drawSoftGroundDecor(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // Nothing is drawn without a layout, since its vertical offset places the stage.
        if (layout == null) {
            return;
        }
        float cx = centerX + offsetX + shiftX;
        // The layout's vertical offset is stretched by 1.35 here, so a stageOffsetY of 20 moves
        // the stage center down by 27 pixels, not multiplied by scale.
        float cy = centerY + offsetY
                + layout.stageOffsetY * 1.35f;
        // |sin(2π·seconds)| runs 0..1 and peaks twice per unit of seconds, so the scale stays between
        // 1 and 1 + amplitude. For example, amplitude 0.1 at seconds 0.25 gives 1.1.
        float pulseScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2)) * pulse.amplitude;

        // Paint alpha also applies to a shader, and the last oval below leaves stagePaint at alpha
        // 0x42 from the previous frame, so it is made opaque before the glow is drawn.
        stagePaint.setAlpha(255);
        // A new gradient is built each call because its center and radius follow cx, cy and the
        // pulse; at scale 1 with no pulse it fades from translucent white at the center to clear
        // at 270 pixels.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                270f * scale * pulseScale,
                0xAAFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        // Only the horizontal radii pulse; the heights follow scale alone.
        rect.set(cx - 235f * scale * pulseScale, cy - 45f * scale, cx + 235f * scale * pulseScale, cy + 45f * scale);
        canvas.drawOval(rect, stagePaint);
        // Clearing the shader lets the next two ovals use their flat colors instead of the glow.
        stagePaint.setShader(null);

        // The three ovals share one center with half-widths of 235, 195 and 112 times scale and
        // pulse: glow, green ring, then white core.
        stagePaint.setColor(0x553EAF4D);
        rect.set(cx - 195f * scale * pulseScale, cy - 30f * scale, cx + 195f * scale * pulseScale, cy + 30f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x42FFFFFF);
        rect.set(cx - 112f * scale * pulseScale, cy - 18f * scale, cx + 112f * scale * pulseScale, cy + 18f * scale);
        canvas.drawOval(rect, stagePaint);

        // Leaves and sparkles follow the same center but ignore pulseScale, so they stay still
        // while the ovals breathe.
        drawLeafStageDecor(canvas, cx, cy, scale, seconds);
    }

    private void drawForestSky(Canvas canvas, int width, int height) {
        bgPaint.setAlpha(255);
        // The gradient runs top to bottom with its middle color placed at 58% of the height.
        bgPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{0xFFCCFFDD, 0xFFA5D6A7, 0xFF66BB6A},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // Light circles are sized from the shorter side so they stay in proportion in portrait and
        // landscape; on a 1080 by 1920 view the first has radius 1080 × 0.24 = 259.2.
        bgPaint.setColor(0x42FFFFFF);
        canvas.drawCircle(width * 0.18f, height * 0.15f, Math.min(width, height) * 0.24f, bgPaint);
        bgPaint.setColor(0x1AFFFFFF);
        canvas.drawCircle(width * 0.56f, height * 0.4f, Math.min(width, height) * 0.34f, bgPaint);
        bgPaint.setColor(0x2266BB6A);
        canvas.drawCircle(width * 0.5f, height * 0.82f, Math.min(width, height) * 0.42f, bgPaint);
    }

    private void drawFarLeaves(Canvas canvas, int width, int height, float zoom, float shift) {
        // drift swings between −3 and +3 times zoom; clusters that add it and clusters that
        // subtract it move in opposite directions, and the smaller factors give the smaller
        // clusters less motion.
        float drift = (float) Math.sin(shift * Math.PI * 2) * 3f * zoom;
        leafPaint.setStyle(Paint.Style.FILL);
        drawLeafBlob(canvas, width * 0.10f, height * 0.16f + drift, zoom * 1.2f, 0x664CAF50);
        drawLeafBlob(canvas, width * 0.82f, height * 0.18f - drift, zoom * 1.0f, 0x5E43A047);
        drawLeafBlob(canvas, width * 0.50f, height * 0.10f + drift * 0.6f, zoom * 0.9f, 0x568BC34A);
        drawLeafBlob(canvas, width * 0.36f, height * 0.27f - drift * 0.5f, zoom * 0.62f, 0x3E8BC34A);
        drawLeafBlob(canvas, width * 0.68f, height * 0.30f + drift * 0.45f, zoom * 0.58f, 0x338BC34A);
    }

    private void drawLeafBlob(Canvas canvas, float cx, float cy, float zoom, int color) {
        // Four overlapping circles form the cluster, then a faint highlight goes on its upper
        // left; since the highlight changes leafPaint's color, each call sets the cluster color
        // first.
        leafPaint.setColor(color);
        canvas.drawCircle(cx - 34f * zoom, cy + 12f * zoom, 32f * zoom, leafPaint);
        canvas.drawCircle(cx, cy - 8f * zoom, 42f * zoom, leafPaint);
        canvas.drawCircle(cx + 38f * zoom, cy + 14f * zoom, 30f * zoom, leafPaint);
        canvas.drawCircle(cx + 6f * zoom, cy + 28f * zoom, 36f * zoom, leafPaint);

        leafPaint.setColor(0x18FFFFFF);
        canvas.drawCircle(cx - 12f * zoom, cy - 20f * zoom, 12f * zoom, leafPaint);
    }

    private void drawVines(Canvas canvas, int width, int height, float zoom, float shift) {
        // A sway of up to 10·zoom bends the two control points of each vine in opposite ways, so
        // the curve wiggles while both ends stay fixed.
        float sway = (float) Math.sin(shift * Math.PI * 2) * 10f * zoom;
        vinePaint.setStyle(Paint.Style.STROKE);
        vinePaint.setStrokeCap(Paint.Cap.ROUND);
        vinePaint.setStrokeJoin(Paint.Join.ROUND);
        vinePaint.setStrokeWidth(4f * zoom);
        vinePaint.setColor(0x6A4CAF50);

        path.reset();
        // Starting 10·zoom above the top edge keeps the vine's round cap off-screen.
        path.moveTo(width * 0.22f, -10f * zoom);
        path.cubicTo(width * 0.20f + sway, height * 0.18f, width * 0.30f - sway, height * 0.30f, width * 0.26f, height * 0.48f);
        canvas.drawPath(path, vinePaint);

        path.reset();
        path.moveTo(width * 0.72f, -10f * zoom);
        path.cubicTo(width * 0.78f - sway, height * 0.18f, width * 0.66f + sway, height * 0.34f, width * 0.74f, height * 0.54f);
        canvas.drawPath(path, vinePaint);

        // The two leaves are small filled ovals near the middle of each vine and do not follow
        // sway.
        vinePaint.setStyle(Paint.Style.FILL);
        vinePaint.setColor(0x5A58B957);
        rect.set(width * 0.255f - 7f * zoom, height * 0.31f - 4f * zoom, width * 0.255f + 10f * zoom, height * 0.31f + 7f * zoom);
        canvas.drawOval(rect, vinePaint);
        rect.set(width * 0.735f - 10f * zoom, height * 0.37f - 5f * zoom, width * 0.735f + 8f * zoom, height * 0.37f + 8f * zoom);
        canvas.drawOval(rect, vinePaint);
    }

    private void drawBananas(Canvas canvas, int width, int height, float zoom, float shift) {
        // The left banana moves down while the right moves up, by at most 3·zoom.
        float sway = (float) Math.sin(shift * Math.PI * 2) * 3f * zoom;
        drawOneBanana(canvas, width * 0.18f, height * 0.57f + sway, zoom * 0.95f, -16f);
        drawOneBanana(canvas, width * 0.82f, height * 0.62f - sway, zoom * 0.78f, 12f);
    }

    private void drawOneBanana(Canvas canvas, float cx, float cy, float zoom, float angle) {
        // The rotation, in degrees, is about the banana's own center and is undone by restore, so
        // later drawing on the canvas is not tilted.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        decorPaint.setStrokeWidth(8f * zoom);
        decorPaint.setColor(0xFFFFD54F);
        path.reset();
        path.moveTo(cx - 24f * zoom, cy);
        // An 8·zoom stroke with round caps turns this single curve into the banana body.
        path.cubicTo(cx - 8f * zoom, cy + 28f * zoom, cx + 32f * zoom, cy + 22f * zoom, cx + 42f * zoom, cy - 5f * zoom);
        canvas.drawPath(path, decorPaint);

        // With round caps, these thin points draw as small brown dots at the two tips.
        decorPaint.setStrokeWidth(2f * zoom);
        decorPaint.setColor(0xFF8D6E63);
        canvas.drawPoint(cx - 25f * zoom, cy, decorPaint);
        canvas.drawPoint(cx + 43f * zoom, cy - 5f * zoom, decorPaint);
        canvas.restore();
    }

    private void drawSoftGroundDecor(Canvas canvas, int width, int height, float zoom, float shift) {
        float groundTop = height * 0.70f;
        float drift = (float) Math.sin(shift * Math.PI * 2) * 1.6f * zoom;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.5f * zoom));
        decorPaint.setColor(0x4A2D8F36);

        int count = 22;
        for (int i = 0; i < count; i++) {
            // x steps by width/22 starting a third of a step in, so tuft 0 sits at about 1.6% of
            // the width and tuft 21 at about 97%.
            float x = width * (0.35f + i) / count;
            // i % 6 picks one of six staggered rows: tuft 7 goes to row 1, at 0.70 + 0.045 + 0.04
            // = 0.785 of the height.
            float y = groundTop + (i % 6) * height * 0.045f + height * 0.04f;
            // Height cycles through 8, 11, 14, 17 and 20 times zoom; tuft 7 gets 14.
            float h = (8f + (i % 5) * 3f) * zoom;
            // (i % 3 − 1) is −1, 0 or 1, giving a fixed lean of 3·zoom either way, and the shared
            // drift adds at most 0.67·zoom of common sway; tuft 7 has no fixed lean.
            float sway = (i % 3 - 1) * 3f * zoom + drift * 0.42f;
            canvas.drawLine(x, y, x + sway, y - h, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawLeafStageDecor(Canvas canvas, float cx, float cy, float zoom, float shift) {
        // twinkle moves between 0.1 and 1.0.
        float twinkle = (float) Math.sin(shift * Math.PI * 2) * 0.45f + 0.55f;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x554CAF50);
        rect.set(cx - 160f * zoom, cy + 4f * zoom, cx - 126f * zoom, cy + 22f * zoom);
        canvas.drawOval(rect, decorPaint);
        rect.set(cx + 112f * zoom, cy + 2f * zoom, cx + 148f * zoom, cy + 20f * zoom);
        canvas.drawOval(rect, decorPaint);
        rect.set(cx - 20f * zoom, cy + 14f * zoom, cx + 16f * zoom, cy + 30f * zoom);
        canvas.drawOval(rect, decorPaint);

        // The cast comes before the shift, so twinkle 0.55 gives alpha 0x26 + 26.4 → 64 (0x40) and
        // color 0x40FFFFFF; over the whole cycle the alpha spans about 42 to 86.
        decorPaint.setColor((int) (0x26 + twinkle * 0x30) << 24 | 0x00FFFFFF);
        canvas.drawCircle(cx - 84f * zoom, cy - 12f * zoom, 4f * zoom, decorPaint);
        canvas.drawCircle(cx + 62f * zoom, cy - 6f * zoom, 3.5f * zoom, decorPaint);
        canvas.drawCircle(cx + 12f * zoom, cy + 12f * zoom, 3f * zoom, decorPaint);
    }
}
