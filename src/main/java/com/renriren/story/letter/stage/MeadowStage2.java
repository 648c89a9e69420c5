/*
 * A meadow stage that hands each frame to the inherited drawMeadow and passes the value 7 to the
 * base constructor.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class MeadowStage2 extends LetterStageRenderer {

    public MeadowStage2(StoryLetterStore foodInventory) {
        super(foodInventory, 7);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawMeadow(canvas, seconds);
    }

}
