/*
 * Shows the HuJia story view in a portrait, full-screen Activity and passes lifecycle events to
 * it. onCreate builds the view with an optional debug stage name from the launching Intent.
 * onResume, onPause and onDestroy then call the view's resume, pause and release.
 */
package com.renriren.story.hujiahuwei;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class HuJiaStoryActivity extends Activity {
    public static final String DEBUG_STAGE_EXTRA = "story_debug_stage";
    private HuJiaStoryView story;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra returns null when the extra is absent, so a normal launch hands the view
        // null.
        story = new HuJiaStoryView(this, getIntent().getStringExtra(DEBUG_STAGE_EXTRA));
        setContentView(story);
        hideSystemUi();
    }
    private void hideSystemUi() {
        // Immersive sticky mode hides the system bars, but the system can show them again, so this
        // runs again whenever focus returns.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    @Override public void onWindowFocusChanged(boolean hasFocus) { super.onWindowFocusChanged(hasFocus); if (hasFocus) hideSystemUi(); }
    @Override protected void onResume() { super.onResume(); if (story != null) story.resume(); }
    /**
     * The view pauses before the Activity's own onPause runs, and it is released before
     * super.onDestroy.
     */
    @Override protected void onPause() { if (story != null) story.pause(); super.onPause(); }
    @Override protected void onDestroy() { if (story != null) story.release(); super.onDestroy(); }
}
