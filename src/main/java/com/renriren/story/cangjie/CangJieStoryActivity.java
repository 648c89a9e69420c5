/*
 * Shows the Cang Jie story full screen in portrait, with a single CangJieStoryView as its content.
 * onCreate builds the view and hands it the optional EXTRA_STAGE string from the launching intent.
 * The lifecycle callbacks then forward to the view's resume, pause and release.
 */
package com.renriren.story.cangjie;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class CangJieStoryActivity extends Activity {
    /**
     * Intent extra key; when the extra is absent, getStringExtra passes null to the view.
     */
    public static final String EXTRA_STAGE = "story_debug_stage";

    private CangJieStoryView storyView;

    /**
     * Sticky immersive flags hide the status and navigation bars, and the layout flags size the
     * content as if the bars were hidden, so a swipe that briefly reveals them does not resize the
     * view.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        storyView = new CangJieStoryView(this, getIntent().getStringExtra(EXTRA_STAGE));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars revealed by a swipe or a dialog can stay visible after focus returns, so the flags
        // are reapplied whenever focus comes back.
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
        if (storyView != null) storyView.release();
        super.onDestroy();
    }
}
