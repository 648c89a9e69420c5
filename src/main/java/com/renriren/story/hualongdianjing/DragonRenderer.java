/*
 * Draws a cartoon dragon on an Android Canvas from a chain of spine points, in a rest-pose frame
 * where the head sits at the origin and the body runs toward negative x. The public entry points
 * (drawWaves, drawChain, drawRibbon) build or receive a point chain, set up the canvas transform,
 * and hand the points to drawBody. drawBody paints in back-to-front order: legs, then tail and
 * body outline, then back spikes, then markers, then the head with its eyes. All drawing reuses
 * one static Path and static spine buffers, so draw calls must not overlap. regionOf and the
 * offset getters answer hit-test and anchor questions in the same rest-pose frame.
 */
package com.renriren.story.hualongdianjing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class DragonRenderer {
    /**
     * Capacity of the spine buffers: the 15 body points plus the 4 tail points that drawOutline
     * appends, so the body chain may hold at most 15 points.
     */
    private static final int POINT_COUNT = 19;
    /**
     * Number of legs. Each leg reads body point i*3+2 and the point after it, so the last leg
     * needs at least 13 points.
     */
    private static final int FIN_COUNT = 4;

    /**
     * Rest pose of the body, filled by the static block: point i sits 15.8 units further toward
     * negative x than point i-1.
     */
    private static final float[] baseXs = new float[15];
    private static final float[] baseYs = new float[15];

    private static final float[] spineX = new float[POINT_COUNT];
    private static final float[] spineY = new float[POINT_COUNT];
    private static final float[] upperX = new float[POINT_COUNT];
    private static final float[] upperY = new float[POINT_COUNT];
    private static final float[] lowerX = new float[POINT_COUNT];
    private static final float[] lowerY = new float[POINT_COUNT];

    /**
     * Rest-pose y of each body point. regionOf, getHeight and the marker placement in drawBody all
     * read these values through baseYs.
     */
    private static final float[] heights = new float[]{
            0, 7, 22, 41, 49, 45, 31, 9, -8, -11, 2, 22, 30, 19, -3f
    };
    /**
     * Eye centres in head-local coordinates: index 0 is the smaller first eye, index 1 the
     * full-size second eye.
     */
    private static final float[] anchorX = new float[]{7, 30};
    private static final float[] anchorY = new float[]{-13, -11};

    /**
     * Reused by every shape in every draw call; each shape must reset it before building.
     */
    private static final Path scratchPath = new Path();

    private DragonRenderer() {}

    static {
        // Example: point 3 lands at (-47.4, 41) and point 14 at (-221.2, -3).
        for (int i = 0; i < baseXs.length; i++) {
            baseXs[i] = -i * 15.8f;
            baseYs[i] = heights[i];
        }
    }

    /**
     * Draws the dragon at a given centre and scale. If motionScale is zero or less, the shared
     * rest-pose arrays are passed straight through; drawBody only reads them, so they stay
     * unchanged.
     */
    public static void drawWaves(Canvas canvas, Paint paint, float centerX, float centerY,
                                 float scale, int[] palette, int level, float animationTime,
                                 float motionScale, float alpha, float[] markers, int markerCount) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.scale(scale, scale);

        float[] xs = baseXs;
        float[] ys = baseYs;
        // Every point keeps its x and sways in y by up to 6*motionScale units. Each later point
        // lags 0.68 rad in phase, so the wave travels from head to tail.
        if (motionScale > 0f) {
            xs = new float[baseXs.length];
            ys = new float[baseXs.length];
            for (int i = 0; i < baseXs.length; i++) {
                xs[i] = baseXs[i];
                ys[i] = baseYs[i] + (float) Math.sin(animationTime * 2.4 - i * 0.68) * 6f * motionScale;
            }
        }
        drawBody(canvas, paint, xs, ys, palette, level, animationTime, alpha, markers, markerCount, motionScale);
        canvas.restore();
    }

    /**
     * Draws a chain whose points are already in canvas units before scaling, so no translation is
     * applied. Motion is fixed at full strength.
     */
    public static void drawChain(Canvas canvas, Paint paint, TailChain chain,
                                 int[] palette, int level, float animationTime,
                                 float scale, float alpha, float[] markers, int markerCount) {
        canvas.save();
        canvas.scale(scale, scale);
        drawBody(canvas, paint, chain.xs, chain.ys, palette, level, animationTime, alpha, markers, markerCount, 1f);
        canvas.restore();
    }

    /**
     * Animates the body unfurling as progress grows. Each point's share of the shift starts 0.031
     * progress later than the point before it, so the head leads and the tail follows.
     */
    public static void drawRibbon(Canvas canvas, Paint paint, float x0, float y0,
                                  float scale, int[] palette, float progress,
                                  float animationTime, float[] markers, int markerCount) {
        float[] xs = new float[baseXs.length];
        float[] ys = new float[baseYs.length];
        for (int i = 0; i < baseXs.length; i++) {
            float local = HuaLongStoryEngine.smoothstep((progress - i * 0.031f) / 0.56f);
            // At full local the point has moved 23 units toward +x and 18 units up, with a 4-unit
            // sway on top.
            xs[i] = baseXs[i] + 23f * local;
            ys[i] = baseYs[i] - 18f * local + (float) Math.sin(animationTime * 2.5 - i * 0.7f) * 4f * local;
        }
        canvas.save();
        canvas.translate(x0, y0);
        canvas.scale(scale, scale);
        // Level 2 opens both eyes. progress is passed as motionScale, so leg, tail and head motion
        // fade in with it.
        drawBody(canvas, paint, xs, ys, palette, 2, animationTime, 1f,
                markers == null ? null : markers, markerCount, progress);
        canvas.restore();
    }

    /**
     * Paint order decides overlap: legs go down first so the body covers their roots, and the head
     * goes last so it sits over everything.
     */
    private static void drawBody(Canvas canvas, Paint paint, float[] xs, float[] ys,
                                 int[] palette, int level, float animationTime, float alpha,
                                 float[] markers, int markerCount, float motionScale) {
        final int count = xs.length;
        int outline = scaleAlpha(0xFF6B5868, alpha);
        // Legs, alternating sides along the body
        for (int i = 0; i < FIN_COUNT; i++) {
            // Legs sit on points 2, 5, 8 and 11. Each leg is rotated to point along the segment
            // from the next point toward this one, that is toward the head.
            int finPoint = i * 3 + 2;
            float x = xs[finPoint];
            float y = ys[finPoint];
            float side = i % 2 == 0 ? 1f : -1f;
            float angle = (float) Math.toDegrees(Math.atan2(y - ys[finPoint + 1], x - xs[finPoint + 1]));
            // Odd legs run at 2.46 rad/s and even legs at 2.35, each offset by 1.63 rad. waveB
            // trails waveANow by 0.8 rad, so the foot moves out of step with the knee.
            float waveANow = motionScale * (float) Math.sin(animationTime * (2.35f + (i % 2) * 0.11f) + i * 1.63f);
            float waveB = motionScale * (float) Math.sin(animationTime * (2.35f + (i % 2) * 0.11f) + i * 1.63f - 0.8f);

            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(angle);
            float midX = 2.8f * waveANow + -12f;
            float edgeX = 5f * waveANow + -2f;
            float midY = side * (20f + waveB * 1.5f);
            float edgeY = side * (38f + waveB * 3f);
            scratchPath.reset();
            scratchPath.moveTo(0, 0);
            scratchPath.cubicTo(-8f, side * 7f, midX - 7f, midY - side * 4f, midX, midY);
            scratchPath.cubicTo(midX + 7f, midY + side * 7f, edgeX - 6f, edgeY - side * 7f, edgeX, edgeY);
            // The 15.2-wide outline stroke is drawn first and the 11.8-wide colour stroke over it,
            // which leaves a 1.7-unit border on each side of the limb.
            applyStroke(paint, outline, 15.2f);
            canvas.drawPath(scratchPath, paint);
            applyStroke(paint, scaleAlpha(palette[7], alpha), 11.8f);
            canvas.drawPath(scratchPath, paint);
            applyFill(paint, scaleAlpha(palette[7], alpha));
            canvas.drawOval(edgeX - 10, edgeY - 6, edgeX + 10, edgeY + 7, paint);
            applyStroke(paint, scaleAlpha(0xFFF8EED6, alpha), 2.7f);
            // Three claws at -6.1, 0 and +6.1 units across the foot. The outer two start 1.2 units
            // further out along the side direction.
            for (int k = -1; k <= 1; k++) {
                float rx = edgeX + k * 6.1f;
                float ry = edgeY + side * (4.0f + Math.abs(k) * 1.2f);
                canvas.drawLine(rx, ry, rx + 1.8f + 0.5f * waveANow, ry + side * 7.3f, paint);
            }
            canvas.restore();
        }

        drawOutline(canvas, paint, xs, ys, palette, animationTime, alpha, motionScale, outline);

        // Back spikes on every inner point from 2 to count-2, with their direction taken from the
        // central difference of the two neighbours.
        for (int i = 2; i < count - 1; i++) {
            float x = xs[i];
            float y = ys[i];
            float len = (float) Math.hypot(xs[i - 1] - xs[i + 1], ys[i - 1] - ys[i + 1]);
            // Neighbours that nearly coincide give no usable direction, so the spike is skipped
            // rather than divided by a near-zero length.
            if (len < 1f) continue;
            // (nx, ny) is the neighbour difference rotated a quarter turn. In the rest pose that
            // difference points toward +x, so the normal points up the screen and the spikes rise
            // from the back.
            float nx = (ys[i - 1] - ys[i + 1]) / len;
            float ny = -(xs[i - 1] - xs[i + 1]) / len;
            // Lengths cycle 12, 14.2, 16.4, 18.6 with i mod 4. For example, point 2 gets 16.4.
            float horn = 12f + (i % 4) * 2.2f;
            scratchPath.reset();
            scratchPath.moveTo(x - nx * 9f, y - ny * 9f);
            // The spike's base starts 9 units on the opposite side of the spine point, so it is
            // partly covered by the body. The tip then leans back along the neighbour difference
            // by 0.42 of its length.
            scratchPath.cubicTo(
                    x + nx * 7f - (xs[i - 1] - xs[i + 1]) * 0.08f,
                    y + ny * 7f - (ys[i - 1] - ys[i + 1]) * 0.08f,
                    x + nx * (horn + 4f) - (xs[i - 1] - xs[i + 1]) * 0.18f,
                    y + ny * (horn + 4f) - (ys[i - 1] - ys[i + 1]) * 0.18f,
                    x + nx * (horn + 5f) - (xs[i - 1] - xs[i + 1]) * 0.42f,
                    y + ny * (horn + 5f) - (ys[i - 1] - ys[i + 1]) * 0.42f
            );
            scratchPath.cubicTo(
                    x + nx * (horn - 6f) - (xs[i - 1] - xs[i + 1]) * 0.25f,
                    y + ny * (horn - 6f) - (ys[i - 1] - ys[i + 1]) * 0.25f,
                    x + nx * 3f + (xs[i - 1] - xs[i + 1]) * 0.17f,
                    y + ny * 3f + (ys[i - 1] - ys[i + 1]) * 0.17f,
                    x - nx * 9f,
                    y - ny * 9f
            );
            scratchPath.close();
            applyFill(paint, scaleAlpha(palette[6], alpha));
            canvas.drawPath(scratchPath, paint);
            applyStroke(paint, scaleAlpha(0xFF64766B, alpha), 1.3f);
            canvas.drawPath(scratchPath, paint);
            applyStroke(paint, scaleAlpha(0x5AA98575, alpha), 1.2f);
            canvas.drawLine(x - 2f, y + 3f, x - 7f, y + 8f, paint);
        }

        // Markers are (x, y, colorIndex) triples placed onto the current body shape
        for (int i = 0; i < markerCount; i++) {
            int offset = i * 3;
            // Stops at the first incomplete triple, so markerCount larger than the array only
            // draws the complete triples.
            if (offset + 2 >= markers.length) break;
            float markerX = markers[offset];
            float markerY = markers[offset + 1];
            // Only markers with x from -213 to -25 are drawn. This keeps them between the head and
            // the tail end of the rest-pose body.
            if (!(markerX > -25f) && !(markerX < -213f)) {
                // Picks the nearest rest-pose body point. Example: x = -100 gives -(-100)/15.8 =
                // 6.33, so index 6, clamped to 1..count-2 so both neighbours exist.
                int index = Math.max(1, Math.min(count - 2, Math.round(-markerX / 15.8f)));
                float tx = xs[index - 1] - xs[index + 1];
                float ty = ys[index - 1] - ys[index + 1];
                float len = (float) Math.hypot(tx, ty);
                if (len < 1f) continue;
                // The marker's y is read as an offset from the rest-pose spine and clamped to ±12.
                // Example: y = 40 at index 6 (rest y 31) gives 9 units, which are then applied
                // along the current normal so the dot follows the bent body.
                float n = Math.max(-12f, Math.min(12f, markerY - baseYs[index]));
                float mx = xs[index] - ty / len * n;
                float my = ys[index] + tx / len * n;
                // The third value is truncated and clamped to 0..9 before indexing the palette
                // table.
                int colorIndex = Math.max(0, Math.min(9, (int) markers[offset + 2]));
                applyFill(paint, scaleAlpha(HuaLongCopy.PALETTE_COLORS[colorIndex], alpha));
                canvas.drawCircle(mx, my, 2.8f, paint);
            }
        }

        float headX = xs[0];
        float headY = ys[0];
        // The head faces along the segment from point 1 to point 0, so it turns with the neck.
        float headAngle = (float) Math.toDegrees(Math.atan2(headY - ys[1], headX - xs[1]));
        canvas.save();
        canvas.translate(headX, headY);
        canvas.rotate(headAngle);
        drawHead(canvas, paint, palette, level, animationTime, alpha, motionScale, outline);
        canvas.restore();
    }

    /**
     * Draws in head-local coordinates, with the origin at body point 0 and +x along the facing
     * direction. beatFloat swings between -motionScale and +motionScale and drives the mane,
     * brows, whiskers and beard.
     */
    private static void drawHead(Canvas canvas, Paint paint, int[] palette, int level,
                                 float animationTime, float alpha, float motionScale, int outline) {
        float beatFloat = motionScale * (float) Math.sin(animationTime * 2f);

        // Five mane tufts spaced 8 units apart, with heights stepping by 4 in a cycle of three.
        // Each tuft's tip reaches 2 units further up than the one before.
        for (int i = 0; i < 5; i++) {
            float x = -29 + i * 8;
            float y = -16 - (i % 3) * 4;
            scratchPath.reset();
            scratchPath.moveTo(x, y + 11);
            scratchPath.cubicTo(x - 15, y + 3, x - 13 + beatFloat, y - 14, x - 22 + beatFloat * 2f, y - 18 - i * 2);
            scratchPath.quadTo(x - 8, y - 14, x + 8, y + 2);
            scratchPath.close();
            applyFill(paint, scaleAlpha(palette[6], alpha));
            canvas.drawPath(scratchPath, paint);
        }

        scratchPath.reset();
        scratchPath.moveTo(3, -25);
        scratchPath.cubicTo(-4, -40, -15, -53, -18, -71);
        scratchPath.quadTo(-5, -61, 1, -52);
        scratchPath.quadTo(-1, -65, 4, -80);
        scratchPath.cubicTo(12, -62, 17, -49, 17, -39);
        scratchPath.quadTo(25, -48, 24, -61);
        scratchPath.quadTo(31, -46, 17, -31);
        scratchPath.quadTo(15, -23, 3, -25);
        scratchPath.close();
        // Mirrored copy first, then the same shape in place
        canvas.save();
        canvas.translate(-20, 7);
        canvas.scale(-1f, 1f);
        applyFill(paint, scaleAlpha(palette[2], alpha));
        canvas.drawPath(scratchPath, paint);
        applyStroke(paint, outline, 2.6f);
        canvas.drawPath(scratchPath, paint);
        canvas.restore();
        applyFill(paint, scaleAlpha(palette[2], alpha));
        canvas.drawPath(scratchPath, paint);
        applyStroke(paint, outline, 2.6f);
        canvas.drawPath(scratchPath, paint);

        // The skull outline comes after the horns so it covers their bases. The snout patch filled
        // next sits on top of the skull.
        scratchPath.reset();
        scratchPath.moveTo(-33, -3);
        scratchPath.cubicTo(-35, -27, -12, -39, 8, -31);
        scratchPath.cubicTo(23, -30, 34, -22, 41, -13);
        scratchPath.cubicTo(52, -13, 60, -17, 66, -12);
        scratchPath.quadTo(81, -9, 80, 0);
        scratchPath.quadTo(80, 9, 66, 11);
        scratchPath.cubicTo(63, 18, 55, 20, 43, 18);
        scratchPath.cubicTo(34, 27, 14, 29, 1, 23);
        scratchPath.cubicTo(-16, 24, -32, 17, -33, -3);
        scratchPath.close();
        applyFill(paint, scaleAlpha(palette[0], alpha));
        canvas.drawPath(scratchPath, paint);
        applyStroke(paint, outline, 3.2f);
        canvas.drawPath(scratchPath, paint);

        scratchPath.reset();
        scratchPath.moveTo(36, -11);
        scratchPath.cubicTo(50, -6, 61, -12, 70, -9);
        scratchPath.quadTo(81, -4, 73, 7);
        scratchPath.cubicTo(66, 13, 49, 14, 42, 13);
        scratchPath.cubicTo(38, 11, 35, 0, 36, -11);
        scratchPath.close();
        applyFill(paint, scaleAlpha(palette[1], alpha));
        canvas.drawPath(scratchPath, paint);

        // The first eye is drawn at 0.79 scale to read as the far eye. It opens from level 1, the
        // second eye only from level 2.
        canvas.save();
        canvas.translate(anchorX[0], anchorY[0]);
        canvas.scale(0.79f, 0.79f);
        drawEye(canvas, paint, 0, 0, level >= 1, animationTime, alpha, motionScale);
        canvas.restore();
        drawEye(canvas, paint, anchorX[1], anchorY[1], level >= 2, animationTime, alpha, motionScale);

        // Brow strokes rise when beatFloat is positive, because their control points move by
        // -beatFloat.
        applyStroke(paint, scaleAlpha(0xFF5A5160, alpha), 3.5f);
        scratchPath.reset();
        scratchPath.moveTo(-1, -24);
        scratchPath.quadTo(7, -30 - beatFloat, 18, -22);
        canvas.drawPath(scratchPath, paint);
        scratchPath.reset();
        scratchPath.moveTo(22, -21);
        scratchPath.quadTo(32, -26 - beatFloat, 40, -17);
        canvas.drawPath(scratchPath, paint);

        applyStroke(paint, scaleAlpha(palette[6], alpha), 3.2f);
        scratchPath.reset();
        scratchPath.moveTo(31, -21);
        scratchPath.quadTo(42, -27, 50, -21);
        scratchPath.quadTo(49, -16, 44, -14);
        canvas.drawPath(scratchPath, paint);

        applyFill(paint, scaleAlpha(0xFF7A5D63, alpha));
        canvas.drawOval(67, -7, 72, -1, paint);
        canvas.drawOval(75, -6, 78, -2, paint);

        applyStroke(paint, scaleAlpha(0xFF8B5A60, alpha), 2.5f);
        scratchPath.reset();
        scratchPath.moveTo(42, 15);
        scratchPath.cubicTo(49, 21, 60, 21, 65, 15);
        canvas.drawPath(scratchPath, paint);

        applyFill(paint, scaleAlpha(0x77E9A19B, alpha));
        canvas.drawOval(19, 11, 31, 18, paint);

        // The whiskers move by one, two and three times beatFloat toward their tips, so the ends
        // swing most.
        applyStroke(paint, scaleAlpha(palette[3], alpha), 3.2f);
        scratchPath.reset();
        scratchPath.moveTo(37, 5);
        scratchPath.cubicTo(42, -3 - beatFloat, 61, -5 - beatFloat * 2f, 81, -26 - beatFloat * 3f);
        canvas.drawPath(scratchPath, paint);
        scratchPath.reset();
        scratchPath.moveTo(41, 11);
        scratchPath.cubicTo(57, 10 + beatFloat, 68, 26 + beatFloat, 87, 22 + beatFloat * 2f);
        canvas.drawPath(scratchPath, paint);
        scratchPath.reset();
        scratchPath.moveTo(26, 19);
        scratchPath.cubicTo(16, 28, 11, 36 + beatFloat, 1, 40);
        canvas.drawPath(scratchPath, paint);

        // Three beard tufts at x = 24, 17 and 10. Each hangs 5 units lower than the previous one
        // and sways with beatFloat.
        for (int i = 0; i < 3; i++) {
            float x = 24 - i * 7;
            scratchPath.reset();
            scratchPath.moveTo(x, 21);
            scratchPath.quadTo(x + 5, 28 + beatFloat, x - 4, 37 + i * 5 + beatFloat);
            scratchPath.quadTo(x - 1, 29, x - 6, 25);
            scratchPath.close();
            applyFill(paint, scaleAlpha(palette[3], alpha));
            canvas.drawPath(scratchPath, paint);
            applyStroke(paint, scaleAlpha(0xFF8C796D, alpha), 1f);
            canvas.drawPath(scratchPath, paint);
        }
    }

    /**
     * The white and outline are always drawn. The iris, pupil and highlights appear only when open
     * is true.
     */
    private static void drawEye(Canvas canvas, Paint paint, float x, float y,
                                boolean open, float animationTime, float alpha, float motionScale) {
        applyFill(paint, scaleAlpha(0xFFFCFAF1, alpha));
        canvas.drawOval(x - 8, y - 8, x + 8, y + 7, paint);
        applyStroke(paint, scaleAlpha(0xFF796A66, alpha), 2.2f);
        canvas.drawOval(x - 8, y - 8, x + 8, y + 7, paint);
        if (open) {
            // A horizontal pupil shift of at most 1.4*motionScale units, cycling every 2π/1.7 ≈
            // 3.7 s.
            float blink = (float) Math.sin(animationTime * 1.7) * motionScale * 1.4f;
            applyFill(paint, scaleAlpha(0xFFB38554, alpha));
            canvas.drawCircle(x + blink, y + 1, 5.5f, paint);
            applyFill(paint, scaleAlpha(0xFF3E3547, alpha));
            canvas.drawCircle(x + blink, y + 1, 3.7f, paint);
            applyFill(paint, scaleAlpha(0xFFFFFFFF, alpha));
            canvas.drawCircle(x - 1 + blink, y - 2, 1.7f, paint);
            canvas.drawCircle(x + 2 + blink, y + 2, 1f, paint);
            // sin exceeds 0.994 only within about 0.11 rad of its peak. That window is roughly 0.1
            // s out of every 2.86 s, so the lid line flashes briefly, and only when motion is
            // strong.
            if (motionScale > 0.6f && Math.sin(animationTime * 2.2) > 0.994) {
                applyStroke(paint, scaleAlpha(0xFF796A66, alpha), 2.4f);
                canvas.drawLine(x - 7, y, x + 7, y, paint);
            }
        }
    }

    /**
     * Reads the last two spine points, which drawOutline must already have filled, and draws the
     * tail fin at the end facing outward. The fin sways by up to 2.5*motionScale degrees.
     */
    private static void drawTail(Canvas canvas, Paint paint, int[] palette, float animationTime,
                                 float alpha, float motionScale, int outline, int pointCount) {
        float x = spineX[pointCount - 1];
        float y = spineY[pointCount - 1];
        float angle = (float) Math.toDegrees(Math.atan2(y - spineY[pointCount - 2], x - spineX[pointCount - 2]));
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle + motionScale * (float) Math.sin(animationTime * 1.7f) * 2.5f);
        scratchPath.reset();
        scratchPath.moveTo(-19, -5);
        scratchPath.cubicTo(-4, -10, 8, -14, 17, -24);
        scratchPath.quadTo(24, -32, 21, -40);
        scratchPath.quadTo(39, -28, 37, -14);
        scratchPath.quadTo(55, -24, 51, -36);
        scratchPath.quadTo(62, -16, 48, -4);
        scratchPath.quadTo(65, 3, 65, -9);
        scratchPath.quadTo(74, 17, 53, 20);
        scratchPath.quadTo(40, 27, 32, 11);
        scratchPath.quadTo(17, 21, 7, 11);
        scratchPath.cubicTo(-4, 6, -11, 7, -19, 5);
        scratchPath.close();
        applyFill(paint, scaleAlpha(palette[4], alpha));
        canvas.drawPath(scratchPath, paint);
        applyStroke(paint, outline, 2.7f);
        canvas.drawPath(scratchPath, paint);
        applyStroke(paint, scaleAlpha(palette[9], alpha), 2f);
        scratchPath.reset();
        scratchPath.moveTo(-9, -1);
        scratchPath.cubicTo(8, -3, 22, -12, 31, -25);
        canvas.drawPath(scratchPath, paint);
        scratchPath.reset();
        scratchPath.moveTo(7, 4);
        scratchPath.quadTo(31, 7, 46, 14);
        canvas.drawPath(scratchPath, paint);
        canvas.restore();
    }

    /**
     * Builds the full spine in the shared buffers, then the offset upper and lower edges. It draws
     * the tail fin, the filled body and the belly stripe, in that order, so the body covers the
     * fin's base.
     */
    private static void drawOutline(Canvas canvas, Paint paint, float[] xs, float[] ys,
                                    int[] palette, float animationTime, float alpha,
                                    float motionScale, int outline) {
        final int count = xs.length;
        // The spine is extended by four tail points past the last body point
        final int total = count + 4;
        for (int i = 0; i < count; i++) {
            spineX[i] = xs[i];
            spineY[i] = ys[i];
        }
        float dx = xs[count - 1] - xs[count - 2];
        float dy = ys[count - 1] - ys[count - 2];
        float len = (float) Math.hypot(dx, dy);
        // If the last two points coincide, the tail falls back to pointing toward -x, the
        // rest-pose tail direction.
        if (len < 0.001f) {
            dx = -1f;
            dy = 0f;
            len = 1f;
        }
        float tx = dx / len;
        float ty = dy / len;
        float nx = -ty;
        float ny = tx;
        // The flap is scaled by i²/16, so tail point 1 moves 1/16 as far as the tip. Example: the
        // tip (i = 4) sits 55 units along and 31 + flap units sideways.
        float flap = motionScale * (float) Math.sin(animationTime * 1.9f + 1.1f) * 2.4f;
        float[] tail = new float[]{0f, 18f, 39f, 52f, 55f};
        float[] cross = new float[]{0f, 0f, 4f, 12f, 31f};

        for (int i = 1; i <= 4; i++) {
            float lateral = cross[i] + flap * i * i / 16f;
            spineX[count - 1 + i] = xs[count - 1] + tx * tail[i] + nx * lateral;
            spineY[count - 1 + i] = ys[count - 1] + ty * tail[i] + ny * lateral;
        }

        for (int i = 0; i < total; i++) {
            float localX = 0;
            float localY = 0;
            // The direction is one-sided at the two ends and central everywhere else.
            if (i == 0) {
                localX = spineX[1] - spineX[0];
                localY = spineY[1] - spineY[0];
            } else if (i == total - 1) {
                localX = spineX[i] - spineX[i - 1];
                localY = spineY[i] - spineY[i - 1];
            } else {
                localX = spineX[i + 1] - spineX[i - 1];
                localY = spineY[i + 1] - spineY[i - 1];
            }
            float localLength = (float) Math.hypot(localX, localY);
            if (localLength < 0.001f) {
                localX = -1f;
                localY = 0f;
                localLength = 1f;
            }
            float radius;
            // The body half-width follows a sine bulge. At the head (t = 0) it is 7.2 +
            // 11.9*sin(0.12π) ≈ 11.6, and at the last body point (t = 1) it is about 8.5. The
            // taper then takes over from 8.4.
            if (i < count) {
                float t = i / (float) (count - 1);
                radius = 7.2f + (11.9f * (float) Math.sin((0.12f + t * 0.83f) * Math.PI) * (1f - t * 0.29f));
            } else {
                // The tail points narrow linearly. Example: the first gets 8.4*0.75 + 0.42*0.25 ≈
                // 6.4, and the tip gets 0.42.
                float taper = (i - count + 1) / 4f;
                radius = 8.4f * (1f - taper) + 0.42f * taper;
            }
            // The upper point sits radius units along the normal (-localY, localX), and the lower
            // point mirrors it across the spine.
            float px = spineX[i] + (-localY / localLength) * radius;
            float py = spineY[i] + (localX / localLength) * radius;
            upperX[i] = px;
            upperY[i] = py;
            lowerX[i] = spineX[i] - (-localY / localLength) * radius;
            lowerY[i] = spineY[i] - (localX / localLength) * radius;
        }

        drawTail(canvas, paint, palette, animationTime, alpha, motionScale, outline, total);

        // Smooth outline: upper edge forward, lower edge back
        scratchPath.reset();
        scratchPath.moveTo(upperX[0], upperY[0]);
        // Converts the upper edge into a Catmull-Rom curve as cubic Béziers, with each control
        // point a sixth of the neighbour difference. Indices are clamped so the first and last
        // segments reuse their end points.
        for (int i = 0; i < total - 1; i++) {
            int i0 = Math.max(0, i - 1);
            int i1 = Math.min(total - 1, i + 2);
            scratchPath.cubicTo(
                    upperX[i] + (upperX[i + 1] - upperX[i0]) / 6f,
                    upperY[i] + (upperY[i + 1] - upperY[i0]) / 6f,
                    upperX[i + 1] - (upperX[i1] - upperX[i]) / 6f,
                    upperY[i + 1] - (upperY[i1] - upperY[i]) / 6f,
                    upperX[i + 1], upperY[i + 1]
            );
        }
        // Crosses the tail tip to the lower edge and walks it back toward the head. Closing then
        // joins the two edges across the head.
        scratchPath.lineTo(lowerX[total - 1], lowerY[total - 1]);
        for (int i = total - 1; i > 0; i--) {
            int i0 = Math.max(0, i - 2);
            int i1 = Math.min(total - 1, i + 1);
            scratchPath.cubicTo(
                    lowerX[i] + (lowerX[i - 1] - lowerX[i1]) / 6f,
                    lowerY[i] + (lowerY[i - 1] - lowerY[i1]) / 6f,
                    lowerX[i - 1] - (lowerX[i0] - lowerX[i]) / 6f,
                    lowerY[i - 1] - (lowerY[i0] - lowerY[i]) / 6f,
                    lowerX[i - 1], lowerY[i - 1]
            );
        }
        scratchPath.close();
        applyFill(paint, scaleAlpha(palette[4], alpha));
        canvas.drawPath(scratchPath, paint);
        applyStroke(paint, outline, 2.9f);
        canvas.drawPath(scratchPath, paint);

        scratchPath.reset();
        scratchPath.moveTo(xs[0], ys[0] + 4.3f);
        // The belly stripe runs 4.3 units below the spine through the midpoints of successive
        // points. It stops at point count-3, 3 units below it, short of the tail.
        for (int i = 1; i < count - 3; i++) {
            scratchPath.quadTo(
                    xs[i - 1], ys[i - 1] + 4.3f,
                    (xs[i - 1] + xs[i]) * 0.5f,
                    (ys[i - 1] + ys[i]) * 0.5f + 4.3f
            );
        }
        scratchPath.lineTo(xs[count - 3], ys[count - 3] + 3f);
        applyStroke(paint, scaleAlpha(palette[5], alpha), 3.1f);
        canvas.drawPath(scratchPath, paint);
    }

    /**
     * Returns the chosen eye's offset from body point 0 in the rest pose: tail 0 selects the first
     * eye, any other value the second. The anchor is rotated by the rest-pose head angle,
     * atan2(-7, 15.8) ≈ -23.9°, matching the rotation drawBody applies to the head.
     */
    public static float getOffsetX(int tail) {
        int index = tail == 0 ? 0 : 1;
        float angle = (float) Math.atan2(baseYs[0] - baseYs[1], baseXs[0] - baseXs[1]);
        return (float) (anchorX[index] * Math.cos(angle) - anchorY[index] * Math.sin(angle));
    }

    public static float getOffsetY(int tail) {
        int index = tail == 0 ? 0 : 1;
        float angle = (float) Math.atan2(baseYs[0] - baseYs[1], baseXs[0] - baseXs[1]);
        return (float) (anchorX[index] * Math.sin(angle) + anchorY[index] * Math.cos(angle));
    }

    /**
     * Hit-tests a point in unscaled rest-pose coordinates. It returns the palette slot of the part
     * under it, or -1 for none. The tail boxes are tested first, then the horns, so those win
     * where boxes overlap.
     */
    public static int regionOf(float x, float y) {
        if (x < -178 && x > -302 && y > -129 && y < -42) return 4;
        if (x < -204 && x > -290 && y > -50 && y < 49) return 4;
        if (x > -48 && x < 27 && y < -34 && y > -95) return 2;
        // Inside the head box, the snout band returns 1, the beard area 3 and the mane corner 6;
        // anything else is skull, 0.
        if (x > -39 && x < 92 && y > -43 && y < 47) {
            if (x > 34 && y > -16 && y < 19) return 1;
            if (y > 28) return 3;
            if (x < -23 && y < -18) return 6;
            return 0;
        }
        // Along the body, the offset from the nearest rest-pose spine height picks the part.
        // Example: (-100, 0) maps to point 6 (y 31), so dy = -31 and the result is 6, a back
        // spike.
        if (x < -15 && x > -236) {
            int i = Math.max(1, Math.min(baseYs.length - 1, Math.round(-x / 15.8f)));
            float dy = y - baseYs[i];
            if (Math.abs(dy) > 55) return -1;
            if (dy > 17 && dy < 43) return 7;
            if (dy < -17 && dy > -40) return 6;
            if (dy > 8) return 5;
            return 4;
        }
        return -1;
    }

    /**
     * Out-of-range indices are clamped to the first or last height instead of throwing.
     */
    public static float getHeight(int index) {
        return heights[Math.max(0, Math.min(index, heights.length - 1))];
    }

    /**
     * Every draw mutates the single shared Paint, so each shape sets its full style just before
     * use.
     */
    private static void applyFill(Paint paint, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
    }

    /**
     * Goes through applyFill first so colour, width and anti-aliasing are reset, then switches to
     * a round-capped stroke.
     */
    private static void applyStroke(Paint paint, int color, float width) {
        applyFill(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Multiplies only the alpha byte and clamps it to 0..255. Example: 0x77 (119) with multiplier
     * 0.5 gives 59, while the RGB bits pass through unchanged.
     */
    private static int scaleAlpha(int color, float multiplier) {
        int original = (color >>> 24) & 0xFF;
        int a = Math.max(0, Math.min(255, (int) (original * multiplier)));
        return (a << 24) | (color & 0x00FFFFFF);
    }
}
