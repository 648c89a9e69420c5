/*
 * Draws a complete forest scene itself rather than using the inherited drawStage. The order is
 * waves, roadside, lamp posts with fruit clusters, grass, the optional figure, and then the
 * player. Each later element paints over the earlier ones, and elements in columns that isVisible
 * rejects are skipped.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class ForestStage2 extends LetterStageRenderer {

    public ForestStage2(StoryLetterStore foodInventory) {
        super(foodInventory, 6);
    }

    private void drawForest(Canvas canvas, float time) {
        this.drawWaves(canvas);
        this.drawRoadside(canvas);
        // There are 13 lamp columns, 156 apart, running from x=100 to x=1972.
        for (int l = 0; l < 13; l++) {
            float lx = 100F + l * 156F; if (!this.isVisible(lx, 185F)) continue;
            float plinthY = this.getGroundY(lx) - 36F;
            this.drawLamp(canvas, lx, plinthY, 1.1F + (l % 3) * 0.22F, 0xff85bf81);
            for (int f = 0; f < 5; f++) {
                // (f*37) % 101 scatters the five fruits to offsets -47, -10, 27, -37 and 0 from
                // the lamp.
                float fx = lx - 47F + ((f * 37) % 101);
                // The fruit heights cycle through 175, 209 and 243 above the ground as f%3 goes 0,
                // 1, 2, and f%3==0 also selects the first colour.
                float fy = this.getGroundY(lx) - 175F - f % 3 * 34F;
                this.fillCircle(canvas, f % 3 == 0 ? 0xffe9a86a : 0xffeccb74, fx, fy, 7.2F);
                this.fillEllipse(canvas, 0xff7ba765, fx + 5F, fy - 8F, 6F, 3F);
            }
        }
        for (int i = 0; i < 28; i++) {
            float gx = 36F + i * 77F; if (!this.isVisible(gx, 35F)) continue;
            this.drawGrass(canvas, gx, this.getGroundY(gx) + 71F, 0.75F, time, i);
        }
        // The figure at x=1840 is drawn only while stageIndex is below 25, and its look depends on
        // whether the model reports this stage as revived.
        if (this.stageIndex < 25) this.drawFigure(canvas, 1840F, this.getGroundY(1840F) - 3F, this.model.isRevived(this.stageIndex), time);
        // The player is drawn last so that it stays on top of the scenery.
        this.drawPlayer(canvas, 78F, this.getGroundY(78F) - 6F, time);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawForest(canvas, seconds);
    }

}
