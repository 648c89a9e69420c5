/*
 * Handles a VIP status check and reports the outcome through two caller-supplied callbacks. On
 * success the status is stored and shown, then onVip runs if the response or the session manager
 * marks the user as VIP or admin, and onNotVip runs otherwise. On an error an expired session is
 * cleared, the cached status is redrawn, and the message is shown before onNotVip runs.
 */
package com.renriren.dance.vip

import android.widget.Toast
import com.renriren.dance.user.AnimalAcademySessionManager
import com.renriren.dance.user.AnimalResult
import com.renriren.dance.user.AnimalVipStatusOut

internal class VipStatusCheckAction(
    private val activity: AnimalVipActivity,
    private val result: AnimalResult<AnimalVipStatusOut>,
    private val onVip: () -> Unit,
    private val onNotVip: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        AnimalVipActivity.setLoading(activity, false)
        if (result is AnimalResult.Success) {
            AnimalVipActivity.applyVipStatus(activity, result.data)
            AnimalVipActivity.updateVipUi(activity, result.data)
            // A null vip or admin field counts as false, so the session manager's flags decide in
            // that case.
            if (result.data.vip == true || result.data.admin == true || AnimalVipActivity.sessionManagerOf(activity).isAnimalVip() || AnimalVipActivity.sessionManagerOf(activity).isAdmin()) onVip()
            else onNotVip()
        } else if (result is AnimalResult.Error) {
            if (AnimalVipActivity.isSessionExpired(activity, result.message)) {
                AnimalVipActivity.sessionManagerOf(activity).clearLoginOnlyKeepVip()
                // clearLoginOnlyKeepVip is called on the old manager first, and only then does a
                // new manager built from the activity replace it.
                AnimalVipActivity.setSessionManager(activity, AnimalAcademySessionManager(activity))
            }
            AnimalVipActivity.updateVipUi(activity, AnimalVipActivity.cachedVipStatus(activity))
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
            // Each error ends in onNotVip, so a Success or Error result triggers exactly one of
            // the two callbacks.
            onNotVip()
        }
    }
}
