/*
 * Shows a full-screen, portrait-locked StoryView and forwards the resume, pause and destroy
 * lifecycle calls to it. It also keeps the system bars hidden whenever the window regains focus.
 */
package com.renriren.story.xuezhongsongtan;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class XueZhongStoryActivity extends Activity {
    /**
     * Intent extra naming a debug stage. It is passed as a string to StoryView and is null when
     * absent.
     */
    public static final String DEBUG_STAGE_EXTRA="story_debug_stage";
    private StoryView storyView;
    /**
     * requestWindowFeature runs before setContentView, because window features cannot be requested
     * after content is set.
     */
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);requestWindowFeature(Window.FEATURE_NO_TITLE);setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);storyView=new StoryView(this,getIntent().getStringExtra(DEBUG_STAGE_EXTRA));setContentView(storyView);hideSystemUi();}
    @Override protected void onResume(){super.onResume();if(storyView!=null)storyView.resume();}
    /**
     * The view pauses before super.onPause runs.
     */
    @Override protected void onPause(){if(storyView!=null)storyView.pause();super.onPause();}
    @Override protected void onDestroy(){if(storyView!=null)storyView.destroy();super.onDestroy();}
    /**
     * The system bars can reappear while the window lacks focus, so they are hidden again when
     * focus returns.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus){super.onWindowFocusChanged(hasFocus);if(hasFocus)hideSystemUi();}
    /**
     * The sticky immersive flag makes swiped-in bars hide again by themselves.
     */
    private void hideSystemUi(){getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);}
}
