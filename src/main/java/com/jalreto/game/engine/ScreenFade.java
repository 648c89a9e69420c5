package com.jalreto.game.engine;

/**
 * Provides a simple screen fading effect that can be applied on top of any
 * screen transition or scene.
 * <p>
 * The {@code ScreenFade} class handles the transparency animation of an 
 * overlay over the screen. It supports both fade-in and fade-out behavior,
 * with adjustable speed and automatic completion detection.
 * <br><br>
 * <b>Example usage:</b>
 * <pre>
 * ScreenFade.startFadeIn();
 * 
 * // In your render loop:
 * ScreenFade.step();
 * ScreenFade.apply();
 * 
 * if (ScreenFade.isDone()) {
 *     // The overlay is fully opaque.
 * }
 * </pre>
 * <br>
 * The alpha value is represented as an integer from {@code 0} (transparent)
 * to {@code 255} (opaque). Interpolation speed can be customized using {@link #setSpeed(int)}.
 * </p>
 */
public class ScreenFade {

	/**
	 * No active fade operation.
	 */
    private final static int STATE_IDLE = 0;

    /**
     * The screen is fading out (alpha 255 → 0).
     */
    private final static int STATE_FADE_OUT = 1;

    /**
     * The screen is fading in (alpha 0 → 255).
     */
    private final static int STATE_FADE_IN = 2;
    
    /**
     * The fade operation is complete.
     */
    private final static int STATE_DONE = -1;
    
    /**
     * Current alpha value of the overlay.
     */
    private static int alpha;
    
    /**
     * Fade speed, in alpha units per call to {@link #step()}.
     */
    private static int speed;
    
    /**
     * Current state of the fade process.
     */
    private static int state;

    /**
     * Does nothing.
     */
    public static void onIdle() {
    }

    /**
     * Starts a fade-out transition.
     * <p>Alpha goes from 255 (opaque) to 0 (transparent).</p>
     */
    public static void startFadeOut() {
        ScreenFade.state = STATE_FADE_OUT;
        // A fade-out starts fully opaque.
        ScreenFade.alpha = 0xff;
    }
    
    /**
     * Starts a fade-in transition.
     * <p>Alpha goes from 0 (transparent) to 255 (opaque).</p>
     */
    public static void startFadeIn() {
        ScreenFade.state = STATE_FADE_IN;
        ScreenFade.alpha = 0;
    }

    /**
     * Returns the current fade speed.
     *
     * @return The fade step per frame.
     */
    public static int getSpeed() {
        return speed;
    }

    /**
     * Returns whether the fade operation has finished.
     *
     * @return {@code true} if the fade has completed, {@code false} otherwise.
     */
    public static boolean isDone() {
        return ScreenFade.state == STATE_DONE;
    }
    
    /**
     * Returns whether a fade operation is currently in progress.
     *
     * @return {@code true} if fading is active, {@code false} otherwise.
     */
    public static boolean isFading() {
        return ScreenFade.state > 0;
    }
    
    /**
     * Updates the screen fade animation.
     * <p>
     * This method should be called once per frame to update the current
     * overlay transparency depending on the active state.
     * </p>
     */
    public static void step() {
        switch (ScreenFade.state) {
	        case STATE_IDLE:
	            return;
	        case STATE_DONE:
	            // DONE lasts a single step, so isDone is true only until the next step call.
	            ScreenFade.state = STATE_IDLE;
	            break;
	        case STATE_FADE_IN:
	            ScreenFade.alpha += ScreenFade.speed;
	            // Clamped to 255 and marked done. Example: with speed 10, alpha passes 255 on step
	            // 26.
	            if (ScreenFade.alpha > 0xff) {
	                ScreenFade.alpha = 0xff;
	                ScreenFade.state = STATE_DONE;
	            }
	            break;
        case STATE_FADE_OUT:
            ScreenFade.alpha -= ScreenFade.speed;
            // A fade-out ends in IDLE and never passes through DONE, so isDone stays false after
            // it; use isFading instead.
            if (ScreenFade.alpha < 0) {
                ScreenFade.state = STATE_IDLE;
            }
            break;
        }
    }

    /**
     * Resets the fade overlay to its default state.
     * <p>
     * Sets the alpha back to 255 (opaque), the speed back to 10 and stops
     * any active fade.
     * </p>
     */
    public static void reset() {
        ScreenFade.alpha = 0xff;
        // speed is 0 until reset or setSpeed runs, and step leaves alpha unchanged before then.
        ScreenFade.speed = 10;
        ScreenFade.state = STATE_IDLE;
    }
    
    /**
     * Applies the current fade overlay to the screen.
     * <p>
     * This call fills the entire canvas with black at the current alpha.
     * Should be invoked during the draw phase of your render loop.
     * </p>
     */
    public static void apply() {
        // The overlay is drawn while fading and on the DONE frame, but not when idle.
        if (ScreenFade.state != 0) {
            // Shifting alpha into the top byte gives black at that opacity. Example: 128 becomes
            // 0x80000000.
            GameEngine.fillColor(alpha << 24);
        }
    }
    
    /**
     * Sets the speed of the fade animation.
     *
     * @param speed The number of alpha units added or subtracted per frame.
     *              Higher values make the fade faster.
     */
    public static void setSpeed(int speed) {
        ScreenFade.speed = speed;
    }
}
