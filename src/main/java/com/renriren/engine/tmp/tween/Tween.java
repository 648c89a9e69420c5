/*
 * A progress counter that, once started, moves from 0 toward 1 by a fixed step on each advance
 * call and stops itself after reaching 1. Reset returns it to 0 without running it.
 */
package com.renriren.engine.tmp.tween;

public class Tween {
	protected float speed = 0.1f;
	protected float progress = 0.0f;
	protected boolean running = false;

	public Tween() {
	}

	public Tween(float speed) {
		this.speed = speed;
	}

	public float getProgress() {
		return this.progress;
	}

	public float getSpeed() {
		return this.speed;
	}

	public boolean isRunning() {
		return this.running;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void start() {
		this.progress = 0;
		this.running = true;
	}

	public void reset() {
		this.progress = 0;
		this.running = false;
	}

	/**
	 * Returns true only on the call after progress was clamped to 1, and that call also stops the
	 * tween. With speed 0.5, the first call gives 0.5, the second clamps to 1, and the third
	 * returns true; all earlier calls return false.
	 */
	public boolean advance() {
		if (!this.running) {
			return false;
		} else if (this.progress == 1) {
			this.running = false;
			return true;
		}

		this.progress += this.speed;

		if (this.progress < 1) {
			return false;
		} else {
			this.progress = 1;
		}

		return false;
	}
}
