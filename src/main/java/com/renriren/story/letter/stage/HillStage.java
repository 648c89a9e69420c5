/*
 * A hillside stage that lays a flat shadow ellipse at each item position and adds a tree at every
 * third one. All frame drawing goes through the inherited drawStage.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class HillStage extends LetterStageRenderer {

    public HillStage(StoryLetterStore foodInventory) {
        super(foodInventory, 14);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawItem(Canvas canvas, float x, float y, int i, float time) {
        // Trees appear only where i%3==1 (1, 4, 7 and so on), and they are drawn before the
        // ellipse so it lies over their base.
        if (i % 3 == 1) this.drawTree(canvas, x, y, 0.87F, 0xffbcaa59, time, i);
        this.fillEllipse(canvas, 0xffe4b578, x + 18F, y + 28F, 54F, 9F);
    }

}
