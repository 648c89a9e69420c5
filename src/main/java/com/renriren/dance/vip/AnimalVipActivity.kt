/*
 * Runs the VIP purchase screen: it builds its views in code, loads plans and the current VIP
 * status, creates an order for a tapped plan, launches payment, and then polls status after a
 * successful payment. Repository callbacks are passed to helper action objects through
 * runOnUiThread, and those actions call back into the companion functions and public setters here.
 * The flags orderLoading, orderRetried and vipActive, the retries counter and cachedStatus are
 * shared between the activity and those actions. buildUi must run before anything touches root or
 * the views.
 */
package com.renriren.dance.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.binding.ItemVipPlanBinding
import com.renriren.dance.user.AnimalAcademySessionManager
import com.renriren.dance.user.AnimalResult
import com.renriren.dance.user.AnimalVipCreateOrderOut
import com.renriren.dance.user.AnimalVipPlanOut
import com.renriren.dance.user.AnimalVipRepository
import com.renriren.dance.user.AnimalVipStatusOut
import com.renriren.dance.vip.pay.PaymentLauncher

/**
 * 孩子画画会员页：套餐列表、当前会员状态、下单与支付，支付后轮询会员状态。
 */
class AnimalVipActivity : AppCompatActivity() {

    /**
     * Lateinit with no assignment in this file except setSessionManager; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: AnimalAcademySessionManager
    /**
     * The ScrollView built by buildUi, which also serves as the handler for posting and removing
     * retryRunnable.
     */
    lateinit var root: View
    var cachedStatus: AnimalVipStatusOut? = null

    private lateinit var repository: AnimalVipRepository
    private lateinit var statusText: TextView
    private lateinit var loadingText: TextView
    private lateinit var planContainer: LinearLayout
    /**
     * Kept in the order set by setPlans, so the index given to the click handlers is the position
     * in this sorted list.
     */
    private var plans: List<AnimalVipPlanOut> = emptyList()
    /**
     * While true, onPlanClick ignores taps; only setOrderLoading changes it.
     */
    private var orderLoading = false
    /**
     * Reset on each plan tap and set by retryOrder, so an expired-session failure is retried at
     * most once per tap.
     */
    private var orderRetried = false
    private var vipActive = false
    private var retries = 0

    /**
     * Read-only view of retries; setRetryCount and retryRunnable are the only writers.
     */
    val retryCount: Int get() = retries
    val maxRetries = 4

    /** One payment-confirmation poll; VipStatusUpdater decides whether to poll again. */
    val retryRunnable = Runnable {
        // Counted before the request starts, so after onSuccess resets it to 0 the first poll runs
        // with a count of 1.
        retries++
        repository.syncVipStatus { result -> runOnUiThread(VipStatusUpdater(result, this)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repository = AnimalVipRepository(this)
        // Must come first, because setLoading and onDestroy rely on the views and root created
        // here.
        buildUi()
        SessionInitializer(this).invoke()
        setLoading(true)
        repository.loadPlans { result -> runOnUiThread(VipPlansLoadedAction(result, this)) }
        // Runs alongside the plan load, and nothing here orders the two callbacks.
        repository.syncVipStatus { result -> runOnUiThread(VipStatusRefreshAction(this, result)) }
    }

    override fun onDestroy() {
        // Cancels a poll that is still pending so it does not run against a destroyed activity.
        root.removeCallbacks(retryRunnable)
        super.onDestroy()
    }

    private fun buildUi() {
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(16), dp(20), dp(16))
            setBackgroundColor(Color.parseColor("#FFF6E5"))
        }
        content.addView(TextView(this).apply {
            text = "孩子画画会员"
            textSize = 22f
            setTextColor(Color.parseColor("#6B3A00"))
            gravity = Gravity.CENTER
        })
        statusText = TextView(this).apply {
            textSize = 15f
            setTextColor(Color.parseColor("#333333"))
            setPadding(0, dp(12), 0, dp(12))
        }
        content.addView(statusText)
        loadingText = TextView(this).apply {
            text = "加载中…"
            setTextColor(Color.GRAY)
        }
        content.addView(loadingText)
        planContainer = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(planContainer)
        content.addView(Button(this).apply {
            text = "刷新会员状态"
            setOnClickListener { checkStatus() }
        })
        content.addView(Button(this).apply {
            text = "返回"
            setOnClickListener { finish() }
        })
        // The content scrolls when the plan list is long.
        root = ScrollView(this).apply { addView(content) }
        setContentView(root)
    }

    private fun checkStatus() {
        // Only shows the indicator; hiding it is left to VipStatusCheckAction.
        setLoading(true)
        repository.syncVipStatus { result ->
            runOnUiThread(VipStatusCheckAction(this, result, VipSyncSuccessToast(this), VipNotOpenedToast(this)))
        }
    }

    private fun renderPlans() {
        // Clears the old rows so that calling setPlans again does not duplicate them.
        planContainer.removeAllViews()
        plans.forEachIndexed { index, plan ->
            val item = ItemVipPlanBinding.inflate(layoutInflater, planContainer, false)
            item.tvPlanName.text = plan.name.orEmpty()
            item.tvPlanPrice.text = plan.salePriceText()
            item.tvPlanPriceDesc.text = plan.originalPriceText()
            item.tvPlanDesc.text = plan.discountDesc.orEmpty()
            // A null duration gives an empty tag; 12 gives "12个月".
            item.tvPlanTag.text = plan.durationMonths?.let { "${it}个月" }.orEmpty()
            // Only a value of exactly 1 shows the flag; null or any other value hides it.
            item.tvBestFlag.visibility = if (plan.bestFlag == 1) View.VISIBLE else View.GONE
            item.root.setOnClickListener { onPlanClick(plan, index) }
            planContainer.addView(item.root)
        }
    }

    private fun onPlanClick(plan: AnimalVipPlanOut, index: Int) {
        if (orderLoading) return
        // Users who already have access get a toast instead of a new order.
        if (AnimalVipGate.hasVipAccess(this)) {
            VipEffectiveToast(this).invoke()
            return
        }
        orderRetried = false
        VipPlanPurchaseAction(this, plan, index).invoke()
    }

    fun setLoading(loading: Boolean) {
        loadingText.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setVipActive(active: Boolean) {
        vipActive = active
        // Turning it off cancels a pending poll, but turning it on does not post one.
        if (!active) root.removeCallbacks(retryRunnable)
    }

    fun setRetryCount(count: Int) {
        retries = count
    }

    fun saveVipStatus(status: AnimalVipStatusOut) {
        cachedStatus = status
        // A null vip or admin value is stored as false.
        sessionManager.saveVipStatus(status.vip == true, status.expireAt, status.admin == true)
    }

    /** Shows the status card: the given status, or the session's own when none was fetched yet. */
    fun showGrantedStatus(status: AnimalVipStatusOut?) {
        // Any one of the four sources counts as VIP. For example, with status null and the session
        // reporting VIP, the text still says the membership is active.
        val vip = status?.vip == true || status?.admin == true || sessionManager.isAnimalVip() || sessionManager.isAdmin()
        // Expiry comes from the fetched status first; for example, a status with a null expireAt
        // falls back to the session's value.
        val expire = status?.expireAt ?: sessionManager.animalVipExpire
        statusText.text = when {
            // A blank expiry falls through to the branch without a date.
            vip && !expire.isNullOrBlank() -> "会员已开通，有效期至 $expire"
            vip -> "会员已开通"
            else -> "当前未开通会员"
        }
    }

    fun onRetriesExhausted() {
        vipActive = false
        // Leaves the final follow-up to the repository's onPaySuccessSyncVip, with the result
        // going to VipPaymentResultConsumer.
        repository.onPaySuccessSyncVip(VipPaymentResultConsumer(this))
    }

    /**
     * Truncates toward zero: 20 at density 2.75 gives 55.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    companion object {
        // Sent with every order; launchPayment picks the channel from the returned order, not from
        // this value.
        private const val PAY_CHANNEL_ALIPAY = 1

        @JvmStatic
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, AnimalVipActivity::class.java))
        }

        @JvmStatic
        fun start(activity: Activity) = open(activity)

        fun setLoading(activity: AnimalVipActivity, loading: Boolean) = activity.setLoading(loading)

        fun setOrderLoading(activity: AnimalVipActivity, loading: Boolean) {
            activity.orderLoading = loading
        }

        fun setPlans(activity: AnimalVipActivity, plans: List<AnimalVipPlanOut>) {
            // Sorts before rendering, so the row order and click indices follow the comparator.
            activity.plans = plans.sortedWith(PlanSortComparator(PlanBestFirstComparator()))
            activity.renderPlans()
        }

        fun finishPlansLoad(activity: AnimalVipActivity) {
            activity.setLoading(false)
            // Appends rather than replaces, so the note follows whatever status text is already
            // shown.
            if (activity.plans.isEmpty()) activity.statusText.append("\n暂无可购买的套餐")
        }

        fun createOrder(activity: AnimalVipActivity, plan: AnimalVipPlanOut, index: Int) {
            // Blocks further plan taps until something clears the flag through setOrderLoading.
            setOrderLoading(activity, true)
            activity.setLoading(true)
            // A plan without an id is ordered as 0.
            activity.repository.createOrder(plan.id ?: 0L, PAY_CHANNEL_ALIPAY) { result ->
                activity.runOnUiThread(VipOrderCreatedAction(activity, result, index, plan))
            }
        }

        /** A server message about an expired or invalid login. */
        fun isSessionExpired(activity: AnimalVipActivity, message: String?): Boolean =
            message != null && (message.contains("过期") || message.contains("失效"))

        /** Retries an order once after an expired session; the login is dropped, VIP kept. */
        fun retryOrder(activity: AnimalVipActivity, plan: AnimalVipPlanOut, index: Int) {
            // A second expiry in the same tap ends with a re-login toast instead of another
            // request.
            if (activity.orderRetried) {
                Toast.makeText(activity, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show()
                return
            }
            activity.orderRetried = true
            // Drops the login before retrying while keeping the stored VIP data.
            activity.sessionManager.clearLoginOnlyKeepVip()
            createOrder(activity, plan, index)
        }

        fun launchPayment(activity: AnimalVipActivity, order: AnimalVipCreateOrderOut, planIndex: Int) {
            val callback = object : PaymentLauncher.PaymentCallback {
                override fun onSuccess() {
                    activity.setVipActive(true)
                    activity.setRetryCount(0)
                    activity.setLoading(true)
                    // Posts the first poll to run right away on the main thread; whether more
                    // polls follow is up to VipStatusUpdater.
                    activity.root.post(activity.retryRunnable)
                }

                override fun onCancel() {
                    Toast.makeText(activity, "已取消支付", Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            // A WeChat payload takes priority; without one, the Alipay payload is used.
            if (order.wxPay != null) PaymentLauncher.payWithWeChat(activity, "", order.wxPay, callback)
            else PaymentLauncher.payWithAlipay(activity, order.aliPay, callback)
        }

        fun applyVipStatus(activity: AnimalVipActivity, status: AnimalVipStatusOut) {
            // Only caches the status and, unlike saveVipStatus, does not write it to the session.
            activity.cachedStatus = status
        }

        fun updateVipUi(activity: AnimalVipActivity, status: AnimalVipStatusOut?) = activity.showGrantedStatus(status)

        fun sessionManagerOf(activity: AnimalVipActivity): AnimalAcademySessionManager = activity.sessionManager

        fun setSessionManager(activity: AnimalVipActivity, manager: AnimalAcademySessionManager) {
            activity.sessionManager = manager
        }

        fun cachedVipStatus(activity: AnimalVipActivity): AnimalVipStatusOut? = activity.cachedStatus

        fun runAfterRefresh(activity: AnimalVipActivity, action: () -> Unit) {
            activity.runOnUiThread { action() }
        }
    }
}
