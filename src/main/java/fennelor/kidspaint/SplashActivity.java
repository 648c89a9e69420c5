/*
 * Shows an animated splash screen, checks privacy consent, and then either shows a splash ad or
 * waits a minimum time before opening HomeActivity and finishing. Each path that reaches Home goes
 * through goHome, which runs at most once because of the finished flag. A main-thread Handler
 * carries three timed runnables: a fallback Home after the minimum time, a load timeout while no
 * ad has been shown, and a watchdog once an ad is visible. Ad callbacks are moved onto the main
 * thread and update the shared flags. A Home request that arrives while the activity is paused
 * waits until onResume.
 */
package fennelor.kidspaint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import channel.ChannelPolicy;
import ads.AdBlockChecker;
import com.renriren.book.parent.ParentCenterPrefs;
import fennelor.kidspaint.business.HomeActivity;
import fennelor.kidspaint.business.common.ad.AdRemoval;
import fennelor.kidspaint.business.common.ad.v3.AdManagerHolder;
import fennelor.kidspaint.business.common.ad.v3.AdRouteDispatcher;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;
import fennelor.kidspaint.common.BaseActivity;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    /**
     * Minimum time on screen, measured from startTime, for the paths that skip the ad; only
     * goHomeAfterDelay uses it.
     */
    private static final long MIN_SPLASH_MS = 1200L;
    /**
     * If no ad reports shown within this many milliseconds after loading starts,
     * loadTimeoutRunnable opens Home.
     */
    private static final long LOAD_TIMEOUT_MS = 6000L;
    /**
     * Upper limit on how long a visible ad may stay before the watchdog removes it.
     */
    private static final long SHOWN_TIMEOUT_MS = 9000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime = 0L;
    /**
     * Set only by goHome. Each callback checks it first, so late timers or ad events cannot start
     * Home twice.
     */
    private boolean finished = false;
    /**
     * Ensures the flow starts only once, since both onCreate and onResume call
     * checkPrivacyAndStart.
     */
    private boolean flowStarted = false;
    private boolean privacyDialogShowing = false;
    private boolean resumed = false;
    private boolean splashShown = false;
    /**
     * Shared by the close callback and the watchdog. Whichever sets it first wins, so the ad is
     * torn down and Home is requested only once.
     */
    private boolean watchdogFired = false;
    /**
     * Set when Home is requested while the activity is paused; onResume consumes it.
     */
    private boolean homePending = false;

    private ViewGroup splashContainer;
    private ImageView splashHolder;

    private final Runnable homeRunnable = new Runnable() {
        @Override
        public void run() {
            goHome();
        }
    };

    private final Runnable loadTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (finished) return;
            // Only cancel if splash hasn't loaded yet
            if (splashShown) return;
            // Example: an ad reported shown at 5000 ms removes this runnable; if nothing is shown
            // by 6000 ms, the ad is dropped and Home opens.
            Log.w(TAG, "splash load timeout -> go home");
            goHome();
        }
    };

    private final Runnable shownWatchdogRunnable = new Runnable() {
        @Override
        public void run() {
            if (finished) return;
            if (!splashShown) return;
            if (watchdogFired) return;
            Log.w(TAG, "splash shown watchdog timeout");
            watchdogFired = true;
            // Goes through goHomeWhenResumed, so if the activity is paused when the timer fires,
            // Home opens on the next onResume.
            removeSplashAd();
            goHomeWhenResumed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashContainer = findViewById(R.id.splash_container);

        splashHolder = findViewById(R.id.splash_holder);
        if (splashHolder != null) {
            Animation round = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate);
            splashHolder.startAnimation(round);
        }

        View logo = findViewById(R.id.app_logo);
        if (logo != null) {
            Animation play = AnimationUtils.loadAnimation(this, R.anim.play);
            logo.startAnimation(play);
        }

        // Taken after the views and animations are set up; goHomeAfterDelay measures the minimum
        // splash time from here.
        startTime = System.currentTimeMillis();

        checkPrivacyAndStart();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending runnable so none fires against a destroyed activity, then tears down
        // any ad view.
        handler.removeCallbacksAndMessages(null);
        removeSplashAd();
        super.onDestroy();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the user cannot leave the splash early; only the flow decides
        // when to close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // While false, goHomeWhenResumed waits instead of starting Home.
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // A deferred Home from the close callback or the watchdog runs here first and skips the
        // flow check.
        if (homePending && !finished) {
            homePending = false;
            goHome();
            return;
        }
        // Retries the privacy check on every resume until the flow starts; the flowStarted check
        // makes the call after onCreate's call harmless.
        if (!finished && !flowStarted) {
            checkPrivacyAndStart();
        }
    }

    /**
     * Gate: verify privacy → start splash.
     */
    private void checkPrivacyAndStart() {
        if (finished || flowStarted) {
            return;
        }
        // Without consent, the dialog is shown and the flow stays unstarted, so a later onResume
        // checks again.
        if (!MainRoute.INSTANCE.getPrivacyStatus(this)) {
            showPrivacyDialog();
            return;
        }
        privacyDialogShowing = false;
        // An error while setting the flag is ignored, so the splash flow still starts.
        try { KidsApplication.Companion.setPrivacyAgreed(true); } catch (Throwable ignored) {}
        startSplashFlow();
    }

    private void startSplashFlow() {
        if (finished || flowStarted) {
            return;
        }
        // Set before any branch, so every path below counts as started, including the ones that
        // fail.
        flowStarted = true;
        // Channel without ads: skip splash, go Home after delay
        if (!ChannelPolicy.isAdChannel()) {
            goHomeAfterDelay();
            return;
        }
        // Check ad switch, then ad-free and VIP status
        boolean adEnabled = false;
        try {
            // Any exception leaves adEnabled false, which sends the user Home instead of loading
            // an ad; the ad-free and VIP check below works the same way.
            adEnabled = new AdBlockChecker(this).isAdEnabled();
        } catch (Throwable ignored) {}
        if (!adEnabled) {
            goHomeAfterDelay();
            return;
        }
        boolean noAdNeeded = false;
        try {
            noAdNeeded = AdRemoval.INSTANCE.isAdFree(this) || ParentCenterPrefs.isVipUser(this);
        } catch (Throwable ignored) {}
        if (noAdNeeded) {
            goHomeAfterDelay();
            return;
        }
        loadSplashAd();
    }

    private void loadSplashAd() {
        AdRouteDispatcher dispatcher = AdManagerHolder.get();
        if (dispatcher == null) {
            Log.w(TAG, "dispatcher null");
            goHomeAfterDelay();
            return;
        }

        // Reset all state for a fresh load attempt
        splashShown = false;
        watchdogFired = false;
        homePending = false;

        // Start load timeout — only cancel if splash hasn't loaded by then
        handler.removeCallbacks(loadTimeoutRunnable);
        handler.postDelayed(loadTimeoutRunnable, LOAD_TIMEOUT_MS);

        // Each callback goes through runOnMainThread, so the flag and handler changes below happen
        // on the main thread whichever thread the dispatcher uses.
        dispatcher.showSplash(this, splashContainer, splashHolder, new AdProvider.AdShowListener() {
            @Override
            public void onShow() {
                runOnMainThread(() -> onSplashShown());
            }

            @Override
            public void onClick() {
                runOnMainThread(() -> {
                    // Do not go home immediately; wait for close.
                });
            }

            @Override
            public void onClose() {
                runOnMainThread(() -> onSplashClosed());
            }

            @Override
            public void onError(String msg) {
                runOnMainThread(() -> onAllRoutesFailed(msg));
            }

            private void onSplashShown() {
                // A show reported after Home has started is ignored.
                if (finished) return;
                splashShown = true;

                // Cancel load timeout — splash is showing now
                handler.removeCallbacks(loadTimeoutRunnable);
                // Cancel the noAd fallback home — splash existed
                handler.removeCallbacks(homeRunnable);

                // Stops the placeholder's rotation and hides it once the ad reports shown.
                hideSplashHolder();

                // Start watchdog — enforces hard cap after splash becomes visible
                handler.removeCallbacks(shownWatchdogRunnable);
                handler.postDelayed(shownWatchdogRunnable, SHOWN_TIMEOUT_MS);
            }

            private void onSplashClosed() {
                if (finished) return;
                // If the watchdog has already removed the ad, a later close does nothing.
                if (watchdogFired) return;
                watchdogFired = true;

                // Cancel load timeout (safety)
                handler.removeCallbacks(loadTimeoutRunnable);
                // Cancel the shown watchdog — we're closing early
                handler.removeCallbacks(shownWatchdogRunnable);

                removeSplashAd();
                goHomeWhenResumed();
            }

            private void onAllRoutesFailed(String msg) {
                if (finished) return;
                Log.w(TAG, "all splash routes failed:" + msg);

                // Cancel both timeouts — fallback handles the wait
                handler.removeCallbacks(loadTimeoutRunnable);
                handler.removeCallbacks(shownWatchdogRunnable);

                removeSplashAd();
                // Still keeps the minimum splash time: for example, a failure at 300 ms opens Home
                // 900 ms later.
                goHomeAfterDelay();
            }
        });
    }

    /**
     * Fallback: go home after min splash duration.
     * Called when: channel has no ad, ads are off, ad-free, dispatcher missing, all routes failed.
     * Cancels pending timeouts first.
     */
    private void goHomeAfterDelay() {
        // Cancel any pending timeouts — this path handles the wait itself
        handler.removeCallbacks(loadTimeoutRunnable);
        handler.removeCallbacks(shownWatchdogRunnable);
        long elapsed = System.currentTimeMillis() - startTime;
        // Example: after 400 ms the delay is 800 ms; after 1500 ms it is 0, so Home is posted to
        // run next.
        long delay = elapsed >= MIN_SPLASH_MS ? 0L : (MIN_SPLASH_MS - elapsed);
        // Removing first leaves at most one homeRunnable pending, so repeated fallback calls do
        // not queue several.
        handler.removeCallbacks(homeRunnable);
        handler.postDelayed(homeRunnable, delay);
    }

    private void hideSplashHolder() {
        if (splashHolder == null) return;
        try {
            splashHolder.clearAnimation();
        } catch (Throwable ignored) {}
        // Still set to GONE even when clearAnimation throws.
        splashHolder.setVisibility(View.GONE);
    }

    private void removeSplashAd() {
        AdRouteDispatcher dispatcher = AdManagerHolder.get();
        // With a dispatcher, ad teardown is handed to it; without one, the container's child views
        // are removed directly. It is called from several paths, so it can run more than once.
        if (dispatcher != null) {
            try {
                dispatcher.destroySplash(this, splashContainer);
            } catch (Throwable e) {
                Log.w(TAG, "destroy splash error", e);
            }
        } else if (splashContainer != null) {
            try {
                splashContainer.removeAllViews();
            } catch (Throwable ignored) {}
        }
    }

    private void goHomeWhenResumed() {
        if (finished) return;
        if (resumed) {
            goHome();
            return;
        }
        // Consumed by onResume, which then calls goHome.
        homePending = true;
    }

    private void goHome() {
        if (finished) return;
        // Set before anything else, so any later call returns at the first check.
        finished = true;
        // Clears every pending runnable, including both timeouts and any queued homeRunnable,
        // because the flow is over.
        handler.removeCallbacksAndMessages(null);
        removeSplashAd();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void runOnMainThread(Runnable r) {
        // Runs the task at once when already on the main looper; otherwise it posts the task to
        // the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    private void showPrivacyDialog() {
        // The flag keeps repeated onResume checks from stacking dialogs. It is reset if showing
        // the dialog throws, so a later resume can try again.
        if (privacyDialogShowing || isFinishing()) return;
        privacyDialogShowing = true;
        try {
            MainRoute.INSTANCE.privacyDialog(this);
        } catch (Throwable e) {
            Log.e(TAG, "privacy dialog error", e);
            privacyDialogShowing = false;
        }
    }
}
