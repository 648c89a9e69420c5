/*
 * A stage that draws a flat ground ellipse at each item position and adds a small tree at every
 * even one. All frame drawing goes through the inherited drawStage.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class ShrubStage extends LetterStageRenderer {

    public ShrubStage(StoryLetterStore foodInventory) {
        super(foodInventory, 11);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawItem(Canvas canvas, float x, float y, int i, float time) {
        // Trees appear only for even i and are drawn first so the ellipse overlaps their base.
        if (i % 2 == 0) this.drawTree(canvas, x, y, 0.73F, 0xffc0a358, time, i);
        this.fillEllipse(canvas, 0xffd7a46a, x + 39F, y + 30F, 29F, 13F);
    }

}
