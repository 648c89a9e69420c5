/*
 * Hosts a StickerTheme view in a full-screen, portrait, title-less window and passes it the
 * optional debug stage extra. Pause, resume and destroy are forwarded to the view.
 */
package com.renriren.story.banmennongfu;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class BanMenStoryActivity extends Activity {
    public static final String EXTRA_DEBUG_STAGE = "story_debug_stage";
    private StickerTheme view;

    private void hideSystemUi() { getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); }
    /**
     * requestWindowFeature must run before setContentView, or Android throws.
     */
    @Override public void onCreate(Bundle state){ super.onCreate(state); requestWindowFeature(Window.FEATURE_NO_TITLE); setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); view=new StickerTheme(this, getIntent().getStringExtra(EXTRA_DEBUG_STAGE)); setContentView(view); hideSystemUi(); }
    @Override protected void onDestroy(){ if(view!=null)view.release(); super.onDestroy(); }
    /**
     * Pausing before the superclass call and resuming after it keeps the view active only while
     * the activity is resumed.
     */
    @Override protected void onPause(){ if(view!=null)view.pause(); super.onPause(); }
    @Override protected void onResume(){ super.onResume(); if(view!=null)view.resume(); }
    /**
     * The system clears the hide flags when the bars are revealed, so they are reapplied each time
     * focus returns.
     */
    @Override public void onWindowFocusChanged(boolean focus){ super.onWindowFocusChanged(focus); if(focus)hideSystemUi(); }
}
