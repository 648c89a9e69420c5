/*
 * Invoked as a function, this decides whether to start the pay check for an activity. Every return
 * path clears MainRoute.checking so a later trigger can run. It aborts if the activity is gone or
 * pay should be skipped. It also aborts when total play is below five minutes, unless ignoreTotal
 * is set. Otherwise it calls checkDanceStatus with the force flag.
 */
package fennelor.kidspaint

import android.app.Activity

/**
 * 累计游玩时长达到阈值（或 ignoreTotal）时调用 checkDanceStatus，结束后释放 checking。
 */
class PayTriggerTask(
    private val act: Activity,
    private val ignoreTotal: Boolean,
    private val force: Boolean
) : () -> Unit {
    override fun invoke() {
        if (!MainRoute.isActivityAlive(act)) {
            MainRoute.checking.set(false)
            MainRoute.logW("payTrigger", "abort: activity not alive, a=${MainRoute.aName(act)}")
            return
        }
        if (MainRoute.shouldSkipPay(act)) {
            MainRoute.checking.set(false)
            MainRoute.logI("payTrigger", "skip by condition (vip/off/once/verified), a=${MainRoute.aName(act)}")
            return
        }

        val app = act.applicationContext
        val playedMs = MainRoute.calcCurrentTotalMs(app)
        val leftMs = MainRoute.calcFreeLeftMs(playedMs)

        // 300000 ms is five minutes. Example: playedMs 240000 with ignoreTotal false skips, while
        // the same value with ignoreTotal true proceeds.
        if (!ignoreTotal && playedMs < 300000L) {
            MainRoute.checking.set(false)
            MainRoute.logI(
                "payTrigger",
                "skip: total not reached, totalMs=$playedMs(playedMin=${MainRoute.fmtMin(playedMs)}), freeLeftMin=${MainRoute.fmtMin(leftMs)}, a=${MainRoute.aName(act)}"
            )
            return
        }

        MainRoute.logI(
            "payTrigger",
            "call checkDanceStatus: totalMs=$playedMs(playedMin=${MainRoute.fmtMin(playedMs)}), freeLeftMin=${MainRoute.fmtMin(leftMs)}, ignoreTotal=$ignoreTotal, a=${MainRoute.aName(act)}"
        )

        // The finally block clears checking even if checkDanceStatus throws; the throwable is
        // logged and swallowed.
        try {
            MainRoute.checkDanceStatus(act, force, 0L)
        } catch (t: Throwable) {
            MainRoute.logE("payTrigger", "checkDanceStatus crash", t)
        } finally {
            MainRoute.checking.set(false)
        }
    }

}
