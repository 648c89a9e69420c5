/*
 * Shows a short toast on the VIP activity saying that the membership benefits have been synced.
 */
package com.renriren.dance.vip

import android.widget.Toast

internal class VipSyncSuccessToast(
    private val activity: AnimalVipActivity,
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, "孩子画画会员权益已同步", Toast.LENGTH_SHORT).show()
    }
}
