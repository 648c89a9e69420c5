/*
 * A stage that draws a reed clump of four stems, each capped with a seed head. renderFrame
 * delegates to the inherited drawStage, and drawItem supplies the per-position drawing.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class CattailStage extends LetterStageRenderer {

    public CattailStage(StoryLetterStore foodInventory) {
        super(foodInventory, 16);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawItem(Canvas canvas, float x, float y, int i, float time) {
        // Stems sit 15 apart at x offsets -25, -10, 5 and 20, and their tops drop by 9 per stem:
        // -62, -53, -44, -35.
        for (int stem = 0; stem < 4; stem++) {
            this.drawStroke(canvas, 0xff7ea872, 3F, x + (stem * 15 - 25), y + 25F, x + (stem * 15 - 25) + 5F, y - 62F + stem * 9F);
            // The head is centred on the stem's top x and 2 px above its tip, so it caps the
            // stroke.
            this.fillEllipse(canvas, 0xffd6bd8e, x + (stem * 15 - 25) + 5F, y - 64F + stem * 9F, 5F, 10F);
        }
    }

}
