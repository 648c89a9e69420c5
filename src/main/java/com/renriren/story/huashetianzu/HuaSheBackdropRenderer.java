/*
 * Draws a fixed decorative scene scaled to fill the view, with a ribbon body whose colors come
 * from saved progress. The palette is the slotColors array of a HuaSheStoryEngine built with a
 * listener that does nothing. refresh passes that same array to SavedProgressStore.loadColors, and
 * draw hands the same array to the ribbon drawing.
 */
package com.renriren.story.huashetianzu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class HuaSheBackdropRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SavedProgressStore colorRenderer;
    /**
     * Field initializers run before the constructor body, so this array already exists when the
     * constructor calls refresh.
     */
    private final int[] palette = new HuaSheStoryEngine(
            new HuaSheStoryEngine.EngineListener() {
                @Override
                public void saveProgress() {
                }

                @Override
                public void showText(String color) {
                }

                @Override
                public void showLine(HuaSheCopy.Line line) {
                }

                @Override
                public void playMusic(HuaSheStoryEngine.Music music) {
                }

                @Override
                public void playCue(HuaSheStoryEngine.Cue cue) {
                }

                @Override
                public boolean isLineFinished(HuaSheCopy.Line line) {
                    return true;
                }
            }).slotColors;

    HuaSheBackdropRenderer(Context context) {
        colorRenderer = new SavedProgressStore(context);
        refresh();
    }

    void draw(Canvas canvas, float viewWidth, float viewHeight, float seconds) {
        if (viewWidth <= 1f || viewHeight <= 1f) return;
        canvas.save();
        // The larger ratio covers a 420 by 265 design area and crops the overflow, centered. For
        // an 840 by 400 view the scale is 2, and (400 - 530) / 2 = -65 trims 65 pixels from the
        // top and the bottom.
        float scale = Math.max(viewWidth / 420f, viewHeight / 265f);
        canvas.translate((viewWidth - 420f * scale) * 0.5f,
                (viewHeight - 265f * scale) * 0.5f);
        canvas.scale(scale, scale);
        canvas.save();
        // The background is drawn 600 units tall, then squashed to 378 and shifted up 105, so it
        // spans -105 to 273 and covers the 265-unit area.
        canvas.translate(0f, -105f);
        canvas.scale(1f, 0.63f);
        HuashetianzuScene.drawBackground(canvas, paint, 420f, 600f, seconds);
        canvas.restore();
        HuashetianzuScene.drawEllipse(canvas, paint, 40f, 187f, 370f, 249f, 0xffebcf98);
        HuashetianzuScene.drawRibbonBody(canvas, paint, HuashetianzuScene.getHeaderPoints(),
                palette, seconds, 1f, 1.12f);
        HuashetianzuScene.drawCharacter(canvas, paint, 44f, 237f, 0.4f, 0xffd99f76, seconds,
                0.3f, 0f, 0.5f, true);
        HuashetianzuScene.drawSpirit(canvas, paint, 366f, 229f, 0.39f, seconds);
        canvas.restore();
    }

    void refresh() {
        colorRenderer.loadColors(palette);
    }
}
