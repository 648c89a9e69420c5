/*
 * Opens one of four mini-games after any earlier activity of that game has gone away. onCreate
 * registers the share helper, marks the app unlocked, reads the "type" extra, paints a gradient
 * background and starts a looping progress animation. It then starts a worker thread that polls
 * every second until the chosen engine's current activity is null or finishing. After that, on the
 * UI thread, it hides the spinner, sends a like count tagged with the game name, initialises that
 * game's app object, starts its game activity and finishes.
 */
package fennelor.kidspaint;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;

import com.cysano.GameEngine;
import com.jalreto.game.mousetrap.MouseApp;
import com.renriren.box.BoxApplication;
import com.renriren.engine.Graphics;
import com.renriren.games.slice.CutActivity;
import com.renriren.games.slice.SliceApp;
import com.renriren.more.net.LikeCountClient;
import com.renriren.more.utils.AppUnlockManager;
import com.renriren.more.utils.WeChatShareHelper;
import com.renriren.sports.SportsApp;

import fennelor.kidspaint.common.BaseActivity;

public class LoadingActivity extends BaseActivity {

    /**
     * Chooses the game: 0 is slice, 1 is sports, 2 is mouse and 3 is box. Any other value just
     * closes this screen, and a missing extra defaults to 0, which opens slice.
     */
    private int type = 0;
    private ProgressBar progressBar;
    private ContentLoadingProgressBar contentProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        WeChatShareHelper.register(KidsApplication.instance, BuildConfig.WX_APP_ID);
        // Sets the unlocked state to true every time this screen is created, before any game is
        // chosen.
        AppUnlockManager.setUnlocked(this, true);
        type = getIntent().getIntExtra("type", 0);

        progressBar = findViewById(R.id.progressBar);
        contentProgressBar = findViewById(R.id.contentLoadingProgressBar);
        applyGradientBackground();
        startProgressAnimation();
        // Must come after the findViewById calls, because startLoading and the worker thread both
        // use contentProgressBar.
        startLoading();

    }

    private void startLoading() {
        contentProgressBar.show();
        // The polling loops sleep, so they run on a new thread. Each view change and activity
        // start goes back to the main thread through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    launchSliceAfterWait();
                } else if (type == 1) {
                    launchSportsAfterWait();
                } else if (type == 2) {
                    launchMouseAfterWait();
                } else if (type == 3) {
                    launchBoxAfterAdWait();
                } else {
                    // Unknown type: no game is started; the spinner is hidden and the screen
                    // closes.
                    runOnUiThread(() -> {
                        contentProgressBar.hide();
                        finish();
                    });
                }
            }
        }).start();
    }

    private void applyGradientBackground() {
        int startColor = getResources().getColor(R.color.colorStart);
        int endColor = getResources().getColor(R.color.colorEnd);
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        View root = findViewById(R.id.loadingLayout);
        root.setBackground(gradient);
    }

    private void startProgressAnimation() {
        // Animates the bar's progress from 0 to 100 over 3000 ms and restarts at 0 forever. It
        // shows activity, not how far the loading has actually gone.
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        animator.setDuration(3000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }

    private void launchSliceAfterWait() {
        // Sleeps one second per pass while the slice engine reports an activity that is not
        // finishing. An interrupt is only printed and the loop keeps polling, so the wait ends
        // only through this check.
        while (GameEngine.getActivity() != null && !GameEngine.getActivity().isFinishing()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(this::launchSliceGame);
    }

    private void launchSportsAfterWait() {
        while (true) {
            // Reads the static once per pass into a local, so the null check and the isFinishing
            // call see the same reference.
            Activity activity = Graphics.currentActivity;
            if (activity == null || activity.isFinishing()) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Back on the UI thread: hide the spinner, send the "sports" count, initialise the sports
        // app with the application, open its GameActivity and finish, so back does not return to
        // this screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentProgressBar.hide();
                LikeCountClient.sendLikeCount("sports");
                SportsApp.getInstance().init(getApplication());
                startActivity(new Intent(LoadingActivity.this, com.renriren.sports.activities.GameActivity.class));
                finish();
            }
        });
    }

    private void launchMouseAfterWait() {
        while (true) {
            // Same wait as the other games, but it watches the mouse engine's own static current
            // activity.
            Activity activity = com.jalreto.game.engine.GameEngine.currentActivity;
            if (activity == null || activity.isFinishing()) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(this::launchMouseGame);
    }

    private void launchMouseGame() {
        contentProgressBar.hide();
        LikeCountClient.sendLikeCount("mouse");
        // Uses attach rather than init; otherwise it follows the same order as the other
        // launchers.
        MouseApp.getInstance().attach(getApplication());
        startActivity(new Intent(this, com.jalreto.game.mousetrap.GameActivity.class));
        finish();
    }

    private void launchBoxAfterAdWait() {
        while (true) {
            // Watches the same Graphics.currentActivity as the sports path, so a live sports
            // activity also holds back the box game, and the reverse is also true.
            Activity activity = Graphics.currentActivity;
            if (activity == null || activity.isFinishing()) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentProgressBar.hide();
                LikeCountClient.sendLikeCount("box");
                BoxApplication.getInstance().init(getApplication());
                startActivity(new Intent(LoadingActivity.this, com.renriren.box.GameActivity.class));
                finish();
            }
        });
    }

    private void launchSliceGame() {
        contentProgressBar.hide();
        LikeCountClient.sendLikeCount("slice");
        // The slice app is set up through its onCreate with the application before CutActivity
        // starts.
        SliceApp.getInstance().onCreate(getApplication());
        startActivity(new Intent(this, CutActivity.class));
        finish();
    }

}
