/*
 * Paints a fixed 420 by 265 unit scene scaled to cover the given size, animated by a time value:
 * sky, ground, pond with ripple strokes, a figure colored from stored parts, and an actor. Colors
 * are read from StoryStateStore on construction and again on each reload, so a later change only
 * shows after reload.
 */
package com.renriren.story.xiaomaguohe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class XiaoMaScene {
    private final StoryStateStore loader;
    private final Paint scenePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PaintState sceneData = new PaintState();

    public XiaoMaScene(Context context) {
        loader = new StoryStateStore(context);
        reload();
    }

    public void reload() {
        loader.loadParts(sceneData.colors);
    }

    public void draw(Canvas canvas, float width, float height, float time) {
        if (width <= 0 || height <= 0) return;
        canvas.save();
        // The larger ratio covers the whole area and centers the overflow; e.g. 840 by 265 gives
        // scale 2, left 0 and top -132.5, cropping the scene vertically.
        float scale = Math.max(width / 420f, height / 265f);
        float left = (width - 420f * scale) * 0.5f;
        float top = (height - 265f * scale) * 0.5f;
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        StoryScenePainter.drawSky(canvas, scenePaint, 420f, 265f, 350f, time);

        StoryScenePainter.fillRoundRect(canvas, scenePaint, 0f, 194f, 420f, 265f, 5f, 0xffb7d79b);
        StoryScenePainter.drawOval(canvas, scenePaint, 245f, 211f, 411f, 257f, 0xff9ad8df);
        // Seven ripple strokes spaced 19 units apart, their y cycling through offsets 0, 6 and 12.
        for (int i = 0; i < 7; i++) {
            float x = 267f + i * 19f;
            float y = 230f + (i % 3) * 6f;
            StoryScenePainter.drawLine(canvas, scenePaint, x, y, x + 13f, y, 0xc6ffffff, 2.1f);
        }
        StoryScenePainter.drawFigure(canvas, scenePaint, 185f, 226f, 0.8f,
                sceneData.colors, time, time * 2.2f, 1f, true);
        StoryScenePainter.drawActor(canvas, scenePaint, 334f, 231f, time, false);
        canvas.restore();
    }
}
