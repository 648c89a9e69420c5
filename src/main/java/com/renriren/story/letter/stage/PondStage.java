/*
 * Draws a whole pond scene itself rather than using the inherited drawStage. The order is a cached
 * gradient water body, a wavy shore band, ripple rows, floating leaves with flowers and birds,
 * lily pads, a pair of pads per baby from the model, mixed shore detail, a tulip border, and a
 * timed revive ripple. After the water, renderFrame adds the figure and the player on top.
 * drawLeaf and drawFlower reuse the shared path and paint, so every path draw resets the path
 * first and every stroke step returns the paint to FILL.
 */
package com.renriren.story.letter.stage;

import android.graphics.Canvas;

import com.renriren.story.letter.StoryLetterStore;

public final class PondStage extends LetterStageRenderer {

    public PondStage(StoryLetterStore foodInventory) {
        super(foodInventory, 5);
    }

    private void drawBird(android.graphics.Canvas canvas, float x, float y, float time, int seed) {
        // The bird flaps vertically by ±7 px and drifts horizontally by ±8 px, and seed
        // desynchronises each bird.
        float flap = (float) Math.sin(time * 2.9F + seed) * 7F;
        float bodyX = x + (float) Math.sin(time * 0.78F + seed) * 8F;
        float bodyY = y + flap;
        this.fillEllipse(canvas, 0xb6f4ffff, bodyX - 8F, bodyY - 4F, 10F, 3.2F);
        this.fillEllipse(canvas, 0xb6defff6, bodyX + 8F, bodyY - 4F, 10F, 3.2F);
        this.drawStroke(canvas, 0xff6cada6, 2.5F, bodyX, bodyY - 8F, bodyX, bodyY + 11F);
        this.fillCircle(canvas, 0xffe9d08f, bodyX, bodyY - 10F, 2.8F);
    }

    private void drawWater(Canvas canvas, float time) {
        float waterY = this.sceneHeight * 0.24F;
        this.setFillColor(0xff9edddd);
        // The gradient is rebuilt only when none exists or when sceneHeight has moved more than
        // 0.5 from the height stored in phase, so resizes are caught without rebuilding each
        // frame.
        if (this.skyGradient == null || Math.abs(this.phase - this.sceneHeight) > 0.5F) {
            this.skyGradient = new android.graphics.LinearGradient(
                0,
                waterY,
                0,
                this.sceneHeight,
                new int[]{0xffb5dfd8, 0xff7cc9b8, 0xff5eaead, 0xff498f9c},
                new float[]{0F, 0.30F, 0.64F, 1F},
                android.graphics.Shader.TileMode.CLAMP
            );
            // The build height is recorded so the next frame can compare against it.
            this.phase = this.sceneHeight;
        }
        this.paint.setShader(this.skyGradient);
        canvas.drawRect(-100F, waterY, 2030F, this.sceneHeight, this.paint);
        // The shader is cleared so that later fills on the shared paint use flat colours.
        this.paint.setShader(null);

        this.setFillColor(0x5590c9af);
        this.path.reset();
        this.path.moveTo(-60F, waterY + 18F);
        // The loop's x takes the values 0, 70, … 1960, which gives 29 curves ending at 2030, each
        // dipping to a crest whose height varies with sin(x*0.011).
        for (int x = 0; x <= 1990F; x += 70) {
            this.path.quadTo(x + 35F, waterY + 7F + (float) Math.sin(x * 0.011D) * 4F, x + 70F, waterY + 21F);
        }
        this.path.lineTo(2000F, waterY + 65F);
        this.path.lineTo(-60F, waterY + 65F);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        for (int line = 0; line < 5; line++) {
            // There are five ripple rows at 0.34, 0.46, 0.58, 0.70 and 0.82 of the height, and
            // each row is shifted 19 px so the rows stagger.
            float y = this.sceneHeight * (0.34F + line * 0.12F);
            for (int col = 0; col < 34; col++) {
                float drawX = col * 69F + line * 19F;
                if (drawX < this.scrollX - 95F || drawX > this.scrollX + 420F + 95F) continue;
                float ripple = (float) Math.sin(time * 0.90F + col * 0.57F + line) * 2.6F;
                int alpha = line % 2 == 0 ? 0x487ef5e0 : 0x4876d9db;
                this.applyStroke(alpha, 1.7F);
                canvas.drawArc(drawX - 23F, y + ripple - 3F, drawX + 29F, y + ripple + 4F, 8F, 161F, false, this.paint);
                // The style is put back to FILL after each arc because the fills that follow share
                // this.paint.
                this.paint.setStyle(android.graphics.Paint.Style.FILL);
            }
        }

        for (int leaf = 0; leaf < 44; leaf++) {
            float leafX = 40F + leaf * 47.5F;
            if (leafX < this.scrollX - 95F || leafX > this.scrollX + 420F + 95F) continue;
            // The leaves fall into four bands by leaf%4, 0.083 of the height apart, and each bobs
            // ±2.8 px.
            float leafY = this.sceneHeight * (0.37F + (leaf % 4) * 0.083F) + (float) Math.sin(time * 0.72F + leaf) * 2.8F;
            float scale = 0.38F + (leaf % 3) * 0.1F;
            this.drawLeaf(canvas, leafX, leafY, scale, time + leaf * 0.2F, false);
            // Flowers go on leaves 2, 9, 16 and so on, and birds on leaves 1, 10, 19 and so on.
            if (leaf % 7 == 2) {
                this.drawFlower(canvas, leafX + 12F, leafY - 8F, scale * 0.85F, time, leaf);
            }
            if (leaf % 9 == 1) {
                this.drawBird(canvas, leafX + 31F, leafY - 43F, time, leaf);
            }
        }

        for (int lily = 0; lily < 22; lily++) {
            float x = 22F + lily * 95F;
            if (x < this.scrollX - 115F || x > this.scrollX + 420F + 115F) continue;
            float y = this.getGroundY(x) + 27F + (float) Math.sin(time * 0.70F + lily * 0.8F) * 2F;
            this.drawLeaf(canvas, x, y, 1.55F, time + lily * 0.2F, true);
            if (lily % 4 == 1) this.drawFlower(canvas, x + 61F, y - 19F, 0.92F, time, lily);
        }

        // The model decides how many baby slots exist. Each slot takes its x from getProgress and
        // its y from getSlotY, and gets two metal pads flanking it 30 px to each side.
        int stoneCount = this.model.getBabyCount(this.stageIndex);
        for (int s = 0; s < stoneCount; s++) {
            float stoneX = this.getProgress(s);
            if (stoneX < this.scrollX - 125F || stoneX > this.scrollX + 420F + 125F) continue;
            float stoneY = this.getSlotY(s, stoneX) + 22F;
            this.drawLeaf(canvas, stoneX - 30F, stoneY, 1F, time + s * 0.3F, true);
            this.drawLeaf(canvas, stoneX + 30F, stoneY + 2F, 0.99F, time + s * 0.37F, true);
        }

        for (int detail = 0; detail < 35; detail++) {
            float x = 30F + detail * 61F;
            if (x < this.scrollX - 105F || x > this.scrollX + 420F + 105F) continue;
            // detail%3 picks the band and detail%4 picks the kind. For example, detail 4 lands at
            // 0.92 of the height as a flower of scale 1.05+0.16=1.21.
            float y = detail % 3 == 0 ? this.sceneHeight * 0.50F : detail % 3 == 1 ? this.sceneHeight * 0.92F : this.sceneHeight * 0.64F;
            if (detail % 4 == 0) this.drawFlower(canvas, x, y, 1.05F + (detail % 3) * 0.16F, time, detail);
            else if (detail % 4 == 1) this.drawTulips(canvas, x, y + 31F, time, detail);
            else this.drawLeaf(canvas, x, y, 0.65F, time + detail * 0.17F, false);
            // Birds appear on details 0, 6, 12 and so on.
            if (detail % 6 == 0) this.drawBird(canvas, x + 15F, y - 72F, time, detail);
        }

        for (int tulip = 0; tulip < 17; tulip++) {
            float x = 65F + tulip * 123F;
            if (x < this.scrollX - 100F || x > this.scrollX + 420F + 100F) continue;
            // Tulip seeds are offset by 66 so they animate out of step with the earlier tulips.
            this.drawTulips(canvas, x, this.sceneHeight * 0.99F, time, tulip + 66);
        }

        // The ripple plays only when the stage is revived, startTime is set above 0, and less than
        // 1900 ms have elapsed; t runs from 0 to 1 over that span.
        if (this.model.isRevived(this.stageIndex) && this.startTime > 0 && android.os.SystemClock.uptimeMillis() - this.startTime < 1900) {
            float t = (android.os.SystemClock.uptimeMillis() - this.startTime) / 1900F;
            float dropY = this.getHeadY() + 25F;
            for (int ring = 0; ring < 3; ring++) {
                // The rings trail by 0.19 each and are skipped outside 0<p<1. For example, at
                // t=0.5 the values of p are 0.5, 0.31 and 0.12, and ring 0 has a half-width of
                // 23+41.5=64.5 with alpha 0x44.
                float p = t - ring * 0.19F;
                if (p <= 0 || p >= 1) continue;
                this.applyStroke((int) ((1F - p) * 0x88) << 24 | 0x00e8fff1, 2.6F);
                canvas.drawOval(this.anchorX - 23F - p * 83F, dropY - 6F - p * 14F, this.anchorX + 23F + p * 83F, dropY + 6F + p * 14F, this.paint);
                this.paint.setStyle(android.graphics.Paint.Style.FILL);
            }
        }
    }

    /**
     * Draws a pad as a shadow, a dark rim, and a body whose colour depends on metal, followed by a
     * notch triangle and a vein line. The metal variant adds highlights. The rim and body rock
     * together by ±2.4 px.
     */
    private void drawLeaf(Canvas canvas, float x, float y, float scale, float time, boolean metal) {
        float width = 47F * scale;
        float height = 17F * scale;
        float roll = (float) Math.sin(time * 0.86F + x * 0.022F) * 2.4F;
        this.fillEllipse(canvas, 0x4665ffea, x, y + height * 0.46F, width * 1.20F, height * 0.85F);
        this.fillEllipse(canvas, 0xff3b9076, x, y + roll + 4F, width * 1.07F, height);
        this.fillEllipse(canvas, metal ? 0xff8dca74 : 0xff76bd84, x, y + roll, width, height * 0.90F);
        this.setFillColor(0xff67b5a0);
        this.path.reset();
        this.path.moveTo(x + width * 0.34F, y + roll);
        this.path.lineTo(x + width * 0.98F, y + roll - height * 0.55F);
        this.path.lineTo(x + width * 0.88F, y + roll + height * 0.43F);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.drawStroke(canvas, 0x6675a964, 1.5F, x - width * 0.63F, y + roll, x + width * 0.44F, y + roll);
        if (metal) {
            this.fillEllipse(canvas, 0x66ecffdc, x - width * 0.28F, y + roll - height * 0.34F, 9F * scale, 2.4F * scale);
            this.fillCircle(canvas, 0xaae9fde2, x + width * 0.12F, y + roll - height * 0.23F, 2.4F * scale);
        }
    }

    /**
     * Draws a base leaf, then five petals and a centre rotated by a small sway. The save and
     * restore keep that rotation from affecting later draws.
     */
    private void drawFlower(Canvas canvas, float x, float y, float scale, float time, int seed) {
        float sway = (float) Math.sin(time * 1.2F + seed * 0.85F) * 2.6F;
        this.drawLeaf(canvas, x, y + 11F * scale, scale * 0.66F, time, false);
        canvas.save();
        canvas.rotate(sway, x, y);
        // seed%3 chooses one of three petal colours.
        int color = seed % 3 == 0 ? 0xffffbdd2 : seed % 3 == 1 ? 0xffffe7ae : 0xfff2c8ff;
        for (int petal = 0; petal < 5; petal++) {
            // The petals sit 72° apart starting at -90°, so the first petal points straight up.
            double angle = (float) (petal * Math.PI * 2D / 5D - Math.PI / 2D);
            fillEllipse(canvas, color, x + (float) Math.cos(angle) * 9F * scale, y - 8F * scale + (float) Math.sin(angle) * 6F * scale, 5.7F * scale, 11F * scale);
        }
        fillCircle(canvas, 0xffffe6a5, x, y - 8F * scale, 4F * scale);
        canvas.restore();
    }

    @Override
    public void renderFrame(Canvas canvas, float seconds) {
        this.drawWater(canvas, seconds);
        // The figure is drawn only while stageIndex is below 25, and the player is drawn last so
        // it stays on top.
        if (this.stageIndex < 25) {
            this.drawFigure(canvas, 1840F, this.getGroundY(1840F) - 3F, this.model.isRevived(this.stageIndex), seconds);
        }
        this.drawPlayer(canvas, 78F, this.getGroundY(78F) - 6F, seconds);
    }

}
