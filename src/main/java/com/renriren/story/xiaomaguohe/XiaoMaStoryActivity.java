/*
 * Hosts the story as one full-screen, portrait-only view. onCreate reads an optional stage string
 * from the launching intent, hands it to XiaoMaRiverView and hides the system bars. The later
 * lifecycle callbacks forward resume, pause and stop to that view. The hidden-bar flags are
 * reapplied whenever window focus returns.
 */
package com.renriren.story.xiaomaguohe;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class XiaoMaStoryActivity extends Activity {
    /**
     * Intent extra naming a starting stage. When the extra is absent, getStringExtra yields null,
     * and that null is passed to the view as is.
     */
    public static final String STAGE_EXTRA_KEY = "story_debug_stage";

    private XiaoMaRiverView storyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String stageExtra = getIntent().getStringExtra(STAGE_EXTRA_KEY);
        storyView = new XiaoMaRiverView(this, stageExtra);
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the flags when focus returns, since the system bars can be revealed while the
        // window is unfocused.
        if (hasFocus) {
            hideSystemUi();
        }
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
        if (storyView != null) {
            storyView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) {
            storyView.stop();
        }
        super.onDestroy();
    }

    private void hideSystemUi() {
        // Sticky immersive mode lets a swipe show the bars briefly before they hide again. The
        // LAYOUT flags keep the view laid out at full size, so showing the bars does not resize
        // it.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
