package com.renriren.story.yanerdaoling;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Bark waves in front of the puppy's head, in PathShapes units. Strength 0..1 sets how far the
 * arcs spread and how strongly they show (0.25 at rest).
 */
final class WavePathDrawer {
    private static final RectF arc = new RectF();

    private WavePathDrawer() {
    }

    static void drawWaves(Canvas canvas, Paint paint, float time, float strength) {
        float s = YanErStoryEngine.clamp(strength, 0f, 1f);
        for (int i = 0; i < 2; i++) {
            // Each arc grows over 1.2 s and starts again; the second trails by half a cycle.
            float phase = ((time / 1.2f) + i * 0.5f) % 1f;
            if (phase < 0f) phase += 1f;
            float radius = 40f + phase * 90f * (0.5f + s);
            arc.set(-320f - radius, -150f - radius, -320f + radius, -150f + radius);
            int alpha = (int) (255f * s * (1f - phase));
            ShapeDrawer.applyStrokePaint(paint, (alpha << 24) | 0x6E8FB0, 10f);
            canvas.drawArc(arc, 140f, 80f, false, paint);
        }
    }
}
