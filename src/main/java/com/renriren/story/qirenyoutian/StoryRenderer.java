/*
 * Draws a composition in a fixed 420 by 310 design space, scaled to cover the view. It shows a sky
 * scene, a bush, a figure styled with colours read from the save store, and a row of sparkles, all
 * animated by the time passed in.
 */
package com.renriren.story.qirenyoutian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class StoryRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FigureDrawer stage = new FigureDrawer();
    private final Appearance props = new Appearance();
    private final QiRenSaveStore overlay;

    StoryRenderer(Context context) {
        overlay = new QiRenSaveStore(context);
        rebuild();
    }

    void rebuild() {
        overlay.readColors(props.colors);
    }

    void drawFrame(Canvas canvas, float width, float height, float time) {
        if (width < 1 || height < 1) return;
        // Taking the larger ratio fills the frame, centred, and crops the overflow; an 840 by 310
        // view gives scale 2 and shifts y by -155.
        float scale = Math.max(width / 420F, height / 310F);
        canvas.save();
        canvas.translate((width - 420F * scale) * .5F,
                (height - 310F * scale) * .5F);
        canvas.scale(scale, scale);

        // The sky scene is taller than the frame; shift it up.
        canvas.save();
        canvas.translate(0, -170);
        QiRenStoryPainter.drawSkyScene(canvas, paint, 420, 550, 0, time, 0);
        canvas.restore();

        QiRenStoryPainter.drawBush(canvas, paint, 310, 90, 47, 0, time, 0);
        stage.drawFigure(canvas, paint, 170, 258, .94F, props, time, .75F, false);
        for (int i = 0; i < 5; i++) {
            QiRenStoryPainter.drawSparkle(canvas, paint, 215 + i * 24,
                    78 + i % 2 * 17, 3.7F, 0xcffee5a8);
        }
        canvas.restore();
    }
}
