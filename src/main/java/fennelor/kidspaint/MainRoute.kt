/*
 * Tracks how long the app is played, asks a server whether the device has paid once enough play
 * time has built up, and shows a pay dialog if the answer is no; it also holds navigation helpers,
 * dialogs and simple preference accessors. payDialogInit and payDialogResume start a per-minute
 * tick chain that adds elapsed time to a total stored in SharedPreferences, then schedule a gate
 * trigger. When the total reaches 300000 ms, or when the init counter reaches 10 and the grace
 * period has passed, triggerPayCheck debounces the request and hands off to PayCheckReadyTask,
 * which calls checkDanceStatus; PayCheckCallback then decides whether to show WXPayMDialog.
 * payDialogFinish cancels every pending runnable and folds the open session into the stored total.
 * All timers go through one main-looper Handler, and the pending runnables, the checking flag and
 * the tick timestamps are shared, process-wide fields of this object.
 */
package fennelor.kidspaint

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import ads.AdBlockChecker
import com.rallanix.MainActivity
import com.unity3d.player.UnityPlayerActivity
import ui.dialog.ExitDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import fennelor.kidspaint.business.AppConfig
import fennelor.kidspaint.business.HomeActivity
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse
import fennelor.kidspaint.business.common.KidsPaintUtils
import fennelor.kidspaint.business.common.ad.AdRemoval
import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity
import fennelor.kidspaint.business.pay.PayManager
import fennelor.kidspaint.business.symmetry.SymmetryActivity
import fennelor.kidspaint.common.AppLogger
import fennelor.kidspaint.common.BaseActivity
import fennelor.kidspaint.foundation.NetworkApi
import fennelor.kidspaint.foundation.networkdata.model.ZjFindDiffItem
import fennelor.kidspaint.web.WebPageActivity
import fennelor.kidspaint.wxapi.WXPayActivity
import fennelor.kidspaint.wxapi.WXPayMDialog

/**
 * A singleton, so every field below is shared by all activities that call into it. Starting an
 * activity's gate again replaces the pending runnables of the previous one rather than adding a
 * second set.
 */
object MainRoute {
    /**
     * Tag for every line written by logI, logW and logE, so the whole pay-gate flow can be
     * filtered as one log stream.
     */
    private const val TAG_PAY = "KidsPaintPayGate"
    /**
     * Every delayed task here is posted and removed through this one instance. A cancel helper's
     * removeCallbacks only affects runnables posted through it, and the posted work runs on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // ===== 统一计费策略：每1分钟计费一次，累计总和达到5分钟后弹窗 =====
    private const val TOTAL_PLAY_TRIGGER_MS = 300000L   // 累计总游戏时间达到300000ms(5分钟)后触发支付弹窗
    /**
     * When getInitCount reaches this value, scheduleTotalGateTrigger no longer waits for the
     * remaining free time and fires once the grace period ends, even below 5 minutes.
     */
    private const val INIT_COUNT_TRIGGER = 10           // 初始化次数达到10次后，grace 结束即检查

    /**
     * Counts how many times the 8-second init runnable actually ran. It is incremented only when
     * shouldSkipPay was false and is capped at 100000.
     */
    private const val KEY_INIT_COUNT = "init_count"         // 初始化次数计数

    /**
     * If payDialogInit is called again before this delay ends, cancelPendingInit removes the
     * earlier runnable, so only the latest init ever increments the counter.
     */
    private const val INIT_DELAY_MS = 8000L                 // init：8秒首检
    /**
     * Measured from lastInitCallAtMs. Because the init runnable fires about 8000 ms after init,
     * the grace it passes on is typically 50000 - 8000 = 42000 ms.
     */
    private const val INIT_GRACE_BEFORE_CHECK_MS = 50000L   // init：50秒内不弹窗
    /**
     * triggerPayCheck drops any call that arrives within this many ms of the last accepted one. A
     * negative gap, for example after the clock is moved back, falls outside the range and is
     * accepted.
     */
    private const val minCheckIntervalMs = 1500L            // 统一去重

    /**
     * Holds total play time, session start, last touch and the init count. It is kept apart from
     * the "common" file used by the flag getters and setters further down.
     */
    private const val SP_PAY_GATE = "sp_pay_gate_total"   // 统一存储（总计费 + touch/session/initCount）

    /**
     * Used only to turn milliseconds into minutes for log output.
     */
    private const val MS_PER_MIN = 60_000L

    /**
     * An absent or zero value means no session is open. calcCurrentTotalMs then adds nothing, and
     * normalizeSessionIfStale opens a new session at the current time.
     */
    private const val KEY_SESSION_START_MS = "play_session_start_ms"  // 当前连续游玩段起始（毫秒）

    /**
     * getPrivacyStatus requires a stored version at or above this value. Raising it makes every
     * earlier consent read as not given, which brings back privacyDialog.
     */
    private const val PRIVACY_CONSENT_VERSION = 20261105


    /**
     * Set by compareAndSet in triggerPayCheck, so only one check runs at a time. It is cleared by
     * the skip and abort paths in PayCheckReadyTask or by the 12 s and 5 s timers.
     * checkDanceStatusFinishChecking only logs, so after a server request the flag is cleared by
     * those timers.
     */
    private val checking = AtomicBoolean(false)

    /**
     * Time of the last check that passed the debounce and the checking flag. It starts at 0, so
     * the first check is never debounced.
     */
    private var lastCheckAtMs = 0L
    /**
     * Consumed by oneTimePlay: it is true until the first call and false afterwards for the rest
     * of the process.
     */
    var hasPlayTrail = true
    var hasRate = false
    var hasShare = false
    /**
     * The most recently created pay dialog. showPayDialog returns early while it is showing, and
     * oneTimePlay dismisses it and clears it.
     */
    var payDialog: Dialog? = null
    /**
     * payDialogInit resets this to true, so the first payDialogResume after an init is ignored.
     * Init has already started the tick chain and scheduled its own check, and getAndSet turns the
     * flag off for every later resume.
     */
    private val skipFirstResumeOnce = AtomicBoolean(true)

    // 初始化开始时间戳（用于计算50秒 grace 窗口）
    private var lastInitCallAtMs = 0L


    // 以 lastTouch 作为最后一次交互/生命周期事件的近似时间
    private const val KEY_LAST_TOUCH_MS = "last_touch_ms"
    /**
     * If the last touch is older than this, normalizeSessionIfStale treats the time in between as
     * not played. For example, a last touch 90000 ms ago closes the session at that touch and
     * opens a new one.
     */
    private const val STALE_GAP_MS = 60_000L  // gap>60s 认为这段时间未在游玩

    // —— 总游戏时间触发计时器（按 grace 延迟触发）——
    private var pendingTotalTriggerRunnable: Runnable? = null

    // —— 初始化计数 ——
    private fun incInitCount(ctx: Context): Int {
        // Uses commit rather than apply, so the new count is on disk before the gate is scheduled.
        // It returns the incremented value, e.g. a stored 9 becomes 10 and reaches
        // INIT_COUNT_TRIGGER.
        val sp = ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE)
        val cur = sp.getInt(KEY_INIT_COUNT, 0)
        val next = (cur + 1).coerceAtMost(100000)
        val ok = sp.edit().putInt(KEY_INIT_COUNT, next).commit()
        logI("initCount", "inc initCount=$next, ok=$ok")
        return next
    }

    /**
     * Read-only; returns 0 until incInitCount has run at least once.
     */
    private fun getInitCount(ctx: Context): Int {
        return ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE).getInt(KEY_INIT_COUNT, 0)
    }

    /**
     * An activity counts as gone once it is finishing or destroyed. Every delayed runnable here
     * checks this again at fire time because the activity may have ended during the delay.
     */
    private fun isActivityAlive(a: Activity): Boolean {
        if (a.isFinishing) return false
        return !a.isDestroyed
    }

    /**
     * Only one ready task is ever pending: the previous pendingCheckRunnable is removed before the
     * new one is posted. After firstDelayMs, RunWhenWindowFocusedTask runs the action whether or
     * not the window has focus; focus only appears in the logs.
     */
    private fun runWhenActivityReady(a: Activity, firstDelayMs: Long, action: () -> Unit) {
        if (!isActivityAlive(a)) {
            logW("runWhenReady", "skip: activity not alive, a=${aName(a)}")
            return
        }
        pendingCheckRunnable?.let { mainHandler.removeCallbacks(it) }
        val tStart = System.currentTimeMillis()
        logI("runWhenReady", "schedule: delay=${firstDelayMs}ms, a=${aName(a)}, hasFocus=${a.hasWindowFocus()}")
        val r = RunWhenWindowFocusedTask(a, tStart, action)
        pendingCheckRunnable = r
        mainHandler.postDelayed(r, firstDelayMs)
    }

    /**
     * The ready task posted last by runWhenActivityReady, kept so that a newer call can remove it.
     */
    private var pendingCheckRunnable: Runnable? = null

    // 启动首检：初始化后延迟执行
    private var pendingInitRunnable: Runnable? = null

    /**
     * Interval of the tick chain. CompensateTickRunnable also caps one tick's credit at three
     * times this value.
     */
    private const val COMPENSATE_TICK_MS = 60_000L      // 每1分钟计费一次

    /**
     * Guards against two tick chains crediting the same time twice. startPlayCompensate stops a
     * running chain before starting a new one, and each tick exits at once when this is false.
     */
    private val compensateRunning = AtomicBoolean(false)
    private var pendingCompensateRunnable: Runnable? = null
    /**
     * Wall time of the last credited tick, or 0 when no chain runs. The first tick measures from
     * the moment startPlayCompensate ran.
     */
    private var compensateLastTickAtMs = 0L   // 上一次计费的时间

    // ==========================================================
    // ===== 统一日志 =====
    // ==========================================================
    private fun aName(a: Activity?): String = a?.javaClass?.simpleName ?: "null"

    private fun logI(step: String, msg: String) = Log.i(TAG_PAY, "[$step] $msg")
    private fun logW(step: String, msg: String) = Log.w(TAG_PAY, "[$step] $msg")
    private fun logE(step: String, msg: String, tr: Throwable? = null) {
        if (tr != null) Log.e(TAG_PAY, "[$step] $msg", tr)
        else Log.e(TAG_PAY, "[$step] $msg")
    }

    /**
     * Log formatting only. Zero or negative timestamps print as "0", so a missing session start
     * stays readable.
     */
    private fun fmtTs(ms: Long): String {
        if (ms <= 0L) return "0"
        return SimpleDateFormat("MM-dd HH:mm:ss", Locale.US).format(Date(ms))
    }

    // ==========================================================
    // ===== 触发调度 Runnable 类 =====
    // ==========================================================

    // 延迟到期后触发支付检查
    private class TotalPlayTimeGateRunnable(
        private val activity: Activity,
        private val from: String,
        private val isStartFlag: Boolean,
        private val grace: Long
    ) : Runnable {
        /**
         * Checks the activity and skip conditions again at fire time, because payment or lifecycle
         * may have changed during the delay. It passes ignoreTotalCheck=false, so
         * PayCheckReadyTask continues to the server check whatever the total is when it runs.
         */
        override fun run() {
            if (!isActivityAlive(activity)) {
                logW("totalTimer", "abort: activity not alive at fire, from=$from, a=${aName(activity)}")
                return
            }
            if (shouldSkipPay(activity)) {
                logI("totalTimer", "skip: condition (vip/off/once/verified), from=$from, a=${aName(activity)}")
                return
            }
            val app = activity.applicationContext
            val cur = calcCurrentTotalMs(app)
            logI("totalTimer", "fired: from=$from, total=$cur(${fmtMin(cur)} min), grace=$grace, a=${aName(activity)}")
            triggerPayCheck(
                activity = activity,
                isStartFlag = isStartFlag,
                reason = "gate immediate from=$from hitByTime=true hitByCount=false total=$cur grace=$grace",
                ignoreTotalCheck = false
            )
        }
    }

    // 调度总游戏时间门控：
    // - 已达5分钟：立即触发
    // - initCount>=10：grace 结束后触发
    // - 其他：等待 grace 与剩余时长中较长者
    private fun scheduleTotalGateTrigger(
        activity: Activity,
        isStartFlag: Boolean,
        from: String,
        grace: Long
    ) {
        // 重置旧 runnable
        cancelPendingTotalTrigger("reschedule from=$from")

        // The cancel above runs first, so even an early return here leaves no stale gate timer
        // behind.
        if (!isActivityAlive(activity)) {
            logW("totalTimer", "skip: activity not alive, from=$from, a=${aName(activity)}")
            return
        }
        if (shouldSkipPay(activity)) {
            logI("totalTimer", "skip: condition (vip/off/once/verified), from=$from, a=${aName(activity)}")
            return
        }

        val app = activity.applicationContext
        val now = System.currentTimeMillis()
        // Normalizing before reading means a stale session is credited up to its last touch and
        // restarted at now, so idle time is not counted in the total below.
        normalizeSessionIfStale(app, now, from)
        val sessionStart = getSessionStartMs(app)
        val lastTouch = getLastTouchMs(app)
        logI("totalTimer", "session: from=$from, sessionStart=${fmtTs(sessionStart)}, lastTouch=${fmtTs(lastTouch)}, now=${fmtTs(now)}, a=${aName(activity)}")

        // Stored total plus the time since the session started.
        val cur = calcCurrentTotalMs(app)
        val initCount = getInitCount(app)
        // Count-based reaching only shortens the wait. The total-based flag below decides whether
        // a zero-delay trigger still requires 5 minutes.
        val reachedByCount = initCount >= INIT_COUNT_TRIGGER

        val reached = cur >= TOTAL_PLAY_TRIGGER_MS
        // Negative once the threshold is passed; it is only used when not yet reached, where it is
        // positive.
        val leftMs = (TOTAL_PLAY_TRIGGER_MS - cur)  // 还差多少才到5分钟
        // Used only in the status log.
        val freeLeftMs = calcFreeLeftMs(cur)       // 展示用：剩余免费时长

        val immediate = reached
        // Examples: total 120000 with grace 42000 and count 3 gives max(42000, 180000) = 180000
        // ms. The same total with count 10 gives 42000 ms. A total of 300000 or more gives 0.
        val delay = when {
            immediate -> 0L
            reachedByCount -> grace
            else -> maxOf(grace, leftMs)
        }

        logI(
            "totalTimer",
            "status: from=$from, initCount=$initCount/$INIT_COUNT_TRIGGER, " +
                    "currentTotalMs=$cur(playedMin=${fmtMin(cur)}), freeLeftMin=${fmtMin(freeLeftMs)}, " +
                    "reachedByCount=$reachedByCount, reachedByTime=$reached, remainToThresholdMs=$leftMs, " +
                    "graceMs=$grace, scheduledDelayMs=$delay, a=${aName(activity)}"
        )

        // Zero happens when the time is reached, or when the count is reached with zero grace (the
        // resume path, or an init runnable that fired late).
        if (delay <= 0L) {
            // When only the count made the delay zero, ignoreTotalCheck is true, and
            // PayCheckReadyTask then stops without a server call while the total is below 300000.
            triggerPayCheck(
                activity = activity,
                isStartFlag = isStartFlag,
                reason = "gate immediate from=$from hitByTime=$reached hitByCount=$reachedByCount total=$cur count=$initCount grace=$grace",
                ignoreTotalCheck = reachedByCount && !reached
            )
            return
        }

        // Stored so that cancelPendingTotalTrigger can remove it when the gate is rescheduled or
        // finished.
        val r = TotalPlayTimeGateRunnable(activity, from, isStartFlag, grace)
        pendingTotalTriggerRunnable = r
        mainHandler.postDelayed(r, delay)
        logI("totalTimer", "scheduled: fire after ${delay}ms, from=$from, a=${aName(activity)}")
    }

    // ==========================================================
    // ===== 基础计费库（SP持久化） =====
    // ==========================================================

    /** 累计总游戏时间（毫秒） */
    private const val KEY_TOTAL_PLAY_MS = "total_play_ms"
    /**
     * Written as true on every save of the total.
     */
    private const val KEY_TOTAL_PLAY_CREATED = "total_play_created"

    /**
     * Returns 0 when nothing has been credited yet.
     */
    private fun getTotalPlayMs(ctx: Context): Long {
        return ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE)
            .getLong(KEY_TOTAL_PLAY_MS, 0L)
    }

    /**
     * sync=true commits to disk before returning, which payDialogFinishByContext and the stale fix
     * use. The per-minute tick uses apply to avoid blocking the main thread.
     */
    private fun setTotalPlayMs(ctx: Context, ms: Long, sync: Boolean) {
        val sp = ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putLong(KEY_TOTAL_PLAY_MS, ms)
        editor.putBoolean(KEY_TOTAL_PLAY_CREATED, true)
        val ok = if (sync) editor.commit() else {
            editor.apply()
            true
        }
        logI("sp", "save totalPlayMs=$ms, sync=$sync, ok=$ok")
    }

    /**
     * Negative amounts are credited as 0. Example: stored 120000 plus 60000 saves and returns
     * 180000.
     */
    private fun addTotalPlayMs(ctx: Context, addMs: Long, sync: Boolean): Long {
        val safeAdd = if (addMs < 0) 0L else addMs
        val oldMs = getTotalPlayMs(ctx)
        val newMs = oldMs + safeAdd
        setTotalPlayMs(ctx, newMs, sync)
        return newMs
    }

    // 已累计时长 + 当前会话段时长
    private fun calcCurrentTotalMs(ctx: Context): Long {
        val totalMs = getTotalPlayMs(ctx)
        val sessionStart = getSessionStartMs(ctx)
        val now = System.currentTimeMillis()
        val sessionMs = if (sessionStart > 0L) now - sessionStart else 0L
        return totalMs + if (sessionMs >= 0L) sessionMs else 0L
    }

    /**
     * Clamped at zero, e.g. a total of 360000 gives 0 rather than -60000.
     */
    private fun calcFreeLeftMs(totalMs: Long): Long = (TOTAL_PLAY_TRIGGER_MS - totalMs).coerceAtLeast(0L)

    /**
     * Negative input reads as 0 minutes; e.g. 90000 ms becomes 1.5.
     */
    private fun msToMin(ms: Long): Double = (if (ms < 0) 0L else ms).toDouble() / MS_PER_MIN
    private fun fmtMin(ms: Long): String = String.format(Locale.US, "%.1f", msToMin(ms))

    // 当前会话段记录
    private fun getSessionStartMs(ctx: Context): Long {
        return ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE)
            .getLong(KEY_SESSION_START_MS, 0L)
    }

    /**
     * Written with apply, so it is not guaranteed to be on disk when the method returns.
     */
    private fun setSessionStartMs(ctx: Context, value: Long) {
        ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE).edit()
            .putLong(KEY_SESSION_START_MS, value).apply()
    }

    /**
     * Removing the key makes getSessionStartMs return 0, which every reader treats as no open
     * session.
     */
    private fun clearSessionStart(ctx: Context) {
        ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE).edit()
            .remove(KEY_SESSION_START_MS).apply()
    }

    private fun getLastTouchMs(ctx: Context): Long {
        return ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE)
            .getLong(KEY_LAST_TOUCH_MS, 0L)
    }

    /**
     * The stale check compares against this value. The tick and normalizeSessionIfStale keep
     * moving it forward while play continues.
     */
    private fun setLastTouchMs(ctx: Context, value: Long, sync: Boolean) {
        val sp = ctx.getSharedPreferences(SP_PAY_GATE, Context.MODE_PRIVATE)
        val ok = if (sync) {
            sp.edit().putLong(KEY_LAST_TOUCH_MS, value).commit()
        } else {
            sp.edit().putLong(KEY_LAST_TOUCH_MS, value).apply()
            true
        }
        logI("touch", "save lastTouch=$value, sync=$sync, ok=$ok")
    }

    // ==========================================================
    // ===== PayCheckCallback：服务器判定，非会员则弹出支付弹窗 =====
    // ==========================================================
    private class PayCheckCallback(
        private val a: Activity,
        private val isStartFlag: Boolean,
        private val delayTime: Long
    ) : Callback<PayConfig.DataEntity> {
        /**
         * A dialog is avoided only when status is "1" and either remark reads "vip" or endTime
         * lies at or after now. Every other outcome shows the dialog: a non-2xx code, a null body,
         * another status, an empty or past endTime, or any exception.
         */
        override fun onResponse(
            call: Call<PayConfig.DataEntity>,
            response: Response<PayConfig.DataEntity>
        ) {
            logI("payApiResp", "onResponse a=${aName(a)}, httpOk=${response.isSuccessful}, code=${response.code()}")
            try {
                val data0 = response.body()
                if (response.isSuccessful && data0 != null && data0.status == "1") {
                    // Colons are removed and whitespace trimmed before comparing, so a remark such
                    // as " vip:" still counts.
                    val vip = data0.remark?.replace(":", "")?.trim().orEmpty()
                    if (vip == "vip") {
                        logI("payApiResp", "VIP=true -> stop (no dialog)")
                        checkDanceStatusFinishChecking(a, "vip")
                        return
                    }
                    val endTime = data0.endTime?.replace(":", "")?.trim().orEmpty()
                    if (endTime.isNotEmpty()) {
                        // The end time is read as yyyyMMddHHmmss after colons are removed. An
                        // unparsable value throws, and the catch below falls through to the
                        // dialog.
                        val et = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(endTime)?.time ?: 0L
                        if (System.currentTimeMillis() <= et) {
                            logI("payApiResp", "currentValid=time-based -> stop")
                            checkDanceStatusFinishChecking(a, "endTime_valid")
                            return
                        }
                    }
                }
            } catch (tr: Throwable) {
                logE("payApiResp", "exception -> show dialog anyway", tr)
            }
            // checkDanceStatusFinishChecking only logs, so the checking flag is still held until
            // one of the release timers fires.
            checkDanceStatusSafeShowPayDialog(a, isStartFlag, delayTime, "not_member")
            checkDanceStatusFinishChecking(a, "not_member")
        }

        /**
         * A network failure is treated as not paid, and the dialog is requested.
         */
        override fun onFailure(call: Call<PayConfig.DataEntity>, t: Throwable) {
            logE("payApiOnFail", "a=${aName(a)} failure -> show dialog anyway", t)
            checkDanceStatusSafeShowPayDialog(a, isStartFlag, delayTime, "fail")
            checkDanceStatusFinishChecking(a, "fail")
        }
    }

    // ===== 统一计费：每1分钟计费一次（通过 addTotalPlayMs 累计，达到5分钟后触发支付弹窗） =====
    private fun startPlayCompensate(a: Activity, from: String) {
        // The order matters: stop the chain if payment makes it pointless, replace any running
        // chain, credit a stale session, then start timing from now. A WeakReference lets the
        // posted chain end on its own once the activity is collected.
        if (!isActivityAlive(a)) {
            logW("comp", "skip start: activity not alive, from=$from, a=${aName(a)}")
            return
        }
        if (shouldSkipPay(a)) {
            cancelPlayCompensate("skipPay start from=$from")
            return
        }
        if (compensateRunning.get()) {
            // 防止重复启动导致计时叠加
            cancelPlayCompensate("restart from=$from")
        }
        compensateRunning.set(true)
        val app = a.applicationContext
        val now = System.currentTimeMillis()

        // 先做一次过期 session 补结算
        normalizeSessionIfStale(app, now, "compStart-$from")

        // Must be set before the first tick runs, otherwise the tick would credit a full 60000 ms
        // regardless of the real gap.
        compensateLastTickAtMs = now

        // 作为 session 起点更新一次 touch（后续每次计费时更新）
        setLastTouchMs(app, now, sync = false)

        // 启动每分钟计费
        val target = WeakReference(a)
        val r = CompensateTickRunnable(target, from)

        pendingCompensateRunnable = r
        mainHandler.postDelayed(r, COMPENSATE_TICK_MS)
        logI("comp", "start: from=$from, tickEvery=${COMPENSATE_TICK_MS}ms, a=${aName(a)}")
    }

    /**
     * Three filters run in order: the 1500 ms debounce, then the checking flag, then a ready task
     * that re-reads the total. lastCheckAtMs is updated only after the flag is won, so rejected
     * calls do not extend the debounce window.
     */
    private fun triggerPayCheck(
        activity: Activity,
        isStartFlag: Boolean,
        reason: String,
        ignoreTotalCheck: Boolean = false
    ) {
        val now = System.currentTimeMillis()
        val dt = now - lastCheckAtMs
        // Example: the last accepted check was 800 ms ago, so this call is dropped; at 1500 ms or
        // more it proceeds.
        if (dt in 0 until minCheckIntervalMs) {
            logI("payTrigger", "skip by debounce: since=${dt}ms, reason=$reason, a=${aName(activity)}")
            return
        }
        if (!checking.compareAndSet(false, true)) {
            logI("payTrigger", "skip: checking=true, reason=$reason, a=${aName(activity)}")
            return
        }
        lastCheckAtMs = now
        logI("payTrigger", "start: reason=$reason, a=${aName(activity)}, isStartFlag=$isStartFlag, ignoreTotal=$ignoreTotalCheck")

        // 防止 checking 卡死（强制 12s 兜底）
        mainHandler.postDelayed({
            if (checking.get()) {
                checking.set(false)
                logW("payTrigger", "force release checking after timeout, a=${aName(activity)}")
            }
        }, 12_000L)

        // A delay of 0 still posts the task, so it runs on a later pass of the main loop rather
        // than inside this call.
        runWhenActivityReady(activity, 0L, PayCheckReadyTask(activity, ignoreTotalCheck, isStartFlag))
    }

    /**
     * Launches the find-the-difference screen immediately when items are already cached. Otherwise
     * it shows a cancelable progress dialog, fetches the list, and LoadColorPaintListCallbackA
     * launches the screen once items arrive.
     */
    fun gozhaocha(activity: Activity) {
        if (AppConfig.findDiffItems.size > 0) {
            com.galvotra.findthedifference.MainActivity.start(activity)
        } else {
            val pdialog = ProgressDialog.show(activity, "", "\u627e\u832c\u56fe\u7247\u52a0\u8f7d\u4e2d \u8bf7\u7a0d\u7b49...", true, true)
            NetworkApi.instance.zjFindDiffNetworkService.getZhaocha().enqueue(LoadColorPaintListCallbackA(pdialog, activity))
        }
    }

    /**
     * Same flow as gozhaocha, but with AppConfig.answerItems, getZhaochaX and the other
     * MainActivity, via LoadColorPaintListCallbackB.
     */
    fun gozhaochaShengdan(activity: Activity) {
        if (AppConfig.answerItems.size > 0) {
            com.galvotra.ffdifference.MainActivity.start(activity)
        } else {
            val pdialog = ProgressDialog.show(activity, "", "\u627e\u832c\u56fe\u7247\u52a0\u8f7d\u4e2d \u8bf7\u7a0d\u7b49...", true, true)
            NetworkApi.instance.zjFindDiffNetworkService.getZhaochaX().enqueue(LoadColorPaintListCallbackB(pdialog, activity))
        }
    }

    fun goPianoActivity(@Suppress("UNUSED_PARAMETER") activity: Activity) {
    }

    /**
     * Entry point when a gated screen opens: it re-arms the skip of the first resume, stamps the
     * init time used for grace, starts the tick chain, and replaces any pending init runnable with
     * a new one that runs after 8 s.
     */
    fun payDialogInit(activity: Activity) {
        if (!isActivityAlive(activity)) {
            logW("payInit", "skip: activity not alive, a=${aName(activity)}")
            return
        }
        skipFirstResumeOnce.set(true)
        // 记录初始化时间戳，用于计算50秒 grace 窗口
        lastInitCallAtMs = System.currentTimeMillis()
        // 初始化：开始计费（每1分钟计费一次，累计总和达到5分钟弹窗）
        startPlayCompensate(activity, "init")

        logI("payInit", "enter: delay=${INIT_DELAY_MS}ms, grace=${INIT_GRACE_BEFORE_CHECK_MS}ms, a=${aName(activity)}")
        // 避免重复 init 叠加
        cancelPendingInit("new init a=${aName(activity)}")

        // 8秒首检
        val initRunnable = Runnable {
            if (!isActivityAlive(activity)) {
                logW("payInitDelay", "abort: activity not alive at fire, a=${aName(activity)}")
                return@Runnable
            }
            if (shouldSkipPay(activity)) {
                logI("payInitDelay", "skip: condition(vip/off/once/verified), a=${aName(activity)}")
                return@Runnable
            }

            // 递增初始化计数
            val app = activity.applicationContext
            // Counted only when the skip check above passed, so paid users never advance the
            // counter.
            val count = incInitCount(app)
            logI("payInitDelay", "initCount=$count, trigger=$INIT_COUNT_TRIGGER, a=${aName(activity)}")

            // 计算 grace 窗口剩余
            val nowX = System.currentTimeMillis()
            val elapsed = nowX - lastInitCallAtMs
            val grace = (INIT_GRACE_BEFORE_CHECK_MS - elapsed).coerceAtLeast(0L)
            logI("payInitDelay", "execute: elapsedSinceInit=${elapsed}ms, graceLeft=${grace}ms, a=${aName(activity)}")

            // isStartFlag=true here matters because showPayDialog only posts the show when that
            // flag is set.
            scheduleTotalGateTrigger(activity, isStartFlag = true, from = "init", grace = grace)
        }
        pendingInitRunnable = initRunnable
        mainHandler.postDelayed(initRunnable, INIT_DELAY_MS)
    }

    /**
     * Removes the pending init runnable and clears the field, so a repeated cancel is harmless.
     */
    private fun cancelPendingInit(reason: String) {
        pendingInitRunnable?.let {
            mainHandler.removeCallbacks(it)
            logI("payInitDelay", "cancel pending init runnable, reason=$reason")
        }
        pendingInitRunnable = null
    }

    /**
     * Removes the pending gate runnable and clears the field. scheduleTotalGateTrigger and
     * payDialogFinishByContext both start with this.
     */
    private fun cancelPendingTotalTrigger(reason: String) {
        pendingTotalTriggerRunnable?.let {
            mainHandler.removeCallbacks(it)
            logI("totalTimer", "cancel pending total trigger, reason=$reason")
        }
        pendingTotalTriggerRunnable = null
    }

    /**
     * Removing the posted tick stops the chain. Clearing compensateRunning also stops a tick
     * already running, because it checks the flag first and then returns.
     */
    private fun cancelPlayCompensate(reason: String) {
        pendingCompensateRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingCompensateRunnable = null
        compensateRunning.set(false)
        compensateLastTickAtMs = 0L
        logI("comp", "stop: reason=$reason")
    }


    /**
     * compareAndSet on the delivered flag shared with the caller lets only the first of the local
     * or server results through. The result is posted to the main thread and dropped if the
     * activity has gone by then.
     */
    private fun checkLegacyDrawDanceMemberDeliver(
        delivered: AtomicBoolean,
        a: Activity,
        cb: DanceMemberCallback,
        member: Boolean,
        from: String
    ) {
        if (!delivered.compareAndSet(false, true)) return
        logI("legacyDance", "member=$member, from=$from, a=${aName(a)}")
        mainHandler.post {
            if (!isActivityAlive(a)) return@post
            cb.onResult(member)
        }
    }

    /**
     * Skips the first resume after init and returns if payment is already in place. Otherwise it
     * restarts the tick chain and reschedules the gate with zero grace, so a resume with 5 minutes
     * already played triggers a check at once.
     */
    fun payDialogResume(activity: Activity) {
        if (!isActivityAlive(activity)) {
            logW("payResume", "skip: activity not alive, a=${aName(activity)}")
            return
        }
        if (skipFirstResumeOnce.getAndSet(false)) {
            logI("payResume", "skip first resume once, a=${aName(activity)}")
            return
        }
        if (shouldSkipPay(activity)) {
            logI("payResume", "skip: condition (vip/off/once/verified), a=${aName(activity)}")
            return
        }
        startPlayCompensate(activity, "resume")
        logI("payResume", "enter: grace=0, a=${aName(activity)}")
        // resume 路径同样走总游戏时间门控，grace=0
        scheduleTotalGateTrigger(activity, isStartFlag = false, from = "resume", grace = 0L)
    }

    /**
     * Convenience wrapper that passes the application context and the activity's class name as the
     * log label.
     */
    fun payDialogFinish(activity: Activity) {
        val ctx = activity.applicationContext
        payDialogFinishByContext(ctx, fromPage = aName(activity))
    }

    /**
     * Stops all three timers first, so no tick credits time after the session is closed. It then
     * credits the open session with a synchronous commit, moves the last touch forward, and clears
     * the session. Example: a session started 90000 ms ago adds 90000 to the total.
     */
    fun payDialogFinishByContext(context: Context, fromPage: String = "unknown") {
        cancelPendingTotalTrigger("finish from=$fromPage")
        cancelPendingInit("finish from=$fromPage")
        cancelPlayCompensate("finish from=$fromPage")
        // 结束时：把最后一段 session 累加到总时长
        val sessionStart = getSessionStartMs(context)
        val now = System.currentTimeMillis()
        // -1 marks that there is no session to credit; in the log, fmtMin shows it as 0.0.
        val delta = if (sessionStart > 0L) now - sessionStart else -1L
        val oldTotalMs = getTotalPlayMs(context)
        val playedMin = fmtMin(delta)
        val oldTotalMin = fmtMin(oldTotalMs)
        if (sessionStart > 0L && delta > 0L) {
            val newTotalMs = addTotalPlayMs(context, delta, sync = true)
            logI("payFinish", "add totalPlay: from=$fromPage, playedMs=$delta(playedMin=$playedMin), totalOldMs=$oldTotalMs(totalOldMin=$oldTotalMin) -> totalNewMs=$newTotalMs(totalNewMin=${fmtMin(newTotalMs)})")
        } else {
            logW("payFinish", "no valid session to add: from=$fromPage, sessionStart=$sessionStart, playedMs=$delta, totalOld=$oldTotalMs")
        }
        // 更新心跳
        setLastTouchMs(context, now, sync = true)

        // 清空 session
        clearSessionStart(context)
        logI("payFinish", "cleanup: cleared sessionStart, from=$fromPage")
    }

    // ==========================================================
    // ===== 过期 session 补结算 =====
    // 如果 sessionStart 存在，但 now-lastTouch 超过阈值，说明中间有一段未游玩。
    // - 把 sessionStart..lastTouch 的时长先结算进 totalPlayMs
    // - 然后把 sessionStart 重置为 now，从现在重新开始新段
    // ==========================================================
    private fun normalizeSessionIfStale(ctx: Context, now: Long, from: String) {
        val sessionStart = getSessionStartMs(ctx)
        val lastTouch = getLastTouchMs(ctx)
        if (sessionStart <= 0L) {
            // 初始化 session（不累计）
            setSessionStartMs(ctx, now)
            setLastTouchMs(ctx, now, sync = false)
            logI("staleFix", "init session: from=$from, sessionStart=${fmtTs(now)}")
            return
        }
        if (lastTouch <= 0L) {
            // 没有 touch 信息时无法判定 stale，用 now 填充
            setLastTouchMs(ctx, now, sync = false)
            logW("staleFix", "lastTouch missing, set to now. from=$from, sessionStart=${fmtTs(sessionStart)}")
            return
        }
        val gap = now - lastTouch
        if (gap > STALE_GAP_MS) {
            // Clamped so a last touch earlier than the session start credits nothing.
            val addMs = (lastTouch - sessionStart).coerceAtLeast(0L)
            if (addMs > 0L) {
                val newTotal = addTotalPlayMs(ctx, addMs, sync = true)
                logW("staleFix", "finalize stale session: from=$from, sessionStart=${fmtTs(sessionStart)}, lastTouch=${fmtTs(lastTouch)}, gapMs=$gap, addMs=$addMs(addMin=${fmtMin(addMs)}), totalNewMin=${fmtMin(newTotal)}")
            } else {
                logW("staleFix", "stale session but addMs<=0. from=$from, sessionStart=${fmtTs(sessionStart)}, lastTouch=${fmtTs(lastTouch)}")
            }
            // 重置 sessionStart，从现在开始新段
            setSessionStartMs(ctx, now)
            logI("staleFix", "reset sessionStart to now=${fmtTs(now)}, from=$from")
        }
        // 无论是否 stale，都更新 lastTouch=now（保持心跳）
        setLastTouchMs(ctx, now, sync = false)
    }

    /**
     * A null, empty or missing path opens a blank canvas. An existing file opens in edit mode
     * under its name without the suffix, e.g. ".../cat_xp.png" gives "cat". NEW_TASK allows
     * starting from a non-activity context.
     */
    fun goStduyDraw(context: Context, path: String?, type: Long?) {
        val it = Intent()
        if (path == null || path.isEmpty() || !File(path).exists()) {
            it.action = XPaintActivity.ACTION_NEW_BLANK_CANVAS
        } else {
            it.action = XPaintActivity.ACTION_EDIT_PAINT
            it.putExtra("paint_name", File(path).name.replace("_xp.png", ""))
        }
        it.putExtra("paint_type", type)
        it.setClass(context, XPaintActivity::class.java)
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(it)
    }

    /**
     * Same decision as goStduyDraw, for SymmetryActivity and the "_ssm.png" suffix, e.g.
     * "star_ssm.png" opens as "star".
     */
    fun goWanhuaTong(context: Context, path: String?, type: Long?) {
        val it = Intent()
        if (path == null || path.isEmpty() || !File(path).exists()) {
            it.action = SymmetryActivity.ACTION_NEW_CANVAS
        } else {
            it.action = SymmetryActivity.ACTION_EDIT_PAINT
            it.putExtra("paint_name", File(path).name.replace("_ssm.png", ""))
        }
        it.putExtra("paint_type", type)
        it.setClass(context, SymmetryActivity::class.java)
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(it)
    }

    /**
     * Always opens the named painting for editing with type 1000, without checking that the file
     * exists.
     */
    fun goStduyDraw(context: Context, filename: String?) {
        val it = Intent()
        it.action = XPaintActivity.ACTION_EDIT_PAINT
        it.putExtra("paint_name", filename)
        it.putExtra("paint_type", 1000)
        it.setClass(context, XPaintActivity::class.java)
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(it)
    }

    /**
     * Symmetry counterpart of the overload above: edit mode, type 1000, no existence check.
     */
    fun goWanhuaTong(context: Context, filename: String?) {
        val it = Intent()
        it.putExtra("paint_name", filename)
        it.action = SymmetryActivity.ACTION_EDIT_PAINT
        it.putExtra("paint_type", 1000)
        it.setClass(context, SymmetryActivity::class.java)
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(it)
    }

    /**
     * Receives a single member or not-member answer, posted on the main thread while the activity
     * is alive.
     */
    interface DanceMemberCallback {
        fun onResult(isMember: Boolean)
    }

    /**
     * Answers true right away if any local payment state holds, including an unexpired verified
     * purchase. Otherwise it asks the server, and LegacyPayCheckCallback shares the same delivered
     * flag, so the callback fires at most once.
     */
    fun checkLegacyDrawDanceMember(activity: Activity, callback: DanceMemberCallback) {
        if (!isActivityAlive(activity)) return

        val delivered = AtomicBoolean(false)

        // The delivered flag makes repeated calls no-ops, so only the first result reaches the
        // callback.
        fun finish(isMember: Boolean, from: String) {
            if (!delivered.compareAndSet(false, true)) return
            logI("legacyDance", "member=$isMember, from=$from, a=${aName(activity)}")
            mainHandler.post {
                if (!isActivityAlive(activity)) return@post
                callback.onResult(isMember)
            }
        }

        // 1) 本地已付费/已验证：直接放行
        try {
            val local = PayManager.isDancePaid(activity) || PayManager.payOnceUnlocked || PayManager.vipActive || isVerified(activity)
            if (local) {
                finish(true, "local")
                return
            }
        } catch (tr: Throwable) {
            logE("legacyDance", "local check error", tr)
        }

        // 2) 服务器判定
        val deviceId = PayManager.getDeviceId2(activity)
        val pagTag = deviceId + PayManager.danceFeature
        // A result equal to danceFeature alone means the device id part added nothing, so the
        // answer is not-member without a request.
        if (pagTag == PayManager.danceFeature) {
            finish(false, "invalid_pag_tag")
            return
        }

        logI("legacyDance", "request getPaylog, pagTag=$pagTag")
        NetworkApi.instance.globalNetworkService.getPaylog(pagTag).enqueue(LegacyPayCheckCallback(activity, delivered, callback))
    }


    /**
     * Without a usable device id it shows the dialog directly. Otherwise it requests the pay log,
     * and PayCheckCallback decides. Note that oneTimePlay calls this directly, bypassing the
     * debounce and the checking flag.
     */
    fun checkDanceStatus(activity: Activity, isStartFlag: Boolean, delayTime: Long) {
        if (!isActivityAlive(activity)) {
            logW("check", "skip: activity not alive, a=${aName(activity)}")
            return
        }
        val pagTag = PayManager.getDeviceId2(activity) + PayManager.danceFeature
        logI("check", "enter: a=${aName(activity)}, isStartFlag=$isStartFlag, delayTime=$delayTime, pagTag=$pagTag")
        if (pagTag == PayManager.danceFeature) {
            logW("check", "pagTag invalid, show dialog directly, a=${aName(activity)}")
            checkDanceStatusSafeShowPayDialog(activity, isStartFlag, delayTime, "pagTag_invalid")
            checkDanceStatusFinishChecking(activity, "pagTag_invalid")
        } else {
            logI("check", "request getPaylog start, a=${aName(activity)}")
            NetworkApi.instance.globalNetworkService.getPaylog(pagTag).enqueue(PayCheckCallback(activity, isStartFlag, delayTime))
        }
    }

    /**
     * Checks the activity state and window focus both before and inside the post, since either can
     * change in between. If the window lacks focus, nothing is shown and nothing is retried.
     */
    private fun checkDanceStatusSafeShowPayDialog(
        a: Activity,
        isStartFlag: Boolean,
        delayTime: Long,
        from: String
    ) {
        if (!isActivityAlive(a)) {
            logW("showDialog", "abort: activity not alive, reason=$from, a=${aName(a)}")
            return
        }
        if (!a.hasWindowFocus()) {
            logW("showDialog", "abort: no window focus, reason=$from, a=${aName(a)}")
            return
        }
        mainHandler.post {
            if (!isActivityAlive(a)) {
                logW("showDialog", "abort(main): activity not alive, reason=$from, a=${aName(a)}")
                return@post
            }
            if (!a.hasWindowFocus()) {
                logW("showDialog", "abort(main): no window focus, reason=$from, a=${aName(a)}")
                return@post
            }
            logI("showDialog", "showPayDialog now, reason=$from, a=${aName(a)}, isStartFlag=$isStartFlag, delayTime=$delayTime")
            showPayDialog(a, isStartFlag, delayTime)
        }
    }

    /**
     * Only logs; it does not clear the checking flag.
     */
    private fun checkDanceStatusFinishChecking(a: Activity, from: String) {
        logI("check", "finish: from=$from, a=${aName(a)}")
    }

    /**
     * Maps the server reply to member or not-member. Member means status "1" with remark "vip", or
     * status "1" with an end time at or after now. An empty end time, another status, a non-2xx
     * code, a null body, an exception or a failure mean not-member.
     */
    private class LegacyPayCheckCallback(
        private val a: Activity,
        private val delivered: AtomicBoolean,
        private val cb: DanceMemberCallback
    ) : Callback<PayConfig.DataEntity> {
        override fun onResponse(call: Call<PayConfig.DataEntity>, response: Response<PayConfig.DataEntity>) {
            // If the activity is gone, it returns without delivering, so the caller's callback is
            // never called for this request.
            if (!isActivityAlive(a)) return
            try {
                if (response.isSuccessful && response.body() != null) {
                    val d = response.body()!!
                    if (d.status == "1") {
                        val vipStr = d.remark?.replace(":", "")?.trim().orEmpty()
                        if (vipStr == "vip") {
                            checkLegacyDrawDanceMemberDeliver(delivered, a, cb, true, "vip")
                            return
                        }
                        val end = d.endTime?.replace(":", "")?.trim().orEmpty()
                        if (end.isEmpty()) {
                            checkLegacyDrawDanceMemberDeliver(delivered, a, cb, false, "endTime_empty")
                            return
                        }
                        // A null parse result becomes 0, which is always before now, so the answer
                        // is not-member.
                        val endTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(end)?.time ?: 0L
                        val member = System.currentTimeMillis() <= endTime
                        checkLegacyDrawDanceMemberDeliver(delivered, a, cb, member, "endTime")
                        return
                    }
                    checkLegacyDrawDanceMemberDeliver(delivered, a, cb, false, "status_not_1")
                    return
                }
            } catch (tr: Throwable) {
                logE("legacyDance", "exception -> not member", tr)
            }
            // 网络异常/空数据：按未付费处理
            checkLegacyDrawDanceMemberDeliver(delivered, a, cb, false, "network_or_empty")
        }

        override fun onFailure(call: Call<PayConfig.DataEntity>, t: Throwable) {
            logE("legacyDance", "onFailure a=${aName(a)} -> not member", t)
            checkLegacyDrawDanceMemberDeliver(delivered, a, cb, false, "fail")
        }
    }

    /**
     * Runs after runWhenActivityReady. Every path that ends here without a server request clears
     * the checking flag itself, because nothing later would clear it otherwise.
     */
    private class PayCheckReadyTask(
        private val activity: Activity,
        private val ignoreTotalCheck: Boolean,
        private val isStartFlag: Boolean
    ) : () -> Unit {
        override fun invoke() {
            if (!isActivityAlive(activity)) {
                logW("payTrigger", "abort: activity not alive at ready, a=${aName(activity)}")
                checking.set(false)
                return
            }

            val app = activity.applicationContext
            val now = System.currentTimeMillis()
            // The stale session is credited again right before the decision, so the total reflects
            // play up to now and not up to when the trigger was scheduled.
            normalizeSessionIfStale(app, now, "trigger")
            val sessionStart = getSessionStartMs(app)
            val lastTouch = getLastTouchMs(app)
            logI(
                "payTrigger",
                "ready: a=${aName(activity)}, sessionStart=${fmtTs(sessionStart)}, " +
                        "lastTouch=${fmtTs(lastTouch)}, now=${fmtTs(now)}"
            )

            val cur = calcCurrentTotalMs(app)
            val reached = (cur >= TOTAL_PLAY_TRIGGER_MS)
            val left = (TOTAL_PLAY_TRIGGER_MS - cur)
            val freeLeftMs = calcFreeLeftMs(cur)
            val initCount = getInitCount(app)
            val reachedByCount = initCount >= INIT_COUNT_TRIGGER

            logI(
                "payTrigger",
                "gate check: currentTotalMs=$cur(${fmtMin(cur)} min), freeLeftMin=${fmtMin(freeLeftMs)}, reached=$reached, " +
                        "initCount=$initCount/$INIT_COUNT_TRIGGER, reachedByCount=$reachedByCount, " +
                        "ignoreTotalCheck=$ignoreTotalCheck, leftMs=$left"
            )

            // 仅按次数触发且总时长未达标时不弹窗
            if (ignoreTotalCheck && !reached) {
                logI(
                    "payTrigger",
                    "skip by rule: ignoreTotalCheck && total<300000, currentTotalMs=$cur(${fmtMin(cur)} min)"
                )
                checking.set(false)
                return
            }

            // delayTime 0 means that, for a start-flagged check, showPayDialog posts the show with
            // no extra wait.
            checkDanceStatus(activity, isStartFlag = isStartFlag, delayTime = 0L)
            // Second fallback, shorter than the 12 s one in triggerPayCheck; whichever fires first
            // clears the flag.
            mainHandler.postDelayed({
                if (checking.get()) {
                    checking.set(false)
                    logW("payTrigger", "force release checking")
                }
            }, 5000L)
        }
    }

    private class RunWhenWindowFocusedTask(
        private val activity: Activity,
        private val startedAt: Long,
        private val action: () -> Unit
    ) : Runnable {
        /**
         * elapsed measures from scheduling to run and is used for logging only. The activity check
         * is the only gate before the action runs.
         */
        override fun run() {
            val elapsed = System.currentTimeMillis() - startedAt
            if (!isActivityAlive(activity)) {
                logW("runWhenReady", "abort run: activity not alive, elapsed=${elapsed}ms, a=${aName(activity)}")
                return
            }
            logI("runWhenReady", "run: elapsed=${elapsed}ms, a=${aName(activity)}, hasFocus=${activity.hasWindowFocus()}")
            action()
        }
    }

    /** 每分钟计费 runnable */
    private class CompensateTickRunnable(
        private val wrActivity: WeakReference<Activity>,
        private val from: String
    ) : Runnable {
        /**
         * Checks the running flag before the activity, so a cancelled chain stops even if the
         * activity is still alive. It credits the time since the last tick, capped at 180000, then
         * either triggers the pay check once the total reaches 300000 or reposts itself.
         */
        override fun run() {
            val a = wrActivity.get()
            if (!compensateRunning.get()) return
            if (a == null || !isActivityAlive(a)) {
                cancelPlayCompensate("activity not alive tick, from=$from")
                return
            }
            if (shouldSkipPay(a)) {
                cancelPlayCompensate("skipPay tick, from=$from")
                return
            }

            val app = a.applicationContext
            val now = System.currentTimeMillis()
            val last = compensateLastTickAtMs
            // When the last tick time is 0, it credits a full interval of 60000 ms instead of
            // measuring.
            var add = if (last > 0L) (now - last).coerceAtLeast(0L) else COMPENSATE_TICK_MS

            // 合理封顶：防止系统睡眠/息屏导致巨大跳变
            val cap = COMPENSATE_TICK_MS * 3L   // 最多补 3 分钟
            // Example: after 600000 ms asleep, only 180000 is credited.
            if (add > cap) add = cap

            if (add > 0L) {
                val newTotal = addTotalPlayMs(app, add, sync = false)
                logI("comp", "tick: from=$from, addMs=$add(addMin=${fmtMin(add)}), currentTotalMs=$newTotal(${fmtMin(newTotal)} min)")
            } else {
                logW("comp", "tick skip add<=0: from=$from, last=$last, now=$now, delta=${now-last}ms")
            }

            // 仍在游玩中：更新心跳（lastTouch）
            setLastTouchMs(app, now, sync = false)

            compensateLastTickAtMs = now

            // 达到总游戏时间则触发支付检查
            val totalNow = calcCurrentTotalMs(app)
            val reachedNow = totalNow >= TOTAL_PLAY_TRIGGER_MS
            if (reachedNow) {
                logI("comp", "reached total threshold, totalNow=$totalNow(${fmtMin(totalNow)} min) >= trigger=$TOTAL_PLAY_TRIGGER_MS, from=$from -> trigger payCheck")
                // The chain is stopped before triggering, so no further ticks run while the check
                // is in progress.
                cancelPlayCompensate("tick reached & start payCheck, from=$from, totalNow=${fmtMin(totalNow)} min")
                triggerPayCheck(
                    activity = a,
                    isStartFlag = true,
                    reason = "compensate reached from=$from total=$totalNow",
                    ignoreTotalCheck = false
                )
                return
            }

            // Example: a total of 270000 leaves 30000, so the next tick runs in 30000 ms rather
            // than 60000. The floor of 1 keeps the delay positive.
            val timeLeftMs = (TOTAL_PLAY_TRIGGER_MS - totalNow).coerceAtLeast(1L)
            val nextDelay = minOf(COMPENSATE_TICK_MS, timeLeftMs)
            // Reposts this same instance, which pendingCompensateRunnable still refers to, so
            // cancelPlayCompensate can still remove it.
            mainHandler.postDelayed(this, nextDelay)
            logI("comp", "schedule next tick: from=$from, delayMs=$nextDelay(≈${fmtMin(nextDelay)} min), totalNow=$totalNow(${fmtMin(totalNow)} min)")
        }
    }

    private class LoadColorPaintListCallbackA(
        private val pdialog: ProgressDialog,
        private val activity: Activity
    ) : Callback<BaseResponse<List<ZjFindDiffItem>>> {
        /**
         * Dismisses the progress dialog first. A null body or null result launches nothing.
         * Otherwise the items are appended to AppConfig.findDiffItems, which the next gozhaocha
         * call reads to skip the fetch.
         */
        override fun onResponse(
            call: Call<BaseResponse<List<ZjFindDiffItem>>>,
            response: Response<BaseResponse<List<ZjFindDiffItem>>>
        ) {
            if (pdialog.isShowing) pdialog.dismiss()
            val items = response.body()?.result ?: return
            AppConfig.findDiffItems.addAll(items)
            com.galvotra.findthedifference.MainActivity.start(activity)
        }

        /**
         * On failure the dialog is only dismissed; nothing is launched and the cache stays empty.
         */
        override fun onFailure(call: Call<BaseResponse<List<ZjFindDiffItem>>>, t: Throwable) {
            if (pdialog.isShowing) pdialog.dismiss()
        }
    }

    private class LoadColorPaintListCallbackB(
        private val pdialog: ProgressDialog,
        private val activity: Activity
    ) : Callback<BaseResponse<List<ZjFindDiffItem>>> {
        /**
         * Same as callback A, but fills AppConfig.answerItems and starts the ffdifference screen.
         */
        override fun onResponse(
            call: Call<BaseResponse<List<ZjFindDiffItem>>>,
            response: Response<BaseResponse<List<ZjFindDiffItem>>>
        ) {
            if (pdialog.isShowing) pdialog.dismiss()
            val items = response.body()?.result ?: return
            AppConfig.answerItems.addAll(items)
            com.galvotra.ffdifference.MainActivity.start(activity)
        }

        /**
         * On failure the dialog is only dismissed.
         */
        override fun onFailure(call: Call<BaseResponse<List<ZjFindDiffItem>>>, t: Throwable) {
            if (pdialog.isShowing) pdialog.dismiss()
        }
    }

    // vip / off / once 任一成立则跳过支付
    private fun shouldSkipPay(ctx: Context): Boolean {
        // The gate checks only these three states; isVerified is consulted only by
        // checkLegacyDrawDanceMember.
        val paid = PayManager.isDancePaid(ctx)
        val once = PayManager.payOnceUnlocked
        val vip = PayManager.vipActive
        return paid || once || vip
    }

    // 支付开始时间 + 有效时长（秒）未过期则视为已验证
    private fun isVerified(activity: Activity): Boolean {
        // An empty start time means not verified, with no parsing.
        if (PayManager.getPayStartTime(activity) == "") return false
        val startTime = PayManager.getPayStartTime(activity)
        val duration = PayManager.getPayDuration(activity)
        // Parses with the default locale. Example: a duration of 3600 keeps the purchase verified
        // until 3600000 ms after the parsed start. A failed parse leaves the result false.
        val format: DateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        var verified = false
        try {
            if (System.currentTimeMillis() < format.parse(startTime)!!.time + duration.toLong() * 1000) {
                verified = true
            }
        } catch (e: Exception) {
        }
        return verified
    }

    /**
     * Does nothing while a dialog is already showing. Otherwise it builds a new dialog that cannot
     * be cancelled. The show is posted, after delayTime and on the calling thread's looper, only
     * when isStartFlag is true; a finishing activity discards the dialog instead.
     */
    private fun showPayDialog(activity: Activity, isStartFlag: Boolean, delayTime: Long) {
        if (payDialog != null && payDialog!!.isShowing) return
        payDialog = WXPayMDialog(activity, R.style.CustomDialogX)
        payDialog!!.setCancelable(false)
        if (isStartFlag) {
            Handler().postDelayed({
                if (activity.isFinishing) {
                    payDialog = null
                    return@postDelayed
                }
                payDialog?.show()
            }, delayTime)
        }
    }

    /**
     * Stores the yyyyMMdd day string that checkTimeClick compares against.
     */
    private fun setTimeClick(ctx: Context, flag: String) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putString("timeclick_flag", flag)
        editor.apply()
    }

    /**
     * Needs at least 3 coins and deducts 3. Example: 5 becomes 2 and the call returns true; 2
     * returns false and stays 2.
     */
    fun checkCoins(context: Context): Boolean {
        if (AppConfig.coins < 3) return false
        AppConfig.coins = AppConfig.coins - 3
        return true
    }

    // 每天首次进入时重置当日标记
    fun checkTimeClick(ctx: Context) {
        // Uses the default locale, and the result is compared as a plain string with the stored
        // day.
        val today = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
        val timeClick = getTimeClick(ctx)
        AppLogger.log("time : oldtime$today  : $timeClick")
        // On the first call of a new day, or when nothing is stored, it clears the daily flags,
        // turns AdRemoval off and removes today's unlock. It then stores today, so later calls
        // that day change nothing.
        if (timeClick.isEmpty() || today != timeClick) {
            setVedioFlag(ctx, false)
            setQianDaoFlag(ctx, false)
            setShareFlag(ctx, false)
            setTimeClick(ctx, today)
            AdRemoval.enabled = false
            PayManager.setTodayUnlocked(false)
        }
    }

    fun coommonParentDialog(activity: BaseActivity, type: Int, mdesc: String) {
        activity.showParentCheck(type)
    }

    /**
     * A blank aux falls back to the default prompt. A null callback means confirming only closes
     * the dialog.
     */
    fun exitDialog(activity: Activity, aux: String, exitCallBack: Callback2?) {
        val text = if (aux.isBlank()) "确定退出吗？" else aux
        ExitDialogHelper.show({ exitCallBack?.run() }, activity, text)
    }

    /**
     * An empty aux keeps the title from the layout. "Yes" dismisses the dialog before running the
     * callback, and "cancel" only dismisses it. updateCloseAd wires the ad area before the dialog
     * is shown.
     */
    fun exitDialog(activity: Activity, aux: String, exitCallBack: Callback2?, showAd: Boolean) {
        val dialog = Dialog(activity, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_dialog_exit_ad)
        dialog.setCancelable(true)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        val title = dialog.findViewById<TextView>(R.id.mtitle)
        if (aux != "") {
            title.text = aux
        }
        dialog.findViewById<View>(R.id.exit_yes).setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
            exitCallBack?.run()
        }
        dialog.findViewById<View>(R.id.exit_cancel).setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
        }
        updateCloseAd(dialog, activity)
        dialog.show()
    }

    /**
     * Confirming finishes the given activity.
     */
    fun exitDialog(activity: Activity) {
        ExitDialogHelper.show({ activity.finish() }, activity, "确定退出吗？")
    }

    fun getCoinCount(ctx: Context): Int {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getInt("open_coin", 0)
    }

    fun getMiltStatus(ctx: Context): Boolean {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getBoolean("milt_status", false)
    }

    fun getOpenCount(ctx: Context): Int {
        // Defaults to 1, not 0, when nothing has been stored yet.
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getInt("open_count", 1)
    }

    fun getOtherStatus(ctx: Context): Boolean {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getBoolean("other_status", false)
    }

    fun getPenReleaseFlag(ctx: Context): Boolean {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getBoolean("pen_release_flag", false)
    }

    // 已同意且同意的是当前版本的隐私协议
    fun getPrivacyStatus(ctx: Context): Boolean {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        return sp.getBoolean("privacy_status", false) &&
                sp.getInt("privacy_consent_version", 0) >= PRIVACY_CONSENT_VERSION
    }

    fun getQianDaoFlag(ctx: Context): Boolean {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getBoolean("qiandao_flag", false)
    }

    fun getShareFlag(ctx: Context): Boolean {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getBoolean("share_flag", false)
    }

    // 从文件名解析日期，失败时返回今天
    fun getTime(filename: String?): String {
        try {
            val format: DateFormat = SimpleDateFormat("yyyy年MM月dd日")
            var result = format.format(Date(System.currentTimeMillis()))
            if (filename == null) return result
            try {
                if (filename.contains("_孩子画画_kidspaint_")) {
                    val name = File(filename).name
                    val stamp = name.replace("_孩子画画_kidspaint_", "")
                        .replace(".jpg", "")
                        .replace("landscreen_", "")
                    return format.format(Date(stamp.toLong()))
                }
                val name = File(filename).name
                if (name.length > 15) {
                    result = "20" + name.substring(0, 2) + "年" + name.substring(2, 4) + "月" + name.substring(4, 6) + "日"
                }
                return result
            } catch (e: NumberFormatException) {
                return result
            }
        } catch (e: NumberFormatException) {
            return ""
        }
    }

    fun getTimeClick(ctx: Context): String {
        // Returns "" until checkTimeClick first stores a day.
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getString("timeclick_flag", "")!!
    }

    fun getVedioFlag(ctx: Context): Boolean {
        return ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getBoolean("vedio_flag", false)
    }

    /**
     * Price, description and aux tag come from AppConfig.adPayConfig; the subject comes from
     * PayManager.
     */
    fun goAdPay(activity: Activity) {
        val intent = Intent(activity, WXPayActivity::class.java)
        intent.putExtra("subject_detail", PayManager.subjectDetail)
        intent.putExtra("pay_detail", AppConfig.adPayConfig.ad_description)
        intent.putExtra("pay_mount", AppConfig.adPayConfig.ad_price)
        intent.putExtra("aux_tag", AppConfig.adPayConfig.ad_aux)
        activity.startActivity(intent)
    }

    /**
     * Opens this package's store page. The 10-coin reward is granted only once, and only when
     * startActivity did not throw, because an exception skips it.
     */
    fun goRateApp(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + context.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            // 首次评分奖励10个金币
            if (!AppConfig.rateRewarded) {
                AppConfig.coins = AppConfig.coins + 10
                AppConfig.rateRewarded = true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * If no app handles the link, the exception is swallowed and nothing happens.
     */
    fun goToDeepLink(context: Context, deeplink: String, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(deeplink)
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * NEW_TASK lets a non-activity context start it.
     */
    fun goToDrum(context: Context) {
        val intent = Intent()
        intent.setClass(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Runs the cleanup first, with the disk cleanup only on API 35 and above, and ignores cleanup
     * errors. The task-clearing flags make the Unity activity the new root. The current activity
     * is finished, and the transition animation is turned off.
     */
    fun goUnityPlayer(activity: Activity) {
        try {
            KidsPaintUtils.safeCleanupRuntimeResources(activity.applicationContext)
            if (Build.VERSION.SDK_INT >= 35) {
                KidsPaintUtils.safeCleanupUnityDiskData(activity.applicationContext)
            }
        } catch (tr: Throwable) {
        }
        val intent = Intent(activity, UnityPlayerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
        try {
            activity.overridePendingTransition(0, 0)
        } catch (tr: Throwable) {
        }
    }

    /**
     * Works only once per process because hasPlayTrail is cleared. It removes any current dialog
     * and starts a fresh status check whose dialog, if the user is not a member, appears after
     * 30000 ms.
     */
    fun oneTimePlay(activity: Activity) {
        AppLogger.log(hasPlayTrail.toString())
        if (!hasPlayTrail) return
        hasPlayTrail = false
        payDialog?.dismiss()
        payDialog = null
        checkDanceStatus(activity, true, 30000L)
    }

    // 家长验证：随机加法题，答对后进入支付
    fun parentDialog(activity: Activity, price: String, subject: String, paydialog: WXPayMDialog) {
        val dialog = Dialog(activity, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_parent)
        dialog.setCancelable(true)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        val firstNum = dialog.findViewById<TextView>(R.id.firstNum)
        val secondNum = dialog.findViewById<TextView>(R.id.secondNum)
        val firstAnswer = dialog.findViewById<Button>(R.id.first_answer)
        val secondAnswer = dialog.findViewById<Button>(R.id.second_answer)
        val thirdAnswer = dialog.findViewById<Button>(R.id.third_anwser)
        val a = (Math.random() * 10).toInt()
        val b = (Math.random() * 10).toInt()
        firstNum.text = a.toString()
        secondNum.text = b.toString()
        val sum = a + b
        when ((Math.random() * 4).toInt()) {
            1 -> {
                firstAnswer.text = sum.toString()
                secondAnswer.text = (sum + 1).toString()
                thirdAnswer.text = (sum + 2).toString()
                firstAnswer.setOnClickListener(RightAnswerClickListener(activity, dialog, paydialog, price, subject))
                secondAnswer.setOnClickListener(WrongAnswerClickListener(activity, dialog))
                thirdAnswer.setOnClickListener(WrongAnswerClickListener(activity, dialog))
            }
            2 -> {
                firstAnswer.text = (sum - 1).toString()
                secondAnswer.text = sum.toString()
                thirdAnswer.text = (sum + 1).toString()
                firstAnswer.setOnClickListener(WrongAnswerClickListener(activity, dialog))
                secondAnswer.setOnClickListener(RightAnswerClickListener(activity, dialog, paydialog, price, subject))
                thirdAnswer.setOnClickListener(WrongAnswerClickListener(activity, dialog))
            }
            else -> {
                firstAnswer.text = (sum - 2).toString()
                secondAnswer.text = (sum - 1).toString()
                thirdAnswer.text = sum.toString()
                firstAnswer.setOnClickListener(WrongAnswerClickListener(activity, dialog))
                secondAnswer.setOnClickListener(WrongAnswerClickListener(activity, dialog))
                thirdAnswer.setOnClickListener(RightAnswerClickListener(activity, dialog, paydialog, price, subject))
            }
        }
        dialog.show()
    }

    /**
     * A wrong answer only closes the quiz; the pay dialog stays up.
     */
    private class WrongAnswerClickListener(
        private val activity: Activity,
        private val dialog: Dialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!activity.isFinishing && dialog.isShowing) dialog.dismiss()
        }
    }

    /**
     * A right answer closes the quiz, opens WXPayActivity with the subject and price, and then
     * dismisses the pay dialog.
     */
    private class RightAnswerClickListener(
        private val activity: Activity,
        private val dialog: Dialog,
        private val paydialog: WXPayMDialog,
        private val price: String,
        private val subject: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (dialog.isShowing) dialog.dismiss()
            val intent = Intent(activity, WXPayActivity::class.java)
            intent.putExtra("subject_detail", subject)
            intent.putExtra("pay_mount", price)
            activity.startActivity(intent)
            paydialog.dismiss()
        }
    }

    /**
     * Cannot be cancelled. The three links open WebPageActivity. Confirming disables the button
     * against double taps, saves consent, goes to SplashActivity when AdBlockChecker is active and
     * to HomeActivity otherwise, and finishes the activity. Exit finishes the whole task affinity.
     */
    fun privacyDialog(activity: Activity) {
        val dialog = Dialog(activity, R.style.CustomDialog)
        dialog.setContentView(R.layout.custom_privacy)
        dialog.setCancelable(false)
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        val exit = dialog.findViewById<TextView>(R.id.privacy_exit)
        val confirm = dialog.findViewById<TextView>(R.id.privacy_confirm)
        val privacyLink = dialog.findViewById<TextView>(R.id.privacy_link_tip)
        val childPrivacyLink = dialog.findViewById<TextView>(R.id.baby_privacy_link_tip)
        dialog.findViewById<TextView>(R.id.fuwu_link_tip).setOnClickListener {
            WebPageActivity.start(activity, "用户协议", "https://www.app-site.example/fuwu.html")
        }
        privacyLink.setOnClickListener {
            WebPageActivity.start(activity, "隐私协议", "https://www.app-site.example/privacy.html")
        }
        childPrivacyLink.setOnClickListener {
            WebPageActivity.start(activity, "儿童隐私协议", "https://www.app-site.example/child_privacy.html")
        }
        confirm.setOnClickListener {
            confirm.isEnabled = false
            setPrivacyStatus(activity, true)
            KidsApplication.setPrivacyAgreed(true)
            if (AdBlockChecker(activity).isActive()) {
                activity.startActivity(Intent(activity, SplashActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
            }
            activity.finish()
            if (dialog.isShowing) dialog.dismiss()
        }
        exit.setOnClickListener { activity.finishAffinity() }
        dialog.show()
    }

    /**
     * The setters below write to the "common" file with apply, so the matching getters return the
     * new value at once in this process.
     */
    fun setCoinCount(ctx: Context, pCount: Int) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putInt("open_coin", pCount)
        editor.apply()
    }

    fun setMiltStatus(ctx: Context, flag: Boolean) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putBoolean("milt_status", flag)
        editor.apply()
    }

    fun setOpenCount(ctx: Context, pCount: Int) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putInt("open_count", pCount)
        editor.apply()
    }

    fun setOtherStatus(ctx: Context, otherStatus: Boolean) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putBoolean("other_status", otherStatus)
        editor.apply()
    }

    fun setPenReleaseFlag(ctx: Context, flag: Boolean) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putBoolean("pen_release_flag", flag)
        editor.apply()
    }

    /**
     * Uses commit, so consent is on disk before privacyDialog finishes the activity. Passing false
     * writes a version of 0 and a time of 0, which getPrivacyStatus reads as not agreed.
     */
    fun setPrivacyStatus(ctx: Context, flag: Boolean) {
        ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_status", flag)
            .putInt("privacy_consent_version", if (flag) PRIVACY_CONSENT_VERSION else 0)
            .putLong("privacy_consent_at", if (flag) System.currentTimeMillis() else 0L)
            .commit()
    }

    fun setQianDaoFlag(ctx: Context, flag: Boolean) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putBoolean("qiandao_flag", flag)
        editor.apply()
    }

    fun setShareFlag(ctx: Context, flag: Boolean) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putBoolean("share_flag", flag)
        editor.apply()
    }

    fun setVedioFlag(ctx: Context, flag: Boolean) {
        val editor = ctx.getSharedPreferences("common", Context.MODE_PRIVATE).edit()
        editor.putBoolean("vedio_flag", flag)
        editor.apply()
    }

    /**
     * When the checker is active the close button is hidden. Otherwise tapping it hides the
     * fullContainer view.
     */
    fun updateCloseAd(dialog: Dialog, activity: Activity) {
        if (AdBlockChecker(activity).isActive()) {
            dialog.findViewById<View>(R.id.closeAd).visibility = View.GONE
        } else {
            dialog.findViewById<View>(R.id.closeAd).setOnClickListener {
                dialog.findViewById<ViewGroup>(R.id.fullContainer).visibility = View.GONE
            }
        }
    }

}
