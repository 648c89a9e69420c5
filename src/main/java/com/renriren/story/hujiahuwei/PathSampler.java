/*
 * Flattens each contour of an Android Path into evenly spaced points once, then rebuilds a swaying
 * polyline from them for every frame. The sway grows toward one end of a piece's bounds, along x
 * or y, and is driven by time or a dance phase. The returned Path is one shared field, rewritten
 * by each buildPath call, so a caller must finish with it before the next call.
 */
package com.renriren.story.hujiahuwei;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;

final class PathSampler {
    private final Contour[] contours;
    private final Path outPath = new Path();

    private static final class Contour {
        final float[] points;
        final boolean closed;

        Contour(float[] points, boolean closed) {
            this.points = points;
            this.closed = closed;
        }
    }

    PathSampler(Path source) {
        ArrayList<Contour> list = new ArrayList<>();
        PathMeasure measure = new PathMeasure(source, false);
        do {
            float length = measure.getLength();
            if (length < 0.1f) {
                // Inside do-while, continue still runs nextContour, so a contour shorter than 0.1
                // is skipped without ending the loop.
                continue;
            }
            // About one sample per 5 units, kept within 4..1100; length 123 gives ceil(24.6) = 25.
            // An open contour stores 26 points to include its end, while a closed one stores 25
            // and relies on close() to join back.
            int samples = Math.max(4, Math.min(1100, (int) Math.ceil(length / 5f)));
            boolean closed = measure.isClosed();
            int count = closed ? samples : samples + 1;
            float[] points = new float[count * 2];
            float[] point = new float[2];
            for (int i = 0; i < count; i++) {
                measure.getPosTan((i * length) / samples, point, null);
                points[i * 2] = point[0];
                points[i * 2 + 1] = point[1];
            }
            list.add(new Contour(points, closed));
        } while (measure.nextContour());
        contours = list.toArray(new Contour[0]);
    }

    /** Builds a deformed copy of the sampled contours into the reused output path. */
    Path buildPath(AnimalRenderer.GeometryPiece shape, float t, float dancePhase, boolean horizontal) {
        // Clears the shared output path while keeping its storage, since the same Path is returned
        // every call.
        outPath.rewind();
        // Horizontal pieces sway with time and their anchor; vertical ones use dancePhase, offset
        // by pi unless the name contains LEFT and by 1.05 for names starting BACK; push lags sway
        // by 0.85 or 0.65 radians.
        float sway = horizontal
                ? (float) Math.sin(t * 2f + shape.anchorX * 0.008f)
                : (float) Math.sin(dancePhase + (shape.name.contains("LEFT") ? 0f : 3.14159f)
                        + (shape.name.startsWith("BACK") ? 1.05f : 0f));
        float push = horizontal
                ? (float) Math.sin(t * 2f + shape.anchorX * 0.008f - 0.85f)
                : (float) Math.sin(dancePhase + (shape.name.contains("LEFT") ? 0f : 3.14159f)
                        + (shape.name.startsWith("BACK") ? 1.05f : 0f) - 0.65f);
        float low = horizontal ? shape.bounds[0] : shape.bounds[1];
        float high = horizontal ? shape.bounds[2] : shape.bounds[3];
        // At least 1, so a flat bounds box cannot divide by zero.
        float span = Math.max(1f, high - low);
        for (Contour contour : contours) {
            for (int i = 0; i < contour.points.length; i += 2) {
                float x = contour.points[i];
                float y = contour.points[i + 1];
                float u = Math.max(
                        0f,
                        Math.min(1f, ((horizontal ? x - shape.bounds[0] : y - shape.bounds[1]) / span)));
                // Cubed so deformation stays near zero at the low edge and peaks at the high edge.
                float effect = u * u * u;
                if (horizontal) {
                    // At u = 1 with sway and push both 1, y moves by 4 + 9 + 22 = 35.
                    y += (u * 4f + u * u * 9f) * sway + 22f * effect * push;
                    x += (float) Math.cos(t * 1.6f) * 3.5f * effect;
                } else {
                    if (dancePhase != 0f) {
                        x += (u * 2.5f + u * u * 6f) * sway + 7f * effect * push;
                        y -= (Math.max(0f, push) + 0.5f) * 3.8f * effect;
                    } else {
                        // With no dance phase, only a slight idle drift of at most 0.65 times u
                        // squared.
                        x += (float) Math.sin(t * 0.85f + shape.anchorX * 0.01f) * 0.65f * (u * u);
                    }
                }
                if (i == 0) {
                    outPath.moveTo(x, y);
                } else {
                    outPath.lineTo(x, y);
                }
            }
            if (contour.closed) {
                outPath.close();
            }
        }
        return outPath;
    }
}
