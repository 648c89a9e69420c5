/*
 * A stage whose per-position item is a low mound with a round stone. Every third position also
 * gets a small lamp, and renderFrame hands the frame to the inherited drawStage.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class GrassStage extends LetterStageRenderer {

    public GrassStage(StoryLetterStore foodInventory) {
        super(foodInventory, 10);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawItem(Canvas canvas, float x, float y, int i, float time) {
        // The lamp is added only for i = 0, 3, 6 and so on, and it is drawn before the mound so
        // the mound overlaps its base.
        if (i % 3 == 0) this.drawLamp(canvas, x, y, 0.75F, 0xffb1c881);
        this.fillEllipse(canvas, 0xffdcbe8f, x, y + 31F, 36F, 17F);
        this.fillCircle(canvas, 0xffead99f, x - 12F, y + 12F, 14F);
    }

}
