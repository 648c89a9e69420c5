/*
 * Forwards each call to AnimalVipGate, prepare to syncVipStatus2 and open to openVipPage, passing
 * the nullable activity unchanged.
 */
package com.renriren.dance.vip

import android.app.Activity

/**
 * 统一会员入口：先同步会员状态，再打开会员页。
 */
object VipEntryHelper {

    @JvmStatic
    fun prepare(activity: Activity?) {
        AnimalVipGate.syncVipStatus2(activity)
    }

    @JvmStatic
    fun open(activity: Activity?) {
        AnimalVipGate.openVipPage(activity)
    }
}
