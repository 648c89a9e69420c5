/*
 * Self-rescheduling gate on MainRoute.mainHandler that decides when to trigger a pay check. Each
 * run aborts if the activity is dead. Without window focus it waits in 300 ms steps, and it stops
 * if MainRoute.shouldSkipPay says so. Once total time reaches 300000 ms or the init count reaches
 * 10, it clears MainRoute.pendingTotalTriggerRunnable and calls MainRoute.triggerPayCheck. If
 * neither threshold is met, it reposts itself after the remaining time.
 */
package fennelor.kidspaint

import android.app.Activity

class TotalPlayTimeGateRunnable(
    private val activity: Activity,
    private val from: String,
    private val showDialog: Boolean,
    private val graceMs: Long
) : Runnable {
    override fun run() {
        if (!MainRoute.isActivityAlive(activity)) {
            MainRoute.logW("totalTimer", "abort: activity not alive at fire, from=$from, a=${MainRoute.aName(activity)}")
            return
        }
        if (!activity.hasWindowFocus()) {
            // The same instance is reposted, so from, showDialog and graceMs carry over to the
            // retry.
            MainRoute.mainHandler.postDelayed(this, 300)
            return
        }
        if (MainRoute.shouldSkipPay(activity)) {
            MainRoute.logI("totalTimer", "skip at fire: condition (vip/off/once/verified), from=$from, a=${MainRoute.aName(activity)}")
            return
        }

        val appCtx = activity.applicationContext
        val totalNow = MainRoute.calcCurrentTotalMs(appCtx)
        val countNow = MainRoute.getInitCount(appCtx)

        val freeLeft = MainRoute.calcFreeLeftMs(totalNow)
        MainRoute.logI(
            "totalTimer",
            "fire-check: from=$from, totalNowMs=$totalNow(playedMin=${MainRoute.fmtMin(totalNow)}), freeLeftMin=${MainRoute.fmtMin(freeLeft)}, countNow=$countNow, a=${MainRoute.aName(activity)}"
        )

        // 二选一：时间满5分钟 OR 主页打卡>=10
        val hitTime =
            totalNow >= 300000L
        val hitCount = countNow >= 10

        // For example, total 120000 ms with count 12 triggers with checkOnly true; total 300000 ms
        // triggers with checkOnly false whatever the count.
        if (hitTime || hitCount) {
            MainRoute.pendingTotalTriggerRunnable = null
            MainRoute.triggerPayCheck(
                activity,
                showDialog,
                "gate fire from=$from hitByTime=$hitTime hitByCount=$hitCount total=$totalNow count=$countNow grace=$graceMs",
                checkOnly = (hitCount && !hitTime) // 仅次数触发时 checkOnly
            )
        } else {
            // For example, totalNow 180000 gives remain2 120000, so the next check runs two
            // minutes later.
            val remain2 = (300000L - totalNow).coerceAtLeast(0L)
            MainRoute.logW("totalTimer", "not reached at fire, totalNow=$totalNow, countNow=$countNow, remain2=$remain2, from=$from")
            // 时间没到则在剩余时间后重试
            MainRoute.mainHandler.postDelayed(this, if (remain2 <= 0) 200 else remain2)
        }
    }
}
