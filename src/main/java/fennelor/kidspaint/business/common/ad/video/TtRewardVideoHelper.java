/*
 * Loads and shows one TTAdSdk rewarded video at a time. init initializes the SDK and creates the
 * ad loader. Each loadAd builds a fresh RewardLoadListener, which receives the loaded ad, binds a
 * RewardInteractionListener to it and reports onLoaded once. isReady and showAd read only that
 * latest listener, so a new loadAd replaces any earlier unshown ad. Playback and reward results
 * reach the TtRewardCallback passed to loadAd. init must run before loadAd, because adNative is
 * null until then.
 */
package fennelor.kidspaint.business.common.ad.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 穿山甲激励视频封装类
 *
 * 用途：封装穿山甲 TTRewardVideoAd 的初始化、加载、播放与回调事件处理。
 * 对外提供 {@link TtRewardCallback} 回调接口，供业务层处理广告生命周期和奖励发放。
 */
public class TtRewardVideoHelper {
    private static final String TAG = "TTARewardVideo";

    private TTAdNative adNative;            // 穿山甲广告加载器
    private RewardLoadListener loadListener;// 加载与回调处理

    // 激励视频类型描述
    private static String getRewardTypeDesc(int type) {
        // Maps a reward type code to a readable label; any code outside 0 to 3 gets the unknown
        // label.
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    public void init(Activity activity) {
        TtAdInitializer.init(activity);
        adNative = TtAdInitializer.getAdManager().createAdNative(activity);
    }

    public void loadAd(Activity activity, String codeId, TtRewardCallback callback) {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build())
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Replacing loadListener drops the previous ad and starts new loaded and started flags for
        // this request.
        loadListener = new RewardLoadListener(activity, callback);
        adNative.loadRewardVideoAd(slot, loadListener);
    }

    public boolean isReady() {
        // True once a load has bound an ad. It stays true after showing, until the next loadAd
        // replaces the listener.
        return loadListener != null && loadListener.getRewardAd() != null;
    }

    public void showAd() {
        if (loadListener == null) {
            return;
        }
        loadListener.play();
    }

    /**
     * Owns the ad for one load. loaded ensures a single onLoaded even though both the load
     * callback and the cached callback call notifyLoaded, and started allows at most one show.
     */
    private static class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
        private final AtomicBoolean loaded = new AtomicBoolean(false);
        private final AtomicBoolean started = new AtomicBoolean(false);
        private final TtRewardCallback callback;
        private final Activity activity;
        private TTRewardVideoAd rewardAd;

        public RewardLoadListener(Activity activity, TtRewardCallback callback) {
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onError(int code, String message) {
            // A load failure reports onError to the callback; no retry happens here.
            Log.e(TAG, "onError: " + code + ", " + message);
            ToastHelper.showToast(activity, message);
            if (callback != null) {
                callback.onError();
            }
        }

        @Override
        public void onRewardVideoCached() {}

        /**
         * Whichever of this and onRewardVideoCached arrives first triggers onLoaded; the second
         * only rebinds the ad.
         */
        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e(TAG, "onRewardVideoAdLoad");
            bindAd(ad);
            notifyLoaded();
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            Log.e(TAG, "onRewardVideoCached");
            bindAd(ad);
            notifyLoaded();
        }

        /**
         * A null ad is ignored, so an ad bound earlier is kept. Otherwise both listeners are
         * attached before the ad can be shown.
         */
        private void bindAd(TTRewardVideoAd ad) {
            if (ad == null) {
                return;
            }
            rewardAd = ad;
            rewardAd.setRewardAdInteractionListener(new RewardInteractionListener(activity, callback));
            rewardAd.setAdInteractionListener((type, extra) -> handleAuthResult(type, extra));
        }

        private static void handleAuthResult(int authResult, Map extra) {
            if (authResult == 1 && extra != null) {
                String uid = (String) extra.get("open_uid");
                String msg = "授权成功 uid=" + uid;
            }
        }

        /**
         * compareAndSet lets only the first caller through. For example, a load followed by a
         * cached callback gives one onLoaded, not two.
         */
        private void notifyLoaded() {
            if (!loaded.compareAndSet(false, true)) {
                return;
            }
            if (callback != null) {
                callback.onLoaded();
            }
        }

        public TTRewardVideoAd getRewardAd() {
            return rewardAd;
        }

        private void showRewardAd() {
            try {
                rewardAd.showRewardVideoAd(activity);
            } catch (Throwable e) {
                Log.e(TAG, "showRewardVideoAd exception", e);
                // Clearing started lets play try the same ad again after a throw. A normal return
                // keeps started set, so later play calls do nothing.
                started.set(false);
            }
        }

        /**
         * Refuses when no ad is bound, then claims started before posting the show to the UI
         * thread, so repeated taps show the ad once.
         */
        public void play() {
            if (rewardAd == null) {
                ToastHelper.showToast(activity, "当前广告未加载好，请稍后再试");
                return;
            }
            if (!started.compareAndSet(false, true)) {
                return;
            }
            activity.runOnUiThread(this::showRewardAd);
        }
    }

    /**
     * Turns playback events into TtRewardCallback calls. The context is held weakly, so once the
     * activity has been collected the toasts receive null.
     */
    private static class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
        private final WeakReference<Context> contextRef;
        private TtRewardCallback callback;

        public RewardInteractionListener(Context context, TtRewardCallback callback) {
            this.callback = callback;
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void onAdShow() {
            ToastHelper.showToast(contextRef.get(), "rewardVideoAd show");
            if (callback != null) {
                callback.onShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            ToastHelper.showToast(contextRef.get(), "rewardVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            ToastHelper.showToast(contextRef.get(), "rewardVideoAd close");
            if (callback != null) {
                callback.onClosed();
                }
            }

        @Override
        public void onVideoComplete() {
            ToastHelper.showToast(contextRef.get(), "rewardVideoAd complete");
        }

        @Override
        public void onVideoError() {
            Log.e(TAG, "Callback --> rewardVideoAd error");
            ToastHelper.showToast(contextRef.get(), "rewardVideoAd error");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
        }

        /**
         * An invalid reward calls onRewardFailed and returns. A valid reward calls onRewardGranted
         * only for type 0; other valid types reach no callback.
         */
        @Override
        public void onRewardArrived(boolean valid, int rewardType, Bundle extraInfo) {
            RewardExtras extras = new RewardExtras(extraInfo);
            String logInfo = "Callback --> rewardVideoAd has onRewardArrived \n" +
                    "奖励是否有效：" + valid + "\n" +
                    "奖励类型：" + rewardType + "\n" +
                    "奖励名称：" + extras.getRewardName() + "\n" +
                    "奖励数量：" + extras.getRewardAmount() + "\n" +
                    "建议奖励百分比：" + extras.getSuggestedPercent();
            Log.e(TAG, logInfo);
            ToastHelper.showToast(contextRef.get(),
                    "ad onRewardArrived valid:" + valid + " type:" + rewardType + " errorCode:" + extras.getErrorCode());
            if (!valid) {
                String errorLog = "发送奖励失败 code：" + extras.getErrorCode() + "\n" +
                        " msg：" + extras.getErrorMessage();
                if (callback != null) {
                    callback.onRewardFailed();
                }
                return;
            }
            // 类型 0：普通奖励
            if (rewardType == 0) {
                String successLog = "普通奖励发放，name:" + extras.getRewardName() + "\n" +
                        "amount:" + extras.getRewardAmount();
                if (callback != null) {
                    callback.onRewardGranted();
                }
            }
        }

        @Override
        public void onSkippedVideo() {
            Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
            ToastHelper.showToast(contextRef.get(), "rewardVideoAd has onSkippedVideo");
        }
    }
}
