/*
 * Takes a payment status result and hands it to runAfterRefresh, wrapped with the activity in a
 * VipPaymentResultAction, rather than handling it directly.
 */
package com.renriren.dance.vip

import com.renriren.dance.user.AnimalResult
import com.renriren.dance.user.AnimalVipStatusOut

internal class VipPaymentResultConsumer(
    private val activity: AnimalVipActivity,
) : (AnimalResult<AnimalVipStatusOut>) -> Unit {
    override fun invoke(result: AnimalResult<AnimalVipStatusOut>) {
        AnimalVipActivity.runAfterRefresh(activity, VipPaymentResultAction(activity, result))
    }
}
