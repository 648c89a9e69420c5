package com.cysano;

/**
 * Analytics tracker held by GameEngine. Screens and events are logged through onError, the
 * tracker's one logging path.
 */
public abstract class Tracker extends EventCallback {

	public void trackScreen(String screen) {
		onError(screen);
	}

	public void track(String event) {
		onError(event);
	}
}
