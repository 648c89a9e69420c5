/*
 * Shows a short toast on the VIP activity saying that the current account has no membership yet.
 */
package com.renriren.dance.vip

import android.widget.Toast

internal class VipNotOpenedToast(
    private val activity: AnimalVipActivity,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, "当前账号暂未开通会员", Toast.LENGTH_SHORT).show()
    }
}
