/*
 * Runs the story in one full-screen, portrait-locked window whose whole content is a single
 * `ShenNongStoryView`, built with an optional stage name taken from the intent. Lifecycle events
 * are forwarded to the view: it is paused on pause, resumed on resume and released on destroy. The
 * status and navigation bars are hidden at creation and again each time the window regains focus.
 */
package com.renriren.story.shennongchangbaicao;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Full-screen portrait host for the story view. */
public final class ShenNongStoryActivity extends Activity {
    /** Optional stage name passed on to the story view. */
    public static final String STAGE_EXTRA = "story_debug_stage";

    /**
     * Created in `onCreate`. The null checks below keep lifecycle callbacks harmless if it was
     * never built.
     */
    private ShenNongStoryView storyView;

    /** Hides the status and navigation bars in sticky immersive mode. */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before `setContentView`, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // `getStringExtra` returns null when the extra is absent, so the view then receives null.
        storyView = new ShenNongStoryView(this, getIntent().getStringExtra(STAGE_EXTRA));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    protected void onPause() {
        if (storyView != null) {
            // The view is paused before the superclass call and resumed after it, so it is never
            // running while the activity is paused.
            storyView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storyView != null) {
            storyView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) {
            storyView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags can be cleared while focus is elsewhere, so they are reapplied whenever
        // focus returns.
        if (hasFocus) {
            hideSystemUi();
        }
    }
}
