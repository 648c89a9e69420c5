package com.cysano;

/**
 * Told by GlobalListeners when the engine pauses and resumes.
 */
public interface LifecycleListener {
	void onPause();

	void onResume();
}
