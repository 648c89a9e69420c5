/*
 * Wraps the Pangle ad SDK behind the AdProvider contract for four ad types: banner, full-screen
 * video (shown as the interstitial), splash and rewarded video. Each public entry point swaps a
 * blank codeId for the class default, fails the callback if the result is still blank, and then
 * hands off to a protected loader. Banner and interstitial ads are held in fields between load and
 * show. Splash callbacks are handled by SplashLoadListener, which stores the rendered ad in
 * splashAd. Rewarded video runs through a VideoAdController: loadRewardAd must reach onLoaded
 * (rewardReady) before showRewardAd records one request's callbacks and once-only flags under
 * lock. A later SDK event, a show error or a 120-second timer then settles that request and clears
 * its state.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.AdCompleteCallback;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;
import fennelor.kidspaint.business.common.ad.video.TtAdInitializer;
import fennelor.kidspaint.business.common.ad.video.TtRewardCallback;
import fennelor.kidspaint.business.common.ad.video.VideoAdController;

/**
 * Pangle (CSJ SDK) implementation of AdProvider.
 */
public class PangleAdProvider implements AdProvider {

    protected static final String bannerCodeId = "YOUR_PANGLE_BANNER_CODE_ID";
    protected static final String interstitialCodeId = "YOUR_PANGLE_INTERSTITIAL_CODE_ID";
    protected static final String splashCodeId = "YOUR_PANGLE_SPLASH_CODE_ID";
    protected static final String rewardCodeId = "YOUR_PANGLE_REWARD_CODE_ID";

    /**
     * Converts the screen width from pixels to dp for the banner's accepted width, using a density
     * of 1 if it is not positive so the division stays defined. Example: 1080 px at density 2.75
     * gives 392.73 dp, and 393.23 is returned because the added 0.5 is never truncated.
     */
    protected float getBannerWidthDp(Context activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int widthPx = activity.getResources().getDisplayMetrics().widthPixels;
        float widthDp = widthPx / (density > 0f ? density : 1f);
        return widthDp + 0.5f;
    }

    /**
     * Shows the ad stored by loadInterstitialAd. Success is reported when the SDK fires its show
     * event; failure is reported only for an unusable activity or when no ad is held.
     */
    protected void showFullScreenVideo(final Activity activity, final AdLoadCallback callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onFailure("activity invalid");
            return;
        }

        // The local copy keeps a single reference to work with even if onAdClose clears the field
        // meanwhile.
        final TTFullScreenVideoAd localAd = this.fullScreenVideoAd;
        if (localAd == null) {
            if (callback != null) callback.onFailure("not_ready");
            return;
        }

        localAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // Once the field is cleared, the next showInterstitial fails with "not_ready"
                // until loadInterstitial stores a new ad.
                PangleAdProvider.this.fullScreenVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });

        localAd.showFullScreenVideoAd(activity);
    }

    /**
     * Set in the reward onLoaded callback; showRewardAd rejects any other live activity. The
     * reference is weak, so a finished activity can still be collected.
     */
    private volatile WeakReference<Activity> activityRef = null;

    /**
     * Per-request reward state, set together under lock in showRewardAd and cleared by resetState.
     * finishedFlag allows one onSuccess/onFailure, closedFlag allows one "closed" failure, and
     * rewardedFlag allows one reward completion.
     */
    private volatile AdLoadCallback callback = null;
    private volatile AtomicBoolean finishedFlag = null;
    private volatile AtomicBoolean closedFlag = null;
    /**
     * Stays true from an accepted show until resetState, so a second show fails with
     * "already_requested".
     */
    private volatile boolean requested = false;
    private volatile String rewardCodeIdValue = "";
    private volatile AtomicBoolean rewardedFlag = null;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True only from the reward onLoaded callback until the next error, close, play failure,
     * timeout, show exception or reload.
     */
    private volatile boolean rewardReady = false;

    private volatile AdCompleteCallback rewardCallback = null;

    /**
     * Guards the callback and its flags as a group, so each notify method reads a matching pair
     * from the same request.
     */
    private final Object lock = new Object();

    private final VideoAdController rewardController = new VideoAdController();

    private static final long REWARD_SHOW_TIMEOUT_MS = 120 * 1000L;

    /**
     * Returns false when no request is active, and true otherwise, even when an earlier outcome
     * already claimed the flag and nothing is sent. Exceptions from the callback are swallowed so
     * the caller's reset still runs.
     */
    private boolean notifyFailure(String msg) {
        final AdLoadCallback cb;
        final AtomicBoolean flag;
        synchronized (lock) {
            cb = callback;
            flag = finishedFlag;
        }
        if (cb == null || flag == null) return false;
        if (!flag.compareAndSet(false, true)) return true;
        try {
            cb.onFailure(msg);
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Shares finishedFlag with notifyFailure, so once onSuccess is sent, a later play failure or
     * timeout for the same request is dropped.
     */
    private void notifySuccess() {
        final AdLoadCallback cb;
        final AtomicBoolean flag;
        synchronized (lock) {
            cb = callback;
            flag = finishedFlag;
        }
        if (cb == null || flag == null) return;
        if (!flag.compareAndSet(false, true)) return;
        try {
            cb.onSuccess();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends the reward at most once per request, and sets rewardedFlag so notifyClosed then stays
     * silent.
     */
    private void notifyRewardComplete() {
        final AdCompleteCallback cb;
        final AtomicBoolean flag;
        synchronized (lock) {
            cb = rewardCallback;
            flag = rewardedFlag;
        }
        if (cb == null || flag == null) return;
        if (!flag.compareAndSet(false, true)) return;
        try {
            cb.success();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Uses closedFlag rather than finishedFlag. A request that already got onSuccess from onShow
     * therefore still gets onFailure("closed") when it closes without a reward.
     */
    private boolean notifyClosed() {
        final AdLoadCallback cb;
        final AtomicBoolean closed;
        final AtomicBoolean rewarded;
        synchronized (lock) {
            cb = callback;
            closed = closedFlag;
            rewarded = rewardedFlag;
        }
        if (cb == null || closed == null) return false;
        if (rewarded != null && rewarded.get()) return true;
        if (!closed.compareAndSet(false, true)) return true;
        try {
            cb.onFailure("closed");
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Callers hold lock. rewardCodeIdValue and activityRef are kept, so later shows are still
     * checked against the last load.
     */
    private void resetState() {
        callback = null;
        finishedFlag = null;
        closedFlag = null;
        rewardedFlag = null;
        requested = false;
        rewardCallback = null;
    }

    // Fails a pending reward show request that neither started nor closed in time.
    private void onRewardTimeout(AtomicBoolean localFinishedFlag, AtomicBoolean localClosedFlag) {
        // The timer captured the flags of its own request; if that request already finished or
        // closed, there is nothing left to fail.
        final boolean canceled = localFinishedFlag != null && localFinishedFlag.get();
        final boolean closed = localClosedFlag != null && localClosedFlag.get();
        if (canceled || closed) return;
        // A timer left over from an earlier request leaves the current request alone.
        synchronized (lock) {
            if (localFinishedFlag == null || finishedFlag != localFinishedFlag) return;
        }

        // The notification comes before the reset because resetState nulls the callback and flag
        // that notifyFailure reads.
        notifyFailure("not_shown_timeout");
        rewardReady = false;
        synchronized (lock) {
            resetState();
        }
    }

    /**
     * Whitespace-only strings count as blank as well.
     */
    protected boolean isBlank(String v) {
        return v == null || v.trim().length() == 0;
    }

    /**
     * Example: "  " or null returns def, while "abc" is returned as is.
     */
    protected String valueOrDefault(String value, String def) {
        return isBlank(value) ? def : value;
    }

    protected String getBannerCodeId() {
        return bannerCodeId;
    }

    protected String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    protected String getSplashCodeId() {
        return splashCodeId;
    }

    protected String getRewardCodeId() {
        return rewardCodeId;
    }

    @Override
    public final void showBanner(final Activity activity, final ViewGroup bannerContainer, String codeId, final AdLoadCallback callback) {
        // A null or blank codeId falls back to getBannerCodeId(), which subclasses can override.
        final String mergedCodeId = valueOrDefault(codeId, getBannerCodeId());
        if (isBlank(mergedCodeId)) {
            if (callback != null) callback.onFailure("pangle banner codeId empty");
            return;
        }
        loadBanner(activity, bannerContainer, mergedCodeId, callback);
    }

    @Override
    public final void loadInterstitial(final Activity activity, String codeId, final AdLoadCallback callback) {
        final String mergedCodeId = valueOrDefault(codeId, getInterstitialCodeId());
        if (isBlank(mergedCodeId)) {
            if (callback != null) callback.onFailure("pangle interstitial codeId empty");
            return;
        }

        loadInterstitialAd(activity, mergedCodeId, callback);
    }

    @Override
    public void showInterstitial(final Activity activity, String codeId, final AdLoadCallback callback) {
        showFullScreenVideo(activity, callback);
    }

    @Override
    public final void loadRewardAd(final Activity activity, String codeId, final AdCompleteCallback completeCallback, final AdLoadCallback callback) {
        final String mergedCodeId = valueOrDefault(codeId, getRewardCodeId());
        if (isBlank(mergedCodeId)) {
            if (callback != null) callback.onFailure("pangle reward codeId empty");
            return;
        }

        loadRewardVideo(activity, mergedCodeId, completeCallback, callback);
    }

    /**
     * Set by handleAd in loadInterstitialAd or by showCachedFullScreenVideo, and cleared on close
     * or when a new interstitial load starts.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Drops readiness and any pending show request before starting the controller, so a request
     * tied to an earlier load can no longer be settled by this load's events. The callbacks route
     * onShow to notifySuccess, reward to notifyRewardComplete and close to notifyClosed.
     */
    protected void loadRewardVideo(final Activity activity, final String codeId, final AdCompleteCallback callback, final AdLoadCallback adLoadCallback) {
        rewardReady = false;
        synchronized (lock) {
            // Remembered so showRewardAd refuses a different codeId.
            this.rewardCodeIdValue = codeId;
            requested = false;
            rewardCallback = null;
            this.callback = null;
            this.finishedFlag = null;
            this.closedFlag = null;
            rewardedFlag = null;
        }

        rewardController.initTtAd(activity, codeId, new TtRewardCallback() {
            @Override
            public void onRewardGranted() {
                notifyRewardComplete();
            }

            @Override
            public void onClosed() {
                // The close is notified before resetting, because resetState nulls the callback
                // and flags that notifyClosed reads.
                notifyClosed();
                rewardReady = false;
                synchronized (lock) {
                    resetState();
                }
            }

            @Override
            public void onLoaded() {
                rewardReady = true;
                // Records the loading activity so showRewardAd can reject a show from a different
                // one.
                activityRef = new WeakReference<>(activity);
                if (adLoadCallback != null) adLoadCallback.onSuccess();
            }

            @Override
            public void onError() {
                rewardReady = false;
                if (adLoadCallback != null) adLoadCallback.onFailure("pangle reward cached error");
            }

            @Override
            public void onRewardFailed() {
                AtomicBoolean finished;
                AtomicBoolean closed;
                synchronized (lock) {
                    finished = finishedFlag;
                    closed = closedFlag;
                }
                // A play failure that arrives after the request already finished or closed is
                // ignored.
                if ((finished != null && finished.get()) || (closed != null && closed.get())) return;
                notifyFailure("play_fail");
                rewardReady = false;
                synchronized (lock) {
                    resetState();
                }
            }

            @Override
            public void onShow() {
                notifySuccess();
            }
        });
    }

    protected void loadBanner(final Activity activity, final ViewGroup bannerContainer, String codeId, final AdLoadCallback callback) {
        if (activity == null || activity.isFinishing() || bannerContainer == null) {
            if (callback != null) callback.onFailure("activity/container invalid");
            return;
        }

        // The previous banner is destroyed before a new load, so the provider holds one banner at
        // a time.
        TTNativeExpressAd oldAd = bannerAd;
        if (oldAd != null) {
            try {
                oldAd.destroy();
            } catch (Throwable ignored) {
            }
            bannerAd = null;
        }

        TtAdInitializer.init(activity);
        TTAdNative adNative = TtAdInitializer.getAdManager().createAdNative(activity);
        // The accepted size is the full screen width in dp by a fixed height of 50 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(getBannerWidthDp(activity), 50f)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) callback.onFailure("pangle banner load error:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (callback != null) callback.onFailure("pangle banner empty");
                    return;
                }
                // Only the first ad in the list is kept.
                bannerAd = ads.get(0);
                // Listeners are attached and the view is placed in the container before render(),
                // so render and show events reach the callback.
                bindBannerListeners(activity, bannerContainer, callback);
                bannerAd.render();
            }
        });
    }

    /**
     * Wires the held banner's callbacks: a show event reports success, a render failure reports
     * failure, and a dislike choice empties the container.
     */
    protected void bindBannerListeners(Activity activity, final ViewGroup bannerContainer, final AdLoadCallback callback) {
        if (bannerAd == null) {
            if (callback != null) callback.onFailure("banner ad null");
            return;
        }
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if (callback != null) callback.onFailure("pangle banner render fail");
            }
        });

        bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean isElieve) {
                // Removes every child of the container, the banner included.
                bannerContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });

        View bannerView = bannerAd.getExpressAdView();
        if (bannerView == null) {
            if (callback != null) callback.onFailure("pangle bannerView null");
            return;
        }
        // The container is emptied first so only this banner view is in it.
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerView);
    }


    protected void loadInterstitialAd(Activity activity, String codeId, final AdLoadCallback callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onFailure("activity invalid");
            return;
        }

        // Dropping the old ad makes showInterstitial fail with "not_ready" until the new one
        // arrives.
        fullScreenVideoAd = null;
        TtAdInitializer.init(activity);

        TTAdNative adNative = TtAdInitializer.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();

        // The ad may arrive through both the load callback and the cached callback. once makes
        // sure it is stored and reported only the first time, and a null ad fails without using up
        // once.
        final AtomicBoolean once = new AtomicBoolean(false);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                if (callback != null) callback.onFailure("pangle interstitial load error:" + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                handleAd(ad);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                handleAd(ad);
            }

            private void handleAd(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    if (callback != null) callback.onFailure("pangle interstitial ad null");
                    return;
                }
                if (!once.compareAndSet(false, true)) {
                    return;
                }

                fullScreenVideoAd = ad;
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * Set by SplashLoadListener when a splash renders, and cleared by clearContainer or by the
     * splash close event.
     */
    volatile CSJSplashAd splashAd = null;

    @Override
    public String getPlatformName() {
        return "pangle";
    }

    /**
     * Each step is guarded on its own, so a failure in clearAnimation still lets the view hide.
     * INVISIBLE keeps the view's layout space.
     */
    protected void hideView(View view) {
        if (view == null) return;
        try {
            view.clearAnimation();
        } catch (Throwable ignored) {
        }
        try {
            view.setVisibility(View.INVISIBLE);
        } catch (Throwable ignored) {
        }
    }

    protected void loadSplash(Activity activity, ViewGroup splashContainer, View jumpButton, String mergedCodeId, AdShowListener listener) {
        if (activity == null || activity.isFinishing() || splashContainer == null) {
            if (listener != null) listener.onError("activity/container invalid");
            return;
        }

        TtAdInitializer.init(activity);
        TTAdNative adNative = TtAdInitializer.getAdManager().createAdNative(activity);
        // Before layout the container can measure 0. Example: a 0x0 container on a 1080x2340
        // screen asks for 1080x2340 px.
        int acceptW = splashContainer.getWidth();
        int acceptH = splashContainer.getHeight();
        if (acceptW <= 0) acceptW = activity.getResources().getDisplayMetrics().widthPixels;
        if (acceptH <= 0) acceptH = activity.getResources().getDisplayMetrics().heightPixels;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mergedCodeId)
                .setImageAcceptedSize(acceptW, acceptH)
                .build();

        // Both flags are shared by the load and interaction listeners, so onShow and a terminal
        // event (onError or onClose) each reach the listener at most once.
        final AtomicBoolean shown = new AtomicBoolean(false);
        final AtomicBoolean finished = new AtomicBoolean(false);

        // The last argument, 3500, is the load timeout in milliseconds passed to the SDK.
        adNative.loadSplashAd(adSlot, new SplashLoadListener(this, finished, listener, jumpButton, shown, splashContainer), 3500);
    }

    private TTNativeExpressAd bannerAd;

    @Override
    public final void showSplash(Activity activity, ViewGroup splashContainer, View jumpButton, String codeId, AdShowListener splashAdShowListener) {
        final String mergedCodeId = valueOrDefault(codeId, getSplashCodeId());
        if (isBlank(mergedCodeId)) {
            if (splashAdShowListener != null) splashAdShowListener.onError("pangle splash codeId empty");
            return;
        }

        loadSplash(activity, splashContainer, jumpButton, mergedCodeId, splashAdShowListener);
    }

    /**
     * Holds the given ad in fullScreenVideoAd, attaches the same show/close handling as
     * showFullScreenVideo and shows it.
     */
    protected void showCachedFullScreenVideo(final Activity activity, final TTFullScreenVideoAd ttFullScreenVideoAd, final AdLoadCallback callback) {
        if (activity == null || activity.isFinishing() || ttFullScreenVideoAd == null) {
            if (callback != null) callback.onFailure("activity invalid");
            return;
        }

        if (this.fullScreenVideoAd != null) return;
        this.fullScreenVideoAd = ttFullScreenVideoAd;

        this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                PangleAdProvider.this.fullScreenVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });

        this.fullScreenVideoAd.showFullScreenVideoAd(activity);
    }


    @Override
    public void clearContainer(Activity activity, ViewGroup splashContainer) {
        CSJSplashAd ad = this.splashAd;
        this.splashAd = null;

        // With the listener detached, this ad's later events no longer reach the caller, including
        // onClose.
        if (ad != null) {
            try {
                ad.setSplashAdListener(null);
            } catch (Throwable ignored) {
            }
        }

        if (splashContainer != null) {
            try {
                splashContainer.removeAllViews();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Checks, in order, that the activity is usable, that it is the one that loaded, that an ad is
     * ready, that the codeId matches, and that no show is pending. Only then are the request's
     * callbacks and flags recorded and the controller asked to show.
     */
    @Override
    public void showRewardAd(Activity activity, String codeId, AdCompleteCallback adCompleteCallback, AdLoadCallback adLoadCallback) {
        if (activity == null || activity.isFinishing()) {
            if (adLoadCallback != null) adLoadCallback.onFailure("activity invalid");
            return;
        }

        // If the loading activity has been collected, the same-activity check is skipped.
        Activity reqActivity = (activityRef == null) ? null : activityRef.get();
        if (reqActivity != null && reqActivity != activity) {
            if (adLoadCallback != null) adLoadCallback.onFailure("activity_changed");
            return;
        }

        if (!rewardReady) {
            if (adLoadCallback != null) adLoadCallback.onFailure("not_ready");
            return;
        }

        synchronized (lock) {
            // A blank codeId gets the same default as in loadRewardAd; it must equal the id the
            // load resolved to.
            if (!isBlank(rewardCodeIdValue) && !rewardCodeIdValue.equals(valueOrDefault(codeId, getRewardCodeId()))) {
                if (adLoadCallback != null) adLoadCallback.onFailure("codeId_changed");
                return;
            }

            // A second show fails here and leaves the pending request's state untouched.
            if (requested) {
                if (adLoadCallback != null) adLoadCallback.onFailure("already_requested");
                return;
            }
            requested = true;
            this.rewardCallback = adCompleteCallback;
            this.rewardedFlag = new AtomicBoolean(false);

            this.callback = adLoadCallback;
            this.finishedFlag = new AtomicBoolean(false);
            this.closedFlag = new AtomicBoolean(false);
        }

        try {
            rewardController.retryShow(10, 200L);
        } catch (Throwable e) {
            // Any exception from the controller fails the request and resets, so a new load is
            // needed before showing again.
            notifyFailure("show error:" + e.getMessage());
            rewardReady = false;
            synchronized (lock) {
                resetState();
            }
            return;
        }

        // The flags are read after the show call. If a synchronous callback already reset the
        // state they are null, and the timer then does nothing.
        final AtomicBoolean finished;
        final AtomicBoolean closed;
        synchronized (lock) {
            finished = finishedFlag;
            closed = closedFlag;
        }

        // Fails the request with "not_shown_timeout" unless it has finished or closed within 120
        // seconds.
        mainHandler.postDelayed(() -> onRewardTimeout(finished, closed), REWARD_SHOW_TIMEOUT_MS);
    }
}
