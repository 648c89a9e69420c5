/*
 * Hosts one LanYuStoryView as the whole screen, locked to portrait, with the title, status and
 * navigation bars hidden. The view is created in onCreate. pause, resume and destroy are forwarded
 * to its onHide, onShow and onDetach hooks. The bars are hidden again whenever the window regains
 * focus.
 */
package com.renriren.story.lanyuchongshu;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class LanYuStoryActivity extends Activity {
    private LanYuStoryView storyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        storyView = new LanYuStoryView(this);
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus loss, for example when a dialog opens, can bring the system bars back, so they are
        // hidden again on regaining focus.
        if (hasFocus) hideSystemUi();
    }

    @Override
    protected void onPause() {
        // The view is told to hide before the activity finishes pausing, and in onResume it is
        // shown only after super.onResume().
        if (storyView != null) storyView.onHide();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storyView != null) storyView.onShow();
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) storyView.onDetach();
        super.onDestroy();
    }

    private void hideSystemUi() {
        // The LAYOUT flags lay content out behind the bars so the view size stays the same when
        // they appear. With IMMERSIVE_STICKY, bars shown by a swipe hide themselves again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
