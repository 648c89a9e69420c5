/*
 * Draws a jointed character from indexed part paths held in ShapePaths, coloring each part from a
 * 17-entry palette and animating some parts every frame. drawCharacter places the part-space
 * origin 308 units above groundY, mirrors horizontally when faceRight, then draws parts in
 * drawOrder: parts 12 to 15 are resampled with a stepping ripple, 8, 9 and 16 with a sway, part 1
 * rotates slightly, and dot pairs are added at control points 3, 4 and 6, 7. The resampling
 * helpers write into shared static scratch paths and one PathMeasure, so calls must not overlap
 * across threads and a rebuilt path is only valid until the next part. hitTest inverts the
 * mirrored transform and checks parts in reverse draw order.
 */
package com.renriren.story.xuezhongsongtan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Region;

final class SnowCharacterPainter {
    /**
     * Indexed by part number; getColors returns a copy so a caller can overwrite entries without
     * changing these defaults.
     */
    private static final int[] colors = {
        0xffb88d68, 0xffc99d72, 0xffead7b7, 0xff5c463d, 0xff6a5144,
        0xff795346, 0xfffaf5e8, 0xfffaf5e8, 0xffc58e83, 0xffc58e83,
        0xff956a4d, 0xff78543a, 0xff957354, 0xff927052, 0xff997657,
        0xff947355, 0xff79523e
    };
    /**
     * Back-to-front order; 3 and 4 are absent because they only supply positions for the dots
     * drawn after the loop.
     */
    private static final int[] drawOrder = {16, 12, 13, 14, 15, 0, 1, 2, 5, 6, 7, 8, 9, 10, 11};
    private static final Path scratchPath = new Path();
    private static final Path scratchOutlinePath = new Path();
    private static final PathMeasure pathMeasure = new PathMeasure();
    private static final float[] posTan = new float[2];

    static int[] getColors() {
        return colors.clone();
    }

    static void drawCharacter(Canvas canvas, Paint paint, float x, float groundY, float scale,
                              int[] paintColors, float motionSeconds, float rippleLevel, boolean faceRight) {
        canvas.save();
        // With scale 0.27 the origin sits 83.16 px above groundY, so part-space y 308 lands on the
        // ground line.
        canvas.translate(x, groundY - 308f * scale);
        // A negative x scale mirrors the character when faceRight is true.
        float direction = faceRight ? -scale : scale;
        canvas.scale(direction, scale);
        // abs and min keep the ripple in 0 to 1, so a negative level behaves like its magnitude.
        float ripple = Math.min(1f, Math.abs(rippleLevel));
        for (int i : drawOrder) {
            canvas.save();
            float[] pivot = ShapePaths.controlPoints[i];
            // Part 1 swings at most 1.5 degrees around its control point, with motionSeconds * 1.5
            // as the sine's phase.
            float swing = i == 1 ? (float) Math.sin(motionSeconds * 1.5f) * 1.5f : 0f;
            if (swing != 0f) {
                canvas.rotate(swing, pivot[0], pivot[1]);
            }
            Path filled = ShapePaths.primaryPaths[i];
            Path outline = ShapePaths.secondaryPaths[i];
            if (i >= 12 && i <= 15) {
                buildRipplePath(filled, scratchPath, i, motionSeconds, ripple);
                buildRipplePath(outline, scratchOutlinePath, i, motionSeconds, ripple);
                filled = scratchPath;
                outline = scratchOutlinePath;
            } else if (i == 8 || i == 9 || i == 16) {
                buildWavePath(filled, scratchPath, i, motionSeconds);
                buildWavePath(outline, scratchOutlinePath, i, motionSeconds);
                filled = scratchPath;
                outline = scratchOutlinePath;
            }
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            // A caller palette overrides per index, falling back to the default when it is null or
            // too short.
            paint.setColor(paintColors != null && i < paintColors.length ? paintColors[i] : colors[i]);
            canvas.drawPath(filled, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xff635148);
            paint.setStrokeWidth(2.6f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            canvas.drawPath(outline, paint);
            canvas.restore();
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 3; i <= 4; i++) {
            float[] eye = ShapePaths.controlPoints[i];
            paint.setColor(0xff65483c);
            canvas.drawCircle(eye[0], eye[1], 8f, paint);
            paint.setColor(0xff8a6654);
            canvas.drawCircle(eye[0] - 2f, eye[1] - 2f, 2.3f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int index : new int[]{6, 7}) {
            float[] eye = ShapePaths.controlPoints[index];
            paint.setColor(0xff45342d);
            canvas.drawCircle(eye[0], eye[1] + 2f, 8f, paint);
            paint.setColor(0xfffdfbf3);
            canvas.drawCircle(eye[0] - 3f, eye[1] - 1f, 3f, paint);
        }
        canvas.restore();
    }

    // Resamples the source path and displaces each point with a time-based sway.
    private static void buildWavePath(Path source, Path target, int index, float motionSeconds) {
        target.reset();
        pathMeasure.setPath(source, false);
        // do-while visits every contour of the source path; nextContour advances the shared
        // PathMeasure.
        do {
            float length = pathMeasure.getLength();
            // A 50-unit contour gets ceil(9.09) = 10 steps, so 11 points; the minimum of 6 keeps
            // short contours bendable.
            int steps = Math.max(6, (int) Math.ceil(length / 5.5f));
            for (int i = 0; i <= steps; i++) {
                pathMeasure.getPosTan(length * i / steps, posTan, null);
                float x = posTan[0];
                float y = posTan[1];
                float offsetX;
                float offsetY;
                if (index == 8 || index == 9) {
                    // Zero at y -157 and below it on screen, reaching 1 at y -299, so only points
                    // above -157 move, the highest most.
                    float tipMask = smoothstep((-157f - y) / 142f);
                    // Different phase offsets keep parts 8 and 9 from swaying in lockstep.
                    float wave = 2.65f * motionSeconds + (index == 8 ? 0.15f : 1.27f);
                    offsetX = (float) Math.sin(wave + tipMask * 0.68f) * 19f * tipMask;
                    offsetY = (float) Math.sin(wave * 0.67f + tipMask) * 3.8f * tipMask;
                } else {
                    // Grows with distance from (180, 70), full at 135 units; a point 67.5 away
                    // gets smoothstep(0.5) = 0.5 of the sway.
                    float mask = smoothstep((float) Math.hypot(x - 180f, y - 70f) / 135f);
                    offsetX = (float) Math.sin(3f * motionSeconds - mask * 1.65f) * 22f * mask;
                    offsetY = (float) Math.cos(2.15f * motionSeconds - mask * 1.2f) * 8f * mask;
                }
                x += offsetX;
                y += offsetY;
                if (i == 0) {
                    target.moveTo(x, y);
                } else {
                    target.lineTo(x, y);
                }
            }
            // Closed source contours stay closed after resampling so fills match.
            if (pathMeasure.isClosed()) {
                target.close();
            }
        } while (pathMeasure.nextContour());
    }

    // Resamples the source path and shifts points between the given heights in a stepping rhythm.
    private static void buildRipplePath(Path source, Path target, int index, float motionSeconds, float rippleLevel) {
        target.reset();
        pathMeasure.setPath(source, false);
        // Per-part y bands, with part 15 taking the final fallback values; points below start stay
        // put.
        float start = index == 12 ? 124f : index == 13 ? 151f : index == 14 ? 175f : 125f;
        float end = index == 12 ? 203f : index == 13 ? 223f : index == 14 ? 218f : 211f;
        float lift = index == 12 ? 282f : index == 13 ? 299f : index == 14 ? 276f : 290f;
        // The pi offset puts parts 13 and 14 half a cycle behind 12 and 15, giving the alternating
        // stepping rhythm.
        double phase = motionSeconds * 8.5f + (index == 12 || index == 15 ? 0f : 3.1415927f);
        float amplitudeX = (float) Math.sin(phase) * rippleLevel;
        // Only the positive half of the cosine is used, so points are lifted but never pushed
        // down.
        float rise = Math.max(0f, (float) Math.cos(phase)) * rippleLevel;
        do {
            float length = pathMeasure.getLength();
            int steps = Math.max(8, (int) Math.ceil(length / 4.4f));
            for (int i = 0; i <= steps; i++) {
                pathMeasure.getPosTan(length * i / steps, posTan, null);
                float x = posTan[0];
                float y = posTan[1];
                // For part 12, y 163.5 gives coil smoothstep(39.5 / 79) = 0.5 and rim 0, so x
                // shifts by 3.5 * amplitudeX.
                float coil = smoothstep((y - start) / (end - start));
                float rim = smoothstep((y - end) / (lift - end));
                float rightSide = coil * 7f + rim * 16f;
                float lift2 = coil * 2.5f + rim * 9f;
                x += rightSide * amplitudeX;
                y -= lift2 * rise;
                if (i == 0) {
                    target.moveTo(x, y);
                } else {
                    target.lineTo(x, y);
                }
            }
            if (pathMeasure.isClosed()) {
                target.close();
            }
        } while (pathMeasure.nextContour());
    }

    // Maps the touch point into the mirrored character space and returns the topmost part hit, or -1.
    static int hitTest(float touchX, float touchY, float baseX, float groundY, float scale) {
        float localX = -(touchX - baseX) / scale;
        float localY = (touchY - (groundY - 308f * scale)) / scale;
        // Region.setPath needs a clip; this box bounds the part-space area that can be hit.
        Region clip = new Region(-400, -400, 400, 450);
        // Walking drawOrder backwards returns the part drawn last, which is the one on top.
        for (int i = drawOrder.length - 1; i >= 0; i--) {
            int index = drawOrder[i];
            Region hit = new Region();
            hit.setPath(ShapePaths.primaryPaths[index], clip);
            // Local coordinates are truncated toward zero before the integer region test.
            if (hit.contains((int) localX, (int) localY)) {
                return index;
            }
        }
        return -1;
    }

    private static float smoothstep(float value) {
        float clamped = Math.max(0f, Math.min(1f, value));
        // 3t^2 - 2t^3 on the clamped input; 0.25 maps to 0.15625 and 0.5 maps to 0.5.
        return clamped * clamped * (3f - 2f * clamped);
    }
}
