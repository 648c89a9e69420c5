/*
 * A stage that draws a lamp at each item position with a vine hanging from above it. renderFrame
 * delegates to the inherited drawStage.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class ReedStage extends LetterStageRenderer {

    public ReedStage(StoryLetterStore foodInventory) {
        super(foodInventory, 8);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawItem(Canvas canvas, float x, float y, int i, float time) {
        // i % 4 % 2 equals i % 2, so even positions get scale 1.13 and odd positions get 0.83.
        this.drawLamp(canvas, x, y, i % 4 % 2 == 0 ? 1.13F : 0.83F, 0xff46a986);
        // The vine is anchored 186 px up and 33 px right, and its time is offset by i so
        // neighbouring vines move out of step.
        this.drawVine(canvas, x + 33F, y - 186F, time + i);
    }

}
