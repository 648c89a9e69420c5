/*
 * Evaluates the server's pay-log reply for the held activity and decides whether the pay dialog is
 * requested. The request goes through MainRoute.checkDanceStatusSafeShowPayDialog with the stored
 * showDialog flag and graceMs. On network failure the decision falls back to MainRoute.isVerified.
 * An empty result, or a first entry with status 0, counts as unverified. Any other status
 * dismisses the shared MainRoute.payDialog on the main handler and sets PayManager.isVIP. Each
 * return path of both methods ends with MainRoute.checkDanceStatusFinishChecking and a reason tag,
 * including the paths where the activity is no longer alive.
 */
package fennelor.kidspaint

import android.app.Activity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import fennelor.kidspaint.business.pay.PayLogBean
import fennelor.kidspaint.business.pay.PayManager
import fennelor.kidspaint.foundation.networkdata.BaseBean

class PayCheckCallback(
    private val activity: Activity,
    private val showDialog: Boolean,
    private val graceMs: Long
) : Callback<BaseBean<PayLogBean>> {

    override fun onFailure(call: Call<BaseBean<PayLogBean>>?, t: Throwable?) {
        // A null throwable or a null message is logged as the text "null".
        val safeThrowableMsg = t?.message ?: "null"
        val safeThrowableLocalized = t?.localizedMessage ?: "null"
        MainRoute.logE("checkFail", "network failure: msg=$safeThrowableMsg, localized=$safeThrowableLocalized, a=${MainRoute.aName(activity)}", t)

        if (!MainRoute.isActivityAlive(activity)) {
            // Checking is still marked finished before returning, so a dead activity does not
            // leave the check open.
            MainRoute.checkDanceStatusFinishChecking(activity, "onFailure_activity_dead")
            return
        }
        // 网络失败时，本地未验证则弹出付款弹窗
        val localVerified = MainRoute.isVerified(activity)
        MainRoute.logI("checkFail", "fallback local verify: localVerified=$localVerified, a=${MainRoute.aName(activity)}")
        // Only an unverified local state asks for the pay dialog; a locally verified user sees
        // nothing on network failure.
        if (!localVerified) {
            MainRoute.checkDanceStatusSafeShowPayDialog(activity, showDialog, graceMs, "network_fail_and_local_not_verified")
        } else {
            MainRoute.logI("checkFail", "local verified, no dialog")
        }
        MainRoute.checkDanceStatusFinishChecking(activity, "onFailure")
    }

    override fun onResponse(call: Call<BaseBean<PayLogBean>>?, response: Response<BaseBean<PayLogBean>>?) {
        if (!MainRoute.isActivityAlive(activity)) {
            MainRoute.checkDanceStatusFinishChecking(activity, "onResponse_activity_dead")
            return
        }

        // The response may be null, so code can be null and size falls back to 0; these values are
        // used only for logging.
        val code = response?.code()
        val body = response?.body()?.result?.toMutableList()
        val size = body?.size ?: 0
        MainRoute.logI("checkResp", "httpCode=$code, listSize=$size, a=${MainRoute.aName(activity)}")

        if (body.isNullOrEmpty()) {
            MainRoute.logW("checkResp", "empty result, treat as not verified, a=${MainRoute.aName(activity)}")
            MainRoute.checkDanceStatusSafeShowPayDialog(activity, showDialog, graceMs, "server_empty_result")
        } else {
            // Only the first entry decides the outcome; any later entries are ignored.
            val payLog = body[0]
            // Saved before the status is checked, so the end time and interval are stored even for
            // a status 0 entry.
            PayManager.saveLocalEndTime(activity, payLog.time_end)
            PayManager.saveLocalInterval(activity, payLog.interval)

            MainRoute.logI("checkResp", "server item: status=${payLog.status}, time_end=${payLog.time_end}, interval=${payLog.interval}, a=${MainRoute.aName(activity)}")

            if (payLog.status == 0) {
                MainRoute.checkDanceStatusSafeShowPayDialog(activity, showDialog, graceMs, "server_status_0_not_verified")
            } else {
                // verified：在主线程关闭弹窗
                MainRoute.mainHandler.post {
                    val dialog = MainRoute.payDialog
                    dialog?.dismiss()
                    // Cleared after dismissing, so the shared field no longer refers to the closed
                    // dialog.
                    MainRoute.payDialog = null

                    PayManager.isVIP = true
                    MainRoute.logI("checkResp", "verified: dismiss dialog and set isDanceVerifed=true, a=${MainRoute.aName(activity)}")
                }
            }
        }

        MainRoute.checkDanceStatusFinishChecking(activity, "onResponse")
    }
}
