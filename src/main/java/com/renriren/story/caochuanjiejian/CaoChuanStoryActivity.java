/*
 * Hosts the story as one full-screen portrait view. onCreate builds a BoatArrowView from an
 * optional stage string in the launching intent, and the lifecycle callbacks forward resume, pause
 * and release to that view. The system bars are hidden at creation and again each time the window
 * regains focus.
 */
package com.renriren.story.caochuanjiejian;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class CaoChuanStoryActivity extends Activity {
    public static final String STAGE_EXTRA="story_debug_stage";
    private BoatArrowView storyView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra returns null when the launcher sets no stage, and the view receives that
        // null.
        storyView=new BoatArrowView(this,getIntent().getStringExtra(STAGE_EXTRA));
        setContentView(storyView);
        hideSystemUi();
    }
    @Override protected void onResume(){super.onResume(); if(storyView!=null)storyView.resume();}
    /**
     * The view is paused before the base class, the reverse of the order used in onResume.
     */
    @Override protected void onPause(){if(storyView!=null)storyView.pause(); super.onPause();}
    @Override protected void onDestroy(){if(storyView!=null)storyView.release(); super.onDestroy();}
    /**
     * Bars can reappear after focus moves away, for example to a dialog, so immersive mode is
     * reapplied when focus returns.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus){super.onWindowFocusChanged(hasFocus); if(hasFocus) hideSystemUi();}

    /** Sticky immersive mode: hides the status and navigation bars. */
    private void hideSystemUi() {
        View decor=getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
