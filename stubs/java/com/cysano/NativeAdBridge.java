package com.cysano;

/**
 * Stand-in for the engine's bridge to the native ad SDK, which is not part of this tree: no ad is
 * ever requested or shown, so no callback reaches the listener.
 */
public final class NativeAdBridge {

	private NativeAdBridge() {
	}

	public static void request(String adKey, EventSink listener) {
	}

	public static void reset() {
	}

	public static void destroy() {
	}

	public static void onShown(int id) {
	}

	public static void onDismissed(int id) {
	}
}
