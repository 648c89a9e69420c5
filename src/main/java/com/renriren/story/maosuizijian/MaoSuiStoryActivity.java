/*
 * Shows a full-screen, portrait StoryBoardView and passes the view an optional stage string from
 * the launching intent. It forwards resume, pause and destroy to the view's resume, pause and stop
 * methods. Immersive mode is set up in onCreate and set again each time the window regains focus.
 */
package com.renriren.story.maosuizijian;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class MaoSuiStoryActivity extends Activity {
    /**
     * When the intent lacks this extra, getStringExtra returns null and the view receives null.
     */
    public static final String stageExtraKey = "story_debug_stage";
    private StoryBoardView storyView;

    /**
     * Hides the status and navigation bars, and sticky immersive lets a swipe show them only
     * briefly. The layout flags keep the content sized as if the bars were always hidden.
     */
    @SuppressWarnings("deprecation")
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        storyView = new StoryBoardView(this, getIntent().getStringExtra(stageExtraKey));
        setContentView(storyView);
        // Runs after setContentView, so the decor view already holds the story view.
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
        // The view is told to pause before the platform finishes pausing.
        if (storyView != null) {
            storyView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) {
            // As in onPause, the view is stopped before the platform's own teardown runs.
            storyView.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus loss can clear the immersive flags, so they are applied again once focus returns.
        if (hasFocus) {
            hideSystemUi();
        }
    }
}
