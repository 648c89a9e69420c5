/*
 * Applies a VIP status refresh to the activity with no callbacks and no toasts. Loading is cleared
 * first. A success stores and displays the status. An error resets an expired session in the same
 * two steps as the status check, then falls back to the cached status for the UI.
 */
package com.renriren.dance.vip

import com.renriren.dance.user.AnimalAcademySessionManager
import com.renriren.dance.user.AnimalResult
import com.renriren.dance.user.AnimalVipStatusOut

internal class VipStatusRefreshAction(
    private val activity: AnimalVipActivity,
    private val result: AnimalResult<AnimalVipStatusOut>,
) : () -> Unit {
    override fun invoke() {
        AnimalVipActivity.setLoading(activity, false)
        if (result is AnimalResult.Success) {
            AnimalVipActivity.applyVipStatus(activity, result.data)
            AnimalVipActivity.updateVipUi(activity, result.data)
        } else if (result is AnimalResult.Error) {
            if (AnimalVipActivity.isSessionExpired(activity, result.message)) {
                // This clears the login through the current manager before the activity gets a
                // fresh AnimalAcademySessionManager.
                AnimalVipActivity.sessionManagerOf(activity).clearLoginOnlyKeepVip()
                AnimalVipActivity.setSessionManager(activity, AnimalAcademySessionManager(activity))
            }
            // This runs for every error, expired session or not, so the UI always shows the cached
            // status after a failure.
            AnimalVipActivity.updateVipUi(activity, AnimalVipActivity.cachedVipStatus(activity))
        }
    }
}
