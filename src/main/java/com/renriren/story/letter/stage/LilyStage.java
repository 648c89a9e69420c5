/*
 * A stage layer that draws a translucent dome with five swaying strands under it at each position.
 * drawLayer is the only hook, and renderFrame delegates to the inherited drawStage.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class LilyStage extends LetterStageRenderer {

    public LilyStage(StoryLetterStore foodInventory) {
        super(foodInventory, 9);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStage(canvas, seconds);
    }

    @Override
    protected void drawLayer(Canvas canvas, float x, float y, int i, float time) {
        this.fillEllipse(canvas, 0x66dfffff, x, y, 24F, 16F);
        // The strands hang 7 apart for leg -2 to 2. Their lower ends sway ±5 px, and the phase
        // adds i and leg so neighbouring strands do not move together.
        for (int leg = -2; leg <= 2; leg++) this.drawStroke(canvas, 0x77e8e5ff, 2F, x + leg * 7F, y + 7F, x + leg * 7F + (float) Math.sin(time * 2 + i + leg) * 5F, y + 33F);
    }

}
