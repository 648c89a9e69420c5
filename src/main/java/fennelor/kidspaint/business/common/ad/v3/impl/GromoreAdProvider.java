/*
 * Loads and shows full-screen and rewarded video ads through the ad SDK's mediation layer, on top
 * of PangleAdProvider, and supplies fixed slot IDs for banner, splash, interstitial and reward.
 * Both loads wait for the SDK to be ready, then request an ad and cache it once the video is
 * cached. Each show takes the cached ad, sets a showing flag, clears the cache and hands the ad to
 * the SDK. Full-screen and reward state are kept apart, each behind its own lock. A show ends on
 * close, a show exception, a timeout or, for rewards, a video error, and these reset the showing
 * flag so the next show can proceed.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.AdCompleteCallback;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider.AdLoadCallback;

public class GromoreAdProvider extends PangleAdProvider {
    private static final boolean DEBUG = false;
    /**
     * Time a full-screen show has to reach onAdShow: 15000 ms, that is 15 s. After that the show
     * fails with not_shown_timeout.
     */
    private static final long FULL_SCREEN_SHOW_TIMEOUT_MS = 15000L;
    /**
     * Reward counterpart, 120000 ms = 2 min. Once the ad has shown, the timeout task finds its
     * flag set and does nothing.
     */
    private static final long REWARD_SHOW_TIMEOUT_MS = 120000L;

    /**
     * Slot IDs returned by the code-id getters.
     */
    private static final String BANNER_SLOT_ID = "103763926";
    private static final String INTERSTITIAL_SLOT_ID = "103831028";
    private static final String REWARD_SLOT_ID = "103829555";
    private static final String SPLASH_SLOT_ID = "103830644";

    /**
     * Main-thread handler that runs the SDK-ready poller and both show timeouts. removeCallbacks
     * on it cancels a pending timeout.
     */
    private final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Guards the full-screen fields below: the cached ad, the activity and code id it was loaded
     * for, and whether an ad is on screen. The cache and the showing flag are independent, so a
     * new ad can be cached while another plays.
     */
    private final Object fullScreenLock = new Object();
    private volatile TTFullScreenVideoAd fullScreenAd = null;
    private volatile WeakReference<Activity> fullScreenActivityRef = null;
    private volatile String fullScreenCodeId = "";
    private volatile boolean fullScreenShowing = false;

    /**
     * Guards the reward fields. Besides the cache and the showing flag, they hold the callbacks
     * and the one-shot reward flag that showRewardAd registers for the ad now on screen.
     */
    private final Object rewardLock = new Object();
    private volatile TTRewardVideoAd rewardAd = null;
    private volatile WeakReference<Activity> rewardActivityRef = null;
    private volatile String rewardCodeId2 = "";
    private volatile boolean rewardShowing = false;
    private volatile AdCompleteCallback rewardCallback2 = null;
    private volatile AdLoadCallback rewardListener = null;
    /**
     * Made fresh for each show and flipped once, so the reward callback's success() runs at most
     * once per show.
     */
    private volatile AtomicBoolean rewardShownFlag = null;

    @Override
    public String getPlatformName() {
        return "gromore";
    }

    @Override
    protected String getInterstitialCodeId() {
        return INTERSTITIAL_SLOT_ID;
    }

    @Override
    protected void loadInterstitialAd(Activity activity, String codeId, AdLoadCallback callback) {
        // Waits up to 3000 ms for the SDK, then loads and caches a full-screen ad. The callback
        // hears success only once the ad is cached and its mediation manager is ready.
        waitForSdkThen(activity, 3000L, () -> startFullScreenLoad(activity, codeId, callback), callback);
    }

    @Override
    protected void showFullScreenVideo(Activity activity, AdLoadCallback callback) {
        TTFullScreenVideoAd ad;
        Activity preparedActivity;
        String codeId;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFailure("activity invalid");
            }
            return;
        }
        // The check and the claim happen under one lock, so two concurrent show calls cannot both
        // take the same cached ad. The second caller gets showing.
        synchronized (fullScreenLock) {
            if (fullScreenShowing) {
                if (callback != null) {
                    callback.onFailure("showing");
                }
                return;
            }
            ad = fullScreenAd;
            // The activity the ad was loaded for is only logged. The ad is shown on the activity
            // passed in.
            preparedActivity = fullScreenActivityRef == null ? null : fullScreenActivityRef.get();
            codeId = fullScreenCodeId;
            if (ad == null) {
                if (callback != null) {
                    callback.onFailure("not_ready");
                }
                return;
            }
            // From here on, only close, timeout or a show error in presentFullScreenAd clears the
            // showing flag.
            fullScreenShowing = true;
        }
        logDebug("full show request preparedAct=" + (preparedActivity == null ? "null" : preparedActivity.getClass().getSimpleName()) + " showAct=" + activity.getClass().getSimpleName() + " codeId=" + codeId + " focus=" + activity.hasWindowFocus());
        presentFullScreenAd(activity, ad, callback);
    }

    @Override
    protected void loadRewardVideo(Activity activity, String codeId, AdCompleteCallback completeCallback, AdLoadCallback callback) {
        // completeCallback is not passed on. The callback that receives success() is the one given
        // to showRewardAd.
        waitForSdkThen(activity, 3000L, () -> startRewardLoad(activity, codeId, callback), callback);
    }

    @Override
    protected String getRewardCodeId() {
        return REWARD_SLOT_ID;
    }

    @Override
    public void showRewardAd(Activity activity, String codeId, AdCompleteCallback completeCallback, AdLoadCallback callback) {
        TTRewardVideoAd ad;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFailure("activity invalid");
            }
            return;
        }
        synchronized (rewardLock) {
            if (rewardShowing) {
                if (callback != null) {
                    callback.onFailure("showing");
                }
                return;
            }
            ad = rewardAd;
            if (ad == null) {
                if (callback != null) {
                    callback.onFailure("not_ready");
                }
                return;
            }
            // A cached ad loaded for another slot is refused. With cached id A and a request that
            // valueOrDefault resolves to B, the call fails with codeId_changed and the ad stays
            // cached. An empty cached id skips the check.
            if (!TextUtils.isEmpty(rewardCodeId2) && !rewardCodeId2.equals(valueOrDefault(codeId, getRewardCodeId()))) {
                if (callback != null) {
                    callback.onFailure("codeId_changed");
                }
                return;
            }
            rewardShowing = true;
            // Stored under the lock for presentRewardAd. It copies them into locals, so a later
            // load that clears these fields does not affect the playing ad.
            rewardCallback2 = completeCallback;
            rewardListener = callback;
            rewardShownFlag = new AtomicBoolean(false);
        }
        presentRewardAd(activity, ad);
    }

    @Override
    protected String getBannerCodeId() {
        return BANNER_SLOT_ID;
    }

    @Override
    protected String getSplashCodeId() {
        return SPLASH_SLOT_ID;
    }

    /**
     * Run by waitForSdkThen, either at once on the caller's thread or later from the main-thread
     * poller.
     */
    private void startFullScreenLoad(Activity activity, String codeId, AdLoadCallback callback) {
        cacheFullScreenAd(activity, codeId, callback);
    }

    private void startRewardLoad(Activity activity, String codeId, AdLoadCallback callback) {
        cacheRewardAd(activity, codeId, callback);
    }

    /**
     * Callers must already have set fullScreenShowing. Each exit path here either leaves that flag
     * to the listener or resets it.
     */
    private void presentFullScreenAd(Activity activity, final TTFullScreenVideoAd ad, final AdLoadCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            notifyError(callback, "activity invalid");
            destroyFullScreenManager(ad);
            resetFullScreenState();
            return;
        }
        // Shared by onAdShow, the timeout and the show-error path. Whichever flips it first
        // reports the outcome, and the others return.
        final AtomicBoolean timeoutFlag = new AtomicBoolean(false);
        Runnable timeoutTask = () -> onFullScreenShowTimeout(timeoutFlag, activity, callback, ad);
        try {
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                public void onAdShow() {
                    // If the timeout has already failed this show, a late onAdShow reports
                    // nothing.
                    if (!timeoutFlag.compareAndSet(false, true)) {
                        return;
                    }
                    mainHandler2.removeCallbacks(timeoutTask);
                    notifySuccess(callback);
                    logFullScreenEcpm(ad, "full onAdShow");
                }

                public void onAdVideoBarClick() {
                }

                // Clears only the showing flag, not the cache, which may by now hold a newer ad
                // from a later load.
                public void onAdClose() {
                    mainHandler2.removeCallbacks(timeoutTask);
                    destroyFullScreenManager(ad);
                    synchronized (fullScreenLock) {
                        fullScreenShowing = false;
                    }
                }

                public void onVideoComplete() {
                }

                public void onSkippedVideo() {
                }
            });
        } catch (Throwable th) {
        }
        // The timeout is posted before the show. A show that never reaches onAdShow, including the
        // not-ready branch, fails after 15 s and resets state.
        try {
            mainHandler2.postDelayed(timeoutTask, FULL_SCREEN_SHOW_TIMEOUT_MS);
            // The cache is cleared before the show, so this ad is used once and a following load
            // can cache a new one while this one plays.
            synchronized (fullScreenLock) {
                fullScreenAd = null;
                fullScreenActivityRef = null;
                fullScreenCodeId = "";
            }
            if (ad.getMediationManager().isReady()) {
                ad.showFullScreenVideoAd(activity);
            } else {
                logDebug(" not ready");
            }
        } catch (Throwable th2) {
            // A show exception cancels the timeout and fails the show, unless onAdShow has already
            // reported success.
            mainHandler2.removeCallbacks(timeoutTask);
            if (!timeoutFlag.compareAndSet(false, true)) {
                return;
            }
            notifyError(callback, "show_error:" + th2.getMessage());
            destroyFullScreenManager(ad);
            resetFullScreenState();
        }
    }

    /**
     * showRewardAd must first store this show's callbacks and reward flag. They are copied out
     * under the lock so the listener keeps them even if the fields are later cleared.
     */
    private void presentRewardAd(Activity activity, final TTRewardVideoAd ad) {
        AdLoadCallback loadCallback;
        AdCompleteCallback callback;
        AtomicBoolean shownFlag;
        synchronized (rewardLock) {
            loadCallback = rewardListener;
            callback = rewardCallback2;
            shownFlag = rewardShownFlag;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            notifyError(loadCallback, "activity invalid");
            destroyRewardManager(ad);
            resetRewardState();
            return;
        }
        final AtomicBoolean timeoutFlag = new AtomicBoolean(false);
        Runnable timeoutTask = () -> onRewardShowTimeout(timeoutFlag, loadCallback, ad);
        try {
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                // Unlike the full-screen listener, this leaves the timeout posted.
                // onRewardShowTimeout sees the flag set and returns.
                public void onAdShow() {
                    if (!timeoutFlag.compareAndSet(false, true)) {
                        return;
                    }
                    notifySuccess(loadCallback);
                    logRewardEcpm(ad, "reward onAdShow");
                }

                public void onAdVideoBarClick() {
                }

                // The load callback also gets closed here, after any earlier onSuccess from
                // onAdShow. Only the showing flag and this show's callbacks are cleared, and the
                // cache is left alone.
                public void onAdClose() {
                    mainHandler2.removeCallbacks(timeoutTask);
                    notifyError(loadCallback, "closed");
                    destroyRewardManager(ad);
                    synchronized (rewardLock) {
                        rewardShowing = false;
                        rewardCallback2 = null;
                        rewardListener = null;
                        rewardShownFlag = null;
                    }
                }

                public void onVideoComplete() {
                }

                // Unlike close, this also clears any cached reward ad, through resetRewardState.
                public void onVideoError() {
                    mainHandler2.removeCallbacks(timeoutTask);
                    notifyError(loadCallback, "video_error");
                    destroyRewardManager(ad);
                    resetRewardState();
                }

                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                }

                public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {
                    // Unverified rewards are ignored. A verified one calls success() once, guarded
                    // by the flag made in showRewardAd, even if the SDK reports it twice.
                    if (!rewardVerify) {
                        return;
                    }
                    if (callback != null && shownFlag != null) {
                        if (!shownFlag.compareAndSet(false, true)) {
                            return;
                        }
                        try {
                            callback.success();
                        } catch (Throwable th) {
                        }
                    }
                }

                public void onSkippedVideo() {
                }
            });
        } catch (Throwable th) {
        }
        try {
            // As with full screen: the timeout is armed first, then the cache is cleared so a new
            // load can run while this ad plays.
            mainHandler2.postDelayed(timeoutTask, REWARD_SHOW_TIMEOUT_MS);
            synchronized (rewardLock) {
                rewardAd = null;
                rewardActivityRef = null;
                rewardCodeId2 = "";
            }
            ad.showRewardVideoAd(activity);
        } catch (Throwable th2) {
            mainHandler2.removeCallbacks(timeoutTask);
            notifyError(loadCallback, "show_error:" + th2.getMessage());
            destroyRewardManager(ad);
            resetRewardState();
        }
    }

    /**
     * Fails the show with not_shown_timeout only if nothing else has settled it. It then destroys
     * the ad's manager and clears both the cache and the showing flag.
     */
    private void onFullScreenShowTimeout(AtomicBoolean timeoutFlag, Activity activity, AdLoadCallback callback, TTFullScreenVideoAd ad) {
        if (!timeoutFlag.compareAndSet(false, true)) {
            return;
        }
        logInfo("full show timeout -> not_shown_timeout, act=" + activity.getClass().getSimpleName() + ", focus=" + activity.hasWindowFocus());
        notifyError(callback, "not_shown_timeout");
        destroyFullScreenManager(ad);
        resetFullScreenState();
    }

    private void onRewardShowTimeout(AtomicBoolean timeoutFlag, AdLoadCallback callback, TTRewardVideoAd ad) {
        // Reads the flag without setting it, so it returns once onAdShow has run. Otherwise it
        // fails the show and resets all reward state, the cache included.
        if (timeoutFlag.get()) {
            return;
        }
        logInfo("reward show timeout -> not_shown_timeout");
        notifyError(callback, "not_shown_timeout");
        destroyRewardManager(ad);
        resetRewardState();
    }

    /**
     * Runs action once the SDK is ready. With timeoutMs 3000, a poller started at t=0 checks about
     * every 200 ms. If the SDK is still not ready at or after 3000 ms, it fails with
     * sdk_not_ready. A finishing or destroyed activity ends the wait with activity invalid.
     */
    private void waitForSdkThen(Activity activity, long timeoutMs, Runnable action, AdLoadCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFailure("activity invalid");
            }
            return;
        }
        try {
            // On this fast path, action runs synchronously on the caller's thread. An exception
            // from isSdkReady falls through to polling.
            if (TTAdSdk.isSdkReady()) {
                action.run();
                return;
            }
        } catch (Throwable th) {
        }
        long startTime = System.currentTimeMillis();
        // Set on every terminal outcome, so a stray queued run stops at once.
        final AtomicBoolean done = new AtomicBoolean(false);
        Runnable poller = new Runnable() {
            public void run() {
                if (done.get()) {
                    return;
                }
                if (activity.isFinishing() || activity.isDestroyed()) {
                    done.set(true);
                    if (callback != null) {
                        callback.onFailure("activity invalid");
                    }
                    return;
                }
                try {
                    if (TTAdSdk.isSdkReady()) {
                        done.set(true);
                        action.run();
                        return;
                    }
                } catch (Throwable th) {
                }
                if (System.currentTimeMillis() - startTime >= timeoutMs) {
                    done.set(true);
                    if (callback != null) {
                        callback.onFailure("sdk_not_ready");
                        return;
                    }
                    return;
                }
                // Re-posts itself. Each run is one check.
                mainHandler2.postDelayed(this, 200L);
            }
        };
        // The first check runs on a later main-loop pass, not inline.
        mainHandler2.post(poller);
    }

    /**
     * Swallows exceptions thrown by the callback, so the cleanup that follows in the caller still
     * runs.
     */
    private void notifyError(AdLoadCallback callback, String message) {
        if (callback != null) {
            try {
                callback.onFailure(message);
            } catch (Throwable th) {
            }
        }
    }

    private void notifySuccess(AdLoadCallback callback) {
        if (callback != null) {
            try {
                callback.onSuccess();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Returns the Settings.Secure android_id, or "0" when it is empty or the read throws. Used as
     * the ad slot user ID.
     */
    private String getAndroidId(Context context) {
        String androidId = "0";
        try {
            String value = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (!TextUtils.isEmpty(value)) {
                androidId = value;
            }
        } catch (Throwable th) {
        }
        return androidId;
    }

    /**
     * Full reset after a failed or timed-out show: clears the showing flag as well as the cache.
     */
    private void resetFullScreenState() {
        synchronized (fullScreenLock) {
            fullScreenShowing = false;
            fullScreenAd = null;
            fullScreenActivityRef = null;
            fullScreenCodeId = "";
        }
    }

    /**
     * Drops the cached ad. The showing flag belongs to an ad already on screen and is left to its
     * close, timeout or show error. With destroy true, the dropped ad's mediation manager is also
     * released.
     */
    private void releaseFullScreenAd(boolean destroy) {
        TTFullScreenVideoAd ad;
        synchronized (fullScreenLock) {
            ad = fullScreenAd;
            fullScreenAd = null;
            fullScreenActivityRef = null;
            fullScreenCodeId = "";
        }
        if (destroy && ad != null) {
            destroyFullScreenManager(ad);
        }
    }

    /**
     * Full reset for rewards: showing flag, cache and this show's callbacks.
     */
    private void resetRewardState() {
        synchronized (rewardLock) {
            rewardShowing = false;
            rewardAd = null;
            rewardActivityRef = null;
            rewardCodeId2 = "";
            rewardCallback2 = null;
            rewardListener = null;
            rewardShownFlag = null;
        }
    }

    /**
     * Drops the cached reward ad and the stored show callbacks but leaves the showing flag. A
     * playing ad keeps working because presentRewardAd holds its own copies. With destroy true,
     * the dropped ad's manager is released.
     */
    private void releaseRewardAd(boolean destroy) {
        TTRewardVideoAd ad;
        synchronized (rewardLock) {
            ad = rewardAd;
            rewardAd = null;
            rewardActivityRef = null;
            rewardCodeId2 = "";
            rewardCallback2 = null;
            rewardListener = null;
            rewardShownFlag = null;
        }
        if (destroy && ad != null) {
            destroyRewardManager(ad);
        }
    }

    /**
     * Ignores a null ad or manager and swallows exceptions, so cleanup paths can pass whatever ad
     * they hold.
     */
    private void destroyFullScreenManager(TTFullScreenVideoAd ad) {
        if (ad == null) {
            return;
        }
        try {
            MediationFullScreenManager manager = ad.getMediationManager();
            if (manager != null) {
                manager.destroy();
            }
        } catch (Throwable th) {
        }
    }

    private void destroyRewardManager(TTRewardVideoAd ad) {
        if (ad == null) {
            return;
        }
        try {
            MediationRewardManager manager = ad.getMediationManager();
            if (manager != null) {
                manager.destroy();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Drops and destroys any previously cached full-screen ad, then loads a new one. The ad is
     * stored only from a cached callback, not on load.
     */
    private void cacheFullScreenAd(final Activity activity, final String codeId, final AdLoadCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFailure("activity invalid");
            }
            return;
        }
        releaseFullScreenAd(true);
        final AtomicBoolean cached = new AtomicBoolean(false);
        // Keeps the ad from onFullScreenVideoAdLoad for the cached overload that receives no ad.
        final TTFullScreenVideoAd[] holder = new TTFullScreenVideoAd[1];
        // Orientation 1, user ID from getAndroidId, and a mediation slot that is muted, with
        // volume 0.7 and bid notify on.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).setUserID(getAndroidId(activity)).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setVolume(0.7f).setBidNotify(true).build()).build();
        TTAdNative adNative;
        try {
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
        } catch (Throwable th) {
            if (callback != null) {
                callback.onFailure("createAdNative error:" + th.getMessage());
            }
            return;
        }
        logDebug("full load start codeId=" + codeId + ", act=" + activity.getClass().getSimpleName());
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // A load error with code 7 and message x reaches the callback as gromore full load
            // error:7,x, and nothing is cached.
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onFailure("gromore full load error:" + code + "," + message);
                }
            }

            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                holder[0] = ad;
                logFullScreenLoadInfo(ad, "full onLoad");
            }

            public void onFullScreenVideoCached() {
                // If no ad arrived through onFullScreenVideoAdLoad, this overload does nothing.
                TTFullScreenVideoAd ad = holder[0];
                if (ad == null) {
                    return;
                }
                handleCached(ad);
            }

            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                handleCached(ad);
            }

            // Both cached overloads may fire. The cached flag lets only the first store the ad and
            // report.
            private void handleCached(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    if (callback != null) {
                        callback.onFailure("full ad null");
                        return;
                    }
                    return;
                }
                if (!cached.compareAndSet(false, true)) {
                    return;
                }
                synchronized (fullScreenLock) {
                    fullScreenAd = ad;
                    fullScreenActivityRef = new WeakReference<>(activity);
                    fullScreenCodeId = codeId;
                }
                logDebug("full cached ok codeId=" + codeId + ", act=" + activity.getClass().getSimpleName());
                // A cached ad that is not ready stays stored but is reported as a failure. A later
                // show still takes it and checks readiness again.
                if (!ad.getMediationManager().isReady()) {
                    if (callback != null) {
                        callback.onFailure("full ad not ready.");
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Same flow as cacheFullScreenAd, for rewards, with a default mediation slot.
     */
    private void cacheRewardAd(final Activity activity, final String codeId, final AdLoadCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onFailure("activity invalid");
            }
            return;
        }
        releaseRewardAd(true);
        final AtomicBoolean cached = new AtomicBoolean(false);
        final TTRewardVideoAd[] holder = new TTRewardVideoAd[1];
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).setUserID(getAndroidId(activity)).setMediationAdSlot(new MediationAdSlot.Builder().build()).build();
        TTAdNative adNative;
        try {
            adNative = TTAdSdk.getAdManager().createAdNative(activity);
        } catch (Throwable th) {
            if (callback != null) {
                callback.onFailure("createAdNative error:" + th.getMessage());
            }
            return;
        }
        logDebug("reward load start codeId=" + codeId + ", act=" + activity.getClass().getSimpleName());
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onFailure("gromore reward load error:" + code + "," + message);
                }
            }

            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                holder[0] = ad;
                logRewardLoadInfo(ad, "reward onLoad");
            }

            public void onRewardVideoCached() {
                TTRewardVideoAd ad = holder[0];
                if (ad == null) {
                    return;
                }
                handleCached(ad);
            }

            public void onRewardVideoCached(TTRewardVideoAd ad) {
                handleCached(ad);
            }

            // Same once-only store as the full-screen handler. The stored code id is what
            // showRewardAd compares against.
            private void handleCached(TTRewardVideoAd ad) {
                if (ad == null) {
                    if (callback != null) {
                        callback.onFailure("reward ad null");
                        return;
                    }
                    return;
                }
                if (!cached.compareAndSet(false, true)) {
                    return;
                }
                synchronized (rewardLock) {
                    rewardAd = ad;
                    rewardActivityRef = new WeakReference<>(activity);
                    rewardCodeId2 = codeId;
                }
                logDebug("reward cached ok codeId=" + codeId + ", act=" + activity.getClass().getSimpleName());
                if (!ad.getMediationManager().isReady()) {
                    if (callback != null) {
                        callback.onFailure("reward ad not ready");
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Logs how many load-info entries the mediation manager reports. Any failure is swallowed.
     */
    private void logFullScreenLoadInfo(TTFullScreenVideoAd ad, String tag) {
        try {
            MediationBaseManager manager = ad == null ? null : ad.getMediationManager();
            if (manager == null) {
                return;
            }
            List infos = manager.getAdLoadInfo();
            if (infos == null) {
                return;
            }
            logDebug(tag + " loadInfo size=" + infos.size());
        } catch (Throwable th) {
        }
    }

    private void logRewardLoadInfo(TTRewardVideoAd ad, String tag) {
        try {
            MediationBaseManager manager = ad == null ? null : ad.getMediationManager();
            if (manager == null) {
                return;
            }
            List infos = manager.getAdLoadInfo();
            if (infos == null) {
                return;
            }
            logDebug(tag + " loadInfo size=" + infos.size());
        } catch (Throwable th) {
        }
    }

    /**
     * Logs the shown ad's eCPM details, if the manager reports any. A null manager or null info
     * just returns.
     */
    private void logFullScreenEcpm(TTFullScreenVideoAd ad, String tag) {
        try {
            MediationBaseManager manager = ad == null ? null : ad.getMediationManager();
            if (manager == null) {
                return;
            }
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm == null) {
                return;
            }
            logDebug(tag + " showEcpm sdk=" + showEcpm.getSdkName() + ", slot=" + showEcpm.getSlotId() + ", ecpm=" + showEcpm.getEcpm() + ", seg=" + showEcpm.getSegmentId() + ", ab=" + showEcpm.getAbTestId() + ", ch=" + showEcpm.getChannel() + ", sub=" + showEcpm.getSubChannel() + ", scen=" + showEcpm.getScenarioId() + ", err=" + showEcpm.getErrorMsg());
        } catch (Throwable th) {
        }
    }

    private void logRewardEcpm(TTRewardVideoAd ad, String tag) {
        try {
            MediationBaseManager manager = ad == null ? null : ad.getMediationManager();
            if (manager == null) {
                return;
            }
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            if (showEcpm == null) {
                return;
            }
            logDebug(tag + " showEcpm sdk=" + showEcpm.getSdkName() + ", slot=" + showEcpm.getSlotId() + ", ecpm=" + showEcpm.getEcpm() + ", seg=" + showEcpm.getSegmentId() + ", ab=" + showEcpm.getAbTestId() + ", ch=" + showEcpm.getChannel() + ", sub=" + showEcpm.getSubChannel() + ", scen=" + showEcpm.getScenarioId() + ", err=" + showEcpm.getErrorMsg());
        } catch (Throwable th) {
        }
    }

    private static void logInfo(String message) {
    }

    private static void logDebug(String message) {
    }
}
