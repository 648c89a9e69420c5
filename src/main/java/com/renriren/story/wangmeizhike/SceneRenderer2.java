/*
 * Draws one fixed 425 by 278 scene, scaled to cover the given view and centred on it.
 * SceneRenderer does the actual drawing: sky, parallax layers, three figures, the character and a
 * bud. The palette is filled once from StoryStateStore when the object is built.
 */
package com.renriren.story.wangmeizhike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class SceneRenderer2 {
    private final StoryStateStore loader;
    private final SceneRenderer backdrop = new SceneRenderer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PaintState palette = new PaintState();

    SceneRenderer2(Context context) {
        loader = new StoryStateStore(context);
        loadPalette();
    }

    void draw(Canvas canvas, float width, float height, float time) {
        float sourceW = 425f;
        float sourceH = 278f;
        // The larger of the two ratios makes the scene cover the view, cropping the overflow
        // evenly. For an 850 by 400 view the ratios are 2 and about 1.44, so the scale is 2. The
        // scene is then 556 high, and dy = (400 - 556) / 2 = -78 trims 78 units from the top and
        // the bottom.
        float scale = Math.max(width / sourceW, height / sourceH);
        float dx = (width - sourceW * scale) / 2f;
        float dy = (height - sourceH * scale) / 2f;

        // restore() at the end undoes the translate and scale, so the caller's canvas transform is
        // left unchanged.
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);

        backdrop.drawSky(canvas, paint, sourceW, sourceH, 190f, time);
        backdrop.drawParallaxScene(canvas, paint, sourceW, sourceH, 190f, time, 1f, 1f);

        backdrop.drawFigure(canvas, paint, 69f, 218.28f, 0.61f, 0, 2, time, 0.55f);
        backdrop.drawFigure(canvas, paint, 345f, 220.28f, 0.57f, 2, 2, time, 0.55f);
        backdrop.drawFigure(canvas, paint, 267f, 219.28f, 0.71f, 1, 2, time, 0.55f);

        backdrop.drawCharacter(canvas, paint, palette, 182f, 167f, 0.94f, time, false);
        backdrop.drawBud(canvas, paint, 180f, 45f, 0.68f, palette.colors[7], time, time * 0.20f);

        canvas.restore();
    }

    void loadPalette() {
        int[] colors = loader.loadColors();
        // Copies into the palette's existing array, which drawCharacter and drawBud read. Only
        // colors.length entries are overwritten.
        System.arraycopy(colors, 0, palette.colors, 0, colors.length);
        palette.intensity = 0.93f;
    }
}
