package com.cysano;

import android.app.Application;
import android.content.Context;

/**
 * The game's side of the engine: its configuration and start/stop hooks. onCreate attaches it to
 * GameEngine, which must happen before the game's Activity is created.
 */
public abstract class EngineCallback {
	protected Context context;

	public abstract AdConfig getParameters();

	public Context getContext() {
		return context;
	}

	public void onCreate(Application app) {
		context = app;
		GameEngine.attachEngine(this);
	}

	public void onEngineInitialize() {
	}

	public void onEngineTerminate() {
	}
}
