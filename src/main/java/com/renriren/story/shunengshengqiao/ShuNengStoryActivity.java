/*
 * Shows the story as one full-screen view locked to portrait. It passes the view an optional debug
 * stage name from the launching intent, and it forwards pause, resume and destroy to that view.
 */
package com.renriren.story.shunengshengqiao;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ShuNengStoryActivity extends Activity {
    public static final String DEBUG_STAGE_EXTRA = "story_debug_stage";
    private ShuNengStoryView storyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which is why
        // this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra returns null when the intent has no debug stage extra.
        storyView = new ShuNengStoryView(this, getIntent().getStringExtra(DEBUG_STAGE_EXTRA));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) storyView.release();
        super.onDestroy();
    }

    /**
     * The view is paused before the framework's own pause work and resumed only after
     * super.onResume.
     */
    @Override protected void onPause() { if (storyView != null) storyView.pause(); super.onPause(); }
    @Override protected void onResume() { super.onResume(); if (storyView != null) storyView.resume(); }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the immersive flags each time focus returns, for example after a dialog, so
        // the system bars are hidden again.
        if (hasFocus) hideSystemUi();
    }

    private void hideSystemUi() {
        // With sticky immersive mode, a swipe shows the bars only for a while. The LAYOUT flags
        // lay the view out as if the bars were absent, so the content does not shift when they
        // appear.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
