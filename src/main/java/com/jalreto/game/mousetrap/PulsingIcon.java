/*
 * Sprite that plays one short pulse after a random delay. onAction moves a phase value between 0
 * and 1 each tick. onRender maps that phase to a scale from 0.5 to 1.5 and an alpha from 0 to 255,
 * while rotating the icon with the clock. The pulse ends by disabling the sprite, which stops
 * updates, and activate starts a new one.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Bitmap;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite3;

public final class PulsingIcon extends Sprite3 {

    /*
     * Members
     */

    private boolean growing;
    private float pulseStep;
    private float pulsePhase;
    private int delay;
    private Bitmap icon;

    /*
     * Constructors, creation, and initialization
     */

    public PulsingIcon()
    {
        icon = GameEngine.loadBitmap(348);
    }

    /*
     * Event handlers
     */

    @Override
    public void activate() {
        // Random start: direction, a phase step of 0.1 to 0.2, and a delay in ticks. The phase
        // starts at 0 when rising and at 1 when falling.
        growing = MathUtils.randomBoolean();
        pulseStep = MathUtils.randomFloat(0.1f, 0.2f);
        delay = MathUtils.randomInt(30);
        visible = true;
        enabled = true;
        pulsePhase = growing ? 1 : 0;
    }

    @Override
    public void onAction() {
        if (visible && enabled) {
            // The phase moves only after the delay reaches zero, and onRender also draws nothing
            // until then.
            if (delay > 0) {
                delay--;
            } else if (growing) {
                // While growing is true the phase falls. Going below 0 clamps it to 0, flips the
                // direction and disables the sprite, which stays visible at alpha 0.
                pulsePhase -= pulseStep;
                if (pulsePhase < 0) {
                    pulsePhase = 0;
                    growing = !growing;
                    enabled = false;
                }
            } else {
                // A rising phase flips direction once above 1 without clamping, so it can briefly
                // exceed 1. For example, step 0.15 from 0.9 gives 1.05 and a scale just over 1.5.
                pulsePhase += pulseStep;
                if (pulsePhase > 1) {
                    growing = !growing;
                }
            }
        }
    }

    @Override
    public void onRender() {
        if (visible && delay <= 0) {
            // Rotation repeats every 180 ms: the remainder doubled gives 0 to 358.
            int elapsedTimeMillis = (int) (GameEngine.elapsedMillis % 180);
                int angle = 2 * elapsedTimeMillis;
                float scale = MathUtils.lerp(0.5f, 1.5f, pulsePhase);
                int alpha = (int) MathUtils.lerp(0, 255, pulsePhase);
                GameEngine.drawBitmapTransform(icon, (int)x, (int)y, angle, scale, alpha);
        }
    }
}
