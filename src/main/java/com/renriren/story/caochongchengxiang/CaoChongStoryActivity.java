/*
 * Hosts the story as one full-screen custom view in a fixed portrait window. It forwards pause,
 * resume and destroy to that view, and re-applies immersive mode whenever the window regains
 * focus.
 */
package com.renriren.story.caochongchengxiang;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class CaoChongStoryActivity extends Activity {
    public static final String EXTRA_DEBUG_STAGE = "story_debug_stage";

    private CaoChongStoryView storyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, otherwise the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The debug extra is null when the launching intent does not carry it.
        storyView = new CaoChongStoryView(this, getIntent().getStringExtra(EXTRA_DEBUG_STAGE));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    protected void onPause() {
        if (storyView != null) {
            // The view is paused before super.onPause, and in onResume it is resumed only after
            // super.onResume.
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
        // The system can bring the status and navigation bars back, for example after a dialog or
        // a swipe, so they are hidden again when focus returns.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
