package com.renriren.story;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Portrait, full-screen host for a story view. The view is made with the intent's debug-stage extra;
 * pause, resume and destroy are passed on to it through the hooks below.
 */
public abstract class StoryHostActivity<V extends View> extends Activity {
    public static final String DEBUG_STAGE_EXTRA = "story_debug_stage";
    private V storyView;

    /** Makes the story view; debugStage is the intent's DEBUG_STAGE_EXTRA, usually null. */
    protected abstract V createStoryView(String debugStage);

    protected abstract void pauseStory(V view);

    protected abstract void resumeStory(V view);

    /** Called on destroy; by default the view is left as it is. */
    protected void stopStory(V view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        storyView = createStoryView(getIntent().getStringExtra(DEBUG_STAGE_EXTRA));
        setContentView(storyView);
        hideSystemUi();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) hideSystemUi();
    }

    @Override
    protected void onPause() {
        if (storyView != null) pauseStory(storyView);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (storyView != null) resumeStory(storyView);
    }

    @Override
    protected void onDestroy() {
        if (storyView != null) stopStory(storyView);
        super.onDestroy();
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
