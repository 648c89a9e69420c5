/*
 * Adapts the GDT ad SDK to the AdProvider interface for splash, banner, interstitial and
 * rewarded-video ads. showSplash, showBanner, loadInterstitial, showInterstitial and loadRewardAd
 * first run initSdk, which checks the activity and sets up the SDK once for all instances, then
 * swap a blank code id for a default before handing off to a protected load or show method.
 * Interstitial and reward ads use two steps: a load caches the ad and sets a ready flag, and a
 * later show claims a once-only callback under its lock and posts the display to the main thread.
 * SDK listener events go through small helpers that read the current callback under the lock, then
 * fire it outside the lock at most once through an AtomicBoolean.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.AdCompleteCallback;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;
import fennelor.kidspaint.business.common.ad.video.QqRewardCallback;
import fennelor.kidspaint.business.common.ad.video.VideoAdController;

/**
 * 腾讯广点通（GDT）Provider。
 */
public class GdtAdProvider implements AdProvider {

    /**
     * Fallback code ids returned by the getXxxCodeId hooks below; a subclass can override those
     * hooks to supply other ids.
     */
    protected static final String defaultBannerCodeId = "YOUR_GDT_BANNER_CODE_ID";
    protected static final String defaultInterstitialCodeId = "YOUR_GDT_INTERSTITIAL_CODE_ID";
    protected static final String defaultRewardCodeId = "YOUR_GDT_REWARD_CODE_ID";
    protected static final String defaultSplashCodeId = "YOUR_GDT_SPLASH_CODE_ID";
    /**
     * This is how long showRewardAd waits after posting the display before it reports
     * "not_shown_timeout". 120000 ms is two minutes.
     */
    private static final long showTimeoutMillis = 120000L;
    /**
     * Static, so SDK setup is shared by every provider instance. The volatile flag allows the
     * unlocked fast check in initSdk, and the lock makes the check-then-init happen at most once.
     */
    private static final Object sdkInitLock = new Object();
    private static volatile boolean sdkInitialized = false;
    /**
     * Last splash ad created by showSplashAd; clearContainer sets it back to null.
     */
    protected SplashAD splashAD;

    protected final long splashTimeoutMillis = 3000L;

    /**
     * Wall-clock time in ms when showSplashAd last started a request, set before the SDK ad is
     * created.
     */
    protected long splashStartTime = 0;

    /**
     * Reward show state is set as a group under rewardLock by showRewardAd. Each AtomicBoolean
     * lets one show deliver its result, close and verify callbacks at most once each, even if the
     * SDK repeats an event.
     */
    private volatile AdLoadCallback rewardCallback = null;
    private volatile AtomicBoolean rewardCallbackDone = null;
    private volatile AtomicBoolean rewardClosedDone = null;
    /**
     * Set by showRewardAd to block a second show of the same loaded ad; cleared by a new load or
     * by clearRewardState.
     */
    private volatile boolean rewardRequested = false;
    /**
     * Code id of the last load, compared by showRewardAd. clearRewardState leaves it alone, so it
     * still holds the old id after a close until the next load replaces it.
     */
    private volatile String requestedCodeId = "";
    private volatile AtomicBoolean rewardVerifyDone = null;
    /**
     * True only from onCached until the next error, close, timeout, display failure or new load.
     * showRewardAd reads it without taking rewardLock.
     */
    private volatile boolean rewardReady = false;
    private volatile AdCompleteCallback rewardVerifyListener = null;
    private final Object rewardLock = new Object();
    /**
     * requestReward calls initQqAd on this controller and displayReward calls showQqAd on it.
     */
    protected final VideoAdController rewardVideoAd = new VideoAdController();

    /**
     * Shows and the reward timeout are posted here, so SDK show calls and timeout checks run on
     * the UI thread.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Interstitial state mirrors the reward group: ready is set by onADReceive, coverRequested
     * blocks a second show, and coverCallback with its done flag lets failCover and succeedCover
     * report the show result once. beginInterstitialLoad and clearInterstitialState reset it all
     * under coverLock.
     */
    private volatile boolean interstitialReady = false;
    private volatile String interstitialCodeId = "";
    private volatile boolean coverRequested = false;
    private volatile AtomicBoolean coverCallbackDone;
    private volatile AdLoadCallback coverCallback;
    private final Object coverLock = new Object();
    protected volatile UnifiedInterstitialAD interstitialAD;

    /**
     * These hooks supply the default that codeIdOrDefault uses when the caller passes a blank id.
     */
    protected String getBannerCodeId() {
        return defaultBannerCodeId;
    }

    protected String getInterstitialCodeId() {
        return defaultInterstitialCodeId;
    }

    protected String getRewardCodeId() {
        return defaultRewardCodeId;
    }

    protected String getSplashCodeId() {
        return defaultSplashCodeId;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its place in the layout. A failing
     * clearAnimation is ignored so the view is still hidden.
     */
    protected void hideView(View view) {
        if (view == null) {
            return;
        }
        try {
            view.clearAnimation();
        } catch (Throwable ignored) {
        }
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Whitespace-only strings count as blank, e.g. "  " trims to length 0.
     */
    protected boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * E.g. null or " " with default "X" gives "X". The result is still blank when the default is
     * blank, which every caller checks next.
     */
    protected String codeIdOrDefault(String codeId, String defaultCodeId) {
        if (!isBlank(codeId)) {
            return codeId;
        }
        return defaultCodeId;
    }

    /**
     * Reports a failed reward show at most once per show. Returns false when no show is pending,
     * and true when one was pending, whether or not this call delivered it. The callback is read
     * under rewardLock but run outside it, so the lock is not held while client code runs.
     */
    private boolean failReward(String message) {
        final AdLoadCallback cb;
        final AtomicBoolean done;
        synchronized (rewardLock) {
            cb = rewardCallback;
            done = rewardCallbackDone;
        }
        if (cb == null || done == null) {
            return false;
        }
        // Shares rewardCallbackDone with succeedReward, so only the first of success or failure
        // for a show reaches the callback.
        if (!done.compareAndSet(false, true)) {
            return true;
        }
        // Exceptions thrown by the callback are swallowed so they do not propagate into the SDK
        // listener or the handler task that called this.
        try {
            cb.onFailure(message);
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Runs on the main thread showTimeoutMillis after a show was claimed. It returns at once if
     * the show already delivered a result (waitingDone) or a close (shownDone, which is
     * rewardClosedDone). Otherwise it fails the pending callback with not_shown_timeout and resets
     * all reward state, so a fresh load is needed before another show.
     */
    private void onRewardTimeout(AtomicBoolean waitingDone, AtomicBoolean shownDone) {
        final boolean shown = shownDone != null && shownDone.get();
        if ((waitingDone != null && waitingDone.get()) || shown) {
            return;
        }
        // A timer left over from an earlier request leaves the current request alone.
        synchronized (rewardLock) {
            // Compared by identity: a newer show makes a new AtomicBoolean and clearRewardState
            // sets it to null, and either makes this timer stale.
            if (waitingDone == null || rewardCallbackDone != waitingDone) {
                return;
            }
        }
        failReward("not_shown_timeout");
        rewardReady = false;
        synchronized (rewardLock) {
            clearRewardState();
        }
    }

    /**
     * Drops the loaded interstitial and any pending show, so a later showInterstitial fails with
     * not prepared until a new load completes.
     */
    private void clearInterstitialState() {
        synchronized (coverLock) {
            interstitialReady = false;
            interstitialCodeId = "";
            coverRequested = false;
            coverCallback = null;
            coverCallbackDone = null;
            interstitialAD = null;
        }
    }

    /**
     * Same reset as clearInterstitialState but records the code id for presentCover to compare
     * against. A null id is stored as "", which turns that comparison off.
     */
    private void beginInterstitialLoad(String codeId) {
        synchronized (coverLock) {
            interstitialReady = false;
            interstitialCodeId = codeId == null ? "" : codeId;
            coverRequested = false;
            coverCallback = null;
            coverCallbackDone = null;
            interstitialAD = null;
        }
    }

    /**
     * Every caller holds rewardLock. rewardReady and requestedCodeId are not touched here; callers
     * set rewardReady themselves.
     */
    private void clearRewardState() {
        rewardCallback = null;
        rewardCallbackDone = null;
        rewardClosedDone = null;
        rewardVerifyDone = null;
        rewardRequested = false;
        rewardVerifyListener = null;
    }

    /**
     * Same once-only pattern as failReward, for the interstitial show callback. The return value
     * tells onRenderFail whether a show was pending.
     */
    private boolean failCover(String message) {
        final AdLoadCallback cb;
        final AtomicBoolean done;
        synchronized (coverLock) {
            cb = coverCallback;
            done = coverCallbackDone;
        }
        if (cb == null || done == null) {
            return false;
        }
        if (!done.compareAndSet(false, true)) {
            return true;
        }
        try {
            cb.onFailure(message);
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Called on both open and exposure. The shared done flag lets the first of them report success
     * and drops any later success or failure for the same show.
     */
    private void succeedCover() {
        final AdLoadCallback cb;
        final AtomicBoolean done;
        synchronized (coverLock) {
            cb = coverCallback;
            done = coverCallbackDone;
        }
        if (cb == null || done == null) {
            return;
        }
        if (!done.compareAndSet(false, true)) {
            return;
        }
        try {
            cb.onSuccess();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reports closing as onFailure("closed") on the show callback. It has its own flag, not
     * rewardCallbackDone, so a show that already got onSuccess still gets this call.
     */
    private boolean notifyRewardClosed() {
        final AdLoadCallback cb;
        final AtomicBoolean done;
        synchronized (rewardLock) {
            cb = rewardCallback;
            done = rewardClosedDone;
        }
        if (cb == null || done == null) {
            return false;
        }
        if (!done.compareAndSet(false, true)) {
            return true;
        }
        try {
            cb.onFailure("closed");
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Runs the verify listener given to showRewardAd at most once per show. With no show pending,
     * e.g. after a close cleared the state, the event is dropped.
     */
    private void notifyRewardVerified() {
        final AdCompleteCallback listener;
        final AtomicBoolean done;
        synchronized (rewardLock) {
            listener = rewardVerifyListener;
            done = rewardVerifyDone;
        }
        if (listener == null || done == null) {
            return;
        }
        if (!done.compareAndSet(false, true)) {
            return;
        }
        try {
            listener.success();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns false after reporting through callback, with the prefix "gdt <logPrefix>: ", for a
     * null or finishing activity, a null application context or an exception during init. The
     * start step's result and exceptions do not change the return value, so true means init has
     * run, not that start succeeded.
     */
    private boolean initSdk(Activity activity, AdLoadCallback callback, String logPrefix) {
        if (activity == null) {
            if (callback != null) {
                callback.onFailure("gdt " + logPrefix + ": activity null");
            }
            return false;
        }

        if (activity.isFinishing()) {
            if (callback != null) {
                callback.onFailure("gdt " + logPrefix + ": activity finishing");
            }
            return false;
        }

        // Fast path without the lock; volatile makes a finished init visible to other threads.
        if (sdkInitialized) {
            return true;
        }

        final Context appContext = activity.getApplicationContext();
        if (appContext == null) {
            if (callback != null) {
                callback.onFailure("gdt " + logPrefix + ": appCtx null");
            }
            return false;
        }

        synchronized (sdkInitLock) {
            // Checked again under the lock so two threads that both passed the fast check do not
            // init twice.
            if (!sdkInitialized) {
                try {
                    GlobalSetting.setEnableCollectAppInstallStatus(true);
                    GDTAdSdk.initWithoutStart(appContext, "YOUR_GDT_APP_ID");
                    GlobalSetting.setEnableMediationTool(false);
                    // Set before start, so an exception from start still leaves the SDK marked as
                    // initialised and it is not tried again.
                    sdkInitialized = true;
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onFailure("gdt " + logPrefix + ": init exception:" + e.getMessage());
                    }
                    // The flag stays false here, so the next call tries the whole init again.
                    return false;
                }

                try {
                    GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                        @Override
                        public void onStartSuccess() {
                        }

                        @Override
                        public void onStartFailed(Exception e) {
                        }
                    });
                } catch (Throwable ignored) {
                }
            }
        }
        return true;
    }

    @Override
    public String getPlatformName() {
        return "gdt";
    }

    /**
     * Removes every child of the container, the splash ad view included, and drops the splash
     * reference.
     */
    @Override
    public void clearContainer(Activity activity, ViewGroup splashContainer) {
        if (splashContainer != null) {
            try {
                splashContainer.removeAllViews();
            } catch (Throwable ignored) {
            }
        }
        splashAD = null;
    }

    /**
     * Creates the banner view, places it, then loads it. Success goes to the callback on exposure,
     * not on receive, so it comes only once the banner is on screen; onNoAD reports failure with
     * the SDK message or "null".
     */
    protected void loadBanner(Activity activity, ViewGroup bannerContainer, String codeId, final AdLoadCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onFailure("activity null");
            }
            return;
        }

        UnifiedBannerView bannerView = new UnifiedBannerView(activity, codeId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (callback != null) {
                    callback.onFailure("gdt banner no ad:" + (adError == null ? "null" : adError.getErrorMsg()));
                }
            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });

        // With no container, the banner is put in a new FrameLayout added over the activity
        // content: full width, wrapped height, at the top. Each such call adds another such layer.
        if (bannerContainer == null) {
            final ViewGroup contentView = new FrameLayout(activity);
            FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            containerLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            int bannerH_width = FrameLayout.LayoutParams.MATCH_PARENT;
            int bannerH_height = FrameLayout.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams bannerH_lp = new FrameLayout.LayoutParams(bannerH_width, bannerH_height);
            bannerH_lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            contentView.removeAllViews();
            contentView.addView(bannerView, bannerH_lp);
            activity.addContentView(contentView, containerLp);
        } else {
            // A given container is emptied first, so it holds only the new banner.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView);
        }
        bannerView.loadAD();
    }

    /**
     * Wraps the listener in an AdLoadCallback so initSdk can report its failures through
     * listener.onError; a success from that wrapper does nothing.
     */
    @Override
    public final void showSplash(final Activity activity, final ViewGroup splashContainer, final View splashHolder, String codeId, final AdShowListener listener) {
        final AdLoadCallback cb = new AdLoadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        };
        if (!initSdk(activity, cb, "splash")) {
            return;
        }

        final String adCodeId = codeIdOrDefault(codeId, getSplashCodeId());
        if (isBlank(adCodeId)) {
            if (listener != null) {
                listener.onError("gdt splash codeId empty");
            }
            return;
        }

        showSplashAd(activity, splashContainer, splashHolder, adCodeId, listener);
    }

    /**
     * The ad renders into splashContainer. splashHolder is only hidden once the ad presents or
     * is exposed. callbackDone limits onShow to one call. closedDone is shared by dismiss, no-ad
     * and exceptions, so the listener gets at most one of onClose or onError.
     */
    protected void showSplashAd(final Activity activity, final ViewGroup splashContainer, final View splashHolder, String codeId, final AdShowListener listener) {
        if (activity == null) {
            if (listener != null) {
                listener.onError("activity null");
            }
            return;
        }

        if (activity.isFinishing()) {
            if (listener != null) {
                listener.onError("activity finishing");
            }
            return;
        }

        if (splashContainer == null) {
            if (listener != null) {
                listener.onError("splashContainer null");
            }
            return;
        }

        this.splashStartTime = System.currentTimeMillis();

        final AtomicBoolean callbackDone = new AtomicBoolean(false);
        final AtomicBoolean closedDone = new AtomicBoolean(false);

        final SplashADListener splashListener = new SplashADListener() {
            @Override
            public void onADPresent() {
                hideView(splashHolder);

                // hideView runs before this guard, so it also runs on repeated present events;
                // only the first reaches onShow.
                if (!callbackDone.compareAndSet(false, true)) {
                    return;
                }

                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onADDismissed() {
                if (!closedDone.compareAndSet(false, true)) {
                    return;
                }
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                if (!closedDone.compareAndSet(false, true)) {
                    return;
                }
                final String msg = error == null ? "unknown" : error.getErrorMsg();
                if (listener != null) {
                    listener.onError("gdt splash no ad:" + msg);
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onADTick(long time) {
            }

            @Override
            public void onADExposure() {
                hideView(splashHolder);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
            }
        };

        try {
            splashAD = new SplashAD(activity, codeId, splashListener, 0);
            splashAD.showAd(splashContainer);
        } catch (Throwable e) {
            if (closedDone.compareAndSet(false, true) && listener != null) {
                listener.onError("gdt splash exception:" + e.getMessage());
            }
        }
    }

    /**
     * Resolves the code id and hands off to loadBanner; a blank id after the default is reported
     * as codeId empty.
     */
    @Override
    public final void showBanner(final Activity activity, final ViewGroup bannerContainer, String codeId, AdLoadCallback callback) {
        if (!initSdk(activity, callback, "banner")) {
            return;
        }

        String adCodeId = codeIdOrDefault(codeId, getBannerCodeId());
        if (isBlank(adCodeId)) {
            if (callback != null) {
                callback.onFailure("gdt banner codeId empty");
            }
            return;
        }

        loadBanner(activity, bannerContainer, adCodeId, callback);
    }

    /**
     * Starts an interstitial load. readyDone belongs to this load only, so onADReceive, onNoAD and
     * onRenderFail report the load result to callback at most once among them; the show result
     * goes instead through coverCallback, which presentCover sets later.
     */
    protected void requestInterstitial(final Activity activity, String codeId, final AdLoadCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onFailure("activity null");
            }
            return;
        }

        if (activity.isFinishing()) {
            if (callback != null) {
                callback.onFailure("activity finishing");
            }
            return;
        }

        // The reset comes before the new ad is made, so a ready flag or pending show from the
        // previous load cannot carry over to it.
        beginInterstitialLoad(codeId);
        final AtomicBoolean readyDone = new AtomicBoolean(false);
        interstitialAD = new UnifiedInterstitialAD(activity, codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (!readyDone.compareAndSet(false, true)) {
                    return;
                }
                // Ready is set before the callback so a show started from onSuccess finds the ad
                // prepared.
                interstitialReady = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                if (!readyDone.compareAndSet(false, true)) {
                    return;
                }
                // Cleared before the callback, so a show started from onFailure fails with not
                // prepared.
                clearInterstitialState();
                if (callback != null) {
                    callback.onFailure("gdt interstitial no ad:" + (error == null ? "null" : error.getErrorMsg()));
                }
            }

            @Override
            public void onADOpened() {
                succeedCover();
            }

            @Override
            public void onADExposure() {
                succeedCover();
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // Closing ends this ad; another load is needed before the next show.
                clearInterstitialState();
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                // A render failure while a show is pending goes to the show callback. Only when no
                // show is pending is it treated as a load failure, and then only if this load has
                // not already reported.
                if (failCover("gdt cover render fail")) {
                    return;
                }
                if (readyDone.compareAndSet(false, true)) {
                    clearInterstitialState();
                    if (callback != null) {
                        callback.onFailure("gdt interstitial render fail");
                    }
                }
            }
        });
        interstitialAD.loadAD();
    }

    /**
     * Under coverLock, checks that an ad is ready, that its load code id matches and that no show
     * is claimed yet, then claims the show by storing the callback with a fresh done flag. The
     * show itself is posted to the main thread after the lock is released.
     */
    protected void presentCover(final Activity activity, String codeId, AdLoadCallback callback) {
        if (activity == null) {
            if (callback != null) {
                callback.onFailure("activity null");
            }
            return;
        }

        if (activity.isFinishing()) {
            if (callback != null) {
                callback.onFailure("activity finishing");
            }
            return;
        }

        final UnifiedInterstitialAD adToShow;
        synchronized (coverLock) {
            if (!interstitialReady || interstitialAD == null) {
                if (callback != null) {
                    callback.onFailure("gdt cover not prepared");
                }
                return;
            }
            // Skipped when the stored id is blank. codeId is already resolved by showInterstitial
            // with the same default as loadInterstitial, so a blank argument matches an ad loaded
            // with a blank id.
            if (!isBlank(interstitialCodeId) && !interstitialCodeId.equals(codeId)) {
                if (callback != null) {
                    callback.onFailure("gdt cover codeId changed");
                }
                return;
            }
            if (coverRequested) {
                if (callback != null) {
                    callback.onFailure("gdt cover already requested");
                }
                return;
            }
            // isValid is found by reflection. If it is missing, throws, returns null or a
            // non-Boolean, the catch swallows it and the show goes ahead.
            try {
                Method isValidMethod = interstitialAD.getClass().getMethod("isValid");
                Object result = isValidMethod.invoke(interstitialAD);
                boolean isValid = (Boolean) result;
                if (!isValid) {
                    clearInterstitialState();
                    if (callback != null) {
                        callback.onFailure("gdt cover ad invalid");
                    }
                    return;
                }
            } catch (Throwable ignored) {
            }
            // Claimed inside the lock, so two concurrent shows cannot both pass the coverRequested
            // check.
            coverRequested = true;
            coverCallback = callback;
            coverCallbackDone = new AtomicBoolean(false);
            // Captured so the posted task shows this ad even if a new load replaces interstitialAD
            // before the task runs.
            adToShow = interstitialAD;
        }

        mainHandler.post(() -> displayCoverAd(activity, adToShow));
    }

    /**
     * Runs on the main thread. Each failure path reports once through failCover and clears the
     * state, so the next show needs a new load; on success the result arrives later through
     * succeedCover.
     */
    private void displayCoverAd(Activity activity, UnifiedInterstitialAD adToShow) {
        if (activity.isFinishing()) {
            failCover("activity finishing");
            clearInterstitialState();
            return;
        }

        try {
            if (adToShow != null) {
                adToShow.show(activity);
            } else {
                failCover("gdt cover ad null");
                clearInterstitialState();
            }
        } catch (Throwable e) {
            failCover("gdt cover show error:" + e.getMessage());
            clearInterstitialState();
        }
    }

    /**
     * Must come before showInterstitial with the same resolved code id; the load result arrives
     * later through callback from the SDK listener.
     */
    @Override
    public final void loadInterstitial(final Activity activity, String codeId, final AdLoadCallback callback) {
        if (!initSdk(activity, callback, "interstitial_prepare")) {
            return;
        }

        String adCodeId = codeIdOrDefault(codeId, getInterstitialCodeId());
        if (isBlank(adCodeId)) {
            if (callback != null) {
                callback.onFailure("gdt interstitial codeId empty");
            }
            return;
        }

        requestInterstitial(activity, adCodeId, callback);
    }

    /**
     * Fails at once if no load has completed or a show is already claimed; otherwise the show
     * result arrives later, once, through callback.
     */
    @Override
    public final void showInterstitial(Activity activity, String codeId, AdLoadCallback callback) {
        if (!initSdk(activity, callback, "cover_show")) {
            return;
        }

        String adCodeId = codeIdOrDefault(codeId, getInterstitialCodeId());
        if (isBlank(adCodeId)) {
            if (callback != null) {
                callback.onFailure("gdt cover codeId empty");
            }
            return;
        }

        presentCover(activity, adCodeId, callback);
    }

    /**
     * Resets show state from any earlier load. The callback here gets the load outcome and is not
     * once-guarded. The verify listener used later is the one given to showRewardAd.
     */
    protected void requestReward(Activity activity, String codeId, AdCompleteCallback listener, AdLoadCallback callback) {
        // Cleared first so showRewardAd answers not_ready until this load caches.
        rewardReady = false;
        synchronized (rewardLock) {
            requestedCodeId = codeId;
            rewardRequested = false;
            rewardVerifyListener = null;
            rewardCallback = null;
            rewardCallbackDone = null;
            rewardClosedDone = null;
            rewardVerifyDone = null;
        }

        rewardVideoAd.initQqAd(activity, codeId, new QqRewardCallback() {
            @Override
            public void onShow() {
                // Success for the show callback. It shares its done flag with failReward, so the
                // timeout cannot report a failure afterwards.
                succeedReward();
            }

            @Override
            public void onReward(boolean isReward) {
                // Only a granted reward runs the verify listener; a false flag is ignored.
                if (!isReward) {
                    return;
                }
                notifyRewardVerified();
            }

            @Override
            public void onCached() {
                // Success for the load callback given to requestReward, which is separate from the
                // show callback that showRewardAd stores.
                rewardReady = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                rewardReady = false;
                if (callback != null) {
                    callback.onFailure("gdt reward cached error");
                }
            }

            @Override
            public void onClosed() {
                // Reported before the reset, because the reset nulls the callback that
                // notifyRewardClosed reads.
                notifyRewardClosed();

                rewardReady = false;
                // After this the pending timeout finds rewardCallbackDone changed and does
                // nothing.
                synchronized (rewardLock) {
                    clearRewardState();
                }
            }
        });
    }

    /**
     * Counterpart of failReward: for each show the first of success or failure reaches the
     * callback.
     */
    private void succeedReward() {
        final AdLoadCallback cb;
        final AtomicBoolean done;
        synchronized (rewardLock) {
            cb = rewardCallback;
            done = rewardCallbackDone;
        }
        if (cb == null || done == null) {
            return;
        }
        if (!done.compareAndSet(false, true)) {
            return;
        }
        try {
            cb.onSuccess();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Runs on the main thread after showRewardAd claimed the show. A finishing activity or an
     * exception from showQqAd fails the show once and resets state, so a new load is needed; a
     * successful show is reported later by onShow.
     */
    private void displayReward(Activity activity) {
        if (activity.isFinishing()) {
            failReward("activity finishing");
            rewardReady = false;
            synchronized (rewardLock) {
                clearRewardState();
            }
            return;
        }

        try {
            rewardVideoAd.showQqAd();
        } catch (Throwable error) {
            failReward("show error:" + error.getMessage());
            rewardReady = false;
            synchronized (rewardLock) {
                clearRewardState();
            }
        }
    }

    /**
     * Init and code id failures go straight to callback; otherwise the load result arrives later
     * through onCached or onError.
     */
    @Override
    public final void loadRewardAd(final Activity activity, String codeId, AdCompleteCallback listener, final AdLoadCallback callback) {
        if (!initSdk(activity, callback, "reward")) {
            return;
        }

        String adCodeId = codeIdOrDefault(codeId, getRewardCodeId());
        if (isBlank(adCodeId)) {
            if (callback != null) {
                callback.onFailure("gdt reward codeId empty");
            }
            return;
        }

        requestReward(activity, adCodeId, listener, callback);
    }

    /**
     * Needs a cached reward, a code id equal to the loaded one, and no earlier show for this load.
     * A blank codeId gets the same default as in loadRewardAd before it is compared.
     */
    @Override
    public void showRewardAd(final Activity activity, String codeId, AdCompleteCallback listener, AdLoadCallback callback) {
        // initSdk is not run here; within this class rewardReady becomes true only through the
        // listener that loadRewardAd starts after its own initSdk.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onFailure("activity invalid");
            }
            return;
        }

        if (!rewardReady) {
            if (callback != null) {
                callback.onFailure("not_ready");
            }
            return;
        }
        synchronized (rewardLock) {
            // E.g. loaded with "A": a show with "A" passes, one with "B" fails with
            // codeId_changed, and one with null passes only if getRewardCodeId returns "A".
            if (!isBlank(requestedCodeId) && !requestedCodeId.equals(codeIdOrDefault(codeId, getRewardCodeId()))) {
                if (callback != null) {
                    callback.onFailure("codeId_changed");
                }
                return;
            }
            if (rewardRequested) {
                if (callback != null) {
                    callback.onFailure("already_requested");
                }
                return;
            }
            // The whole claim is set in one locked block, so the listeners, the display and the
            // timer all see the same show.
            rewardRequested = true;
            rewardVerifyListener = listener;
            rewardVerifyDone = new AtomicBoolean(false);

            rewardCallback = callback;
            rewardCallbackDone = new AtomicBoolean(false);
            rewardClosedDone = new AtomicBoolean(false);
        }

        mainHandler.post(() -> displayReward(activity));
        final AtomicBoolean waitingDone;
        final AtomicBoolean shownDone;
        // Read back to hand the timer this show's flags. If the show has already ended and cleared
        // state by then, both are null and the timer returns at once.
        synchronized (rewardLock) {
            waitingDone = rewardCallbackDone;
            shownDone = rewardClosedDone;
        }
        // If neither a result nor a close has been delivered when this runs, the show fails with
        // not_shown_timeout.
        mainHandler.postDelayed(() -> onRewardTimeout(waitingDone, shownDone), showTimeoutMillis);
    }
}
