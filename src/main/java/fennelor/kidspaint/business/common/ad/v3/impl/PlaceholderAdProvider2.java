/*
 * Stands in for an ad platform with no integration. It reports its configured name and fails every
 * splash, banner, interstitial and reward request through the listener or callback it is given, if
 * that is not null.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import fennelor.kidspaint.business.common.ad.AdCompleteCallback;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;

public class PlaceholderAdProvider2 implements AdProvider {
    private final String providerName;

    /**
     * The name is returned as the platform name and prefixed to every error; a name of foo gives
     * foo not implemented.
     */
    public PlaceholderAdProvider2(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String getPlatformName() {
        return providerName;
    }

    @Override
    public void showSplash(Activity activity, ViewGroup viewGroup, View view, String codeId, AdShowListener listener) {
        if (listener != null) {
            listener.onError(providerName + " not implemented");
        }
    }

    @Override
    public void showBanner(Activity activity, ViewGroup viewGroup, String codeId, AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailure(providerName + " not implemented");
        }
    }

    @Override
    public void loadInterstitial(Activity activity, String codeId, AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailure(providerName + " not implemented");
        }
    }

    @Override
    public void loadRewardAd(Activity activity, String codeId, AdCompleteCallback adCompleteCallback, AdLoadCallback adLoadCallback) {
        // Only the load callback is told. The completion callback is never called.
        if (adLoadCallback != null) {
            adLoadCallback.onFailure(providerName + " not implemented");
        }
    }

}
