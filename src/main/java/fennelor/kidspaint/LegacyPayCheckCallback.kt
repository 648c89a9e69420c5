/*
 * Turns the server's reply to a payment-status query into one allow or deny decision. That
 * decision goes to MainRoute.checkLegacyDrawDanceMemberDeliver together with a reason tag. On
 * network failure the decision comes only from local paid, VIP and verified state. On a response
 * it comes from the status of the first pay-log entry, after that entry's end time and interval
 * are stored locally. The AtomicBoolean and the member callback are passed through unchanged to
 * the delivery step.
 */
package fennelor.kidspaint

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import fennelor.kidspaint.business.pay.PayLogBean
import fennelor.kidspaint.business.pay.PayManager
import fennelor.kidspaint.foundation.networkdata.BaseBean

class LegacyPayCheckCallback(
    private val activity: Activity,
    private val once: AtomicBoolean,
    private val cb: MainRoute.DanceMemberCallback
) : Callback<BaseBean<PayLogBean>> {

    override fun onFailure(call: Call<BaseBean<PayLogBean>>?, t: Throwable?) {
        // 即使网络失败，也先看本地是否已付费/已VIP/已验证通过
        val localAllow = try {
            PayManager.isDancePaid(activity)
                    || PayManager.vipActive
                    || PayManager.hasLocalVip()
                    || MainRoute.isVerified(activity)
        } catch (_: Throwable) {
            // Any exception while reading local state counts as not allowed, so the delivery step
            // is still reached.
            false
        }

        MainRoute.checkLegacyDrawDanceMemberDeliver(once, activity, cb, localAllow, "network_failure_local_fallback")
    }

    override fun onResponse(call: Call<BaseBean<PayLogBean>>?, response: Response<BaseBean<PayLogBean>>?) {
        // A response that arrives after the activity is gone delivers nothing. onFailure has no
        // such check and delivers in every case.
        if (!MainRoute.isActivityAlive(activity)) return

        val body = response?.body()?.result?.toMutableList()
        if (body.isNullOrEmpty()) {
            // 服务端返回空：视为未付费
            MainRoute.checkLegacyDrawDanceMemberDeliver(once, activity, cb, false, "server_empty")
            return
        }

        // Only the first entry is used; any later entries are ignored.
        val payLog = body[0]

        try {
            PayManager.saveLocalEndTime(activity, payLog.time_end)
            PayManager.saveLocalInterval(activity, payLog.interval)
        } catch (_: Throwable) {
            // 写入失败不影响主流程
        }

        // Any non-zero status counts as paid: for example, status 1 gives true and status 0 gives
        // false. The reason tag then reads "server_status_1" or "server_status_0".
        val paid = payLog.status != 0

        // 服务端确认已付费时写入本地 VIP 标记
        if (paid) {
            PayManager.isVIP = true
        }

        MainRoute.checkLegacyDrawDanceMemberDeliver(once, activity, cb, paid, "server_status_" + payLog.status)
    }
}
