/*
 * Opens the parent login screen from any context, ignores a null context, and adds
 * FLAG_ACTIVITY_NEW_TASK so non-Activity contexts can launch it.
 */
package com.renriren.dance.vip

import android.content.Context
import android.content.Intent
import com.renriren.book.parent.ParentLoginActivity

/**
 * 会员流程的登录入口：打开家长登录页，登录后会员页再同步状态。
 */
object AnimalVipSyncHelper {

    @JvmStatic
    fun openLogin(context: Context?) {
        if (context == null) return
        context.startActivity(
            Intent(context, ParentLoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
