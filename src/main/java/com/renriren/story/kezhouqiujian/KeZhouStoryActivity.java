/*
 * Shows KeZhouStoryView full screen in portrait, passing it an optional stage name from the
 * launching intent. The activity forwards its lifecycle to the view: onResume calls resume,
 * onPause calls pause, and onDestroy calls stop. Immersive mode is applied at creation and again
 * whenever the window regains focus, since the system bars can come back while focus is lost.
 */
package com.renriren.story.kezhouqiujian;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class KeZhouStoryActivity extends Activity {
    public static final String STAGE_EXTRA = "story_debug_stage";

    private KeZhouStoryView storyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When the intent has no STAGE_EXTRA, getStringExtra returns null and the view receives
        // null.
        storyView = new KeZhouStoryView(this, getIntent().getStringExtra(STAGE_EXTRA));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storyView != null) {
            storyView.resume();
        }
    }

    @Override
    protected void onPause() {
        if (storyView != null) {
            // The view is paused before super.onPause, so it is stopped while the activity is
            // still in its resumed state.
            storyView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) {
            storyView.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) hideSystemUi();
    }

    private void hideSystemUi() {
        // With the sticky immersive flag, a swipe shows the bars only briefly, and the layout
        // flags keep the content sized as if the bars were hidden.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
