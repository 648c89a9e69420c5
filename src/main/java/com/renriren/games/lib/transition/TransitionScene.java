/*
 * Scene whose enabling and disabling run a Transition2, and which hands over to a target scene
 * when its hide finishes. Each render advances the transition. The back button only sets a flag,
 * which the next action step consumes by calling goBack.
 */
package com.renriren.games.lib.transition;

import com.cysano.GameEngine;
import com.cysano.node.Scene;

public abstract class TransitionScene extends Scene implements
		TransitionListener {
	protected Transition2 t = new Transition2(this);
	protected Scene target;

	public boolean inTransition() {
		return t.running;
	}

	@Override
	public final void onBackButton() {
		goback = true;
	}

	public abstract void goBack();

	@Override
	public void onHide() {
		super.setEnabled(false);
		super.setVisible(false);

		// target is cleared after the switch, so a later hide does not switch again.
		if (target != null) {
			target.setEnabled(true);
			target.setVisible(true);
			GameEngine.setScene(target);
			target = null;
		}
	}

	@Override
	public void onRender() {
		t.update();
		super.onRender();
	}

	@Override
	public void onShow() {
		// Calls the superclass directly, because this class's setEnabled(true) would start another
		// show transition.
		super.setEnabled(true);
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (enabled) {
			t.startShow();
			setVisible(true);
		} else {
			t.startHide();
			super.setEnabled(false);
		}
	}

	private boolean goback;

	public void onActionTestBackButton() {

		if (goback) {
			goback = false;
			goBack();
		}
	}

	@Override
	public void onAction() {
		if (goback) {
			goback = false;
			goBack();
		} else {
			super.onAction();
		}
	}

}
