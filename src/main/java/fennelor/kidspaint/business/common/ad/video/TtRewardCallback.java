/*
 * Lifecycle callbacks from TtRewardVideoHelper for one load. onShow and onClosed default to
 * no-ops; the rest must be implemented.
 */
package fennelor.kidspaint.business.common.ad.video;

/**
 * 穿山甲激励视频回调接口
 *
 * 由外部实现并传入 {@link TtRewardVideoHelper} 的 loadAd
 */
public interface TtRewardCallback {
    void onLoaded();

    void onError();

    void onRewardGranted();

    default void onShow() {
    }

    void onRewardFailed();

    default void onClosed() {
    }
}
