/*
 * Shows a BlindManTouchView as the whole screen in portrait, with no title, status or navigation
 * bar. The view is built in onCreate from an optional stage string in the launching intent, and
 * the activity passes its pause, resume and destroy callbacks on to it.
 */
package com.renriren.story.mangrenmoxiang;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Hosts the elephant story view full screen in portrait.
 */
public final class MangRenStoryActivity extends Activity {
    /**
     * Intent extra read in onCreate; when absent, getStringExtra gives null to the view
     * constructor.
     */
    public static final String STAGE_EXTRA_KEY = "story_debug_stage";
    private BlindManTouchView stageView;

    @Override public void onCreate(Bundle state) {
        super.onCreate(state);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        stageView = new BlindManTouchView(this, getIntent().getStringExtra(STAGE_EXTRA_KEY));
        setContentView(stageView);
        enterImmersiveMode();
    }
    @Override protected void onPause() { if (stageView != null) stageView.pause(); super.onPause(); }
    @Override protected void onResume() { super.onResume(); if (stageView != null) stageView.resume(); }
    @Override protected void onDestroy() { if (stageView != null) stageView.stop(); super.onDestroy(); }
    /**
     * Reapplies the hiding whenever the window regains focus, since the system bars can return
     * while focus is elsewhere.
     */
    @Override public void onWindowFocusChanged(boolean focused) { super.onWindowFocusChanged(focused); if (focused) enterImmersiveMode(); }
    private void enterImmersiveMode() {
        // Sticky immersive mode lets a swipe show the bars briefly; the layout flags keep the
        // view's size unchanged when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
