/*
 * Receives Tencent reward-video events from QqRewardAd. onShow and onClosed are optional no-ops by
 * default.
 */
package fennelor.kidspaint.business.common.ad.video;

/**
 * 腾讯激励视频回调接口
 *
 * 由外部实现并传入 {@link QqRewardAd#setListener}
 */
public interface QqRewardCallback {
    void onReward(boolean valid);

    void onError();

    void onCached();

    default void onShow() {
    }

    default void onClosed() {
    }
}
