/*
 * Draws an animated creature on an Android Canvas from a chain of points: a 15-point rest pose
 * built from rowX and rowY, a per-frame wavy or eased copy of it, or the points of a RopePhysics.
 * Each public draw method sets up translate and scale, then drawCreature paints back to front:
 * four flapping fins, the outlined body with its extended tail, leaf-shaped scales, coloured spots
 * mapped from rest-pose coordinates onto the bent chain, and last the head, turned along the first
 * segment. Every colour passes through scaleAlpha with the tailScale factor, so one value fades
 * the whole figure. All draw calls share one static Path and the static trail and outline arrays,
 * so they are expected to run one at a time. zoneAt and the getRotated helpers read the same rest
 * pose for hit testing and eye placement.
 */
package com.renriren.story.yegonghaolong;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class FishPainter {
    /**
     * Rest pose of the chain, filled by the static block: index 0 is the head at x 0 and each
     * later point lies 15.8 further left, so the last sits at x -221.2.
     */
    private static final float[] rowX = new float[15];
    private static final float[] rowY = new float[15];
    /**
     * Rest-pose heights, one per chain point; rowY copies them, and zoneAt and the spot mapping
     * measure vertical offsets from these values.
     */
    private static final float[] waveHeights = {0f, 7f, 22f, 41f, 49f, 45f, 31f, 9f, -8f, -11f, 2f, 22f, 30f, 19f, -3f};
    /**
     * Head-local centres of the two eyes, used by drawFishBody and rotated into chain coordinates
     * by getRotatedX and getRotatedY.
     */
    private static final float[] finOffsetX = {7f, 30f};
    private static final float[] finOffsetY = {-13f, -11f};
    /**
     * Scratch Path that every shape resets and rebuilds, so each shape must be drawn before the
     * next reset.
     */
    private static final Path path = new Path();
    /**
     * POINT_COUNT is the 15 chain points plus the CONTROL_COUNT tail points drawOutline appends,
     * so the arrays below fit chains of at most 15 points.
     */
    private static final int POINT_COUNT = 19;
    private static final int CONTROL_COUNT = 4;
    /**
     * The chain plus its tail extension, and the two edges offset on either side of it;
     * drawOutline rebuilds them on each call and drawTail reads them.
     */
    private static final float[] trailX = new float[POINT_COUNT];
    private static final float[] trailY = new float[POINT_COUNT];
    private static final float[] outerX = new float[POINT_COUNT];
    private static final float[] outerY = new float[POINT_COUNT];
    private static final float[] innerX = new float[POINT_COUNT];
    private static final float[] innerY = new float[POINT_COUNT];
    private static final int COLOR_DARK = 0xFF6B5868;
    private static final int COLOR_LIGHT_BAR = 0xFFF8EED6;
    private static final int COLOR_GREEN_SHADOW = 0xFF64766B;
    private static final int COLOR_GREEN_HIGHLIGHT = 0x5AA98575;
    private static final int COLOR_MOUTH = 0xFF5A5160;
    private static final int COLOR_SPOT_DARK = 0xFF7A5D63;
    private static final int COLOR_ORANGE_DARK = 0xFF8B5A60;
    private static final int COLOR_BELLY_BLUSH = 0x77E9A19B;
    private static final int COLOR_FIN_STROKE = 0xFF8C796D;
    private static final int COLOR_EYE_WHITE = 0xFFFCFAF1;
    private static final int COLOR_EYE_STROKE = 0xFF796A66;

    static {
        for (int i = 0; i < rowX.length; i++) {
            rowX[i] = -i * 15.8f;
            rowY[i] = waveHeights[i];
        }
    }

    private FishPainter() {
    }

    /**
     * Rotates eye offset index 0 or 1 by the angle of the first rest segment, atan2(rowY[0] -
     * rowY[1], rowX[0] - rowX[1]) = atan2(-7, 15.8) ≈ -0.417 rad, the same turn drawCreature gives
     * the head in the rest pose. Any non-zero end picks the second eye. For end 0 the offset (7,
     * -13) gives x about 1.1, relative to point 0 and before any translate or scale.
     */
    public static float getRotatedX(int end) {
        int index = end == 0 ? 0 : 1;
        float dx = rowY[0] - rowY[1];
        float dy = rowX[0] - rowX[1];
        float angle = (float) Math.atan2(dx, dy);
        return (float) (finOffsetX[index] * Math.cos(angle) - finOffsetY[index] * Math.sin(angle));
    }

    /**
     * Y half of the same rotation; for end 0 it gives about -14.7, so the first eye's centre lands
     * near (1.1, -14.7) from point 0.
     */
    public static float getRotatedY(int end) {
        int index = end == 0 ? 0 : 1;
        float dx = rowY[0] - rowY[1];
        float dy = rowX[0] - rowX[1];
        float angle = (float) Math.atan2(dx, dy);
        return (float) (finOffsetX[index] * Math.sin(angle) + finOffsetY[index] * Math.cos(angle));
    }

    /**
     * Clamps level into 0..14, so -3 returns the first height, 0, and 20 returns the last, -3.
     */
    public static float getWaveHeight(int level) {
        return waveHeights[Math.max(0, Math.min(level, waveHeights.length - 1))];
    }

    /**
     * Draws the rest pose at (dx, dy) and scale. A positive waveAmount adds a sine to each y whose
     * phase falls by 0.68 rad per point, so the ripple travels along the chain with peak height 6
     * × waveAmount. The same value becomes the animation strength of fins, tail and face, so at 0
     * the rest arrays are drawn unchanged and nothing moves.
     */
    public static void drawWaving(Canvas canvas, Paint paint, float dx, float dy, float scale, int[] colors,
            int eyeState, float seconds, float waveAmount, float tailScale, float[] pathBuffer, int pathCount) {
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        
        float[] pxs = rowX;
        float[] pys = rowY;
        if (waveAmount > 0.0f) {
            // New arrays per call keep the shared rest pose unchanged.
            float[] waveXs = new float[rowX.length];
            float[] waveYs = new float[rowY.length];
            for (int i = 0; i < rowX.length; i++) {
                waveXs[i] = rowX[i];
                waveYs[i] = rowY[i] + (float) Math.sin(seconds * 2.4 - i * 0.68) * 6.0f * waveAmount;
            }
            pxs = waveXs;
            pys = waveYs;
        }
        drawCreature(canvas, paint, pxs, pys, colors, eyeState, seconds, tailScale, pathBuffer, pathCount, waveAmount);
        canvas.restore();
    }

    /**
     * Hit-tests a point in the rest pose's own units, before any translate or scale, and returns a
     * region code or -1. Tests run in order and the first match wins: two boxes returning 4, a box
     * above the head returning 2, the head box with its sub-areas 1, 3, 6 and 0, then the body
     * strip.
     */
    public static int zoneAt(float x, float y) {
        boolean leftEye = x < -178f && x > -302f && y > -129f && y < -42f;
        boolean rightEye = x < -204f && x > -290f && y > -50f && y < 49f;
        if (leftEye || rightEye) return 4;
        if (x > -48f && x < 27f && y < -34f && y > -95f) return 2;
        if (x > -39f && x < 92f && y > -43f && y < 47f) {
            if (x > 34f && y > -16f && y < 19f) return 1;
            if (y > 28f) return 3;
            if (x < -23f && y < -18f) return 6;
            return 0;
        }
        // Along the body, y is compared with the rest height of the nearest row, clamped to rows
        // 1..14. For x -100 the row is round(6.33) = 6 with height 31, so y 60 gives distance 29
        // and code 7, y 45 gives 14 and code 5, and y 100 gives 69, beyond the 55 limit, so -1.
        if (x < -15f && x > -236f) {
            float distance = y - rowY[Math.max(1, Math.min(rowY.length - 1, Math.round(-x / 15.8f)))];
            if (Math.abs(distance) > 55f) return -1;
            if (distance > 17f && distance < 43f) return 7;
            if (distance < -17f && distance > -40f) return 6;
            if (distance > 8f) return 5;
            return 4;
        }
        return -1;
    }

    /**
     * Eases the rest pose 23 right and 18 up, each point starting 0.031 of progress after the one
     * before, so the move sweeps from head to tail over a span of 0.56; the same ease scales a
     * small sine sway. At progress 0.5, smoothStep gets 0.893 at the head and about 0.118 at point
     * 14. Both eyes are open and progress also drives the animation strength.
     */
    public static void drawWave(Canvas canvas, Paint paint, float dx, float dy, float scale, int[] colors,
            float progress, float seconds, float[] pathBuffer, int pathCount) {
        float[] xs = new float[rowX.length];
        float[] ys = new float[rowY.length];
        for (int i = 0; i < rowX.length; i++) {
            float t = YeGongStoryEngine.smoothStep((progress - i * 0.031f) / 0.56f);
            xs[i] = rowX[i] + 23f * t;
            ys[i] = rowY[i] - 18f * t + (float) Math.sin(seconds * 2.5 - i * 0.7f) * 4f * t;
        }
        
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        drawCreature(canvas, paint, xs, ys, colors, 2, seconds, 1f, pathBuffer == null ? null : pathBuffer, pathCount, progress);
        canvas.restore();
    }

    /**
     * Draws the RopePhysics points as they are, scaled about the canvas origin with no translate,
     * so the rope's coordinates must already be in place; animation strength is fixed at 1.
     */
    public static void drawSprite(Canvas canvas, Paint paint, RopePhysics rope, int[] colors, int eyeState,
            float seconds, float scale, float tailScale, float[] pathBuffer, int pathCount) {
        canvas.save();
        canvas.scale(scale, scale);
        drawCreature(canvas, paint, rope.xs, rope.ys, colors, eyeState, seconds, tailScale, pathBuffer, pathCount, 1f);
        canvas.restore();
    }

    /**
     * Needs 13 to 15 points: the fins read up to index 12 and the outline arrays hold 15 plus the
     * tail. colors needs entries 0 to 9, pathBuffer may be null only when pathCount is 0,
     * tailScale multiplies every alpha and tailGroup scales every motion.
     */
    private static void drawCreature(Canvas canvas, Paint paint, float[] xs, float[] ys, int[] colors, int eyeState,
            float seconds, float tailScale, float[] pathBuffer, int pathCount, float tailGroup) {
        int last = xs.length - 1;
        int dark = scaleAlpha(COLOR_DARK, tailScale);

        // Four fins hang from points 2, 5, 8 and 11, each aimed from the next point toward it and
        // alternating sides through side. Phases sit 1.63 rad apart and odd fins beat slightly
        // faster, so the fins stay out of step; tailGroup 0 holds them still.
        for (int finIndex = 0; finIndex < 4; finIndex++) {
            int base = finIndex * 3;
            float ax = xs[base + 2];
            float ay = ys[base + 2];
            float side = (finIndex % 2 == 0) ? 1f : -1f;
            float bx = xs[base + 3];
            float by = ys[base + 3];
            float angle = (float) Math.toDegrees(Math.atan2(ay - by, ax - bx));
            float phase = seconds * (2.35f + (finIndex % 2) * 0.11f) + finIndex * 1.63f;
            float flap = tailGroup * (float) Math.sin(phase);
            float flap2 = tailGroup * (float) Math.sin(phase - 0.8f);

            canvas.save();
            canvas.translate(ax, ay);
            canvas.rotate(angle);

            float inX = -12f + flap * 2.8f;
            float inY = side * (20f + flap2 * 1.5f);
            float tipX = -2f + flap * 5f;
            float tipY = side * (38f + flap2 * 3f);

            path.reset();
            path.moveTo(0f, 0f);
            path.cubicTo(-8f, side * 7f, inX - 7f, inY - side * 4f, inX, inY);
            path.cubicTo(inX + 7f, inY + side * 7f, tipX - 6f, tipY - side * 7f, tipX, tipY);
            // Wide dark stroke first, then a narrower coloured stroke on the same path, leaving a
            // 1.7-unit dark rim on each side.
            applyStroke(paint, dark, 15.2f);
            canvas.drawPath(path, paint);
            applyStroke(paint, scaleAlpha(colors[7], tailScale), 11.8f);
            canvas.drawPath(path, paint);
            applyFill(paint, scaleAlpha(colors[7], tailScale));
            canvas.drawOval(tipX - 10f, tipY - 6f, tipX + 10f, tipY + 7f, paint);
            applyStroke(paint, scaleAlpha(COLOR_LIGHT_BAR, tailScale), 2.7f);
            for (int line = -1; line <= 1; line++) {
                float fx = tipX + line * 6.1f;
                float fy = tipY + side * (4f + Math.abs(line) * 1.2f);
                canvas.drawLine(fx, fy, fx + 1.8f + flap * 0.5f, fy + side * 7.3f, paint);
            }
            canvas.restore();
        }

        drawOutline(canvas, paint, xs, ys, colors, seconds, tailScale, tailGroup, dark);

        // Scales sit on points 2 to last - 1, each needing both neighbours. (rise, -slope) over
        // length is the unit normal to the neighbour chord; in the rest pose it points toward
        // negative y, so leaves rise from the upper edge, and subtracting tangent fractions sweeps
        // each tip back toward the tail.
        for (int i = 2; i < last; i++) {
            float x = xs[i];
            float y = ys[i];
            float slope = xs[i - 1] - xs[i + 1];
            float rise = ys[i - 1] - ys[i + 1];
            float length = (float) Math.hypot(slope, rise);
            // Skips points whose neighbours nearly coincide, where the normal has no usable
            // direction.
            if (length < 1f) continue;
            float nx = rise / length;
            float ny = -slope / length;
            // Widths cycle 12, 14.2, 16.4, 18.6 with i % 4, giving an uneven row.
            float width = 12f + (i % 4) * 2.2f;
            path.reset();
            path.moveTo(x - nx * 9f, y - ny * 9f);
            path.cubicTo(x + nx * 7f - slope * 0.08f, y + ny * 7f - rise * 0.08f,
                    x + nx * (width + 4f) - slope * 0.18f, y + ny * (width + 4f) - rise * 0.18f,
                    x + nx * (width + 5f) - slope * 0.42f, y + ny * (width + 5f) - rise * 0.42f);
            path.cubicTo(x + nx * (width - 6f) - slope * 0.25f, y + ny * (width - 6f) - rise * 0.25f,
                    x + nx * 3f + slope * 0.17f, y + ny * 3f + rise * 0.17f, x - nx * 9f, y - ny * 9f);
            path.close();
            applyFill(paint, scaleAlpha(colors[6], tailScale));
            canvas.drawPath(path, paint);
            applyStroke(paint, scaleAlpha(COLOR_GREEN_SHADOW, tailScale), 1.3f);
            canvas.drawPath(path, paint);
            applyStroke(paint, scaleAlpha(COLOR_GREEN_HIGHLIGHT, tailScale), 1.2f);
            canvas.drawLine(x - 2f, y + 3f, x - 7f, y + 8f, paint);
        }

        // pathBuffer holds (x, y, color index) triplets
        for (int spike = 0; spike < pathCount; spike++) {
            // Each triplet is in rest-pose coordinates: x picks the nearest row, and the y offset
            // from that row's rest height is clamped to ±12 and laid along the current chain's
            // normal, so spots ride the body as it bends. For x -100, y 45: row 6, offset 45 - 31
            // = 14, clamped to 12. The loop stops when the buffer holds fewer triplets than
            // pathCount.
            int base = spike * 3;
            if (base + 2 >= pathBuffer.length) break; // Safety guard
            float sourceX = pathBuffer[base];
            float sourceY = pathBuffer[base + 1];
            // Spots outside x -213..-25 are dropped rather than clamped onto an end row.
            if (sourceX > -25f || sourceX < -213f) continue;
            int index = Math.max(1, Math.min(last - 1, Math.round(-sourceX / 15.8f)));
            float dx = xs[index - 1] - xs[index + 1];
            float dy = ys[index - 1] - ys[index + 1];
            float length = (float) Math.hypot(dx, dy);
            if (length < 1f) continue;
            float offset = Math.max(-12f, Math.min(12f, sourceY - rowY[index]));
            float cx = xs[index] - dy / length * offset;
            float cy = ys[index] + dx / length * offset;
            // The third value is truncated and clamped to 0..9 before it picks a colour.
            applyFill(paint, scaleAlpha(YeGongCopy.COLOR_VALUES[Math.max(0, Math.min(9, (int) pathBuffer[base + 2]))], tailScale));
            canvas.drawCircle(cx, cy, 2.8f, paint);
        }

        // Head, oriented along the first segment
        float tailX = xs[0];
        float tailY = ys[0];
        // atan2 of point 0 minus point 1 turns the head's +x axis away from the body; in the rest
        // pose this is about -23.9°, the angle getRotatedX uses.
        float tailRotation = (float) Math.toDegrees(Math.atan2(tailY - ys[1], tailX - xs[1]));

        canvas.save();
        canvas.translate(tailX, tailY);
        canvas.rotate(tailRotation);
        drawFishBody(canvas, paint, colors, eyeState, seconds, tailScale, tailGroup, dark);
        canvas.restore();
    }

    /**
     * Builds a widened ribbon around the chain plus four tail points, draws the tail fin, then
     * fills and outlines the ribbon and strokes a line below the centre. Needs 2 to 15 points,
     * since it divides by points - 1 and the scratch arrays hold 19.
     */
    private static void drawOutline(Canvas canvas, Paint paint, float[] xs, float[] ys, int[] colors, float seconds,
            float alpha, float swim, int dark) {
        int points = xs.length;
        int totalPoints = points + 4;
        for (int i = 0; i < points; i++) {
            trailX[i] = xs[i];
            trailY[i] = ys[i];
        }

        // Direction of the last segment, away from the body; a zero-length segment falls back to
        // (-1, 0), the rest pose's own leftward direction.
        float directionX = xs[points - 1] - xs[points - 2];
        float directionY = ys[points - 1] - ys[points - 2];
        float directionLength = (float) Math.hypot(directionX, directionY);
        if (directionLength < 0.001f) {
            directionX = -1f;
            directionY = 0f;
            directionLength = 1f;
        }
        directionX /= directionLength;
        directionY /= directionLength;
        float normalX = -directionY;
        // tailBend swings the extension sideways; the i*i/16 factor applies 1/16, 4/16, 9/16 and
        // all of it at points 1 to 4, so the tip bends most.
        float tailBend = (float) Math.sin(seconds * 1.9f + 1.1f) * swim * 2.4f;
        // Along-axis and sideways offsets of the four extension points; entry 0 stands for the
        // last chain point and is not read.
        float[] tailOffsetsX = {0f, 18f, 39f, 52f, 55f};
        float[] tailOffsetsY = {0f, 0f, 4f, 12f, 31f};
        for (int i = 1; i <= CONTROL_COUNT; i++) {
            float amount = tailOffsetsY[i] + tailBend * i * i / 16f;
            trailX[points - 1 + i] = xs[points - 1] + tailOffsetsX[i] * directionX + normalX * amount;
            trailY[points - 1 + i] = ys[points - 1] + tailOffsetsX[i] * directionY + amount * directionX;
        }

        // Tangent by forward difference at the first point, backward at the last extension point
        // and central elsewhere; a zero tangent falls back to (-1, 0).
        for (int i = 0; i < totalPoints; i++) {
            float dx;
            float dy;
            if (i == 0) {
                dx = trailX[1] - trailX[0];
                dy = trailY[1] - trailY[0];
            } else if (i == points - 1 + CONTROL_COUNT) {
                dx = trailX[i] - trailX[i - 1];
                dy = trailY[i] - trailY[i - 1];
            } else {
                dx = trailX[i + 1] - trailX[i - 1];
                dy = trailY[i + 1] - trailY[i - 1];
            }
            float length = (float) Math.hypot(dx, dy);
            if (length < 0.001f) {
                dx = -1f;
                dy = 0f;
                length = 1f;
            }
            float half;
            // Body half-widths follow a sine bulge: about 11.6 at the head, 17.3 midway and 8.5 at
            // the last chain point. Extension points taper linearly from 8.4 toward 0.42 at the
            // tip, 6.4 at the first, so the two profiles meet with almost no step.
            if (i < points) {
                float amount = (float) i / (points - 1);
                half = 7.2f + 11.9f * (float) Math.sin(Math.PI * (0.12f + 0.83f * amount)) * (1f - amount * 0.29f);
            } else {
                float amount = (i - points + 1) / (float) CONTROL_COUNT;
                half = 8.4f * (1f - amount) + 0.42f * amount;
            }
            float ox = -dy / length * half;
            float oy = dx / length * half;
            outerX[i] = trailX[i] + ox;
            outerY[i] = trailY[i] + oy;
            innerX[i] = trailX[i] - ox;
            innerY[i] = trailY[i] - oy;
        }

        // Drawn before the ribbon so the ribbon covers the tail fin's base.
        drawTail(canvas, paint, colors, seconds, alpha, swim, dark, totalPoints);

        path.reset();
        path.moveTo(outerX[0], outerY[0]);
        // Each span is a Catmull-Rom curve turned into a cubic: control points move a sixth of the
        // neighbour chord, with indices clamped at both ends, so the outline passes smoothly
        // through every offset point.
        for (int i = 0; i < totalPoints - 1; i++) {
            int before = Math.max(0, i - 1);
            int after = Math.min(totalPoints - 1, i + 2);
            path.cubicTo(outerX[i] + (outerX[i + 1] - outerX[before]) / 6f,
                    outerY[i] + (outerY[i + 1] - outerY[before]) / 6f,
                    outerX[i + 1] - (outerX[after] - outerX[i]) / 6f,
                    outerY[i + 1] - (outerY[after] - outerY[i]) / 6f,
                    outerX[i + 1], outerY[i + 1]);
        }
        // Straight cap across the thin tip, then back along the inner edge in reverse, so the path
        // closes into one band.
        path.lineTo(innerX[totalPoints - 1], innerY[totalPoints - 1]);
        for (int i = totalPoints - 1; i > 0; i--) {
            int after = Math.min(totalPoints - 1, i + 1);
            int before = Math.max(0, i - 2);
            path.cubicTo(innerX[i] + (innerX[i - 1] - innerX[after]) / 6f,
                    innerY[i] + (innerY[i - 1] - innerY[after]) / 6f,
                    innerX[i - 1] - (innerX[before] - innerX[i]) / 6f,
                    innerY[i - 1] - (innerY[before] - innerY[i]) / 6f,
                    innerX[i - 1], innerY[i - 1]);
        }
        path.close();
        applyFill(paint, scaleAlpha(colors[4], alpha));
        canvas.drawPath(path, paint);
        applyStroke(paint, dark, 2.9f);
        canvas.drawPath(path, paint);

        path.reset();
        // This stroke sits 4.3 below the centre line in canvas units, not along the normal; each
        // quad bends at a chain point and ends at the midpoint to the next, and the line ends at
        // point points - 3.
        path.moveTo(xs[0], ys[0] + 4.3f);
        for (int i = 1; i < points - 3; i++) {
            path.quadTo(xs[i - 1], ys[i - 1] + 4.3f,
                    (xs[i - 1] + xs[i]) * 0.5f, (ys[i - 1] + ys[i]) * 0.5f + 4.3f);
        }
        path.lineTo(xs[points - 3], ys[points - 3] + 3f);
        applyStroke(paint, scaleAlpha(colors[5], alpha), 3.1f);
        canvas.drawPath(path, paint);
    }

    private static void drawTail(Canvas canvas, Paint paint, int[] colors, float seconds, float alpha, float swim,
            int dark, int totalPoints) {
        // Reads the last two trail points drawOutline has just filled, so it must run after that;
        // the fin turns along the final extension segment plus a wobble of up to 2.5 × swim
        // degrees.
        float x = trailX[totalPoints - 1];
        float y = trailY[totalPoints - 1];
        float angle = (float) Math.toDegrees(Math.atan2(y - trailY[totalPoints - 2], x - trailX[totalPoints - 2]));
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle + swim * (float) Math.sin(seconds * 1.7f) * 2.5f);
        path.reset();
        path.moveTo(-19f, -5f);
        path.cubicTo(-4f, -10f, 8f, -14f, 17f, -24f);
        path.quadTo(24f, -32f, 21f, -40f);
        path.quadTo(39f, -28f, 37f, -14f);
        path.quadTo(55f, -24f, 51f, -36f);
        path.quadTo(62f, -16f, 48f, -4f);
        path.quadTo(65f, 3f, 65f, -9f);
        path.quadTo(74f, 17f, 53f, 20f);
        path.quadTo(40f, 27f, 32f, 11f);
        path.quadTo(17f, 21f, 7f, 11f);
        path.cubicTo(-4f, 6f, -11f, 7f, -19f, 5f);
        path.close();
        applyFill(paint, scaleAlpha(colors[4], alpha));
        canvas.drawPath(path, paint);
        applyStroke(paint, dark, 2.7f);
        canvas.drawPath(path, paint);
        // Two vein strokes over the fill in colors[9].
        applyStroke(paint, scaleAlpha(colors[9], alpha), 2f);
        path.reset();
        path.moveTo(-9f, -1f);
        path.cubicTo(8f, -3f, 22f, -12f, 31f, -25f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(7f, 4f);
        path.quadTo(31f, 7f, 46f, 14f);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Draws in head-local units where +x points forward, away from the body; fluke, swim × sin(2 ×
     * seconds), is shared by tufts, brows, whiskers and small fins so they move together.
     */
    private static void drawFishBody(Canvas canvas, Paint paint, int[] colors, int eyeState, float seconds, float alpha,
            float swim, int dark) {
        float fluke = swim * (float) Math.sin(seconds * 2f);
        // Five tufts behind everything else, stepping 8 right and staggered in height by i % 3.
        for (int i = 0; i < 5; i++) {
            float x = -29f + i * 8f;
            float y = -16f - (i % 3) * 4f;
            path.reset();
            path.moveTo(x, y + 11f);
            path.cubicTo(x - 15f, y + 3f, x - 13f + fluke, y - 14f,
                    x - 22f + fluke * 2f, y - 18f - i * 2f);
            path.quadTo(x - 8f, y - 14f, x + 8f, y + 2f);
            path.close();
            applyFill(paint, scaleAlpha(colors[6], alpha));
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(3f, -25f);
        path.cubicTo(-4f, -40f, -15f, -53f, -18f, -71f);
        path.quadTo(-5f, -61f, 1f, -52f);
        path.quadTo(-1f, -65f, 4f, -80f);
        path.cubicTo(12f, -62f, 17f, -49f, 17f, -39f);
        path.quadTo(25f, -48f, 24f, -61f);
        path.quadTo(31f, -46f, 17f, -31f);
        path.quadTo(15f, -23f, 3f, -25f);
        path.close();
        
        // Mirrored copy of the crest, shifted back
        canvas.save();
        // The translate comes before the flip, so the crest is mirrored about x 0 and then moved
        // by (-20, 7); save and restore keep the flip off the original drawn next.
        canvas.translate(-20f, 7f);
        canvas.scale(-1f, 1f);
        applyFill(paint, scaleAlpha(colors[2], alpha));
        canvas.drawPath(path, paint);
        applyStroke(paint, dark, 2.6f);
        canvas.drawPath(path, paint);
        canvas.restore();

        applyFill(paint, scaleAlpha(colors[2], alpha));
        canvas.drawPath(path, paint);
        applyStroke(paint, dark, 2.6f);
        canvas.drawPath(path, paint);

        // Main head shape, drawn over both crest copies and the tufts.
        path.reset();
        path.moveTo(-33f, -3f);
        path.cubicTo(-35f, -27f, -12f, -39f, 8f, -31f);
        path.cubicTo(23f, -30f, 34f, -22f, 41f, -13f);
        path.cubicTo(52f, -13f, 60f, -17f, 66f, -12f);
        path.quadTo(81f, -9f, 80f, 0f);
        path.quadTo(80f, 9f, 66f, 11f);
        path.cubicTo(63f, 18f, 55f, 20f, 43f, 18f);
        path.cubicTo(34f, 27f, 14f, 29f, 1f, 23f);
        path.cubicTo(-16f, 24f, -32f, 17f, -33f, -3f);
        path.close();
        applyFill(paint, scaleAlpha(colors[0], alpha));
        canvas.drawPath(path, paint);
        applyStroke(paint, dark, 3.2f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(36f, -11f);
        path.cubicTo(50f, -6f, 61f, -12f, 70f, -9f);
        path.quadTo(81f, -4f, 73f, 7f);
        path.cubicTo(66f, 13f, 49f, 14f, 42f, 13f);
        path.cubicTo(38f, 11f, 35f, 0f, 36f, -11f);
        path.close();
        applyFill(paint, scaleAlpha(colors[1], alpha));
        canvas.drawPath(path, paint);

        // The first eye is translated before scaling, so it shrinks to 0.79 about its own centre
        // instead of moving. eyeState 0 closes both eyes, 1 opens the first only, 2 or more opens
        // both.
        canvas.save();
        canvas.translate(finOffsetX[0], finOffsetY[0]);
        canvas.scale(0.79f, 0.79f);
        drawEye(canvas, paint, 0f, 0f, eyeState >= 1, seconds, alpha, swim);
        canvas.restore();
        drawEye(canvas, paint, finOffsetX[1], finOffsetY[1], eyeState >= 2, seconds, alpha, swim);

        // Two brow strokes whose middles rise as fluke grows.
        applyStroke(paint, scaleAlpha(COLOR_MOUTH, alpha), 3.5f);
        path.reset();
        path.moveTo(-1f, -24f);
        path.quadTo(7f, -30f - fluke, 18f, -22f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(22f, -21f);
        path.quadTo(32f, -26f - fluke, 40f, -17f);
        canvas.drawPath(path, paint);

        applyStroke(paint, scaleAlpha(colors[6], alpha), 3.2f);
        path.reset();
        path.moveTo(31f, -21f);
        path.quadTo(42f, -27f, 50f, -21f);
        path.quadTo(49f, -16f, 44f, -14f);
        canvas.drawPath(path, paint);
        applyFill(paint, scaleAlpha(COLOR_SPOT_DARK, alpha));
        canvas.drawOval(67f, -7f, 72f, -1f, paint);
        canvas.drawOval(75f, -6f, 78f, -2f, paint);
        applyStroke(paint, scaleAlpha(COLOR_ORANGE_DARK, alpha), 2.5f);
        path.reset();
        path.moveTo(42f, 15f);
        path.cubicTo(49f, 21f, 60f, 21f, 65f, 15f);
        canvas.drawPath(path, paint);

        applyFill(paint, scaleAlpha(COLOR_BELLY_BLUSH, alpha));
        canvas.drawOval(19f, 11f, 31f, 18f, paint);
        // The first whisker's control and end points move by 1, 2 and 3 times fluke, so its tip
        // swings furthest.
        applyStroke(paint, scaleAlpha(colors[3], alpha), 3.2f);
        path.reset();
        path.moveTo(37f, 5f);
        path.cubicTo(42f, -3f - fluke, 61f, -5f - fluke * 2f, 81f, -26f - fluke * 3f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(41f, 11f);
        path.cubicTo(57f, 10f + fluke, 68f, 26f + fluke, 87f, 22f + fluke * 2f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(26f, 19f);
        path.cubicTo(16f, 28f, 11f, 36f + fluke, 1f, 40f);
        canvas.drawPath(path, paint);

        // Three small fins under the head, each 7 further back and 5 longer than the one before.
        for (int i = 0; i < 3; i++) {
            float x = 24f - i * 7f;
            path.reset();
            path.moveTo(x, 21f);
            path.quadTo(x + 5f, 28f + fluke, x - 4f, 37f + i * 5f + fluke);
            path.quadTo(x - 1f, 29f, x - 6f, 25f);
            path.close();
            applyFill(paint, scaleAlpha(colors[3], alpha));
            canvas.drawPath(path, paint);
            applyStroke(paint, scaleAlpha(COLOR_FIN_STROKE, alpha), 1f);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The white and its outline are always drawn; a closed eye stops there and stays an empty
     * white oval. An open pupil drifts sideways by up to 1.4 × swim.
     */
    private static void drawEye(Canvas canvas, Paint paint, float dx, float dy, boolean open, float seconds,
            float alpha, float swim) {
        applyFill(paint, scaleAlpha(COLOR_EYE_WHITE, alpha));
        canvas.drawOval(dx - 8f, dy - 8f, dx + 8f, dy + 7f, paint);
        applyStroke(paint, scaleAlpha(COLOR_EYE_STROKE, alpha), 2.2f);
        canvas.drawOval(dx - 8f, dy - 8f, dx + 8f, dy + 7f, paint);
        if (!open) return;
        float x = (float) Math.sin(seconds * 1.7) * swim * 1.4f;
        applyFill(paint, scaleAlpha(0xffb38554, alpha));
        canvas.drawCircle(dx + x, dy + 1f, 5.5f, paint);
        applyFill(paint, scaleAlpha(0xff3e3547, alpha));
        canvas.drawCircle(dx + x, dy + 1f, 3.7f, paint);
        applyFill(paint, scaleAlpha(0xffffffff, alpha));
        canvas.drawCircle(dx - 1f + x, dy - 2f, 1.7f, paint);
        canvas.drawCircle(dx + 2f + x, dy + 2f, 1f, paint);
        // sin(2.2 × seconds) exceeds 0.994 for about 0.22 rad of each cycle, roughly 0.1 s in
        // every 2.86 s, so this line flashes briefly over the open eye, and only while swim is
        // above 0.6.
        if (swim > 0.6f && Math.sin(seconds * 2.2) > 0.994) {
            applyStroke(paint, scaleAlpha(COLOR_EYE_STROKE, alpha), 2.4f);
            canvas.drawLine(dx - 7f, dy, dx + 7f, dy, paint);
        }
    }

    /**
     * Sets the style, width and anti-aliasing each shape relies on; the caller's Paint is left in
     * whatever state the last call set.
     */
    private static void applyFill(Paint paint, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
    }

    /**
     * Builds on applyFill, then switches to a round-capped, round-joined stroke of the given
     * width.
     */
    private static void applyStroke(Paint paint, int color, float width) {
        applyFill(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Multiplies the colour's own alpha by the factor, truncates and clamps to 0..255, keeping
     * RGB. With 0.5, COLOR_DARK's 255 becomes 127 and COLOR_GREEN_HIGHLIGHT's 0x5A (90) becomes
     * 45; factors above 1 leave opaque colours at 255, and 0 or below makes any colour fully
     * transparent.
     */
    private static int scaleAlpha(int color, float alphaDivider) {
        int alpha = (color >>> 24) & 255;
        int scaled = Math.max(0, Math.min(255, (int) (alpha * alphaDivider)));
        return (color & 0x00ffffff) | (scaled << 24);
    }
}
