/*
 * Decides whether an animal is locked for the current user and wraps the VIP screen, login flow
 * and VIP status sync behind static calls usable from Java. Both lock checks follow the same
 * order: a null context means unlocked, a VIP or admin session means unlocked, and only then does
 * AnimalLockManager decide, by id or by name. isVipOrAdmin builds a new
 * AnimalAcademySessionManager on each call. syncVipStatus hands work to AnimalVipRepository and
 * only tells the caller that it finished, not what the result was.
 */
package com.renriren.dance.vip

import android.app.Activity
import android.content.Context
import com.renriren.dance.user.AnimalAcademySessionManager
import com.renriren.dance.user.AnimalLockManager
import com.renriren.dance.user.AnimalVipRepository
import kotlin.jvm.JvmStatic

/**
 * 动物饲养员模块 VIP 访问入口
 *
 * 通过 AnimalLockManager 判断是否锁定；VIP 或管理员全部放行。
 */
object AnimalVipAccess {

    @JvmStatic
    fun isLockedById(context: Context?, animalId: Int): Boolean {
        // A missing context counts as unlocked, not locked, so callers without a context show the
        // content.
        if (context == null) return false

        // VIP / admin 直接全部放行
        if (isVipOrAdmin(context)) {
            return false
        }

        val appContext = context.applicationContext
        return AnimalLockManager.isAnimalLocked(appContext, animalId)
    }

    @JvmStatic
    fun isLockedByName(context: Context?, animalName: String?): Boolean {
        if (context == null) return false

        // VIP / admin 直接全部放行
        if (isVipOrAdmin(context)) {
            return false
        }

        val appContext = context.applicationContext
        return AnimalLockManager.isAnimalLocked(appContext, animalName)
    }

    @JvmStatic
    fun isVipOrAdmin(context: Context?): Boolean {
        if (context == null) return false

        val appContext = context.applicationContext
        // A new session manager is created for every check; the result is true if either the VIP
        // flag or the admin flag is set.
        val session = AnimalAcademySessionManager(appContext)
        return session.isAnimalVip() || session.isAdmin()
    }

    @JvmStatic
    fun openVipActivity(activity: Activity?) {
        if (activity == null) return
        AnimalVipActivity.start(activity)
    }

    @JvmStatic
    fun openVipFlow(context: Context?) {
        // Despite the name, this only delegates to the login entry of AnimalVipSyncHelper, and the
        // context is passed on unchecked, even when null.
        AnimalVipSyncHelper.openLogin(context)
    }

    /**
     * 不带回调的同步入口。
     */
    @JvmStatic
    fun syncVipStatus2(context: Context?) {
        syncVipStatus(context, null)
    }

    /**
     * 同步 VIP 状态，完成后调用 callback（不传递同步结果）。
     */
    @JvmStatic
    fun syncVipStatus(context: Context?, callback: (() -> Unit)? = null) {
        // With no context the callback still runs, so a caller waiting on it is not left hanging.
        if (context == null) {
            callback?.invoke()
            return
        }

        val repository = AnimalVipRepository(context)
        // The repository's sync result is discarded; the callback only signals completion.
        repository.syncVipStatus { _ ->
            callback?.invoke()
        }
    }
}
