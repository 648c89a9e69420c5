package com.cysano;

/**
 * Background resource loading, held while the engine is paused.
 */
public final class ResourceLoader {
	protected static boolean paused;

	private ResourceLoader() {
	}

	public static void pause() {
		paused = true;
	}

	public static void resume() {
		paused = false;
	}

	public static boolean isPaused() {
		return paused;
	}
}
