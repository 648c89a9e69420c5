package fennelor.kidspaint.business.common.ad

import android.app.Activity
import android.view.ViewGroup

/**
 * Banner entry used by drawing screens; the banner itself goes through AdScheduler's provider.
 */
object AdBannerManager {
    /** True when a banner load was started in the container. */
    @JvmStatic
    fun showBannerAd(activity: Activity, container: ViewGroup?): Boolean {
        return AdScheduler.showBanner(activity, container)
    }
}
