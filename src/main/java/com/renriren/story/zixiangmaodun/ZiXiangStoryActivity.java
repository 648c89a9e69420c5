/*
 * Shows the story view full screen in portrait. It passes an optional stage name from the
 * launching intent to the view and forwards resume, pause and destroy to it. System bars are
 * hidden on creation and again whenever the window regains focus.
 */
package com.renriren.story.zixiangmaodun;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ZiXiangStoryActivity extends Activity {
    /**
     * Intent extra that carries a stage name into the view constructor; getStringExtra returns
     * null when the extra is absent.
     */
    public static final String stageExtraKey = "story_debug_stage";
    private ZiXiangStoryView view;

    @Override public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, so the view is created and
        // installed after the window setup.
        super.onCreate(savedInstanceState); requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        view = new ZiXiangStoryView(this, getIntent().getStringExtra(stageExtraKey));
        setContentView(view); hideSystemUi();
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        // System bars can come back while the window is unfocused, so the flags are applied again
        // when focus returns.
        super.onWindowFocusChanged(hasFocus); if (hasFocus) hideSystemUi();
    }

    @Override protected void onResume() {
        super.onResume(); if (view != null) view.resumeScene();
    }

    @Override protected void onPause() {
        // The view is paused before the platform pause and stopped before destroy, the reverse of
        // the order used on resume.
        if (view != null) view.pauseScene(); super.onPause();
    }

    @Override protected void onDestroy() {
        if (view != null) view.stopScene(); super.onDestroy();
    }

    /**
     * Sticky immersive mode hides the status and navigation bars. The layout flags keep content
     * laid out as if the bars were hidden, so it does not resize when they briefly reappear.
     */
    private void hideSystemUi() {
        View content = getWindow().getDecorView();
        content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
