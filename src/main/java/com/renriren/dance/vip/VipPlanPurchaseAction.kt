/*
 * Deferred purchase step: when invoked, it asks the activity to create an order for the stored
 * plan and its index in the list.
 */
package com.renriren.dance.vip

import com.renriren.dance.user.AnimalVipPlanOut

internal class VipPlanPurchaseAction(
    private val activity: AnimalVipActivity,
    private val plan: AnimalVipPlanOut,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        AnimalVipActivity.createOrder(activity, plan, index)
    }
}
