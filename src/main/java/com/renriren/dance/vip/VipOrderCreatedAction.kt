/*
 * Handles the result of an order-creation request on the VIP activity. It first clears both the
 * order loading flag and the page loading flag. A success passes the order data and plan index to
 * launchPayment. On an error, the order is retried for the same plan when isSessionExpired accepts
 * the message. Otherwise the message is shown, and the VIP flow is opened when the user is not
 * logged in.
 */
package com.renriren.dance.vip

import android.widget.Toast
import com.renriren.dance.user.AnimalResult
import com.renriren.dance.user.AnimalVipCreateOrderOut
import com.renriren.dance.user.AnimalVipPlanOut

internal class VipOrderCreatedAction(
    private val activity: AnimalVipActivity,
    private val result: AnimalResult<AnimalVipCreateOrderOut>,
    private val planIndex: Int,
    private val plan: AnimalVipPlanOut,
) : () -> Unit {
    override fun invoke() {
        AnimalVipActivity.setOrderLoading(activity, false)
        AnimalVipActivity.setLoading(activity, false)
        if (result is AnimalResult.Success) AnimalVipActivity.launchPayment(activity, result.data, planIndex)
        else if (result is AnimalResult.Error) {
            // The retry reuses the stored plan and index, so the new order is for the plan the
            // user picked.
            if (AnimalVipActivity.isSessionExpired(activity, result.message)) AnimalVipActivity.retryOrder(activity, plan, planIndex)
            else {
                Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                // 请先登录: the VIP flow's login page
                if (!AnimalVipActivity.sessionManagerOf(activity).isLoggedIn()) AnimalVipAccess.openVipFlow(activity)
            }
        }
    }
}
