/*
 * A bubble sprite that flies in a straight line from the graphics origin, spinning 20 degrees per
 * frame, until it lands exactly on a visible item in StageGame.itemPool or leaves the screen. Its
 * size and per-frame step depend on whether the screen is large. Its animation frame comes from
 * FrameSequencer using bubbleState and character. direction must be set before onAction runs on a
 * visible bubble, since the switch reads it every frame. onUnload restores size, step, frame and
 * look so a pooled bubble can be reused.
 */
package com.renriren.sports.engine.items;

import com.renriren.engine.Graphics;
import com.renriren.engine.ImageSprite;
import com.renriren.sports.engine.Enums;
import com.renriren.sports.engine.FrameSequencer;
import com.renriren.sports.stages.StageGame;

public class MovingBubble extends ImageSprite {

    /**
     * Pixels moved per frame: the constructor and onUnload set it to 12 on large screens and 8
     * otherwise.
     */
    public int step = 8;
    public int frame;
    public Enums.enumDirection direction;
    /**
     * Graphics.frameTime at the last frame advance, so the animation steps at most once per
     * distinct frameTime.
     */
    private long lastTick;

    public Enums.enumBubbleState bubbleState = Enums.enumBubbleState.micro;
    public Enums.enumCharacter character = Enums.enumCharacter.baseball;

    public MovingBubble() {
        show();

        this.x = Graphics.originX;
        this.y = Graphics.originY;

        if (Graphics.isLargeScreen()) {
            setSize(64, 64);
        } else {
            setSize(48, 48);
        }
        frame = FrameSequencer.applyFrame(this, bubbleState, frame, false, character);
        if (Graphics.isLargeScreen()) {
            this.step = 12;
        } else {
            this.step = 8;
        }

    }

    @Override
    public void onUnload() {

        if (Graphics.isLargeScreen()) {
            setSize(64, 64);
        } else {
            setSize(48, 48);
        }
        show();

        // A recycled bubble comes back at half scale and alpha 150, which the constructor does not
        // set.
        setScale(0.5f);

        setAlpha(150);

        if (Graphics.isLargeScreen()) {
            this.step = 12;
        } else {
            this.step = 8;
        }

        frame = FrameSequencer.applyFrame(this, bubbleState, frame, false, character);

        this.setSmooth(Graphics.useSmoothing());
    }

    @Override
    public void onAction() {

        if (this.visible) {

            // The frame advances only when frameTime has moved on since lastTick, so two onAction
            // calls in the same frame advance the animation once.
            if (Graphics.frameTime - lastTick > 0) {
                this.lastTick = Graphics.frameTime;
                frame = FrameSequencer.applyFrame(this, bubbleState, frame, false, character);

            }


            switch (direction) {
                case top:
                    this.y -= this.step;
                    this.setRotation(this.getRotation() + 20);
                    break;
                case left:
                    this.x -= this.step;
                    this.setRotation(this.getRotation() + 20);
                    break;
                case bottom:
                    this.y += this.step;
                    this.setRotation(this.getRotation() + 20);
                    break;
                case right:
                    this.setRotation(this.getRotation() + 20);
                    this.x += this.step;
                    break;
            }

            // A visible item at exactly the same position stops this bubble.
            for (int i = 0; i < StageGame.itemPool.count; i++) {
                // Float equality means an item is hit only if it sits on the bubble's path at a
                // whole number of steps from the start, e.g. origin x plus 8, 16, 24 with a step
                // of 8.
                if ((StageGame.itemPool.items[i].visible)
                        && (this.x == StageGame.itemPool.items[i].x && this.y == StageGame.itemPool.items[i].y)) {
                    this.visible = false;
                    // The loop keeps scanning after a hit, so every visible item at that same spot
                    // is advanced with advance(false).
                    StageGame.itemPool.items[i].advance(false);
                }

            }

            // The bounds test comes after the item test, so a bubble that steps onto an item just
            // outside the screen still advances it before being hidden.
            if (this.x > Graphics.screenWidth || this.y > Graphics.screenHeight || this.x < 0 || this.y < 0) {
                this.visible = false;
            }


        }
    }
}
