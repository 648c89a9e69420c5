/*
 * Draws one fixed scene into a 420x265 design area scaled to cover the view and centred, cropping
 * whichever axis overflows. The constructor builds the backdrop store and calls reset, which
 * passes the stage colour array to it before any drawing. Each draw call lays down the background,
 * then the jar, full figure and portrait in a shared transform, with the time value driving their
 * animation.
 */
package com.renriren.story.simaguangzagang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class SceneRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StageState stageState = new StageState();
    private final JarRuntime jarRuntime = new JarRuntime();
    private final StoryProgressStore backdrop;

    public SceneRenderer(Context context) {
        backdrop = new StoryProgressStore(context);
        reset();
    }

    public void reset() {
        backdrop.loadColors(stageState.colors);
    }

    public void draw(Canvas canvas, float width, float height, float time) {
        if (width <= 0f || height <= 0f) return;

        // Each save here is matched by a restore below, so the cover transform and the per-layer
        // transforms never leak into the caller's canvas or into each other.
        canvas.save();
        // Scale the 420x265 design area to cover the view, centred.
        float scale = Math.max(width / 420f, height / 265f);
        canvas.translate((width - 420f * scale) * 0.5f, (height - 265f * scale) * 0.5f);
        canvas.scale(scale, scale);

        canvas.save();
        canvas.translate(0f, -68f - 227f);
        canvas.scale(1f, 0.79f);
        SceneArt.drawBackground(canvas, paint, 420f, 715f + 65f, 760f, time);
        canvas.restore();
        canvas.save();
        canvas.translate(15f, 54f);
        canvas.scale(0.74f, 0.74f);
        SceneArt.drawJar(canvas, paint, 365f, 277f, jarRuntime, time, false);
        SceneArt.drawFullFigure(canvas, paint, 190f, 273f, 0.8f, stageState.colors, time, time * 1.6f, 1, false);
        SceneArt.drawPortrait(canvas, paint, 290f, 278f, 0.8f, time, 1, -1790833);
        canvas.restore();
        canvas.restore();
    }
}
