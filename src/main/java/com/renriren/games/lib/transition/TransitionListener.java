/*
 * Callbacks driven by Transition2: progress on each update, then onShow or onHide when a run ends.
 */
package com.renriren.games.lib.transition;

public interface TransitionListener {
	public void transition(float percent);

	public void onShow();

	public void onHide();
}
