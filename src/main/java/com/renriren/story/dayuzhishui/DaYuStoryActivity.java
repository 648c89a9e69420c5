/*
 * Hosts a single portrait, full-screen FloodStoryView and forwards the activity lifecycle to it,
 * calling pause, resume and release from onPause, onResume and onDestroy. An optional string extra
 * under STAGE_EXTRA_KEY is handed to the view when it is built. System bars are hidden at creation
 * and again each time the window regains focus.
 */
package com.renriren.story.dayuzhishui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Immersive host for 大禹治水. */
public final class DaYuStoryActivity extends Activity {
    public static final String STAGE_EXTRA_KEY = "story_debug_stage";
    private FloodStoryView storyView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra gives null when the extra is absent, and the view receives that null as
        // is.
        storyView = new FloodStoryView(this,
            getIntent().getStringExtra(STAGE_EXTRA_KEY));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override protected void onDestroy() {
        if (storyView != null) storyView.release();
        super.onDestroy();
    }

    @Override protected void onPause() {
        if (storyView != null) storyView.pause();
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        if (storyView != null) storyView.resume();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the immersive flags each time focus comes back to the window.
        if (hasFocus) hideSystemUi();
    }

    private void hideSystemUi() {
        // Sticky immersive mode with stable, full-screen layout flags, so the content is laid out
        // as if both bars were hidden.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
            View.SYSTEM_UI_FLAG_FULLSCREEN |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }
}
