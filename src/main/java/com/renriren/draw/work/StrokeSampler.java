/*
 * Turns each step of a template into strokes sampled along its path geometry, coloring steps by
 * cycling a fixed palette, and marks every non-null step completed. The result is a DrawingState
 * that shows the drawing as finished; the two public builders differ only in stroke width.
 */
package com.renriren.draw.work;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.base.DrawStep;
import com.renriren.draw.base.DrawTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds representative UI strokes from template geometry.
 */
public final class StrokeSampler {

    private static final int[] palette = {-50384, -27392, -13312, -16725933, -14059009, -8497214};

    private static final float sampleSpacing = 6f;
    private static final float defaultStrokeWidth = 5.5f;
    private static final float altStrokeWidth = 5.51f;

    private static void addStrokes(DrawingState state, DrawStep step, int color,
            float strokeWidthDp) {
        Path path = step.toPath();
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        // Walks every contour of the step's path; continue inside the do-while jumps to
        // nextContour, so a zero-length contour is skipped without ending the loop.
        do {
            float len = measure.getLength();
            if (len <= 0f) {
                continue;
            }
            // At least two segments, otherwise about one per 6 units: a length of 20 gives
            // ceil(20/6) = 4 segments and 5 points at 0, 5, 10, 15, 20, and a length of 3 gives 2
            // segments and 3 points.
            int segments = Math.max(2, (int) Math.ceil(len / sampleSpacing));
            List<PointF> points = new ArrayList<>(segments + 1);
            for (int i = 0; i <= segments; i++) {
                float dist = len * i / segments;
                if (measure.getPosTan(dist, pos, null)) {
                    points.add(new PointF(pos[0], pos[1]));
                }
            }
            if (points.size() >= 2) {
                state.addStroke(new DrawingState.Stroke(step.getStepId(), color,
                        strokeWidthDp, points));
            }
        } while (measure.nextContour());
    }

    public static DrawingState build(DrawInstance instance) {
        return buildDrawing(instance, defaultStrokeWidth);
    }

    private static DrawingState buildDrawing(DrawInstance instance, float strokeWidthDp) {
        if (instance == null) {
            throw new IllegalArgumentException("");
        }
        DrawTemplate template = instance.getTemplate();
        DrawingState state = new DrawingState(instance.getDrawingKey(), template.getTemplateId());
        for (int i = 0; i < template.getStepCount(); i++) {
            DrawStep step = template.getStepAt(i);
            // A null step is skipped but i still advances, so colors stay tied to step position:
            // the step at index 7 uses palette entry 1.
            if (step == null) {
                continue;
            }
            addStrokes(state, step, palette[i % palette.length], strokeWidthDp);
            state.markStepCompleted(step.getStepId());
        }
        return state;
    }

    public static DrawingState buildWithAltWidth(DrawInstance instance) {
        return buildDrawing(instance, altStrokeWidth);
    }

    private StrokeSampler() {
    }
}
