/*
 * Shows a ChengMenStoryView as a full-screen portrait Activity and passes lifecycle events to it.
 * onCreate builds the view with an optional stage name from the launching intent. Resume, pause
 * and destroy then call the view's resume, pause and stop.
 */
package com.renriren.story.chengmenlixue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public final class ChengMenStoryActivity extends Activity {
    /** Intent extra naming the story stage to open at, for debugging. */
    public static final String DEBUG_STAGE_EXTRA = "story_debug_stage";
    private ChengMenStoryView storyView;

    @SuppressWarnings("deprecation")
    private void hideSystemUi() {
        // Immersive sticky mode hides the status and navigation bars until a swipe briefly brings
        // them back; the layout flags size the content as if the bars were absent.
        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                        | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra returns null when the extra is absent, so a normal launch passes null.
        storyView = new ChengMenStoryView(
                this, getIntent().getStringExtra(DEBUG_STAGE_EXTRA));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus comes back after dialogs or app switches, which can show the bars again, so they
        // are hidden once more.
        if (hasFocus) hideSystemUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storyView != null) storyView.resume();
    }

    @Override
    protected void onPause() {
        if (storyView != null) storyView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) storyView.stop();
        super.onDestroy();
    }
}
