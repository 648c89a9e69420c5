package com.jalreto.game.engine;

import animation.interpolator.Interpolator;

/**
 * A Tween moves the X position of a target sprite from a start value to an end
 * value, following an interpolator.
 * 
 * Usage: <pre>
 * Tween tween = new Tween(start, end, interpolator, waitTime);
 * tween.setTarget(mysprite);
 * tween.start();
 * tween.update(); // once per frame
 * </pre>
 *  
 */
public class Tween {
    private boolean running;
    private Sprite3 target;
    private Interpolator interpolator;
    private float progress;
    private int delay;
    /**
     * Counts update calls, not time.
     */
    private int remainingDelay;
    private float startValue,endValue;

    /**
     * Construction of a { @link Tween} object. 
     * It waits waitTime updates after start before moving.
     *  
     */
    public Tween(float start, float end, Interpolator inter, int waitTime) {
        this.interpolator = inter;
        this.delay = waitTime;
        this.startValue = start;
        this.endValue = end;
    }

    /**
     * Update the Tweener's object position, advancing the progress by 0.05 per call.
     * The object won't update anything if the tween is over.
     *  
     */
    public void update() {
        if ((target!=null) && running) {
            // During the delay the target is still set to the value at progress 0 on every update.
            if (remainingDelay>0) {
                remainingDelay--;
            } else if (progress>=1.0f) {
                running = false;
                return;
            } else {
                progress = (float) (progress + 0.05);
                // The clamp makes the last position exactly the interpolation at 1.
                if (progress>1.0f) progress= 1.0f;
            }
            // Only X is animated. Y is never touched.
            target.setX( MathUtils.lerpFloat(startValue, endValue , interpolator.getInterpolation(progress) ));
        }
    }


    /**
     * Ask the current tween if it has completed its lifetime or not
     *  
     * @return True if the Tween has completed.
     */
    public boolean isFinished() { return !running; }

    /**
     * Set the target sprite
     *  
     */
    public void setTarget(Sprite3 sprite) {
        target=sprite;
    }

    /**
     * Start the tweening animation of a { @link Sprite3 }'s position.
     * Target should be set for this method to work properly.
     *  
     */
    public void start() {
        remainingDelay = delay;
        running = true;
        progress=0;
        // A target must be set before this call. It jumps to the start value immediately.
        target.setX( MathUtils.lerpFloat(startValue, endValue , interpolator.getInterpolation(0.0f) ));
    }
}
