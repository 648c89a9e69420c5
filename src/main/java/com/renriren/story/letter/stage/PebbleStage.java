/*
 * A stage that draws a lamp at each item position with three stacked stones beside its top.
 * renderFrame delegates to the inherited drawStage.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class PebbleStage extends LetterStageRenderer {

    public PebbleStage(StoryLetterStore foodInventory) {
        super(foodInventory, 12);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawItem(Canvas canvas, float x, float y, int i, float time) {
        this.drawLamp(canvas, x, y, 0.87F, 0xff6bc08b);
        // Each stone steps 6 px right and 12 px down from y-112.
        for (int stone = 0; stone < 3; stone++) this.fillEllipse(canvas, 0xffffd56a, x + 29F + stone * 6F, y - 112F + stone * 12F, 6F, 10F);
    }

}
