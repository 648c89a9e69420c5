/*
 * Paints a fixed 420 by 265 winter scene of background shapes, a roof, a sledge, the character and
 * drifting snowflakes, scaled to cover the whole canvas. The character palette starts as the
 * painter's defaults and is refreshed from StoryStateStore on construction and in each
 * reloadColors call.
 */
package com.renriren.story.xuezhongsongtan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class SnowSceneRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors = SnowCharacterPainter.getColors();
    private final StoryStateStore colorPrefs;

    SnowSceneRenderer(Context context) {
        colorPrefs = new StoryStateStore(context);
        reloadColors();
    }

    void drawScene(Canvas canvas, float width, float height, float motionSeconds) {
        float base = 420f;
        float designHeight = 265f;
        // Taking the larger ratio covers the canvas and crops overflow; at 840 by 400 the scale is
        // 2 and yPad -65 trims 65 px top and bottom.
        float scale = Math.max(width / base, height / designHeight);
        float xPad = (width - base * scale) * 0.5f;
        float yPad = (height - designHeight * scale) * 0.5f;
        canvas.save();
        canvas.translate(xPad, yPad);
        canvas.scale(scale, scale);
        SceneArt.fillRect(canvas, paint, 0, 0, base, designHeight, 0xffbadfeb);
        SceneArt.fillOval(canvas, paint, -60, 168, 490, 300, 0xfff7f9f7);
        SceneArt.fillRoundRect(canvas, paint, 239, 85, 391, 216, 9, 0xffe3c4af);
        Path roof = new Path();
        roof.moveTo(220, 95);
        roof.lineTo(315, 42);
        roof.lineTo(407, 95);
        roof.close();
        SceneArt.resetPaint(paint, 0xff786f73);
        canvas.drawPath(roof, paint);
        SceneArt.fillOval(canvas, paint, 220, 89, 405, 104, 0xfff6fbfc);
        SceneArt.fillRoundRect(canvas, paint, 276, 134, 327, 216, 4, 0xff8d6d66);
        SceneArt.drawSledge(canvas, paint, 200, 231, 7, motionSeconds);
        SnowCharacterPainter.drawCharacter(canvas, paint, 200, 232, 0.27f, colors, motionSeconds, 0.2f, true);
        // Each of the 16 flakes drifts and wraps modulo 440 by 260, offset by its index so they
        // stay spread out.
        for (int i = 0; i < 16; i++) {
            float x = (7f * motionSeconds + i * 71f) % 440f;
            float y = (15f * motionSeconds + i * 57f) % 260f;
            SceneArt.fillOval(canvas, paint, x, y, x + 3, y + 3, 0xefffffff);
        }
        canvas.restore();
    }

    void reloadColors() {
        // The array is passed in rather than replaced, so any entries loadPaint writes are used on
        // the next frame.
        colorPrefs.loadPaint(colors);
    }
}
