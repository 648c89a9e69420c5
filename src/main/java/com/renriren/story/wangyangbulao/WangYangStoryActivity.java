/*
 * Runs the sheep-pen story as one fullscreen, portrait-only screen whose whole content is a
 * SheepPenView. It passes the view the optional debug-stage extra. It forwards resume, pause and
 * destroy to the view, and hides the system bars again whenever the window regains focus.
 */
package com.renriren.story.wangyangbulao;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class WangYangStoryActivity extends Activity {
    /**
     * Intent extra key; if it is absent, getStringExtra gives null, and null is what the view
     * receives.
     */
    public static final String EXTRA_DEBUG_STAGE = "story_debug_stage";

    private SheepPenView storyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String debugStage = getIntent().getStringExtra(EXTRA_DEBUG_STAGE);
        storyView = new SheepPenView(this, debugStage);
        setContentView(storyView);
        hideSystemUi();
    }

    @Override protected void onResume() { super.onResume(); if (storyView != null) storyView.resume(); }
    /**
     * The view is paused before, and released before, the superclass call, while the activity is
     * still valid.
     */
    @Override protected void onPause() { if (storyView != null) storyView.pause(); super.onPause(); }
    @Override protected void onDestroy() { if (storyView != null) storyView.release(); super.onDestroy(); }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode can drop after dialogs or focus loss, so the bars are hidden again each
        // time focus returns.
        if (hasFocus) hideSystemUi();
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
