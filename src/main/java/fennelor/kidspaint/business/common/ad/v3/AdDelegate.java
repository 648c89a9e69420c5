/*
 * Adapts AdPlatform to an AdRouteDispatcher by sending both prepareAd and showAd to its
 * rewarded-ad calls, so this platform serves rewarded ads only.
 */
package fennelor.kidspaint.business.common.ad.v3;

import android.app.Activity;

import fennelor.kidspaint.business.common.ad.AdCompleteCallback;
import fennelor.kidspaint.business.common.ad.AdPlatform;

public class AdDelegate implements AdPlatform {

    private final AdRouteDispatcher dispatcher;

    public AdDelegate(AdRouteDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }


    @Override
    public void showAd(Activity activity, AdCompleteCallback listener) {
        dispatcher.showReward(activity, listener);
    }

    @Override
    public void prepareAd(Activity activity) {
        dispatcher.prepareReward(activity);
    }
}
