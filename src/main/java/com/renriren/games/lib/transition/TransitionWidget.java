/*
 * Widget that animates showing and hiding through a Transition2. onRender drives an optional
 * delayed show and delayed hide.
 */
package com.renriren.games.lib.transition;

import android.os.SystemClock;

import com.cysano.ui.BaseWidget;

public abstract class TransitionWidget extends BaseWidget implements TransitionListener {
	public Transition2 t = new Transition2(this);
	String name;
	
	long showIn;
	boolean showInb;
	
	public void showIn(long ms) {
		showIn = SystemClock.elapsedRealtime() + ms;
		showInb = true;
		
		setVisible(true);
	}
	
	
	public TransitionWidget(String name) {
		this.name = name;
		
	}

	@Override
	public void onHide() {
		super.setVisible(false);
	}

	boolean hideInb;
	long hideIn; 
	
	public void hideIn(long ms) {
		hideIn = SystemClock.elapsedRealtime() + ms;
		hideInb = true;
	}
	
	public void hide() {
		setEnabled(false);
		t.startHide();
	}

	
	public void hideNow() {
		setVisible(false);
		setEnabled(false);
		// Reports progress 0 directly and resets without calling update, so no onHide callback
		// fires.
		transition(0f);
		t.reset();
	}
	
	public boolean inTransition() {
		return t.running;
	}

	public boolean inTransitionHide() {
		return t.isHiding();
	}

	public boolean inTransitionShow() {
		// Equivalent to running while showing, because isHidingRunning tests !showing && running.
		return t.running && !t.isHidingRunning();
	}

	@Override
	public void onShow() {
		super.setEnabled(true);
	}

	@Override
	public void onRender() {
		// Until the scheduled show time passes, the method returns early. Neither the transition
		// nor the widget is rendered, even though showIn already made the widget visible.
		if (showInb) {
			if (showIn < SystemClock.elapsedRealtime()) {
				
			} else {
				return;
			}
			
			showInb = false;
			show();
		}
		
		if (hideInb && hideIn < SystemClock.elapsedRealtime()) {
			hideInb = false;
			hide();
		}
					
		t.update();
		super.onRender();
	}

	public void show() {
		setVisible(true);
		t.startShow();
	}

	@Override
	public void onActionProc() {
		
	}
}
