package com.renriren.engine;

/**
 * Scene transition helper: a white overlay that fades out.
 * 
 * <p>Usage - call step() in onAction, draw() in onRender:</p>
 * <pre>
 * // In onAction():
 * FadeTransition.step();
 * 
 * // In onRender() — call LAST (after all other rendering):
 * FadeTransition.draw();
 * 
 * // Start a transition:
 * FadeTransition.start();
 * </pre>
 */
public final class FadeTransition {

	private static int alpha;
	private static boolean running;
	private static float progress;
	
	/**
	 * Start a fade-out effect (white → transparent).
	 */
	public static void start() {
		running = true;
		// Starting at 0xFF means a draw before the first step shows opaque white.
		alpha = 0xFF;
		progress = 0f;
	}

	/**
	 * Step the transition animation. Call this in your onAction() method.
	 * Completes in about 10 frames.
	 */
	public static void step() {
		if (running) {
			// Alpha is taken from progress before the increment, so the first step still gives
			// 0xFF.
			alpha = (int)MathUtils.lerpEaseOut(0xFF, 0, progress);
			progress += 0.1f;
			if (progress > 1.0f) {
				running = false;
			}
		}
	}
	
	/**
	 * Draw the transition overlay. Call this LAST in your onRender() method.
	 * Does nothing if no transition is running.
	 */
	public static void draw() {
		if (running) {
			// White RGB with the eased alpha in the top byte.
			Graphics.fillScreen(0xFFFFFF | (alpha << 24));
		}
	}
	
	/**
	 * Stop any running transition immediately.
	 */
	public static void stop() {
		running = false;
	}
}
