/*
 * Shows a QiRenStoryView as the whole window, full screen, in portrait, with the system bars
 * hidden. The activity forwards its resume, pause and destroy callbacks to the view. It also
 * re-applies the immersive flags whenever the window regains focus.
 */
package com.renriren.story.qirenyoutian;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class QiRenStoryActivity extends Activity {

    private QiRenStoryView storyView;

    @Override public void onCreate(Bundle state) {
        super.onCreate(state);
        // requestWindowFeature must run before setContentView, otherwise the platform rejects the
        // feature request. That is why it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The optional "story_debug_stage" extra is passed through as is. When the intent lacks
        // it, getStringExtra returns null.
        storyView = new QiRenStoryView(this, getIntent().getStringExtra("story_debug_stage"));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override protected void onResume() {
        super.onResume();
        if (storyView != null) storyView.resume();
    }

    @Override protected void onPause() {
        // The view is paused before super.onPause, so it stops while the activity is still in a
        // fully valid state.
        if (storyView != null) storyView.pause();
        super.onPause();
    }

    @Override protected void onDestroy() {
        if (storyView != null) storyView.stop();
        super.onDestroy();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive-sticky flags can be lost while another window holds focus, so they are set
        // again each time focus comes back.
        if (hasFocus) hideSystemUi();
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
