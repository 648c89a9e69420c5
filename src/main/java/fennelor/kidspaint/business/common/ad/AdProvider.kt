/*
 * Defines the ad backend that AdScheduler hands banner and interstitial calls to.
 */
package fennelor.kidspaint.business.common.ad

import android.app.Activity
import android.view.ViewGroup
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider.AdLoadCallback

interface AdProvider {

    fun showTopBanner(activity: Activity): Boolean

    fun show(activity: Activity, isDelay: Boolean)

    fun prepareInterstitial(activity: Activity)

    fun showBanner(activity: Activity, container: ViewGroup?): Boolean

    /**
     * This default is for providers without callback support. The ad is still shown, then the
     * callback always receives a failure.
     */
    fun showWithCallback(activity: Activity, isDelay: Boolean, callback: AdLoadCallback?) {
        show(activity, isDelay)
        callback?.onFailure("no_callback_support")
    }
}
