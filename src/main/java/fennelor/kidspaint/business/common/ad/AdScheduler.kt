/*
 * Routes ad calls to one replaceable AdProvider and schedules delayed interstitial shows on the
 * main thread. scheduleShow prepares the ad, then posts a show five seconds later. cancelPending,
 * or a newer schedule for the same activity, drops the pending show. Pending runnables sit in a
 * weak-keyed map, and each runnable holds its activity only weakly.
 */
package fennelor.kidspaint.business.common.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider.AdLoadCallback

object AdScheduler {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingShows = Collections.synchronizedMap(WeakHashMap<Activity, Runnable>())
    private const val SHOW_DELAY_MS = 5000L

    /**
     * Until setProvider runs, every call either does nothing or reports failure.
     */
    private var provider: AdProvider? = null

    @JvmStatic
    fun setProvider(p: AdProvider) {
        provider = p
    }

    @JvmStatic
    fun showTopBanner(activity: Activity): Boolean {
        return provider?.showTopBanner(activity) ?: false
    }

    @JvmStatic
    fun showBanner(activity: Activity, container: ViewGroup?): Boolean {
        return provider?.showBanner(activity, container) ?: false
    }

    @JvmStatic
    fun requestAd(activity: Activity, isDelay: Boolean, callback: AdLoadCallback?) {
        provider?.showWithCallback(activity, isDelay, callback) ?: run {
            callback?.onFailure("provider null")
        }
    }

    @JvmStatic
    fun cancelPending(activity: Activity?) {
        if (activity == null) return
        val r = pendingShows.remove(activity)
        if (r != null) mainHandler.removeCallbacks(r)
    }

    @JvmStatic
    fun prepareInterstitial(activity: Activity) {
        provider?.prepareInterstitial(activity)
    }

    @JvmStatic
    fun scheduleShow(activity: Activity, isDelay: Boolean) {
        val p = provider ?: return
        if (activity.isFinishing) return
        if (activity.isDestroyed) return

        // The interstitial is prepared now. The show follows SHOW_DELAY_MS (5 s) later.
        p.prepareInterstitial(activity)

        // Each activity has at most one pending show, so a repeated call restarts the five-second
        // wait.
        pendingShows.remove(activity)?.let { mainHandler.removeCallbacks(it) }

        val weak = WeakReference(activity)
        val r = Runnable { showIfAlive(weak, p, isDelay) }
        pendingShows[activity] = r
        mainHandler.postDelayed(r, SHOW_DELAY_MS)
    }

    private fun showIfAlive(ref: WeakReference<Activity>, p: AdProvider, isDelay: Boolean) {
        // The show is skipped if the activity has been collected, is finishing or is destroyed
        // when the delay ends.
        val a = ref.get() ?: return
        if (a.isFinishing) return
        if (a.isDestroyed) return
        // The entry is removed before showing, so cancelPending no longer targets a runnable that
        // has already run.
        pendingShows.remove(a)
        p.show(a, isDelay)
    }
}
