/*
 * Hosts one BenNiaoStoryView in full screen and portrait, and forwards lifecycle events to it. The
 * view pauses in onPause, resumes in onResume and stops in onDestroy. The immersive flags are
 * applied again whenever the window regains focus, because the system can show the bars again.
 */
package com.renriren.story.benniaoxianfei;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class BenNiaoStoryActivity extends Activity {
    /**
     * This extra's string is passed to the view constructor, and it is null when the intent lacks
     * it.
     */
    public static final String DEBUG_STAGE_EXTRA = "story_debug_stage";

    private BenNiaoStoryView storyView;

    private void hideSystemUi() {
        // With IMMERSIVE_STICKY, bars revealed by an edge swipe appear only briefly and hide again
        // on their own.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        storyView = new BenNiaoStoryView(this, getIntent().getStringExtra(DEBUG_STAGE_EXTRA));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        // Calls stop as well when destroyed.
        if (storyView != null) storyView.stop();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The view is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
        if (storyView != null) storyView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storyView != null) storyView.resume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs or the notification shade, which can leave the system bars
        // visible.
        if (hasFocus) hideSystemUi();
    }
}
