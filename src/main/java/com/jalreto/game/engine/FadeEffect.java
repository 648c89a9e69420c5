package com.jalreto.game.engine;

/**
 * Fades a white overlay out over the screen.
 */

public final class FadeEffect {

	private static boolean active;
	private static int alpha;
	private static float progress;


    /**
	 * Start the effect. 
     */
	public static void start() {
		active = true;
		alpha = 255;
		progress = 0;
	}

    /**
	 * Advance the fade by one step.
     */
	public static void update() {
		if (active) {
			// Alpha is computed before progress advances, so the first update stays fully opaque.
			// At 0.10 per step the fade ends after about ten updates.
			alpha = (int) MathUtils.lerp(255, 0, progress);
			progress += 0.10f;
			if (progress > 1.0f) {
				active = false;
			}
		}
	}
	
    /**
	 * Draw the overlay while the effect is active.
     */
	public static void draw() {
		if (active) {
			// Alpha goes into the top byte over white. For example, alpha 128 gives 0x80ffffff.
			GameEngine.fillScreen((alpha << 24) | 0xffffff);
		}
	}

    /**
	 * Stop the effect.
     */
	public static void stop() {
		active = false;
	}


}
