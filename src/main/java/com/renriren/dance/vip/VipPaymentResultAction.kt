/*
 * Handles a VIP status result fetched after payment. Loading is cleared first. On success the
 * status is stored and shown, and a toast then reports either that membership is active or that no
 * payment was detected. On an error the UI is redrawn from the cached status and a long toast says
 * the payment is not yet confirmed.
 */
package com.renriren.dance.vip

import android.widget.Toast
import com.renriren.dance.user.AnimalResult
import com.renriren.dance.user.AnimalVipStatusOut

internal class VipPaymentResultAction(
    private val activity: AnimalVipActivity,
    private val result: AnimalResult<AnimalVipStatusOut>,
) : () -> Unit {
    override fun invoke() {
        AnimalVipActivity.setLoading(activity, false)
        if (result is AnimalResult.Success) {
            AnimalVipActivity.applyVipStatus(activity, result.data)
            AnimalVipActivity.updateVipUi(activity, result.data)
            // Any one of the four checks is enough. A null response field counts as not set, so
            // the session manager's flags can still confirm membership.
            if (result.data.vip == true || result.data.admin == true || AnimalVipActivity.sessionManagerOf(activity).isAnimalVip() || AnimalVipActivity.sessionManagerOf(activity).isAdmin()) {
                Toast.makeText(activity, "孩子画画会员权益已生效", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "未检测到支付完成，如已付款请稍后重新进入本页", Toast.LENGTH_LONG).show()
            }
        } else if (result is AnimalResult.Error) {
            // The cached status keeps the screen consistent when the fresh status could not be
            // fetched.
            AnimalVipActivity.updateVipUi(activity, AnimalVipActivity.cachedVipStatus(activity))
            Toast.makeText(activity, "支付结果暂未确认，请稍后重新进入本页", Toast.LENGTH_LONG).show()
        }
    }
}
