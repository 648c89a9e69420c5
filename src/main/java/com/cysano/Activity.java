package com.cysano;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cysano.menus.MenuBuilder;
import com.cysano.menus.MenuDialog;
import com.cysano.menus.MenuItem2;

/**
 * Host Activity of a game on this engine: builds the engine's views, and forwards touches, keys,
 * focus and pause/resume to GameEngine. The menu key shows the game's menu in a MenuDialog.
 */
public abstract class Activity extends android.app.Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameEngine.initialize(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return GameEngine.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return GameEngine.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return GameEngine.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		GameEngine.setFocused(hasFocus);
	}

	@Override
	public void onPause() {
		super.onPause();
		raiseOnPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		raiseOnResume();
	}

	public void raiseOnPause() {
		GameEngine.pauseEngine();
	}

	public void raiseOnResume() {
		GameEngine.resumeEngine();
	}

	/**
	 * Subclasses add their items; the menu is shown only when one is visible.
	 */
	public void onCreateOptionsMenu(MenuBuilder menu) {
	}

	public boolean onOptionsItemSelected(MenuItem2 item) {
		return false;
	}

	public void showOptionsMenu() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MenuBuilder menu = new MenuBuilder();
				onCreateOptionsMenu(menu);
				if (menu.hasVisibleItems()) {
					new MenuDialog(Activity.this, menu).show();
				}
			}
		});
	}
}
