/*
 * Implements AdProvider without an ad SDK: getPlatformName returns the name passed in, and each of
 * showSplash, showBanner, loadInterstitial and loadRewardAd only reports "<name> not implemented"
 * to its listener or callback, skipping the report when that argument is null. No views,
 * activities or code ids are read.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

/**
 * 占位 Provider：不实现广告 SDK 动作，所有请求直接上报未实现错误。
 */
public class UnimplementedAdProvider implements fennelor.kidspaint.business.common.ad.v3.core.AdProvider {
    /**
     * Returned by getPlatformName and put in front of each failure message; a null name shows as
     * "null" there.
     */
    private final String name;

    public UnimplementedAdProvider(String name) {
        this.name = name;
    }

    @Override
    public String getPlatformName() {
        return name;
    }

    @Override
    public void showSplash(android.app.Activity activity, android.view.ViewGroup splashContainer, android.view.View splashHolder, String codeId, AdShowListener listener) {
        if (listener != null) {
            listener.onError(name + " not implemented");
        }
    }

    @Override
    public void showBanner(android.app.Activity activity, android.view.ViewGroup bannerContainer, String codeId, AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailure(name + " not implemented");
        }
    }

    @Override
    public void loadInterstitial(android.app.Activity activity, String codeId, AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailure(name + " not implemented");
        }
    }

    @Override
    public void loadRewardAd(android.app.Activity activity, String codeId, fennelor.kidspaint.business.common.ad.AdCompleteCallback listener, AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailure(name + " not implemented");
        }
    }
}
