/*
 * Subclasses implement four callbacks: load details, start, stop, and an error message.
 */
package com.cysano;

public abstract class EventCallback {
	
	public abstract void onLoad(int id, String name, String packageName, int duration);
	public abstract void onStart();
	public abstract void onStop();
	public abstract void onError(String text);
}
