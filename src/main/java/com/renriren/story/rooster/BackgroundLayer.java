/*
 * Draws eleven filled and outlined paths, some of them swaying, inside a scaled frame placed by
 * the caller. The constructor has RoosterRegions fill the path array and the per-path pivot
 * arrays. drawPaths translates to (x, y), scales, and shifts up 312 path units before drawing each
 * non-null path.
 */
package com.renriren.story.rooster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class BackgroundLayer {
    // Fill color for each region path.
    private static final int[] colors = {
        0xFFF4BF62,0xFFF6D087,0xFF353D43,
        0xFFE9A368,0xFFF2A79E,0xFFE7554F,
        0xFFA57449,0xFFA57449,0xFF9DB8E1,
        0xFFEBC178,0xFFF5DA95
    };
    private final Path[] paths = new Path[11];
    /**
     * Pivot point for each path's rotation, in the same units as the paths.
     */
    private final float[] xs = new float[11], ys = new float[11];

    BackgroundLayer(Context context) {
        RoosterRegions.fillRegions(paths, xs, ys);
    }

    void drawPaths(Canvas canvas, Paint paint, float x, float y, float drawScale, float time, float audioEnergy) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(drawScale, drawScale);
        canvas.translate(0f, -312f);
        for (int i = 0; i < paths.length; i++) {
            if (paths[i] == null) continue;
            canvas.save();
            // Amplitude is never below 2 degrees. For example, audioEnergy 0.5 gives 6 degrees,
            // while a zero or negative energy falls back to 2.
            if (i == 9) canvas.rotate((float)Math.sin(time * 7.0) * Math.max(2f, 12f * audioEnergy), xs[i], ys[i]);
            if (i == 8) canvas.rotate((float)Math.sin(time * 2.5) * 3.8f, xs[i], ys[i]);
            // Paths 6 and 7 use the index as a phase offset, so they sway out of step by one
            // radian.
            if (i == 6 || i == 7) canvas.rotate((float)Math.sin(3f * time + i) * 1.5f, xs[i], ys[i]);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawPath(paths[i], paint);
            paint.setStyle(Paint.Style.STROKE);
            // Path 2 gets a thinner outline than the others.
            paint.setStrokeWidth(i == 2 ? 3.5f : 4f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(0xFF885D52);
            canvas.drawPath(paths[i], paint);
            // Leaves the shared paint in fill style for whichever caller uses it next.
            paint.setStyle(Paint.Style.FILL);
            canvas.restore();
        }
        // Drawn after the loop, in the same scaled frame, so it sits above every path.
        DrawKit.fillOval(canvas, paint, -211f, -185f, -204f, -178f, 0xFFFFFFFF);
        canvas.restore();
    }
}
