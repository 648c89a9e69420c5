/*
 * A stage that draws a pale fern at each item position and adds a two-circle puff above it at
 * every third one. renderFrame delegates to the inherited drawStage.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class WillowStage extends LetterStageRenderer {

    public WillowStage(StoryLetterStore foodInventory) {
        super(foodInventory, 15);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawItem(Canvas canvas, float x, float y, int i, float time) {
        // The fern is lowered by 15 px and drawn at a fixed size of 35, so it does not vary with
        // i.
        this.drawFern(canvas, x, y + 15F, 35F, 0xffeafbff, time, i);
        // The two circles are drawn only for i = 0, 3, 6 and so on: a larger one 22 px up and a
        // smaller one 55 px up, both 36 px to the left.
        if (i % 3 == 0) this.fillCircle(canvas, 0xfff9fdff, x - 36F, y - 22F, 23F);
        if (i % 3 == 0) this.fillCircle(canvas, 0xfff9fdff, x - 36F, y - 55F, 15F);
    }

}
