/*
 * Hosts the story as a full-screen, portrait-locked activity whose only content is a
 * StoryCanvasView. It passes that view the optional stage string from the launching intent, and
 * forwards pause, resume and destroy to it. Immersive flags are applied at creation and applied
 * again each time the window regains focus.
 */
package com.renriren.story.yijianshuangdiao;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 一箭双雕互动故事：给马涂色 → 草原骑行 → 射中双雕 → 三轮射箭练习 → 骑行返回。
 */
public final class YiJianStoryActivity extends Activity {
	/**
	 * Intent key; when the extra is absent, getStringExtra yields null and that null goes straight
	 * to the view.
	 */
	public static final String STAGE_EXTRA = "story_debug_stage";
	private StoryCanvasView story;

	private void hideSystemUi() {
		getWindow().getDecorView().setSystemUiVisibility(
			View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		// Window features must be requested before setContentView, so this stays ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Navigation bar and decor share the same green, so the screen edges match the story
		// background before the canvas draws.
		getWindow().setNavigationBarColor(0xff83bc78);
		getWindow().getDecorView().setBackgroundColor(0xff83bc78);
		story = new StoryCanvasView(this, getIntent().getStringExtra(STAGE_EXTRA));
		setContentView(story);
		hideSystemUi();
	}

	@Override
	protected void onDestroy() {
		// Guards against onCreate having failed before the view was assigned.
		if (story != null) story.stop();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (story != null) story.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (story != null) story.resume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) hideSystemUi();
	}
}
