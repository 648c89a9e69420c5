/*
 * Container that serves as a screen and tracks two flags: initialized runs from onInitialize to
 * onTerminate, and ready from onEnter to onLeave. call posts a message to the engine, with or
 * without data. onCall and onBackButton are empty hooks for subclasses.
 */
package com.cysano.node;

import com.cysano.GameEngine;

import scene.Initializable;
import scene.ScreenState;

public class Scene extends Container implements ScreenState, Initializable {
	protected boolean initialized;
	protected boolean ready;
	public void call(int message) {
		GameEngine.postMessage(message);
	}
	public void call(int message, Object object) {
		GameEngine.postMessageWithData(message, object);
	}
	@Override
	public boolean isInitialized() {
		return initialized;
	}
	@Override
	public boolean isReady() {
		return ready;
	}
	public void onBackButton() {
		
	}
	public void onCall(int message, Object data) {
		
	}
	@Override
	public void onEnter() {
		ready = true;
	}
	@Override
	public void onInitialize() {
		initialized = true;
	}
	@Override
	public void onLeave() {
		ready = false;
	}
	@Override
	public void onTerminate() {
		initialized = false;
	}
}
