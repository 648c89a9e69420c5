/*
 * Applies a plan-list result to the VIP activity. A success sets the returned plans. An error
 * shows its message and sets an empty list, so no plans from an earlier load remain.
 */
package com.renriren.dance.vip

import android.widget.Toast
import com.renriren.dance.user.AnimalResult
import com.renriren.dance.user.AnimalVipPlanOut

internal class VipPlansLoadedAction(
    private val planResult: AnimalResult<List<AnimalVipPlanOut>>,
    private val activity: AnimalVipActivity,
) : () -> Unit {
    override fun invoke() {
        if (planResult is AnimalResult.Success) AnimalVipActivity.setPlans(activity, planResult.data)
        else if (planResult is AnimalResult.Error) {
            Toast.makeText(activity, planResult.message, Toast.LENGTH_SHORT).show()
            AnimalVipActivity.setPlans(activity, emptyList())
        }
        // This runs after either branch, so the load is finished even when it failed.
        AnimalVipActivity.finishPlansLoad(activity)
    }
}
