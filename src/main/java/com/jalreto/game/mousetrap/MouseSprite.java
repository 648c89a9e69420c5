/*
 * Animates a mouse body along a fixed path from the bottom-left of the screen. Each onAction call
 * advances progress by speed, and phase chooses the move. The down, sideways and diagonal loop
 * runs twice, then the body drops by its own height and deactivates. Each move sets state, and
 * once progress reaches exactly 1 it resets progress and advances phase. onRender draws the body
 * and, for two states, an extra image at y 370.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite3;

public final class MouseSprite extends Sprite3 {
    private int baseX;
    private int baseY;
    private Bitmap bodyImage = GameEngine.getBitmap(360);
    private int bodyHeight = this.bodyImage.getHeight();
    private Bitmap cheeseImage = GameEngine.getBitmap(72);
    private Bitmap secondaryImage = GameEngine.getBitmap(75);
    private int state = -1;
    private float progress = 0.0f;
    private float speed = 0.1f;
    private int phase = 0;

    public MouseSprite() {
        this.baseX = 10;
        // Places the body flush with the bottom edge. baseX and baseY stay fixed, and every move
        // is an offset from them.
        this.baseY = GameEngine.screenHeight - this.bodyHeight;
        this.x = 10.0f;
        this.y = (float) this.baseY;
        activate();
    }

    /**
     * Goes from (baseX+100, baseY+40) back to the start point, closing the loop begun by moveDown
     * and moveSideways.
     */
    private void moveDiagonal() {
        this.state = 3;
        this.x = this.baseX + MathUtils.ease(100.0f, 0.0f, this.progress);
        this.y = this.baseY + MathUtils.ease(40.0f, 0.0f, this.progress);
        if (this.progress == 1.0f) {
            this.progress = 0.0f;
            this.phase++;
        }
    }

    private void moveDown() {
        this.state = 1;
        this.x = (float) this.baseX;
        this.y = this.baseY + MathUtils.ease(0.0f, 40.0f, this.progress);
        if (this.progress == 1.0f) {
            this.progress = 0.0f;
            this.phase++;
        }
    }

    /**
     * Slides down by the body height, which ends at the screen's bottom edge since baseY is
     * screenHeight - bodyHeight, then stops updating and drawing.
     */
    private void fallIntoTrap() {
        this.state = 6;
        this.x = (float) this.baseX;
        this.y = this.baseY + MathUtils.lerp(0.0f, (float) this.bodyHeight, this.progress);
        if (this.progress == 1.0f) {
            active = false;
            this.progress = 0.0f;
            this.phase++;
        }
    }

    private void moveSideways() {
        this.state = 2;
        this.x = this.baseX + MathUtils.ease(0.0f, 100.0f, this.progress);
        this.y = (float) (this.baseY + 40);
        if (this.progress == 1.0f) {
            this.progress = 0.0f;
            this.phase++;
        }
    }

    @Override
    public void onAction() {
        if (active) {
            // Clamping to exactly 1.0 lets the equality checks in the move methods fire. With
            // speed 0.1, each move takes about ten frames.
            if (this.progress != 1.0f) {
                this.progress += this.speed;
                if (this.progress > 1.0f) {
                    this.progress = 1.0f;
                }
            }
            // Phases 0-2 and 3-5 run the same loop. After phase 6, active is already false, so the
            // default case is never reached.
            switch (this.phase) {
                case 0:
                    moveDown();
                    return;
                case 1:
                    moveSideways();
                    return;
                case 2:
                    moveDiagonal();
                    return;
                case 3:
                    moveDown();
                    return;
                case 4:
                    moveSideways();
                    return;
                case 5:
                    moveDiagonal();
                    return;
                case 6:
                    fallIntoTrap();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onRender() {
        if (visible && active) {
            GameEngine.drawBitmap(this.bodyImage, (int) this.x, (int) this.y);
            // Extra images are positioned from baseX, not from the moving x: the cheese to the
            // left for state 0, the second image 100 to the right for state 1.
            switch (this.state) {
                case 0:
                    GameEngine.drawBitmap(this.cheeseImage, (this.baseX - 50) - this.cheeseImage.getWidth(), 370);
                    return;
                case 1:
                    GameEngine.drawBitmap(this.secondaryImage, this.baseX + 100, 370);
                    break;
            }
        }
    }
}
