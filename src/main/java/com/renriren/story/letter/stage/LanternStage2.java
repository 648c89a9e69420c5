/*
 * Renders the world-20 stage that StageFactory creates, handing each frame to the inherited
 * drawStage and overriding drawLayer.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class LanternStage2 extends LetterStageRenderer {
    public LanternStage2(StoryLetterStore store) { super(store, 20); }
    @Override public void renderFrame(Canvas canvas, float progress) { drawStage(canvas, progress); }
    /**
     * Sprouts sit 35 below the layer point, and only layers 0, 3, 6 and so on get the translucent
     * circle, whose radius works out to 7 because i % 3 is zero there.
     */
    @Override protected void drawLayer(Canvas canvas, float x, float y, int i, float animProgress) { drawSprouts(canvas, x, y + 35, i, animProgress); if (i % 3 == 0) fillCircle(canvas, 0xd9ffe9ed, x + 15, y - 7, 7 + 3 * (i % 3)); }
}
