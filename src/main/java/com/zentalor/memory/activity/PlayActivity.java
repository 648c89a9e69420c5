/*
 * Runs the memory game's play screen full screen with no title bar. It shows a banner ad in the
 * top layout, or collapses that layout when no banner is shown. Usage time is counted under the
 * relax dimension only between onResume and onPause, and each time the window gains focus the play
 * fragment's timer is started. showStarAnim shows a star animation that a main-thread handler
 * hides after five seconds, and onDestroy cancels any pending hide.
 */
package com.zentalor.memory.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zentalor.memory.fragment.PlayFragment;
import com.zentalor.memory.utility.Utility;

import app.usage.UsageTracker;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.HealthSignInStarAnimView;
import fennelor.kidspaint.business.common.ad.AdCacheFiles;
import fennelor.kidspaint.business.common.ad.AdScheduler;
import fennelor.kidspaint.usage.UsageDimension;

public class PlayActivity extends AppCompatActivity {

    /**
     * PlayDialog uses the level, score and size keys when it starts this activity again for the
     * next round.
     */
    public final static String EXTRA_LEVEL = "INTENT_ACTUAL_LEVEL";
    public final static String EXTRA_WAY_ENDED = "INTENT_WAY_ENDED";
    public final static String EXTRA_SCORE = "INTENT_ACTUAL_SCORE";
    public final static String EXTRA_TIME_LEFT = "INTENT_ACTUAL_TIME_LEFT";
    public final static String EXTRA_SIZE = "INTENT_ACTUAL_SIZE";

    private HealthSignInStarAnimView animView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops the animation, drops its child views and hides the view; it is posted to a main-looper
     * handler, so it runs on the main thread.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (animView == null) return;
            animView.stopAnimation();
            animView.removeAllViews();
            animView.setVisibility(View.GONE);
        }
    };

    public void showStarAnim() {
        if (animView == null) return;

        // Cancelling any pending hide first restarts the five-second window, so a hide queued by
        // an earlier call cannot cut a newer animation short.
        handler.removeCallbacks(hideRunnable);

        animView.setVisibility(View.VISIBLE);
        animView.bringToFront();
        animView.show();

        // Hide the animation after 5 seconds
        handler.postDelayed(hideRunnable, 5000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Immersive mode
        AdCacheFiles.enableImmersiveMode(getWindow());

        // Remove title bar and go full screen
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView, otherwise Android throws.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mem_activity_play);

        animView = findViewById(R.id.sanhuaView);

        // Volume keys control the music stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Pick a color (one color for all the activity)
        Utility.pickRandomColorIndex();

        // Banner ad
        LinearLayout topLayout = (LinearLayout) findViewById(R.id.topLinearLayout);
        // When showBanner reports no banner, the empty container is set to GONE so it takes no
        // space.
        if (!AdScheduler.showBanner(this, topLayout)) topLayout.setVisibility(LinearLayout.GONE);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending hide so it cannot touch the view after the activity is destroyed.
        handler.removeCallbacks(hideRunnable);

        if (animView != null) {
            animView.stopAnimation();
            animView.removeAllViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UsageTracker.getInstance(this).stopTracking(UsageDimension.RELAX);
        //Restore volume control
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Both onPause and onResume unmute the music stream.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        UsageTracker.getInstance(this).startTracking(UsageDimension.RELAX);
        // Unmute the music stream
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The fragment is looked up by its layout id each time, so it must be declared in the
        // layout as play_fragment.
        if (hasFocus) {
            PlayFragment playFragment = (PlayFragment) getSupportFragmentManager().findFragmentById(R.id
                    .play_fragment);
            playFragment.startTimer();
        }
    }
}
