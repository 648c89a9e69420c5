/*
 * Handles one VIP status result: an active result clears retry and loading state and shows the
 * granted status, while an inactive one reposts retryRunnable on the root view until retryCount
 * reaches maxRetries.
 */
package com.renriren.dance.vip

import android.widget.Toast
import com.renriren.dance.user.AnimalResult
import com.renriren.dance.user.AnimalVipStatusOut

internal class VipStatusUpdater(
    private val result: AnimalResult<AnimalVipStatusOut>,
    private val activity: AnimalVipActivity
) : () -> Unit {
    override fun invoke() {
        val isVipActive = when (result) {
            is AnimalResult.Success -> {
                activity.saveVipStatus(result.data)
                // Any one of four flags is enough: the response's vip or admin field, or the
                // session manager's VIP or admin check.
                result.data.vip == true || result.data.admin == true || activity.sessionManager.isAnimalVip() || activity.sessionManager.isAdmin()
            }
            else -> false
        }
        if (isVipActive) {
            activity.setVipActive(false)
            activity.setRetryCount(0)
            activity.setLoading(false)
            Toast.makeText(activity, "孩子画画会员权益已生效", Toast.LENGTH_SHORT).show()
            // The cast holds because isVipActive can only be true from the Success branch.
            activity.showGrantedStatus((result as AnimalResult.Success).data)
        } else if (activity.retryCount < activity.maxRetries) {
            // Back off longer with each retry
            val delay = when (activity.retryCount) {
                // For example, a retryCount of 2 waits 1800 ms, while 0 or anything from 4 up
                // waits 3500 ms.
                1 -> 1200L
                2 -> 1800L
                3 -> 2500L
                else -> 3500L
            }
            // Removing first keeps at most one pending retry posted on the root view.
            activity.root.removeCallbacks(activity.retryRunnable)
            activity.root.postDelayed(activity.retryRunnable, delay)
        } else {
            activity.onRetriesExhausted()
        }
    }
}
