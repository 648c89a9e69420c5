/*
 * Hosts the plum story in a full-screen, portrait-only window whose only content is a
 * WangMeiStoryView, and passes pause, resume and destroy on to that view. An optional debug stage
 * name from the launching intent goes to the view's constructor.
 */
package com.renriren.story.wangmeizhike;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class WangMeiStoryActivity extends Activity {
    public static final String EXTRA_DEBUG_STAGE = "story_debug_stage";

    private WangMeiStoryView storyView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra returns null when the extra is absent.
        storyView = new WangMeiStoryView(this, getIntent().getStringExtra(EXTRA_DEBUG_STAGE));
        setContentView(storyView);
        hideSystemUi();
    }

    /**
     * The view is paused before the Activity's own pause, and in onResume it is resumed only after
     * super.onResume.
     */
    @Override protected void onPause() { if (storyView != null) storyView.pause(); super.onPause(); }
    @Override protected void onResume() { super.onResume(); if (storyView != null) storyView.resume(); }
    @Override protected void onDestroy() { if (storyView != null) storyView.release(); super.onDestroy(); }

    /**
     * The system can show the bars again while focus is elsewhere, so the flags are set again each
     * time focus returns.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) hideSystemUi();
    }

    /**
     * In sticky immersive mode a swipe shows the bars only briefly, and they then hide again.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
