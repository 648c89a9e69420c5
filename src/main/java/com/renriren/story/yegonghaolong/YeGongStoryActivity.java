/*
 * Hosts the story view in a portrait, title-less, full-screen window. onCreate builds the view
 * with an optional stage string taken from the launching intent. Pause, resume and destroy are
 * relayed to the view, and immersive flags are reapplied on creation and whenever focus returns.
 */
package com.renriren.story.yegonghaolong;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 承载剧情视图，生命周期转发给自绘视图。
 */
public final class YeGongStoryActivity extends Activity {
	/**
	 * getStringExtra returns null when the extra is absent, and that null is handed to the view
	 * unchanged.
	 */
	public static final String STAGE_EXTRA = "story_debug_stage";
	private YeGongStoryView storyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView; the platform throws if a window feature is
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		storyView = new YeGongStoryView(this, getIntent().getStringExtra(STAGE_EXTRA));
		setContentView(storyView);
		hideSystemUi();
	}

	@Override
	protected void onDestroy() {
		// The null checks cover callbacks that arrive without the view having been assigned.
		if (storyView != null) storyView.dispose();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (storyView != null) storyView.onHide();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (storyView != null) storyView.onShow();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus loss, for example to a dialog, can bring the system bars back, so the flags are
		// set again when focus returns.
		if (hasFocus) hideSystemUi();
	}

	private void hideSystemUi() {
		// 隐藏系统状态栏和导航栏，沉浸式全屏。
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
