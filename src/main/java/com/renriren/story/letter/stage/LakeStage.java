/*
 * A lake stage that plugs extra scenery into the inherited drawStageScene through the drawExtras
 * hook. drawBackground2 draws culled lamps with grass, then a layered pool with bobbing sparkles,
 * then blossoms. For 2.5 s after a revive it also draws an animated splash arcing from the player
 * or the touch point. The scroll window and the revive timing come from inherited state: scrollX,
 * startTime, hasTouch, touchX/Y, anchorX and facingRight.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class LakeStage extends LetterStageRenderer {

    public LakeStage(StoryLetterStore foodInventory) {
        super(foodInventory, 4);
    }

    private void drawBackground2(Canvas canvas, float time) {
        for (int i2 = 0; i2 < 16; i2++) {
            float x3 = 50F + i2 * 124F;
            // Columns outside scrollX-115 to scrollX+540 are skipped, and the margin covers the
            // lamp's width.
            if (x3 < this.scrollX - 115F || x3 > this.scrollX + 420F + 120F) continue;
            float y3 = this.getGroundY(x3) - 25F;
            float scale3 = 0.68F + (i2 % 4) * 0.1F;
            // The lamp colour cycles over i2 % 3.
            drawLamp(canvas, x3, y3, scale3, i2 % 3 == 0 ? 0xff74b890 : i2 % 3 == 1 ? 0xff8ac8a2 : 0xff6eb99d);

            float flowerX = x3 + 47F;
            float flowerY = this.getGroundY(flowerX) + 48F;
            // The seed is offset by 80 so that this grass animates out of step with grass drawn
            // elsewhere with low seeds.
            this.drawGrass(canvas, flowerX, flowerY, 0.78F, time, i2 + 80);
        }

        float horizon = this.sceneHeight * 0.902F;
        // Three ellipses stack at x=1423 from dark and wide to pale and narrow, forming the pool
        // just below 0.902 of the scene height.
        this.fillEllipse(canvas, 0xff619d86, 1423F, horizon + 13F, 188F, 45F);
        this.fillEllipse(canvas, 0xff99d8cf, 1423F, horizon, 180F, 39F);
        this.fillEllipse(canvas, 0xffb9ebe0, 1423F, horizon - 7F, 160F, 23F);

        for (int i3 = 0; i3 < 5; i3++) {
            // The five sparkles bob ±5 px, each one phase-shifted by 1.25 rad.
            float y = horizon + 1F + (float) Math.sin(time * 1.7F + i3 * 1.25F) * 5F;
            this.fillEllipse(canvas, 0xa0eeffff, 1300F + i3 * 62F, y, 20F, 3F);
        }

        for (int f = 0; f < 9; f++) {
            float fx = 620F + f * 157F;
            if (fx < this.scrollX - 70F || fx > this.scrollX + 420F + 70F) continue;
            float fy = this.getGroundY(fx) - 50F;
            this.drawBlossom(canvas, fx, fy, 0.80F + (f % 3) * 0.12F, f % 3, time);
        }

        // The splash runs only when the stage is revived, startTime has been set above 0, and less
        // than 2500 ms have passed since then.
        if (this.model.isRevived(this.stageIndex) && this.startTime > 0 && android.os.SystemClock.uptimeMillis() - this.startTime < 2500) {
            float elapsed = (android.os.SystemClock.uptimeMillis() - this.startTime) / 1000F;
            // A touch overrides the origin; otherwise the splash starts 61 px ahead of anchorX on
            // the facing side.
            float baseX = this.hasTouch ? this.touchX : this.anchorX + (this.facingRight ? 61F : -61F);
            float baseY = this.hasTouch ? this.touchY : this.getHeadY() - 35F;
            float direction = this.facingRight ? 1F : -1F;
            for (int splash = 0; splash < 30; splash++) {
                // splash%15 gives 15 phase offsets, so drops n and n+15 share a phase and differ
                // only in wobble and size. For example, at elapsed 0.5 s, drop 3 has phase
                // 0.46+0.213=0.673.
                float phase = ((elapsed * 0.92F) + (splash % 15) * 0.071F) % 1F;
                float x = baseX + direction * (5F + phase * 112F) + (float) Math.sin(splash * 2.4F) * 4.5F * phase;
                // The drop rises by up to 30 px mid-arc while falling 119*phase. With phase 0.673
                // the x offset is 5+75.4=80.4, and the alpha is 58.
                float y = baseY - (float) Math.sin(phase * Math.PI) * 30F + phase * 119F;
                int alpha = (int) (Math.max(0F, 1F - phase) * 180F);
                this.fillCircle(canvas, (alpha << 24) | 0x76d7e7, x, y, 2.4F + (splash % 4) * 0.8F);
            }
            // The faint ellipse marks roughly where drops land as the phase nears 1, at 117 px out
            // and 119 px down.
            this.fillEllipse(canvas, 0x55d8f5f2, baseX + direction * 113F, baseY + 111F, 19F, 3.2F);
        }
    }

    @Override
    protected void drawExtras(Canvas canvas, float seconds) {
        this.drawBackground2(canvas, seconds);
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawStageScene(canvas, seconds);
    }

}
