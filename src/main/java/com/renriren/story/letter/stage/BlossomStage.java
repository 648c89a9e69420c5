/*
 * A decorative stage layer that draws a fern with tulips for each position it is handed.
 * renderFrame passes the whole frame to the inherited drawStage, and this class supplies only the
 * drawLayer hook.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class BlossomStage extends LetterStageRenderer {

    public BlossomStage(StoryLetterStore foodInventory) {
        // Passes the shared store and the fixed value 13 to the base renderer.
        super(foodInventory, 13);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawLayer(Canvas canvas, float x, float y, int i, float time) {
        // The fern size steps by 4 across i modulo 4, so i=0 gives 13, i=3 gives 25 and i=5 gives
        // 17.
        this.drawFern(canvas, x, y, 13F + (i % 4) * 4F, 0xbbddf9ef, time, i);
        this.drawTulips(canvas, x + 27F, y + 38F, time, i);
    }

}
