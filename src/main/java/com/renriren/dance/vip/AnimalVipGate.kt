/*
 * Reports whether an animal is locked or unlocked for the current user and whether that user has
 * VIP rights, and forwards VIP actions to other components. The isLocked checks ask the session
 * for VIP or admin status first and defer to AnimalLockManager only when neither holds. Each
 * session query builds a fresh AnimalAcademySessionManager on the application context, and the
 * object keeps no state of its own. Syncing hands off to AnimalVipRepository and passes its
 * completion on to an optional callback.
 */
package com.renriren.dance.vip

import android.app.Activity
import android.content.Context

import com.renriren.dance.user.AnimalAcademySessionManager
import com.renriren.dance.user.AnimalLockManager
import com.renriren.dance.user.AnimalVipRepository

object AnimalVipGate {

    @JvmStatic
    fun isUnlockedFor(context: Context?, animalKey: String?): Boolean {
        // A null context or blank key yields false, meaning not unlocked; VIP and admin status are
        // not consulted here, so the answer comes from AnimalLockManager alone.
        if (context == null || animalKey.isNullOrBlank()) return false
        return !AnimalLockManager.isAnimalLocked(context.applicationContext, animalKey)
    }

    @JvmStatic
    fun isLockedById(context: Context?, animalId: Int): Boolean {
        // A null context reports not locked, the opposite default from isUnlockedFor.
        if (context == null) return false
        if (hasVipAccess(context)) return false
        return AnimalLockManager.isAnimalLocked(context.applicationContext, animalId)
    }

    @JvmStatic
    fun isLockedByKey(context: Context?, animalKey: String?): Boolean {
        if (context == null) return false
        if (hasVipAccess(context)) return false
        return AnimalLockManager.isAnimalLocked(context.applicationContext, animalKey)
    }

    @JvmStatic
    fun isLoggedInVip(context: Context?): Boolean {
        if (context == null) return false
        val sessionManager = AnimalAcademySessionManager(context.applicationContext)
        // Both conditions are needed, so a VIP flag left over after logout yields false.
        return sessionManager.isLoggedIn() && (sessionManager.isAnimalVip() || sessionManager.isAdmin())
    }

    // Unlike isLoggedInVip, the login state is not checked here.
    @JvmStatic
    fun hasVipAccess(context: Context?): Boolean {
        if (context == null) return false

        val sessionManager = AnimalAcademySessionManager(context.applicationContext)
        return sessionManager.isAnimalVip() || sessionManager.isAdmin()
    }

    @JvmStatic
    fun openVipPage(activity: Activity?) {
        if (activity == null) return
        AnimalVipActivity.open(activity)
    }
    @JvmStatic
    fun refreshVipState(context: Context?) {
        AnimalVipVoicePlayer.INSTANCE.playUnlockTip(context)
    }

    @JvmStatic
    fun syncVipStatus2(context: Context?) {
        syncVipStatusThen(context, null)
    }

    /**
     * 同步 VIP 状态，无论结果如何都会回调 callback；context 为空时直接回调。
     */
    @JvmStatic
    fun syncVipStatusThen(context: Context?, callback: (() -> Unit)? = null) {
        if (context == null) {
            callback?.invoke()
            return
        }
        // The callback fires from the repository's completion lambda, not right after this call
        // returns.
        AnimalVipRepository(context).syncVipStatus { callback?.invoke() }
    }
}
