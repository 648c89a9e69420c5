/*
 * Time-based driver that reports progress between 0 and 1 to its listener on each update call.
 * startShow and startHide record the start time and run update once. Progress rises from 0 to 1
 * while showing and falls from 1 to 0 while hiding. Once the duration has passed, onShow or onHide
 * fires once, followed by a final transition call.
 */
package com.renriren.games.lib.transition;

import android.os.SystemClock;

public class Transition2 {
	public long startTime;
	boolean showing;
	public float progress;
	boolean running;
	public static long defaultDuration = 750L;
	TransitionListener listener;
	/**
	 * Copied from defaultDuration at construction, so changing defaultDuration only affects
	 * transitions created afterwards.
	 */
	public long duration = defaultDuration;

	public Transition2(TransitionListener listener) {
		this.listener = listener;
	}

	public void startHide() {
		startTime = SystemClock.elapsedRealtime();
		showing = false;
		running = true;
		update();
	}

	public void reset() {
		running = showing = false;
		startTime = 0;
		progress = 1f;
	}

	public boolean isHiding() {
		return !showing && running;
	}

	public boolean isHidingRunning() {
		return !showing && running;
	}

	public void update() {
		if (running) {
			// With duration 750, 375 ms after startHide gives 0.5, which stays 0.5 after
			// inversion. At 900 ms the raw 1.2 ends the run, fires onHide, clamps to 1 and reports
			// 0.
			progress = (SystemClock.elapsedRealtime() - startTime)
					/ (float) duration;

			if (progress > 1f) {
				running = false;

				if (showing) {
					listener.onShow();
				} else {
					listener.onHide();
				}

				progress = 1f;
			}

			if (progress < 0) {
				progress = 0;
			}

			if (!showing) {
				progress = 1f - progress;
			}

			listener.transition(progress);
		}
	}

	public void startShow() {
		startTime = SystemClock.elapsedRealtime();
		running = showing = true;
		update();
	}
}
