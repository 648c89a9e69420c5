package com.jalreto.game.engine.tmp.tween;

/**
 * Progress runs from 0 to 1 in steps of speed; running stays true until the update after progress
 * reaches 1.
 */
public class Tween {
	protected boolean running = false;
	protected float speed = 0.1f;
	protected float progress = 0;

	public Tween() {
	}

	public Tween(float speed) {
		this.speed = speed;
	}

	public float getProgress() {
		return progress;
	}

	public float getSpeed() {
		return speed;
	}

	/**
	 * Running state
	 * 
	 * @return true if running.
	 */
	public boolean isRunning() {
		return running;
	}

	/**
	 * Set Increment step.
	 * 
	 * @param speed
	 *            Value between 0 and 1, default 0.1.
	 */
	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/**
	 * Start animation.
	 */
	public void start() {
		progress = 0f;
		running = true;
	}

	/**
	 * Reset animation. The animation will be disabled.
	 */
	public void reset() {
		progress = 0f;
		running = false;
	}

	/**
	 * Update the progress value. Returns true when the tween is completed.<br/>
	 * In this case, the internal <i>running</i> state is changed to false.
	 * Reflect the change by drawing it.
	 * 
	 * @return true if the tween is completed.
	 */
	public boolean update() {
		if (running == false)
			return false;

		if (progress == 1.0f) {
			running = false;
			return true;
		}

		progress += speed;

		if (progress < 1.0f)
			return false;
		// Clamped so accumulated float error (ten steps of 0.1f) still lands exactly on 1 for the
		// check above.
		progress = 1.0f;
		return false;
	}
}
