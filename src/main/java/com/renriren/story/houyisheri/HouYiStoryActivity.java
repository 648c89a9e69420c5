/*
 * Hosts the story view full-screen in portrait and forwards lifecycle events to it. onPause pauses
 * the view, onResume resumes it and onDestroy releases it. An optional debug scene extra is passed
 * to the view unchanged, and the system bars are hidden again whenever the window regains focus.
 */
package com.renriren.story.houyisheri;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class HouYiStoryActivity extends Activity {
    /**
     * The extra is read as a string and passed to HouYiView, or null when the intent lacks it.
     */
    public static final String DEBUG_SCENE_EXTRA = "story_debug_scene";
    private HouYiView storyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(0xff84cfe8);
        storyView = new HouYiView(this, getIntent().getStringExtra(DEBUG_SCENE_EXTRA));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sticky immersive flags can be cleared while focus is elsewhere, so they are reapplied
        // when focus returns.
        if (hasFocus) hideSystemUi();
    }

    @Override
    protected void onPause() {
        // The view is paused before the superclass call, and release in onDestroy follows the same
        // order.
        if (storyView != null) storyView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storyView != null) storyView.resume();
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) storyView.release();
        super.onDestroy();
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
