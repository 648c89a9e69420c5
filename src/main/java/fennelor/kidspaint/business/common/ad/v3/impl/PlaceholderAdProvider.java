/*
 * Implements AdProvider as a stub: getPlatformName returns the constructor's name, and showSplash,
 * showBanner, loadInterstitial and loadRewardAd do no ad work but report "<name> not implemented"
 * through the listener or callback when one is given. With a null listener or callback these calls
 * do nothing.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

/**
 * 占位 Provider（暂不实现任何广告能力）：所有请求直接上报未实现错误。
 */
public class PlaceholderAdProvider implements fennelor.kidspaint.business.common.ad.v3.core.AdProvider {
    /**
     * Serves as the platform name and as the prefix of every failure message; a null name appears
     * as "null" in those messages.
     */
    private final String name;

    public PlaceholderAdProvider(String name) {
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
