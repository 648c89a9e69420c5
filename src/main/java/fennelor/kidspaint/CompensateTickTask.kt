/*
 * Once a minute on the main handler, this Runnable adds the elapsed play time to the stored total
 * in whole minutes. Each run first checks the MainRoute.compensateRunning gate, then that the
 * activity is alive, that pay is not skipped, and that the window has focus. If any check fails,
 * it cancels compensation through MainRoute and does not repost. Otherwise it credits full
 * minutes, moves the shared anchor MainRoute.compensateLastTickAtMs forward and reposts itself
 * after 60 seconds.
 */
package fennelor.kidspaint

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 每 1 分钟补齐点，把流逝时间结算进 total，并更新 last_touch。
 *
 * - tick 做兜底校验：activity 必须存活、不跳过付费且 hasWindowFocus，否则取消补齐；
 * - compensateRunning 关闭后 tick 直接停止。
 */
class CompensateTickTask(
    private val activityRef: WeakReference<Activity>,
    private val from: String
) : Runnable {

    override fun run() {
        // 门禁失效：直接停止，不再 postDelayed
        if (!MainRoute.compensateRunning.get()) return

        val a = activityRef.get()
        if (a == null || !MainRoute.isActivityAlive(a)) {
            MainRoute.cancelPlayCompensate("activity dead at tick from=$from")
            return
        }
        if (MainRoute.shouldSkipPay(a)) {
            MainRoute.cancelPlayCompensate("skipPay at tick from=$from")
            return
        }
        if (!a.hasWindowFocus()) {
            MainRoute.cancelPlayCompensate("noFocus pause from=$from a=${MainRoute.aName(a)}")
            return
        }

        val app = a.applicationContext
        val now = System.currentTimeMillis()
        // Clamping stops a backward clock jump from producing a negative diff; that case credits
        // nothing.
        val diff = (now - MainRoute.compensateLastTickAtMs).coerceAtLeast(0L)
        val addMin = diff / 60000L
        if (addMin >= 1L) {
            val addMs = addMin * 60000L
            val remainder = diff - addMs

            val newTotalMs = MainRoute.addTotalPlayMs(app, addMs, true)
            // Example: diff 150000 gives addMin 2, addMs 120000 and remainder 30000. The anchor
            // becomes now-30000, so the unfinished half minute carries over to the next tick
            // instead of being lost.
            val newLastTickAt = now - remainder
            val safeNewLastTickAt = newLastTickAt.coerceAtLeast(0L)
            MainRoute.setSessionStartMs(app, safeNewLastTickAt)
            // 补齐成功，算作用户动作（touch）
            MainRoute.setLastTouchMs(app, now, true)
            MainRoute.compensateLastTickAtMs = newLastTickAt

            MainRoute.logI(
                "comp",
                "tick: addMs=$addMs(addMin=${MainRoute.fmtMin(addMs)}), leftMs=$remainder, totalNewMin=${MainRoute.fmtMin(newTotalMs)}, sessionStart=${MainRoute.fmtTs(safeNewLastTickAt)}, a=${MainRoute.aName(a)}"
            )
        } else {
            // 还没跨到一整分钟：不累计时长，不算 touch
            MainRoute.setLastTouchMs(app, now, false)
        }

        MainRoute.mainHandler.postDelayed(this, 60_000L)
    }
}
