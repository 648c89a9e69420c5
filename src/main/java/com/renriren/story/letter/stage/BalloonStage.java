/*
 * Renders the world-19 stage that StageFactory creates, handing each frame to the inherited
 * drawStage and overriding drawItem with its own shape.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class BalloonStage extends LetterStageRenderer {
    public BalloonStage(StoryLetterStore store) { super(store, 19); }
    @Override public void renderFrame(Canvas canvas, float progress) { drawStage(canvas, progress); }
    /**
     * Each item is a full-scale lamp plus an ellipse 37 right and 13 below the item point.
     */
    @Override protected void drawItem(Canvas canvas, float x, float y, int i, float animProgress) { drawLamp(canvas, x, y, 1.0f, 0xff568f86); fillEllipse(canvas, 0xff598576, x + 37, y + 13, 42, 25); }
}
