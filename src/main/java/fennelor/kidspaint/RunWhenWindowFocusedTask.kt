/*
 * Runnable that waits until the activity's window has focus and then invokes the callback once. It
 * re-checks on MainRoute.mainHandler every 200 ms. If the activity stops being alive while it
 * waits, it stops without calling back.
 */
package fennelor.kidspaint

import android.app.Activity

class RunWhenWindowFocusedTask(
    private val activity: Activity,
    private val startedAtMs: Long,
    private val callback: () -> Unit
) : Runnable {
    override fun run() {
        if (!MainRoute.isActivityAlive(activity)) {
            MainRoute.logW("runWhenReady", "abort: activity not alive while waiting, a=${MainRoute.aName(activity)}")
            return
        }
        if (activity.hasWindowFocus()) {
            // Used only for the log line; for example, starting at 1000 and running at 1600 logs
            // waited=600ms.
            val waited = System.currentTimeMillis() - startedAtMs
            MainRoute.logI("runWhenReady", "execute: waited=${waited}ms, a=${MainRoute.aName(activity)}")
            callback.invoke()
        } else {
            // The same instance is reposted, so startedAtMs keeps the first start time across
            // every retry.
            MainRoute.mainHandler.postDelayed(this, 200)
        }
    }
}
