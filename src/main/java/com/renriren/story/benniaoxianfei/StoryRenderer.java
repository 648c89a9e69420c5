/*
 * Draws a fixed animated preview: the COLORING-stage scenery with a flapping bird painted in saved
 * colours, fitted to any size. The palette starts as a copy of BASE_COLORS and is overwritten by
 * readColors, so resetPalette must run again to show newly saved colours.
 */
package com.renriren.story.benniaoxianfei;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class StoryRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StageScenery scene = new StageScenery();
    private final BirdPainter bird = new BirdPainter();
    private final int[] palette = BenNiaoStoryEngine.BASE_COLORS.clone();
    private final StoryStateStore colors;

    StoryRenderer(Context context) {
        colors = new StoryStateStore(context);
        resetPalette();
    }

    void resetPalette() {
        colors.readColors(palette);
    }

    void drawStory(Canvas canvas, float width, float height, float time) {
        if (width <= 0f || height <= 0f) return;
        canvas.save();
        // Cover fit fills both dimensions and crops the overflow. For example, 840×310 gives scale
        // max(2,1)=2, and the 420×310 scene becomes 840×620, shifted up 155 to stay centred.
        float scale = Math.max(width / 420f, height / 310f);
        canvas.translate((width - 420f * scale) * .5f, (height - 310f * scale) * .5f);
        canvas.scale(scale, scale);
        canvas.save();
        // Shifts the 570-high scenery up by 205 so its lower part fills the frame behind the bird.
        canvas.translate(0f, -205f);
        scene.drawScene(canvas, paint, 420f, 570f, 205f, time,
                BenNiaoStoryEngine.Stage.COLORING, 0f);
        canvas.restore();
        bird.drawBird(canvas, paint, 212f, 185f, 1f, palette, time, true, time * 9f,
                .63f, -5f, .55f);
        canvas.restore();
    }
}
