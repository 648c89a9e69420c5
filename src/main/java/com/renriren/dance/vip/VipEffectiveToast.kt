/*
 * Shows a short toast on the VIP activity saying that membership is already active and need not be
 * bought again.
 */
package com.renriren.dance.vip

import android.widget.Toast

internal class VipEffectiveToast(
    private val activity: AnimalVipActivity,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, "会员权益已生效，无需重复开通", Toast.LENGTH_SHORT).show()
    }
}
