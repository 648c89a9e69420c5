/*
 * A static registry of LifecycleListener objects that pauseAll and resumeAll notify in
 * registration order; null and duplicate registrations are ignored.
 */
package com.cysano;

import java.util.ArrayList;

public final class GlobalListeners {

	protected static ArrayList<LifecycleListener> listeners = new ArrayList<LifecycleListener>();

	/**
	 * Throws, so even a reflective call cannot create an instance; the class has only static
	 * members.
	 */
	private GlobalListeners() {
		throw new RuntimeException();
	}

	public static final void init() {
	}

	public static void addListener(LifecycleListener listener) {
		if (listeners == null)
			return;

		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}

	public static void removeListener(LifecycleListener listener) {

		if (listeners == null)
			return;

		if (listener != null && listeners.contains(listener))
			listeners.remove(listener);
	}

	public static void pauseAll() {

		if (listeners == null)
			return;

		// The size is read once, so a listener added during this pass is not called until the next
		// pass.
		int size = listeners.size();

		for (int i = 0; i < size; ++i)
			listeners.get(i).onPause();
	}

	public static void resumeAll() {

		if (listeners == null)
			return;

		int size = listeners.size();

		for (int i = 0; i < size; ++i)
			listeners.get(i).onResume();
	}

	/**
	 * Drops every listener when the engine shuts down.
	 */
	public static void releaseAll() {
		if (listeners != null)
			listeners.clear();
	}
}
