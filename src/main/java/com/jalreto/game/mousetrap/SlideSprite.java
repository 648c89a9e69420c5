package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite3;

import fennelor.kidspaint.R;

public final class SlideSprite extends Sprite3 {
    /**
     * image and offsetY are static and shared by every instance. Constructing another sprite
     * reloads image, and reset zeroes offsetY for all of them.
     */
    private static Bitmap image;
    private static int offsetY;

    public SlideSprite() {
        image = GameEngine.getBitmap(R.drawable.unlock);
        reset();
    }

    @Override
    public void reset() {
        // Visibility follows achievement 701 only when reset runs. An unlock that happens later
        // needs another reset to show the sprite.
        visible = Achievements.isUnlocked(701);
        this.x = -50;
        this.y = -50;
        offsetY = 0;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
        if (visible) {
            GameEngine.drawBitmapTransformed(image, (int) x, (int) y, offsetY, 1f, null);
        }
    }

    /**
     * Begin a slide in effect, speed need to be between 0 and 1.
     *
     * @param speed progress of the effect
     */
    public void slideIn(float speed) {
        // While hidden, the position is left unchanged.
        if (visible) {
            // At speed 0 the sprite sits at -50 and at speed 1 at 50. Values outside 0..1
            // extrapolate past these ends.
            x = MathUtils.easeOut(-50, 50, speed); // target scroll is 50
            y = MathUtils.easeOut(-50, 50, speed); // target scroll is 50
            offsetY = (int) MathUtils.easeOut(0, -30, speed);
        }
    }

    /**
     * Begin a slide out effect, speed need to be between 0 and 1.
     *
     * @param speed progress of the effect
     */
    public void slideOut(float speed) {
        if (visible) {
            x = MathUtils.easeIn(50, -50, speed); // target scroll is 50
            y = MathUtils.easeIn(50, -50, speed); // target scroll is 50
            offsetY = (int) MathUtils.easeOut(-30, 0, speed);
        }
    }
}
