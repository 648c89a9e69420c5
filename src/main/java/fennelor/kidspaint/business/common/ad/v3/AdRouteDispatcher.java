/*
 * Routes requests for four kinds of ad (splash, banner, cover and rewarded) across registered
 * AdProvider engines. Each request tries the AdRoute list from AdAllConfigManager in order and
 * falls through to the next route on a missing engine, a reached daily cap, a thrown exception, a
 * failure callback or a timeout. Splash and banner are shown directly. Cover and reward are first
 * loaded by a prepare pass, which caches the winning engine, code id and cap in fields for a later
 * show call to consume. Per-type loading flags, splash and banner session counters and
 * AtomicBoolean guards stop stale or duplicate callbacks from acting, and most callbacks are
 * posted to a main-looper Handler before they touch shared state.
 */
package fennelor.kidspaint.business.common.ad.v3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.AdCompleteCallback;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;
import fennelor.kidspaint.business.common.ad.v3.core.AdRoute;
import fennelor.kidspaint.business.common.ad.v3.core.AdType;

public class AdRouteDispatcher {
    private static final String TAG = "AdRouteDispatcher";
    /**
     * Minimum gap between two successful cover shows: 120000 ms, two minutes, measured on the
     * elapsedRealtime clock.
     */
    private static final long COVER_INTERVAL_MS = 120000;
    /**
     * Per-route wait for a cover prepare; if it fires before the engine answers, the route is
     * reported failed and the next route is tried.
     */
    private static final long INTERSTITIAL_TIMEOUT_MS = 12000;
    /**
     * Per-route wait for a reward prepare, with the same fall-through to the next route as the
     * cover timeout.
     */
    private static final long REWARD_TIMEOUT_MS = 12000;
    /**
     * This is passed as the completion callback while only preparing. The completion that reaches
     * the caller is the one given to showRewardAd at show time.
     */
    private static final AdCompleteCallback NOOP_REWARD_CALLBACK = new AdCompleteCallback() {
        @Override
        public void success() {
        }
    };
    /**
     * elapsedRealtime of the last successful cover show; 0 means none yet, which passes the
     * cooldown. Being static, it is shared by every dispatcher instance, so a show through one
     * instance also delays covers in the others.
     */
    static volatile long lastCoverShownAt = 0;
    /**
     * A prepared reward older than 180000 ms, three minutes, fails isRewardCacheValid and is
     * prepared again.
     */
    private static final long CACHE_VALID_MS = 180000;
    /**
     * Banner refresh delay is this floor plus a random 0 to BANNER_REFRESH_RANDOM_MS, so between
     * 13000 and 33000 ms.
     */
    private static final long BANNER_REFRESH_MIN_MS = 13000;
    private static final long BANNER_REFRESH_RANDOM_MS = 20000;
    /**
     * Reward cache: the engine, key, code id, cap and Activity from the last successful reward
     * prepare. cacheRewardEngine sets these fields together and clearRewardCache resets them
     * together.
     */
    private volatile AdProvider rewardEngine = null;
    private volatile String rewardAdKey = "";
    private volatile String rewardCodeId = "";
    /**
     * -1 means the route had no readable cap, so doShowRewardReal skips its cap check.
     */
    private volatile int rewardMaxDaily = -1;
    /**
     * True while a reward prepare pass is walking routes; while it is set, showRewardWithCallback
     * polls for the cache instead of failing.
     */
    private volatile boolean rewardPreparing = false;
    private volatile boolean rewardCached = false;
    /**
     * Reason for the latest reward failure or cache clear, reported to the caller when a show
     * finds nothing cached and nothing preparing.
     */
    private volatile String lastRewardFail = "";
    private volatile WeakReference<Activity> rewardActivity = null;
    /**
     * elapsedRealtime when the reward was cached; 0 after a clear.
     */
    private volatile long rewardCachedAt = 0;
    /**
     * Raised for the span of one reward show and blocks a second show until a grant, close,
     * failure or the 90 second safety release lowers it.
     */
    private volatile boolean rewardShowing = false;
    /**
     * Cover cache, filled by a successful interstitial prepare and emptied by clearCover once a
     * show attempt ends.
     */
    private volatile AdProvider coverEngine = null;
    private volatile String coverAdKey = "";
    private volatile String coverCodeId = "";
    private volatile int coverMaxDaily = -1;
    /**
     * Engines keyed by getPlatformName; each route picks its engine by its trimmed adKey.
     */
    private final Map<String, AdProvider> engineRegistry = new HashMap<>();
    /**
     * Per-type in-flight flag, where a missing entry reads as not loading. Banner, interstitial
     * and reward dispatch return early while their type is set, so each of these types runs at
     * most one load at a time.
     */
    private final Map<AdType, Boolean> loadingByType = new HashMap<>();
    /**
     * Bound to the main looper, so every posted callback, timeout, retry and refresh runs on the
     * main thread, one after another.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * Engine and container of the current splash attempt, kept so destroySplash can clear them
     * even when the caller passes no container.
     */
    volatile AdProvider splashEngine = null;
    volatile WeakReference<ViewGroup> splashContainer = null;
    /**
     * Incremented by both showSplash and destroySplash; a splash callback acts only while its
     * captured id equals this value and splashActive is true.
     */
    private int splashSessionId = 0;
    boolean splashActive = false;
    /**
     * Incremented by each showBanner; a refresh scheduled under an older id exits when it fires.
     */
    private int bannerSessionId = 0;
    private WeakReference<Activity> bannerActivity;
    private WeakReference<ViewGroup> bannerContainer;
    /**
     * The single pending refresh Runnable, kept so that a new session or a new schedule can remove
     * it first.
     */
    private Runnable bannerRefreshTask;

    /**
     * Opens a new session before dispatching from route 0, so refreshes from the previous call
     * stop. Returns false when the Activity is unusable, there are no routes, or every route
     * failed synchronously. Returns true when an engine accepted the request or a banner load was
     * already in flight.
     */
    public boolean showBanner(Activity activity, ViewGroup container) {
        startNewBannerSession(activity, container);
        return dispatchBanner(activity, container, 0, bannerSessionId);
    }

    /**
     * Tries splash route index for one session and recurses with index + 1 on a missing engine, a
     * reached cap, an error before showing or a thrown exception. Once index reaches the route
     * count, finishSplashFail ends the session with "all failed". Example: with routes [A, B] and
     * no engine for A, index 0 recurses to 1; if B then errors before showing, index 2 ends the
     * session.
     */
    final void dispatchSplash(final Activity activity, final ViewGroup container, final View view, final int index, final int sessionId, final AdProvider.AdShowListener callback) {
        // Drops the call when destroySplash or a newer showSplash has already changed the session.
        if (!isSplashSessionActive(sessionId)) {
            logDebug("dispatchSplash ignore invalid session=" + sessionId);
            return;
        }
        if (activity == null) {
            finishSplashFail(sessionId, callback, "activity null");
            return;
        }
        if (activity.isFinishing()) {
            finishSplashFail(sessionId, callback, "activity finishing");
            return;
        }
        final AdType type = AdType.SPLASH;
        final List<AdRoute> routes;
        try {
            routes = AdAllConfigManager.getRoutes(type);
        } catch (Throwable e) {
            logException("dispatchSplash getRoutes exception", e);
            finishSplashFail(sessionId, callback, "getRoutes exception");
            return;
        }
        if (routes == null || routes.isEmpty()) {
            logWarning("dispatchSplash no routes");
            finishSplashFail(sessionId, callback, "no routes");
            return;
        }
        if (index >= routes.size()) {
            logWarning("dispatchSplash all failed tried=" + routes.size());
            finishSplashFail(sessionId, callback, "all failed");
            return;
        }
        // A null route gives an empty key and code id, so the registry lookup decides whether the
        // route is skipped.
        final AdRoute route = routes.get(index);
        final String adKey = trimOrEmpty(route == null ? null : route.adKey);
        final String codeId = trimOrEmpty(route == null ? null : route.codeId);
        final AdProvider engine = engineRegistry.get(adKey);
        if (engine == null) {
            logWarning("dispatchSplash engine null adKey=" + adKey + " index=" + index);
            dispatchSplash(activity, container, view, index + 1, sessionId, callback);
            return;
        }
        // The route's own code id wins; a blank one falls back to defaults read from the engine by
        // reflection.
        final String useCodeId = resolveUseCodeId(engine, type, codeId);
        logDebug("dispatchSplash try session=" + sessionId
                + " index=" + index
                + " adKey=" + adKey
                + " serverCodeId=" + codeId
                + " useCodeId=" + useCodeId
                + " engine=" + engine.getClass().getSimpleName());
        logDailyLimit("try", type, adKey, route);
        // The cap is checked before loading, so a capped route never reaches the engine.
        if (isDailyMaxReached(adKey, type, route)) {
            logWarning("dispatchSplash reach daily max -> next"
                    + " adKey=" + adKey
                    + " index=" + index);
            dispatchSplash(activity, container, view, index + 1, sessionId, callback);
            return;
        }
        setLoading(type, true);
        // Stored before the engine call so destroySplash can reach this engine while it is still
        // loading.
        splashEngine = engine;
        splashContainer = new WeakReference<>(container);
        // shown marks the first onShow of this attempt, and handled lets only the first of onError
        // or onClose end it. Both are created per attempt, so a retry on the next route starts
        // clean.
        final AtomicBoolean shown = new AtomicBoolean(false);
        final AtomicBoolean handled = new AtomicBoolean(false);
        try {
            engine.showSplash(activity, container, view, useCodeId, new AdProvider.AdShowListener() {
                @Override
                public void onShow() {
                    mainHandler.post(() -> {
                        if (!isSplashSessionActive(sessionId)) {
                            return;
                        }
                        // Repeated onShow calls are ignored, so the impression is recorded once
                        // per attempt.
                        if (!shown.compareAndSet(false, true)) {
                            return;
                        }
                        logDebug("dispatchSplash shown session=" + sessionId
                                + " adKey=" + adKey);
                        // Errors while counting are swallowed so they cannot stop the caller's
                        // onShow.
                        try {
                            AdAllConfigManager.recordImpression(adKey, type);
                        } catch (Throwable ignored) {
                        }
                        notifyLoaded(type, adKey, codeId, useCodeId);
                        logDailyLimit("shown", type, adKey, route);
                        if (callback != null) {
                            callback.onShow();
                        }
                    });
                }

                @Override
                public void onError(String reason) {
                    mainHandler.post(() -> {
                        if (!isSplashSessionActive(sessionId)) {
                            return;
                        }
                        if (!handled.compareAndSet(false, true)) {
                            return;
                        }
                        setLoading(type, false);
                        notifyLoadFailed(type, adKey, codeId, useCodeId, reason);
                        // An error after the ad has shown tries no further route. It ends the
                        // session as a close, so the caller sees one end event.
                        if (shown.get()) {
                            logDebug("dispatchSplash fail after shown -> treat as closed msg=" + trimOrEmpty(reason));
                            splashActive = false;
                            if (callback != null) {
                                callback.onClose();
                            }
                            return;
                        }
                        // Cleared before recursing so destroySplash does not clear a failed
                        // engine; the next attempt stores its own.
                        splashEngine = null;
                        splashContainer = null;
                        dispatchSplash(activity, container, view, index + 1, sessionId, callback);
                    });
                }

                @Override
                public void onClose() {
                    mainHandler.post(() -> {
                        if (!isSplashSessionActive(sessionId)) {
                            return;
                        }
                        if (!handled.compareAndSet(false, true)) {
                            return;
                        }
                        logDebug("dispatchSplash closed session=" + sessionId
                                + " adKey=" + adKey);
                        setLoading(type, false);
                        // Lowering splashActive makes isSplashSessionActive false, so any later
                        // callback for this session is dropped.
                        splashActive = false;
                        if (callback != null) {
                            callback.onClose();
                        }
                    });
                }

                @Override
                public void onClick() {
                    // Clicks are not guarded by handled, so each click is forwarded while the
                    // session is active.
                    mainHandler.post(() -> {
                        if (!isSplashSessionActive(sessionId)) {
                            return;
                        }
                        logDebug("dispatchSplash clicked session=" + sessionId
                                + " adKey=" + adKey);
                        if (callback != null) {
                            callback.onClick();
                        }
                    });
                }
            });
        } catch (Throwable e) {
            // A synchronous throw from the engine is handled like an early error: the loading flag
            // is reset and the next route is tried.
            setLoading(type, false);
            logException("dispatchSplash engine exception adKey=" + adKey, e);
            splashEngine = null;
            splashContainer = null;
            dispatchSplash(activity, container, view, index + 1, sessionId, callback);
        }
    }

    /**
     * Synchronous failures (missing engine, reached cap, thrown exception) recurse at once and
     * return the next route's result. An asynchronous onFailure also dispatches the next route,
     * but its result is discarded.
     */
    private boolean dispatchBanner(final Activity activity, final ViewGroup container, final int routeIndex, final int sessionId) {
        if (activity == null) {
            logWarning("dispatchBanner abort: activity null");
            return false;
        }
        if (activity.isFinishing()) {
            logWarning("dispatchBanner abort: activity finishing");
            return false;
        }
        final AdType type = AdType.BANNER;
        // Returns true without loading while a banner load is in flight, for example when a
        // refresh fires before the previous load has called back.
        if (isLoading(type)) {
            logDebug("dispatchBanner skip: already loading");
            return true;
        }
        final List<AdRoute> routes;
        try {
            routes = AdAllConfigManager.getRoutes(type);
        } catch (Throwable e) {
            logException("dispatchBanner getRoutes exception", e);
            return false;
        }
        if (routes == null || routes.isEmpty()) {
            logWarning("dispatchBanner no routes");
            return false;
        }
        if (routeIndex >= routes.size()) {
            logWarning("dispatchBanner all failed. tried=" + routes.size());
            return false;
        }
        // Raised before the engine lookup, so each synchronous fall-through below lowers it before
        // recursing; otherwise the recursive call would stop at the isLoading check.
        setLoading(type, true);
        final AdRoute route = routes.get(routeIndex);
        final String adKey = trimOrEmpty(route == null ? null : route.adKey);
        final String codeId = trimOrEmpty(route == null ? null : route.codeId);
        final AdProvider engine = engineRegistry.get(adKey);
        if (engine == null) {
            setLoading(type, false);
            logWarning("dispatchBanner engine null. adKey=" + adKey + " index=" + routeIndex);
            return dispatchBanner(activity, container, routeIndex + 1, sessionId);
        }
        final String useCodeId = resolveUseCodeId(engine, type, codeId);
        logDebug("dispatchBanner try index=" + routeIndex
                + " adKey=" + adKey
                + " serverCodeId=" + codeId
                + " useCodeId=" + useCodeId
                + " engine=" + engine.getClass().getSimpleName()
                + " sessionId=" + sessionId);
        logDailyLimit("try", type, adKey, route);
        if (isDailyMaxReached(adKey, type, route)) {
            setLoading(type, false);
            logWarning("dispatchBanner skip: reach daily max -> try next route type=BANNER"
                    + " adKey=" + adKey + " index=" + routeIndex);
            return dispatchBanner(activity, container, routeIndex + 1, sessionId);
        }
        try {
            engine.showBanner(activity, container, useCodeId, new AdProvider.AdLoadCallback() {
                @Override
                public void onSuccess() {
                    // Released first so that a scheduled refresh, or a new showBanner, is not
                    // turned away by isLoading.
                    setLoading(type, false);
                    notifyLoaded(type, adKey, codeId, useCodeId);
                    AdAllConfigManager.recordImpression(adKey, type);
                    logDailyLimit("success", type, adKey, route);
                    // Routes are read again after the impression is counted. If every usable route
                    // is now at its cap, nothing is scheduled and the current banner stays. An
                    // error while reading routes is ignored and refresh goes on.
                    try {
                        List<AdRoute> latestRoutes = AdAllConfigManager.getRoutes(type);
                        if (allRoutesAtDailyMax(latestRoutes)) {
                            logDebug("all banner routes reach daily max -> stop banner refresh");
                            return;
                        }
                    } catch (Throwable ignored) {
                    }
                    // A showBanner call made after this load started now owns the refresh cycle,
                    // so this older success schedules nothing.
                    if (sessionId != bannerSessionId) {
                        logDebug("banner success but session changed, skip schedule."
                                + " cbSession=" + sessionId
                                + " now=" + bannerSessionId);
                        return;
                    }
                    scheduleBannerRefresh(sessionId);
                }

                @Override
                public void onFailure(String msg) {
                    setLoading(type, false);
                    notifyLoadFailed(type, adKey, codeId, useCodeId, msg);
                    // Tries the next route in the same session; past the last route the call
                    // returns false and nothing is scheduled.
                    dispatchBanner(activity, container, routeIndex + 1, sessionId);
                }
            });
        } catch (Throwable e) {
            setLoading(type, false);
            logException("dispatchBanner engine.showBanner exception adKey=" + adKey, e);
            dispatchBanner(activity, container, routeIndex + 1, sessionId);
        }
        // True here only means the engine accepted the request; the outcome arrives later through
        // the callback.
        return true;
    }

    /**
     * Fires the prepared cover without a result callback.
     */
    public void showCover(final Activity activity, final boolean isInterstitialType) {
        showCoverWithCallback(activity, isInterstitialType, null);
    }

    /**
     * Shows the cover prepared by prepareInterstitial. It needs a prepared engine and code id, a
     * passed 2-minute cooldown, and a count below the cap captured at prepare time.
     */
    public void showCoverWithCallback(final Activity activity, final boolean isInterstitialType, final AdProvider.AdLoadCallback callback) {
        // Each early rejection reports a reason to callback when one is given. Rejections for the
        // cooldown or the cap leave the prepared cover in place, so a later call can still use it.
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
        // Copied into locals so that a clearCover or re-prepare during the show does not change
        // the engine, code id or cap this show uses.
        final AdProvider engine = coverEngine;
        final String adKey = coverAdKey;
        final String codeId = coverCodeId;
        final int maxDaily = coverMaxDaily;
        if (engine != null && !TextUtils.isEmpty(codeId)) {
            if (!isCoverIntervalOk()) {
                logDebug("showCover skip: interval not ok leftMs=" + remainingCoverCooldownMs());
                if (callback != null) {
                    callback.onFailure("interval not ok");
                }
                return;
            }
            // A cap below 0 means there is none. Example: maxDaily 2 with a shown count of 2
            // rejects, while a count of 1 proceeds.
            if (maxDaily >= 0) {
                final int shownToday = getShownToday(adKey, AdType.INTERSTITIAL);
                if (shownToday >= maxDaily) {
                    logDebug("showCover skip: reach daily max adKey=" + trimOrEmpty(adKey)
                            + " shownToday=" + shownToday + " maxDaily=" + maxDaily);
                    if (callback != null) {
                        callback.onFailure("reach daily max");
                    }
                    return;
                }
            }
            // Only the non-interstitial mode retries. Each not_ready failure raises retryCount,
            // and a retry runs while it is below 4, so up to four attempts run 3000 ms apart. The
            // interstitial mode fails on the first error whatever maxRetry holds.
            final int maxRetry = isInterstitialType ? 1 : 4;
            final WeakReference<Activity> actRef = new WeakReference<>(activity);
            // A one-element holder lets the inner callback repost this same Runnable, so
            // retryCount carries over between attempts.
            final Runnable[] holder = new Runnable[1];
            Runnable showTask = new Runnable() {
                int retryCount = 0;

                @Override
                public void run() {
                    final Activity act = actRef.get();
                    if (act == null || act.isFinishing()) {
                        if (callback != null) {
                            callback.onFailure("activity gone");
                        }
                        return;
                    }
                    AdProvider.AdLoadCallback internalCallback = new AdProvider.AdLoadCallback() {
                        @Override
                        public void onSuccess() {
                            // Starts the two-minute cooldown, which also applies to every other
                            // instance.
                            lastCoverShownAt = SystemClock.elapsedRealtime();
                            try {
                                AdAllConfigManager.recordImpression(adKey, AdType.INTERSTITIAL);
                            } catch (Throwable ignored) {
                            }
                            logDebug("showCover success adKey=" + trimOrEmpty(adKey));
                            // A prepared cover is used once; the next show needs a new prepare.
                            clearCover();
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            // The non-interstitial mode prepares again 800 ms later if the
                            // Activity is still alive. A throw from isDestroyed is ignored, and
                            // the prepare then goes ahead.
                            if (!isInterstitialType) {
                                mainHandler.postDelayed(() -> {
                                    if (act != null && !act.isFinishing()) {
                                        try {
                                            if (act.isDestroyed()) {
                                                return;
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                        logDebug("showCover success -> auto prepare next interstitial act=" + act.getClass().getSimpleName());
                                        prepareInterstitial(act);
                                    }
                                }, 800);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            String msg = trimOrEmpty(message);
                            retryCount++;
                            // Matched by substring, so any message containing not_ready counts as
                            // not ready.
                            boolean isNotReady = msg.contains("not_ready");
                            if (!isInterstitialType && isNotReady && retryCount < maxRetry) {
                                logDebug("showCover not_ready retry " + retryCount + "/" + maxRetry + " after 3000ms");
                                mainHandler.postDelayed(this::repostShowTask, 3000);
                                return;
                            }
                            logDebug("showCover fail msg=" + msg);
                            // A final failure also empties the cover cache; the non-interstitial
                            // mode then prepares again after 500 ms.
                            clearCover();
                            if (callback != null) {
                                callback.onFailure(msg);
                            }
                            if (!isInterstitialType) {
                                final Activity actForPrepare = actRef.get();
                                if (actForPrepare != null && !actForPrepare.isFinishing()) {
                                    mainHandler.postDelayed(() -> prepareInterstitial(actForPrepare), 500);
                                }
                            }
                        }

                        private void repostShowTask() {
                            if (holder[0] != null) {
                                mainHandler.post(holder[0]);
                            }
                        }
                    };
                    // Runs on the main thread because showTask is only ever posted to mainHandler.
                    engine.showInterstitial(act, codeId, internalCallback);
                }
            };
            holder[0] = showTask;
            // Posted rather than run inline, so the first attempt also runs on the main thread.
            mainHandler.post(showTask);
        } else {
            logDebug("showCover fail: no prepared engine");
            if (callback != null) {
                callback.onFailure("no prepared engine");
            }
        }
    }

    /**
     * Example: last shown at 100000 ms and now at 190000 ms gives 90000, which is below 120000, so
     * the interval is not yet ok.
     */
    private boolean isCoverIntervalOk() {
        if (lastCoverShownAt <= 0) {
            return true;
        }
        return SystemClock.elapsedRealtime() - lastCoverShownAt >= COVER_INTERVAL_MS;
    }

    /**
     * Example: a show 30000 ms ago leaves 120000 - 30000 = 90000 ms; once the interval has passed,
     * the result is clamped to 0.
     */
    private long remainingCoverCooldownMs() {
        long last = lastCoverShownAt;
        if (last <= 0) {
            return 0;
        }
        return Math.max(0, COVER_INTERVAL_MS - (SystemClock.elapsedRealtime() - last));
    }

    /**
     * Shows the reward with only the grant callback; exposure and failure results go nowhere.
     */
    public void showReward(Activity activity, AdCompleteCallback callback) {
        showRewardWithCallback(activity, callback, null);
    }

    /**
     * Does nothing when a valid cache exists and clears a stale one. It starts a route walk at 0
     * only when no prepare pass and no reward load is running.
     */
    public void prepareReward(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        logRewardState("prepareReward enter", "act=" + activity.getClass().getSimpleName());
        if (isRewardCacheValid(activity)) {
            logRewardState("prepareReward skip", "reason=already_cached_valid engine=" + rewardEngine.getClass().getSimpleName());
            return;
        }
        // Reached when a cache exists but isRewardCacheValid rejected it: too old, made for
        // another Activity, or that Activity is gone.
        if (rewardCached) {
            logRewardState("prepareReward cache invalid", "adKey=" + trimOrEmpty(rewardAdKey) + " -> clear & reprepare");
            clearRewardCache("cache_invalid");
        }
        if (!rewardPreparing && !isLoading(AdType.REWARDED)) {
            dispatchRewardPrepare(activity, 0);
        } else {
            logRewardState("prepareReward skip", "reason=preparing_or_loading");
        }
    }

    /**
     * Tries reward route index and recurses to index + 1 on any failure. Only success leaves
     * rewardPreparing raised, until cacheRewardEngine fills the cache and lowers it. Running past
     * the last route clears the cache with a reason that showRewardWithCallback later reports.
     */
    private void dispatchRewardPrepare(final Activity activity, final int index) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AdType type = AdType.REWARDED;
        // Stops a second pass while a reward load is in flight; every fall-through below lowers
        // the flag before recursing, so the walk itself is not stopped.
        if (isLoading(type)) {
            return;
        }
        logRewardState("dispatchRewardPrepare enter", "index=" + index + " act=" + activity.getClass().getSimpleName());
        final List<AdRoute> routes;
        try {
            routes = AdAllConfigManager.getRoutes(type);
        } catch (Throwable e) {
            // A failure reading routes ends the pass and leaves the cache and flags as they were.
            return;
        }
        if (routes == null || routes.isEmpty()) {
            logRewardState("dispatchRewardPrepare abort", "reason=no routes");
            clearRewardCache("no routes");
            return;
        }
        if (index >= routes.size()) {
            logRewardState("dispatchRewardPrepare end", "reason=all failed tried=" + routes.size());
            clearRewardCache("all reward prepare failed");
            return;
        }
        // Both flags are raised before the engine lookup and lowered again in each skip branch
        // below.
        setLoading(type, true);
        rewardPreparing = true;
        final AdRoute route = routes.get(index);
        final String adKey = trimOrEmpty(route == null ? null : route.adKey);
        final String codeId = trimOrEmpty(route == null ? null : route.codeId);
        final AdProvider engine = engineRegistry.get(adKey);
        // Computed before the null check; resolveDefaultCodeId returns an empty string for a null
        // engine, so here it only feeds the log line.
        final String useCodeId = resolveUseCodeId(engine, type, codeId);
        if (engine == null) {
            logPrepareAttempt("prepare skip engine null -> next", index, adKey, codeId, useCodeId, route);
            setLoading(type, false);
            rewardPreparing = false;
            dispatchRewardPrepare(activity, index + 1);
            return;
        }
        if (isDailyMaxReached(adKey, type, route)) {
            logPrepareAttempt("prepare skip dailyMax -> next", index, adKey, codeId, useCodeId, route);
            setLoading(type, false);
            rewardPreparing = false;
            dispatchRewardPrepare(activity, index + 1);
            return;
        }
        // done is shared by the timeout, both load callbacks and the catch block. Whichever wins
        // compareAndSet acts and the rest return, so each route ends once and recurses at most
        // once. Example: a success that arrives after the 12000 ms timeout is ignored, because the
        // next route is already loading.
        final AtomicBoolean done = new AtomicBoolean(false);
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                setLoading(type, false);
                rewardPreparing = false;
                lastRewardFail = "reward prepare timeout";
                logInfo("prepare timeout index=" + index
                        + " adKey=" + trimOrEmpty(adKey)
                        + " useCodeId=" + trimOrEmpty(useCodeId)
                        + " timeoutMs=" + REWARD_TIMEOUT_MS);
                dispatchRewardPrepare(activity, index + 1);
            }
        };
        mainHandler.postDelayed(timeout, REWARD_TIMEOUT_MS);
        try {
            logPrepareAttempt("prepare try", index, adKey, codeId, useCodeId, route);
            // Both load callbacks post to the main thread before they touch the flags or the
            // cache.
            engine.loadRewardAd(activity, useCodeId, NOOP_REWARD_CALLBACK, new AdProvider.AdLoadCallback() {
                @Override
                public void onSuccess() {
                    mainHandler.post(() -> {
                        if (!done.compareAndSet(false, true)) {
                            return;
                        }
                        mainHandler.removeCallbacks(timeout);
                        setLoading(type, false);
                        // The cap is stored with the cache so doShowRewardReal can check it again
                        // at show time without the route.
                        int maxDaily = readMaxDaily(route);
                        cacheRewardEngine(activity, engine, adKey, useCodeId, maxDaily);
                        logInfo("prepare success -> cached engine=" + engine.getClass().getSimpleName()
                                + " adKey=" + trimOrEmpty(adKey)
                                + " useCodeId=" + trimOrEmpty(useCodeId)
                                + " maxDaily=" + maxDaily);
                        logRewardState("prepare state", "");
                    });
                }

                @Override
                public void onFailure(String msg) {
                    mainHandler.post(() -> {
                        if (!done.compareAndSet(false, true)) {
                            return;
                        }
                        mainHandler.removeCallbacks(timeout);
                        setLoading(type, false);
                        rewardPreparing = false;
                        lastRewardFail = trimOrEmpty(msg);
                        logInfo("prepare fail index=" + index
                                + " adKey=" + trimOrEmpty(adKey)
                                + " useCodeId=" + trimOrEmpty(useCodeId)
                                + " msg=" + trimOrEmpty(msg)
                                + " -> next");
                        dispatchRewardPrepare(activity, index + 1);
                    });
                }
            });
        } catch (Throwable e) {
            // The timeout is removed before compareAndSet, so a throw always cancels it; the
            // fall-through still happens only if no other path has won.
            mainHandler.removeCallbacks(timeout);
            if (done.compareAndSet(false, true)) {
                setLoading(type, false);
                rewardPreparing = false;
                dispatchRewardPrepare(activity, index + 1);
            }
        }
    }

    /**
     * Outcomes in order: a show already running is refused, and a valid cache is shown at once. A
     * stale cache is cleared and a new prepare started, and while a prepare runs, readiness is
     * polled. Otherwise the latest failure reason, or no_reward, is reported.
     */
    public void showRewardWithCallback(final Activity activity, final AdCompleteCallback complete, final AdProvider.AdLoadCallback callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onFailure("activity invalid");
            }
            return;
        }
        logRewardState("showRewardReal enter", "act=" + activity.getClass().getSimpleName());
        if (rewardShowing) {
            logRewardState("showRewardReal deny", "reason=showing");
            if (callback != null) {
                callback.onFailure("showing");
            }
            return;
        }
        boolean valid = rewardCached && rewardEngine != null;
        if (valid) {
            if (isRewardCacheValid(activity)) {
                logRewardState("showRewardReal hit cached", "engine=" + rewardEngine.getClass().getSimpleName());
                doShowRewardReal(activity, complete, callback);
                return;
            }
            logRewardState("showRewardReal cached invalid", "adKey=" + trimOrEmpty(rewardAdKey) + " -> reprepare");
            clearRewardCache("cache_invalid_on_show");
            // When prepareReward reaches an engine load, it leaves rewardPreparing raised, so the
            // code below polls instead of failing at once.
            prepareReward(activity);
        }
        if (rewardPreparing) {
            final long startMs = SystemClock.elapsedRealtime();
            logRewardState("showRewardReal wait", "maxWaitMs=" + 3500 + " stepMs=" + 400);
            final Runnable[] holder = new Runnable[1];
            // The holder lets pollRewardReady repost this same Runnable every 400 ms.
            holder[0] = () -> pollRewardReady(activity, callback, startMs, complete, holder);
            mainHandler.post(holder[0]);
            return;
        }
        logRewardState("showRewardReal fail", "reason=no_cached_not_preparing");
        if (callback != null) {
            callback.onFailure(TextUtils.isEmpty(lastRewardFail) ? "no_reward" : lastRewardFail);
        }
    }

    /**
     * Checks about every 400 ms for a filled cache: at roughly 0, 400 up to 3200 ms elapsed, and
     * the check near 3600 ms reports not_ready_timeout because 3500 has passed.
     */
    private void pollRewardReady(Activity act, AdProvider.AdLoadCallback callback, long startMs, AdCompleteCallback complete, Runnable[] holder) {
        if (act.isFinishing()) {
            if (callback != null) {
                callback.onFailure("activity finishing");
            }
            return;
        }
        // Only the flags are checked here; doShowRewardReal checks the engine and code id again.
        if (rewardCached && rewardEngine != null) {
            logRewardState("showRewardReal wait done", "costMs=" + (SystemClock.elapsedRealtime() - startMs));
            doShowRewardReal(act, complete, callback);
            return;
        }
        long cost = SystemClock.elapsedRealtime() - startMs;
        if (cost >= 3500) {
            logRewardState("showRewardReal timeout", "costMs=" + cost);
            if (callback != null) {
                callback.onFailure("not_ready_timeout");
            }
            return;
        }
        mainHandler.postDelayed(holder[0], 400);
    }

    /**
     * Consumes the reward cache: the snapshot below is used for the whole show, and each path that
     * ends the show clears the cache and posts a new prepare.
     */
    private void doShowRewardReal(final Activity activity, final AdCompleteCallback complete, final AdProvider.AdLoadCallback callback) {
        final AdProvider engine = rewardEngine;
        final String adKey = rewardAdKey;
        final String codeId = rewardCodeId;
        final int maxDaily = rewardMaxDaily;
        if (engine == null || TextUtils.isEmpty(codeId)) {
            if (callback != null) {
                callback.onFailure("no prepared reward");
            }
            return;
        }
        logRewardState("doShowRewardReal enter", "act=" + activity.getClass().getSimpleName());
        logInfo("doShowRewardReal use engine=" + engine.getClass().getSimpleName()
                + " adKey=" + trimOrEmpty(adKey)
                + " codeId=" + trimOrEmpty(codeId));
        // Example: maxDaily 3 with a shown count of 3 clears the cache and reports reach daily max
        // without calling the engine.
        if (maxDaily >= 0) {
            int shownToday = getShownToday(adKey, AdType.REWARDED);
            if (shownToday >= maxDaily) {
                logInfo("doShowRewardReal skip dailyMax adKey=" + trimOrEmpty(adKey)
                        + " shownToday=" + shownToday + " maxDaily=" + maxDaily);
                clearRewardCache("reach daily max");
                if (callback != null) {
                    callback.onFailure("reach daily max");
                }
                return;
            }
        }
        // Raised before showRewardAd so a second show request during this one is refused.
        rewardShowing = true;
        logRewardState("doShowRewardReal start show", "quickly?=N/A");
        // done is shared by the grant, the closed, activity_changed and other failure paths and
        // the safety release. Only the first of them lowers rewardShowing, clears the cache and
        // prepares again; later ones return.
        final AtomicBoolean done = new AtomicBoolean(false);
        final Runnable safetyRelease = () -> onRewardSafetyTimeout(done, activity);
        // Lowers rewardShowing if the engine reports no end within 90000 ms.
        mainHandler.postDelayed(safetyRelease, 90_000);
        engine.showRewardAd(activity, codeId, new AdCompleteCallback() {
            @Override
            public void success() {
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                mainHandler.removeCallbacks(safetyRelease);
                logInfo("reward grant success adKey=" + trimOrEmpty(adKey));
                // 计数失败不影响奖励
                try {
                    AdAllConfigManager.recordImpression(adKey, AdType.REWARDED);
                    logDailyLimit("grant", AdType.REWARDED, adKey, null);
                } catch (Throwable ignored) {
                }
                // Cleared and released before complete.success, so the grant callback already sees
                // no cache and no show in progress.
                clearRewardCache("consumed");
                rewardShowing = false;
                logRewardState("reward grant done", "-> prepare next");
                if (complete != null) {
                    complete.success();
                }
                // Posted so the next prepare starts after this callback has returned.
                mainHandler.post(() -> retryPrepareReward(activity));
            }
        }, new AdProvider.AdLoadCallback() {
            // Not guarded by done and does not end the show; it only forwards the exposure to
            // callback.
            @Override
            public void onSuccess() {
                logInfo("reward show exposure success adKey=" + trimOrEmpty(adKey));
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String message) {
                String msg = trimOrEmpty(message);
                // A close ends the show without telling callback.
                if ("closed".equals(msg)) {
                    if (!done.compareAndSet(false, true)) {
                        return;
                    }
                    mainHandler.removeCallbacks(safetyRelease);
                    logInfo("reward closed -> release showing adKey=" + trimOrEmpty(adKey));
                    rewardShowing = false;
                    clearRewardCache("closed");
                    mainHandler.post(() -> retryPrepareReward(activity));
                    return;
                }
                // Ends the show and reports it to callback as not_ready.
                if ("activity_changed".equals(msg)) {
                    if (!done.compareAndSet(false, true)) {
                        return;
                    }
                    mainHandler.removeCallbacks(safetyRelease);
                    rewardShowing = false;
                    clearRewardCache("activity_changed");
                    mainHandler.post(() -> retryPrepareReward(activity));
                    if (callback != null) {
                        callback.onFailure("not_ready");
                    }
                    return;
                }
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                mainHandler.removeCallbacks(safetyRelease);
                rewardShowing = false;
                logInfo("reward show fail adKey=" + trimOrEmpty(adKey) + " msg=" + msg);
                clearRewardCache("show_fail:" + msg);
                if (callback != null) {
                    callback.onFailure(msg);
                }
                logRewardState("reward show fail -> prepare next", "");
                mainHandler.post(() -> retryPrepareReward(activity));
            }
        });
    }

    /**
     * Target of every posted re-prepare after a reward show ends.
     */
    private void retryPrepareReward(Activity activity) {
        prepareReward(activity);
    }

    /**
     * Runs 90000 ms after a show starts and does nothing if the show has already ended.
     */
    private void onRewardSafetyTimeout(AtomicBoolean done, Activity activity) {
        if (!done.compareAndSet(false, true)) {
            return;
        }
        logInfo("reward safetyRelease timeout -> force end");
        rewardShowing = false;
        clearRewardCache("safety_release");
        mainHandler.post(() -> retryPrepareReward(activity));
    }

    /**
     * 校验当前缓存是否可供本次展示使用。
     * 要求：缓存 engine 非空 / 未过期 / 未被回收 / 缓存时 Activity 与本次一致且未销毁。
     */
    private boolean isRewardCacheValid(Activity activity) {
        if (!rewardCached || rewardEngine == null) {
            return false;
        }
        // A zero rewardCachedAt skips the age check. Example: cached at 10000 ms and checked at
        // 200000 ms is 190000 ms old, over 180000, so the cache is invalid.
        if (rewardCachedAt > 0 && (SystemClock.elapsedRealtime() - rewardCachedAt) > CACHE_VALID_MS) {
            return false;
        }
        Activity cached = rewardActivity == null ? null : rewardActivity.get();
        if (cached == null) {
            return false;
        }
        // The cache is tied to the exact Activity instance it was prepared with.
        if (cached != activity) {
            return false;
        }
        if (cached.isFinishing()) {
            return false;
        }
        // A throw from isDestroyed is ignored, and the cache then counts as valid.
        try {
            if (cached.isDestroyed()) {
                return false;
            }
        } catch (Throwable ignored) {
        }
        return true;
    }

    /**
     * Fills every cache field and lowers rewardPreparing, which ends a prepare pass with success
     * and lets pollRewardReady proceed.
     */
    private void cacheRewardEngine(Activity activity, AdProvider engine, String adKey, String codeId, int maxDaily) {
        rewardEngine = engine;
        rewardAdKey = trimOrEmpty(adKey);
        rewardCodeId = trimOrEmpty(codeId);
        rewardMaxDaily = maxDaily;
        rewardActivity = new WeakReference<>(activity);
        rewardCachedAt = SystemClock.elapsedRealtime();
        rewardCached = true;
        rewardPreparing = false;
        lastRewardFail = "";
        logRewardState("setPreparedReward", "engine=" + (engine == null ? "null" : engine.getClass().getSimpleName())
                + " adKey=" + trimOrEmpty(adKey) + " codeId=" + trimOrEmpty(codeId));
    }

    /**
     * Resets every cache field, also lowers rewardPreparing, and stores reason as lastRewardFail,
     * so a later failed show can report why the cache went away.
     */
    private void clearRewardCache(String reason) {
        rewardEngine = null;
        rewardAdKey = "";
        rewardCodeId = "";
        rewardMaxDaily = -1;
        rewardActivity = null;
        rewardCachedAt = 0;
        rewardCached = false;
        rewardPreparing = false;
        lastRewardFail = trimOrEmpty(reason);
        logRewardState("clearPreparedReward", "reason=" + trimOrEmpty(reason));
    }

    /**
     * Refuses with onError while a splash session is active; otherwise it opens a new session id
     * and starts at route 0.
     */
    public void showSplash(final Activity activity, final ViewGroup container, final View splashView, final AdProvider.AdShowListener callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onError("activity invalid");
            }
            return;
        }
        if (splashActive) {
            logDebug("showSplash ignore: splash session already active");
            if (callback != null) {
                callback.onError("already loading");
            }
            return;
        }
        splashActive = true;
        splashSessionId++;
        logDebug("showSplash new session=" + splashSessionId);
        dispatchSplash(activity, container, splashView, 0, splashSessionId, callback);
    }

    /**
     * Ends the current session even in mid-load, because bumping the id makes every pending
     * callback of it return early. The container argument wins, with the remembered one as a
     * fallback. Engine cleanup errors are logged, and removeAllViews runs afterwards in either
     * case.
     */
    public void destroySplash(final Activity activity, final ViewGroup container) {
        logDebug("destroySplash enter session=" + splashSessionId
                + " active=" + splashActive
                + " engine=" + (splashEngine == null ? "null" : splashEngine.getClass().getSimpleName()));
        final AdProvider engine = splashEngine;
        ViewGroup useContainer = container;
        if (useContainer == null && splashContainer != null) {
            useContainer = splashContainer.get();
        }
        splashActive = false;
        splashSessionId++;
        setLoading(AdType.SPLASH, false);
        splashEngine = null;
        splashContainer = null;
        if (engine != null) {
            try {
                engine.clearContainer(activity, useContainer);
            } catch (Throwable e) {
                logException("destroySplash engine exception", e);
            }
        }
        if (useContainer != null) {
            try {
                useContainer.removeAllViews();
            } catch (Throwable ignored) {
            }
        }
        logDebug("destroySplash done");
    }

    /**
     * Starts a cover prepare at route 0; the result only lands in the cover cache and is not
     * reported to the caller.
     */
    public void prepareInterstitial(Activity activity) {
        if (activity == null) {
            logWarning("showInterstitial(prepare) abort: activity null");
            return;
        }
        if (activity.isFinishing()) {
            logWarning("showInterstitial(prepare) abort: activity finishing");
            return;
        }
        dispatchInterstitialPrepare(activity, 0);
    }

    /**
     * Walks interstitial routes the same way the reward prepare does: skip on a missing engine or
     * a reached cap, a 12000 ms timeout per route, one outcome per route through done, and nothing
     * cached after the last route. A prepare already in flight makes the call return at once.
     */
    private void dispatchInterstitialPrepare(final Activity activity, final int index) {
        if (activity == null) {
            logWarning("dispatchInterstitial(prepare) abort: activity null");
            return;
        }
        if (activity.isFinishing()) {
            logWarning("dispatchInterstitial(prepare) abort: activity finishing");
            return;
        }
        final AdType type = AdType.INTERSTITIAL;
        if (isLoading(type)) {
            logDebug("dispatchInterstitial(prepare) skip: already loading");
            return;
        }
        final List<AdRoute> routes;
        try {
            routes = AdAllConfigManager.getRoutes(type);
        } catch (Throwable e) {
            logException("dispatchInterstitial getRoutes exception", e);
            return;
        }
        if (routes == null || routes.isEmpty()) {
            logWarning("dispatchInterstitial no routes");
            return;
        }
        if (index >= routes.size()) {
            logWarning("dispatchInterstitial all failed. tried=" + routes.size());
            return;
        }
        // Raised before the engine lookup; each skip below lowers it before recursing so the next
        // call is not turned away.
        setLoading(type, true);
        final AdRoute route = routes.get(index);
        final String adKey = trimOrEmpty(route == null ? null : route.adKey);
        final String codeId = trimOrEmpty(route == null ? null : route.codeId);
        final AdProvider engine = engineRegistry.get(adKey);
        if (engine == null) {
            setLoading(type, false);
            logWarning("dispatchInterstitial engine null. adKey=" + adKey + " index=" + index);
            dispatchInterstitialPrepare(activity, index + 1);
            return;
        }
        final String useCodeId = resolveUseCodeId(engine, type, codeId);
        logDebug("dispatchInterstitial(prepare) try index=" + index
                + " adKey=" + adKey
                + " serverCodeId=" + codeId
                + " useCodeId=" + useCodeId
                + " engine=" + engine.getClass().getSimpleName());
        logDailyLimit("try_prepare", type, adKey, route);
        if (isDailyMaxReached(adKey, type, route)) {
            setLoading(type, false);
            logWarning("dispatchInterstitial(prepare) skip: reach daily max adKey=" + adKey);
            dispatchInterstitialPrepare(activity, index + 1);
            return;
        }
        final AtomicBoolean done = new AtomicBoolean(false);
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                setLoading(type, false);
                notifyLoadFailed(type, adKey, codeId, useCodeId, "prepare timeout(" + INTERSTITIAL_TIMEOUT_MS + "ms)");
                dispatchInterstitialPrepare(activity, index + 1);
            }
        };
        mainHandler.postDelayed(timeout, INTERSTITIAL_TIMEOUT_MS);
        try {
            engine.loadInterstitial(activity, useCodeId, new AdProvider.AdLoadCallback() {
                @Override
                public void onSuccess() {
                    postResult(true, null);
                }

                @Override
                public void onFailure(String msg) {
                    postResult(false, msg);
                }

                private void postResult(boolean success, String msg) {
                    // Results are posted to the main thread before handleResult touches the
                    // loading flag and the cover cache.
                    mainHandler.post(() -> handleResult(done, timeout, success, route, engine, adKey, useCodeId, codeId, msg, activity, index));
                }

                // The parameters repeat the captured values of the enclosing call. Success caches
                // this route as the prepared cover; failure reports the error and tries index + 1.
                private void handleResult(AtomicBoolean done, Runnable timeout, boolean success, AdRoute route, AdProvider engine, String adKey, String useCodeId, String codeId, String msg, Activity activity, int index) {
                    if (!done.compareAndSet(false, true)) {
                        return;
                    }
                    mainHandler.removeCallbacks(timeout);
                    setLoading(type, false);
                    if (success) {
                        int maxDaily = readMaxDaily(route);
                        // Replaces any older prepared cover.
                        cacheCoverEngine(engine, adKey, useCodeId, maxDaily);
                        logDebug("dispatchInterstitial(prepare) success -> preparedCoverEngine=" + engine.getClass().getSimpleName()
                                + " adKey=" + trimOrEmpty(adKey) + " codeId=" + trimOrEmpty(useCodeId));
                    } else {
                        notifyLoadFailed(type, adKey, codeId, useCodeId, msg);
                        dispatchInterstitialPrepare(activity, index + 1);
                    }
                }
            });
        } catch (Throwable e) {
            // The timeout is removed first; the fall-through runs only if no callback or timeout
            // has already won done.
            mainHandler.removeCallbacks(timeout);
            if (done.compareAndSet(false, true)) {
                setLoading(AdType.INTERSTITIAL, false);
                logException("dispatchInterstitial(prepare) engine.showInterstitial exception adKey=" + adKey, e);
                dispatchInterstitialPrepare(activity, index + 1);
            }
        }
    }

    /**
     * Stores the cover later read by showCoverWithCallback, with key and code id trimmed.
     */
    private void cacheCoverEngine(AdProvider engine, String adKey, String codeId, int maxDaily) {
        coverEngine = engine;
        coverAdKey = trimOrEmpty(adKey);
        coverCodeId = trimOrEmpty(codeId);
        coverMaxDaily = maxDaily;
    }

    /**
     * A negative cap means no limit. Example: cap 5 with a shown count of 5 returns true, and cap
     * 0 returns true for any count of 0 or more.
     */
    private boolean isDailyMaxReached(String adKey, AdType type, AdRoute route) {
        int maxDaily = readMaxDaily(route);
        if (maxDaily < 0) {
            return false;
        }
        int shownToday = getShownToday(adKey, type);
        return shownToday >= maxDaily;
    }

    /**
     * Reads the cap by reflection: first a no-arg getMaxDaily, then a maxDaily field, both
     * declared on the route's own runtime class. Only a Number counts, truncated by intValue; any
     * error or non-number gives -1, meaning no cap. Members inherited from a superclass are not
     * found by getDeclaredMethod or getDeclaredField.
     */
    private int readMaxDaily(AdRoute route) {
        if (route == null) {
            return -1;
        }
        try {
            Method method = route.getClass().getDeclaredMethod("getMaxDaily");
            method.setAccessible(true);
            Object value = method.invoke(route);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
        } catch (Throwable ignored) {
        }
        try {
            Field field = route.getClass().getDeclaredField("maxDaily");
            field.setAccessible(true);
            Object value = field.get(route);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
        } catch (Throwable ignored) {
        }
        return -1;
    }

    /**
     * This is the count compared against each route's cap; recordImpression is called with the
     * same key and type after each shown ad.
     */
    private int getShownToday(String adKey, AdType type) {
        return AdAllConfigManager.getShownCount(adKey, type);
    }

    /**
     * Empties the cover cache, and -1 removes its cap with it.
     */
    final void clearCover() {
        coverEngine = null;
        coverAdKey = "";
        coverCodeId = "";
        coverMaxDaily = -1;
    }

    private boolean isLoading(AdType type) {
        Boolean loading = loadingByType.get(type);
        return loading != null && loading;
    }

    /**
     * Each dispatch path sets this true before an engine call and false on each way that attempt
     * ends.
     */
    final void setLoading(AdType type, boolean loading) {
        loadingByType.put(type, loading);
    }

    /**
     * A later engine with the same platform name replaces the earlier one. Lookups use trimmed
     * route keys, so a name is only found when it matches one exactly.
     */
    public void registerEngine(AdProvider engine) {
        if (engine == null) {
            return;
        }
        engineRegistry.put(engine.getPlatformName(), engine);
        logDebug("registerEngine adKey=" + trimOrEmpty(engine.getPlatformName())
                + " engine=" + engine.getClass().getSimpleName());
    }

    /**
     * Example: a route code id of "  " trims to empty, so engine defaults are tried; if none is
     * found, the empty string is passed to the engine.
     */
    private String resolveUseCodeId(AdProvider engine, AdType type, String serverCodeId) {
        String code = trimOrEmpty(serverCodeId);
        if (!TextUtils.isEmpty(code)) {
            return code;
        }
        String fallback = resolveDefaultCodeId(engine, type);
        if (!TextUtils.isEmpty(fallback)) {
            logDebug("resolveCodeId fallback hit type=" + type
                    + " adKey=" + trimOrEmpty(engine == null ? null : engine.getPlatformName())
                    + " useCodeId=" + trimOrEmpty(fallback));
        } else {
            logDebug("resolveCodeId fallback miss type=" + type
                    + " adKey=" + trimOrEmpty(engine == null ? null : engine.getPlatformName())
                    + " useCodeId=<empty>");
        }
        return trimOrEmpty(fallback);
    }

    /**
     * Methods are searched before fields, and the first non-blank trimmed String wins.
     */
    private String resolveDefaultCodeId(AdProvider engine, AdType type) {
        if (engine == null || type == null) {
            return "";
        }
        String fromMethod = findDefaultCodeIdByMethod(engine, type);
        if (!TextUtils.isEmpty(fromMethod)) {
            return fromMethod;
        }
        return findDefaultCodeIdByField(engine, type);
    }

    /**
     * Candidate no-arg method names for each ad type, tried in this order; any other type yields
     * none.
     */
    private String[] defaultCodeIdMethodNames(AdType type) {
        switch (type) {
            case SPLASH:
                return new String[]{"getDefaultSplashCodeId", "getDefaultSplashId", "defaultSplashCodeId"};
            case REWARDED:
                return new String[]{"getDefaultRewardCodeId", "getDefaultRewardId", "defaultRewardCodeId"};
            case INTERSTITIAL:
                return new String[]{"getDefaultInterstitialCodeId", "getDefaultInterstitialId", "defaultInterstitialCodeId"};
            case BANNER:
                return new String[]{"getDefaultBannerCodeId", "getDefaultBannerId", "defaultBannerCodeId"};
            default:
                return new String[0];
        }
    }

    /**
     * Candidate field names for each ad type, with DEFAULT_CODE_ID as the shared last choice.
     */
    private String[] defaultCodeIdFieldNames(AdType type) {
        switch (type) {
            case SPLASH:
                return new String[]{"DEFAULT_SPLASH_CODE_ID", "DEFAULT_SPLASH_ID", "DEFAULT_CODE_ID"};
            case REWARDED:
                return new String[]{"DEFAULT_REWARD_CODE_ID", "DEFAULT_REWARD_ID", "DEFAULT_CODE_ID"};
            case INTERSTITIAL:
                return new String[]{"DEFAULT_INTERSTITIAL_CODE_ID", "DEFAULT_INTERSTITIAL_ID", "DEFAULT_CODE_ID"};
            case BANNER:
                return new String[]{"DEFAULT_BANNER_CODE_ID", "DEFAULT_BANNER_ID", "DEFAULT_CODE_ID"};
            default:
                return new String[0];
        }
    }

    /**
     * Tries the type-specific no-arg methods, then the shared names that take an AdType. An error
     * from one candidate is ignored and the next one is tried.
     */
    private String findDefaultCodeIdByMethod(AdProvider engine, AdType type) {
        String[] names = defaultCodeIdMethodNames(type);
        Class<?> cls = engine.getClass();
        for (String name : names) {
            try {
                Method method = findStringMethod(cls, name);
                if (method == null) {
                    continue;
                }
                method.setAccessible(true);
                Object value = method.invoke(engine);
                if (value instanceof String && !TextUtils.isEmpty(((String) value).trim())) {
                    return ((String) value).trim();
                }
            } catch (Throwable ignored) {
            }
        }
        // These names are looked up with one AdType parameter and invoked with the current type.
        String[] commonNames = new String[]{
                "getDefaultCodeId",
                "getDefaultCodeIdForType",
                "resolveCodeId"
        };
        for (String name : commonNames) {
            try {
                Method method = findStringMethodWithArg(cls, name, AdType.class);
                if (method == null) {
                    continue;
                }
                method.setAccessible(true);
                Object value = method.invoke(engine, type);
                if (value instanceof String && !TextUtils.isEmpty(((String) value).trim())) {
                    return ((String) value).trim();
                }
            } catch (Throwable ignored) {
            }
        }
        return "";
    }

    /**
     * Walks from the engine's class up through its superclasses, since getDeclaredMethod sees only
     * the methods declared by one class, of any visibility. A method of that name that does not
     * return exactly String is passed over and the walk continues.
     */
    private Method findStringMethod(Class<?> cls, String name) {
        Class<?> walk = cls;
        while (walk != null) {
            try {
                Method method = walk.getDeclaredMethod(name);
                if (method.getReturnType() == String.class) {
                    return method;
                }
            } catch (Throwable ignored) {
            }
            walk = walk.getSuperclass();
        }
        return null;
    }

    /**
     * Same walk, matching a single parameter of exactly argType.
     */
    private Method findStringMethodWithArg(Class<?> cls, String name, Class<?> argType) {
        Class<?> walk = cls;
        while (walk != null) {
            try {
                Method method = walk.getDeclaredMethod(name, argType);
                if (method.getReturnType() == String.class) {
                    return method;
                }
            } catch (Throwable ignored) {
            }
            walk = walk.getSuperclass();
        }
        return null;
    }

    /**
     * Static fields are read with a null receiver, instance fields from the engine itself.
     */
    private String findDefaultCodeIdByField(AdProvider engine, AdType type) {
        String[] names = defaultCodeIdFieldNames(type);
        Class<?> cls = engine.getClass();
        for (String name : names) {
            try {
                Field field = findStringField(cls, name);
                if (field == null) {
                    continue;
                }
                field.setAccessible(true);
                Object value = (field.getModifiers() & java.lang.reflect.Modifier.STATIC) != 0
                        ? field.get(null) : field.get(engine);
                if (value instanceof String && !TextUtils.isEmpty(((String) value).trim())) {
                    return ((String) value).trim();
                }
            } catch (Throwable ignored) {
            }
        }
        return "";
    }

    /**
     * Superclass walk like findStringMethod; the field's type must be exactly String.
     */
    private Field findStringField(Class<?> cls, String name) {
        Class<?> walk = cls;
        while (walk != null) {
            try {
                Field field = walk.getDeclaredField(name);
                if (field.getType() == String.class) {
                    return field;
                }
            } catch (Throwable ignored) {
            }
            walk = walk.getSuperclass();
        }
        return null;
    }

    /**
     * Only routes with a non-blank key and a registered engine are judged; the rest are skipped,
     * and a null or empty list counts as all capped. Example: route A with cap 5 and a count of 5,
     * plus route B with no cap, returns false at B, so refresh continues.
     */
    private boolean allRoutesAtDailyMax(List<AdRoute> routes) {
        if (routes == null || routes.isEmpty()) {
            return true;
        }
        for (int i = 0; i < routes.size(); i++) {
            AdRoute route = routes.get(i);
            if (route == null) {
                continue;
            }
            String adKey = trimOrEmpty(route.adKey);
            if (TextUtils.isEmpty(adKey)) {
                continue;
            }
            AdProvider engine = engineRegistry.get(adKey);
            if (engine == null) {
                continue;
            }
            if (!isDailyMaxReached(adKey, AdType.BANNER, route)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The nextInt bound is 20001, so jitter runs from 0 to 20000 inclusive and the delay from
     * 13000 to 33000 ms.
     */
    private long nextBannerRefreshDelay() {
        long jitter = random.nextInt((int) BANNER_REFRESH_RANDOM_MS + 1);
        return BANNER_REFRESH_MIN_MS + jitter;
    }

    /**
     * Cancels any pending refresh twice over, by bumping the id and by removing the Runnable.
     * Later refreshes use this Activity and container through weak references.
     */
    private void startNewBannerSession(Activity activity, ViewGroup container) {
        bannerSessionId++;
        bannerActivity = new WeakReference<>(activity);
        bannerContainer = new WeakReference<>(container);
        if (bannerRefreshTask != null) {
            mainHandler.removeCallbacks(bannerRefreshTask);
            bannerRefreshTask = null;
        }
        logDebug("startNewBannerSession sessionId=" + bannerSessionId
                + " act=" + (activity == null ? "null" : activity.getClass().getSimpleName())
                + " container=" + (container == null ? "null" : container.getClass().getSimpleName()));
    }

    /**
     * Called only after a banner success within the same session; the new Runnable restarts
     * dispatch at route 0 and keeps the same sessionId.
     */
    private void scheduleBannerRefresh(int sessionId) {
        if (bannerRefreshTask != null) {
            // 这里不会重复创建：先移出上一条，再仅保留当前 session 这一条。
            mainHandler.removeCallbacks(bannerRefreshTask);
            bannerRefreshTask = null;
        }
        long delay = nextBannerRefreshDelay();
        logDebug("scheduleBannerRefreshOnce sessionId=" + sessionId + " delayMs=" + delay);
        bannerRefreshTask = () -> {
            // 只在 Runnable 真正触发时校验 session；若已失效直接退出，不做额外轮询/复用。
            if (sessionId != bannerSessionId) {
                logDebug("bannerRefreshRunnable canceled: session changed old=" + sessionId + " now=" + bannerSessionId);
                return;
            }
            // Weak references let the refresh give up once the Activity or container has been
            // collected.
            Activity act = bannerActivity == null ? null : bannerActivity.get();
            ViewGroup group = bannerContainer == null ? null : bannerContainer.get();
            if (act == null) {
                logDebug("bannerRefreshRunnable aborted: activity gc");
                return;
            }
            if (act.isFinishing()) {
                logDebug("bannerRefreshRunnable aborted: activity finishing");
                return;
            }
            if (group == null) {
                logDebug("bannerRefreshRunnable aborted: container gc");
                return;
            }
            logDebug("bannerRefreshRunnable fire: dispatchBanner again sessionId=" + sessionId);
            dispatchBanner(act, group, 0, sessionId);
        };
        mainHandler.postDelayed(bannerRefreshTask, delay);
    }

    /**
     * Both checks are needed: splashActive falls when a session ends, and the id changes on a
     * newer showSplash or destroySplash.
     */
    final boolean isSplashSessionActive(int sessionId) {
        return splashActive && splashSessionId == sessionId;
    }

    /**
     * Reports onError at most once per session, because later calls for a session that has already
     * ended return silently.
     */
    private void finishSplashFail(int sessionId, AdProvider.AdShowListener callback, String reason) {
        if (!isSplashSessionActive(sessionId)) {
            return;
        }
        splashActive = false;
        setLoading(AdType.SPLASH, false);
        logDebug("finishSplashSessionFail session=" + sessionId + " reason=" + trimOrEmpty(reason));
        if (callback != null) {
            callback.onError(reason);
        }
    }

    final String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    private void logRewardState(String tag, String detail) {
        logInfo(tag
                + " preparing=" + rewardPreparing
                + " cached=" + rewardCached
                + " showing=" + rewardShowing
                + " lastFail=" + trimOrEmpty(lastRewardFail)
                + (TextUtils.isEmpty(detail) ? "" : (" " + detail)));
    }

    /**
     * Always reads the REWARDED count, which matches its only callers in the reward prepare.
     */
    private void logPrepareAttempt(String tag, int idx, String key, String serverCodeId, String useCodeId, AdRoute route) {
        logInfo(tag + " index=" + idx
                + " adKey=" + trimOrEmpty(key)
                + " serverCodeId=" + trimOrEmpty(serverCodeId)
                + " useCodeId=" + trimOrEmpty(useCodeId)
                + " shownToday=" + getShownToday(key, AdType.REWARDED)
                + " serverMaxPerDay=" + readMaxDaily(route));
    }

    final void logDailyLimit(String tag, AdType type, String key, AdRoute route) {
        int shownToday = getShownToday(key, type);
        int serverMaxPerDay = readMaxDaily(route);
        logDebug("dailyLimit " + tag
                + " type=" + type
                + " adKey=" + trimOrEmpty(key)
                + " shownToday=" + shownToday
                + " serverMaxPerDay=" + serverMaxPerDay);
    }

    final void notifyLoaded(AdType type, String adKey, String codeId, String useCodeId) {
    }

    final void notifyLoadFailed(AdType type, String adKey, String codeId, String useCodeId, String msg) {
    }

    final void logDebug(String msg) {
    }

    private void logInfo(String msg) {
    }

    private void logWarning(String msg) {
    }

    private void logException(String msg, Throwable e) {
    }
}
