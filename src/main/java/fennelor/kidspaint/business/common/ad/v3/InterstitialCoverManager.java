/*
 * Controls a one-per-Activity interstitial: prepareCover submits a preload through AdScheduler,
 * and tryShowCoverOnClick submits a show request whose outcome CoverCallback writes back into the
 * same CoverState. State lives in a synchronized WeakHashMap keyed by Activity. Each scheduler
 * call is posted to the main Handler and runs only if the Activity is still alive and
 * canShowInterstitial still passes at that moment. A request id, a showing flag and a 15-second
 * timeout keep at most one show in flight and discard stale results. shownOnce blocks further
 * shows after a success until reset removes the state.
 */
package fennelor.kidspaint.business.common.ad.v3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.renriren.book.parent.ParentCenterPrefs;

import channel.ChannelPolicy;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import fennelor.kidspaint.business.common.ad.AdRemoval;
import fennelor.kidspaint.business.common.ad.AdScheduler;
import ads.AdBlockChecker;

/**
 * 覆盖插屏生命周期管理器（活动级准备 + 点击时展示）
 * <p>语义约定：</p>
 * <ul>
 *   <li>{@link AdScheduler#prepareInterstitial(Activity)} 用于准备（预加载）；</li>
 *   <li>{@link AdScheduler#requestAd} 是“展示请求”；</li>
 * </ul>
 */
public final class InterstitialCoverManager {

    /**
     * 日志 TAG
     */
    private static final String TAG = "DrawInterstitialClick";

    /**
     * 每个 Activity 的覆盖插屏状态（弱引用 key，避免 Activity 泄漏）
     */
    private static final Map<Activity, CoverState> stateByActivity =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * 主线程 Handler：确保广告相关调用都在主线程
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 展示超时兜底：防止回调丢失导致 showing 卡死
     */
    private static final long SHOW_TIMEOUT_MS = 15_000L;

    /**
     * 内部状态对象（用于管理准备与展示互斥）
     */
    static class CoverState {
        /**
         * 用于丢弃过期回调：每次发起展示请求都会自增
         */
        int requestId;

        /**
         * 是否已提交一次准备
         * <p>注意：是否允许展示由 {@link #canShowInterstitial(Activity)} 判断。</p>
         */
        boolean prepared;

        /**
         * 是否已展示过一次（成功展示后才锁死，避免失败永久不可用）
         */
        boolean shownOnce;

        /**
         * 当前是否有展示请求在进行中（防止重复点击导致并发展示）
         */
        boolean showing;

        /**
         * 当前展示请求开始时间（用于超时重置 showing）
         */
        long showStartMs;

        private CoverState() {
        }
    }

    private InterstitialCoverManager() {
    }

    /**
     * 统一判定入口：准备与展示前都会调用。
     *
     * @param activity 当前页面
     * @return true：允许调用展示接口；false：禁止展示
     */
    public static boolean canShowInterstitial(Activity activity) {
        // huawei渠道app不显示插屏广告（仅对插屏生效）
        if (!ChannelPolicy.isInterstitialAllowed()) {
            log("canShowAds false: huawei channel blocks interstitial");
            return false;
        }

        // VIP：覆盖插屏不展示
        try {
            // Any exception from a check is swallowed and evaluation moves on. The result is false
            // only when some check actually returns a blocking answer.
            if (ParentCenterPrefs.isVipUser(activity)) {
                return false;
            }
        } catch (Throwable ignored) {
        }

        // 赞助
        try {
            if (AdRemoval.INSTANCE.isAdFree(activity)) {
                return false;
            }
        } catch (Throwable ignored) {
        }

        // 广告限制检查
        try {
            if (!new AdBlockChecker(activity).canShowAd()) {
                return false;
            }
        } catch (Throwable ignored) {
        }

        // Reaching here means no rule blocked, including cases where a check threw.
        return true;
    }

    /**
     * 日志输出（当前为空实现）
     *
     * @param msg 日志内容
     */
    static void log(String msg) {
    }

    /**
     * 判断 Activity 是否已被销毁或正在销毁
     */
    private static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        // A finishing Activity counts as dead even before it is destroyed, so no ad work starts on
        // a closing page.
        if (activity.isFinishing()) {
            return false;
        }
        // API17+
        return !activity.isDestroyed();
    }

    /**
     * 准备覆盖插屏（只允许本 Activity 准备一次）
     *
     * <p>不允许展示时（{@link #canShowInterstitial(Activity)} 返回 false）不做准备。</p>
     *
     * @param activity 当前页面（用于隔离作用域）
     */
    public static void prepareCover(Activity activity) {
        if (!isActivityAlive(activity)) {
            log("prepareCover abort: activity not alive");
            return;
        }

        // 不允许展示时统一禁止执行准备（避免做无效工作）
        if (!canShowInterstitial(activity)) {
            log("prepareCover skip: blocked by rule act=" + activity.getClass().getSimpleName());
            return;
        }

        // Entries are created lazily. Because keys are weak, an entry also disappears once its
        // Activity is garbage collected, even without reset.
        CoverState state = stateByActivity.get(activity);
        if (state == null) {
            state = new CoverState();
            stateByActivity.put(activity, state);
            log("prepareCover init state act=" + activity.getClass().getSimpleName());
        }
        // prepared is set synchronously before the post, so a second call before the post runs is
        // skipped instead of posting twice.
        if (state.prepared) {
            log("prepareCover skip: already prepared act=" + activity.getClass().getSimpleName());
            return;
        }
        // 点击可用：prepared 只表示“准备已提交”
        state.prepared = true;

        // lambda 捕获用的 final 引用
        final CoverState stateRef = state;
        // The preload runs later on the main thread. By then the Activity may be finishing or a
        // rule may have changed, which is why the checks are repeated.
        mainHandler.post(() -> {
            if (!isActivityAlive(activity)) {
                // Activity 已死，回滚 prepared，避免以后复用 state 时卡死
                stateRef.prepared = false;
                return;
            }
            // post 执行时重新判断规则
            if (!canShowInterstitial(activity)) {
                stateRef.prepared = false;
                log("prepareCover post skip: blocked by rule act=" + activity.getClass().getSimpleName());
                return;
            }
            try {
                log("call zads.cover (prepare) act=" + activity.getClass().getSimpleName());
                // 预加载使用 prepareInterstitial
                AdScheduler.prepareInterstitial(activity);
            } catch (Throwable t) {
                // 准备调用异常：回滚 prepared；下次仍可重查/重试
                stateRef.prepared = false;
                log("prepareCover exception: " + t.getMessage());
            }
        });
    }

    /**
     * 销毁时重置状态（避免切页污染/重复展示）
     *
     * @param activity 需要清理的页面
     */
    public static void reset(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing the entry clears prepared, shownOnce and showing together. A pending timeout or
        // callback still holds the old state object and only writes to that detached copy.
        stateByActivity.remove(activity);
        log("reset act=" + activity.getClass().getSimpleName());
    }

    /**
     * 点击展示覆盖插屏（点击时调用，支持失败重试）
     *
     * @param activity   当前页面
     * @param isQuickly  透传给展示接口的快速参数
     * @return true 表示请求已提交；false 表示本次未提交
     */
    public static boolean tryShowCoverOnClick(Activity activity, boolean isQuickly) {
        if (!isActivityAlive(activity)) {
            log("tryShowCoverOnClick abort: activity not alive");
            return false;
        }

        // 不允许展示时直接返回
        if (!canShowInterstitial(activity)) {
            log("tryShowCoverOnClick skip: blocked by rule act=" + activity.getClass().getSimpleName());
            return false;
        }

        CoverState state = stateByActivity.get(activity);
        if (state == null) {
            // 没有 prepared 也允许：兜底内部准备；但展示仍按 canShowInterstitial 控制
            state = new CoverState();
            stateByActivity.put(activity, state);
            log("tryShowCoverOnClick init state act=" + activity.getClass().getSimpleName());
        }

        // 自动准备不改变语义：若展示请求提交时发现还没 prepared，就补一次 prepare
        if (!state.prepared) {
            log("tryShowCoverOnClick auto prepareCover act=" + activity.getClass().getSimpleName());
            // prepareCover posts its work first, and the show below is posted afterwards to the
            // same queue. So the preload call runs before the show request, even though both run
            // after this method returns.
            prepareCover(activity);
        }

        // 同一页面保持“只显示一次”的语义，避免用户连点多次弹出
        if (state.shownOnce) {
            log("tryShowCoverOnClick skip: already shownOnce act=" + activity.getClass().getSimpleName());
            return false;
        }

        // 如果当前正在展示且未超时，不重复触发
        if (state.showing) {
            log("tryShowCoverOnClick skip: showing act=" + activity.getClass().getSimpleName());
            return false;
        }

        // ===== 发起一次展示请求 =====
        state.requestId++;
        final int requestId = state.requestId;
        state.showing = true;
        // elapsedRealtime is used so the timeout age is unaffected by wall-clock changes.
        state.showStartMs = SystemClock.elapsedRealtime();

        // 超时兜底：仅清理 showing，允许后续重试；不影响 prepared
        final CoverState stateRef = state;
        // The task is posted with the same delay as the threshold, so when it runs the age is
        // normally at least 15000 ms and showing is released. It does nothing if a newer request
        // has started or a callback already cleared showing.
        mainHandler.postDelayed(() -> {
            if (stateRef.requestId != requestId) {
                return;
            }
            if (!stateRef.showing) {
                return;
            }
            long cost = SystemClock.elapsedRealtime() - stateRef.showStartMs;
            if (cost >= SHOW_TIMEOUT_MS) {
                stateRef.showing = false;
                log("showCover timeout -> release showing act=" + activity.getClass().getSimpleName()
                        + " ageMs=" + cost);
            }
        }, SHOW_TIMEOUT_MS);

        // The show is posted, so this method returns true before the Activity and rules are
        // checked again. A true result means the request was submitted, not that an ad was shown.
        mainHandler.post(() -> {
            if (!isActivityAlive(activity)) {
                // Only the current request may clear showing, so an older request cannot unlock a
                // newer in-flight show.
                if (stateRef.requestId == requestId) {
                    stateRef.showing = false;
                }
                return;
            }

            // 再保险：展示前再判一次规则
            if (!canShowInterstitial(activity)) {
                if (stateRef.requestId == requestId) {
                    stateRef.showing = false;
                }
                log("showCover post skip: blocked by rule act=" + activity.getClass().getSimpleName());
                return;
            }

            try {
                log("call zads.showCover(cb) act=" + activity.getClass().getSimpleName()
                        + " isQuickly=" + isQuickly);

                // CoverCallback carries this request id, so only the matching outcome updates
                // shownOnce or showing.
                AdScheduler.requestAd(activity, isQuickly, new CoverCallback(stateRef, requestId, activity));

            } catch (Throwable t) {
                // A throwing scheduler call is treated as a retryable failure, and prepared is
                // left unchanged.
                if (stateRef.requestId == requestId) {
                    stateRef.showing = false;
                }
                log("showCover exception: " + t.getMessage());
            }
        });

        return true;
    }
}
