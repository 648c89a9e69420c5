/*
 * Keeps login identity, VIP flags and the last payment record in one private SharedPreferences
 * file, and every getter reads that file on each access rather than holding values in fields. All
 * writers use apply(), so the disk write finishes in the background after the call returns. VIP
 * state comes from two separate sources, the animal keys and the book keys, and isAnimalVip,
 * isAdmin and animalVipExpire merge them. The deviceId getter copies the ID from AnimalDeviceId
 * into this file the first time it is read.
 */
package com.renriren.dance.user

import android.content.Context
import android.content.SharedPreferences

/**
 * 本地登录与 VIP 状态管理。
 */
class AnimalAcademySessionManager(context: Context) {
    /**
     * The application context is kept so the manager does not hold an Activity; AnimalDeviceId is
     * also given this context.
     */
    private val appContext = context.applicationContext
    private val sp: SharedPreferences = appContext.getSharedPreferences(
        PREF_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * 0 means no stored user, which makes isLoggedIn false.
     */
    val userId: Long
        get() = sp.getLong(KEY_USER_ID, 0L)

    val username: String
        get() = sp.getString(KEY_USERNAME, "") ?: ""

    val telephone: String
        get() = sp.getString(KEY_TELEPHONE, "") ?: ""

    /**
     * Reading this getter can write. If no ID is cached here, it takes the ID from
     * AnimalDeviceId's separate file and stores it, so after logout the same ID comes back.
     */
    val deviceId: String
        get() {
            val cached = sp.getString(KEY_DEVICE_ID, "") ?: ""
            if (cached.isNotBlank()) return cached

            val created = AnimalDeviceId.getDeviceId(appContext)
            sp.edit().putString(KEY_DEVICE_ID, created).apply()
            return created
        }

    val deviceName: String
        get() = sp.getString(KEY_DEVICE_NAME, "") ?: ""

    val loginToken: String
        get() = sp.getString(KEY_LOGIN_TOKEN, "") ?: ""

    /**
     * Both checks must pass. For example, userId 5 with an empty token counts as logged out.
     */
    fun isLoggedIn(): Boolean = userId > 0L && loginToken.isNotBlank()

    val isBookVip: Boolean
        get() = sp.getBoolean(KEY_BOOK_VIP, false)

    /**
     * 后台 animal_vip 字段。
     */
    val isAnimalServiceVip: Boolean
        get() = sp.getBoolean(KEY_ANIMAL_VIP, false)

    /**
     * Either source is enough: book VIP alone returns true even when the animal flag is false.
     */
    fun isAnimalVip(): Boolean = isAnimalServiceVip || isBookVip

    fun isAdmin(): Boolean = sp.getBoolean(KEY_ANIMAL_VIP_ADMIN, false) || sp.getBoolean(KEY_BOOK_VIP_ADMIN, false)

    /**
     * Falls back to the book expiry only when the animal expiry key is absent. A stored empty
     * string is returned as is.
     */
    val animalVipExpire: String?
        get() = sp.getString(KEY_ANIMAL_VIP_EXPIRE, null) ?: sp.getString(KEY_BOOK_VIP_EXPIRE, null)

    val bookVipExpire: String?
        get() = sp.getString(KEY_BOOK_VIP_EXPIRE, null)

    val vipLastSyncTime: Long
        get() = sp.getLong(KEY_ANIMAL_VIP_LAST_SYNC, 0L)

    fun getLastOrderNo(): String = sp.getString(KEY_LAST_ORDER_NO, "") ?: ""

    fun getLastPayChannel(): Int = sp.getInt(KEY_LAST_PAY_CHANNEL, 0)

    fun getLastPayPlanId(): Long = sp.getLong(KEY_LAST_PAY_PLAN_ID, 0L)

    fun getLastPayTime(): Long = sp.getLong(KEY_LAST_PAY_TIME, 0L)

    /**
     * Overwrites the six login keys in one edit and leaves the VIP and payment keys untouched.
     */
    fun saveLogin(
        userId: Long,
        username: String,
        telephone: String,
        deviceId: String,
        deviceName: String,
        loginToken: String
    ) {
        sp.edit()
            .putLong(KEY_USER_ID, userId)
            .putString(KEY_USERNAME, username)
            .putString(KEY_TELEPHONE, telephone)
            .putString(KEY_DEVICE_ID, deviceId)
            .putString(KEY_DEVICE_NAME, deviceName)
            .putString(KEY_LOGIN_TOKEN, loginToken)
            .apply()
    }

    /**
     * A null user is ignored. A missing id becomes 0, so isLoggedIn stays false. A blank uuid is
     * replaced by AnimalDeviceId's value, and the device name is always stored as empty.
     */
    fun saveLogin(user: UserVO?) {
        if (user == null) return

        val resolvedDeviceId = (user.uuid ?: "").ifBlank {
            AnimalDeviceId.getDeviceId(appContext)
        }

        saveLogin(
            user.id ?: 0L,
            user.username ?: "",
            user.telephone ?: "",
            resolvedDeviceId,
            "",
            user.loginToken ?: ""
        )
    }

    /**
     * Removes every key in this file, including VIP, payment and the cached device ID.
     * AnimalDeviceId's own file is not touched.
     */
    fun logout() {
        sp.edit().clear().apply()
    }

    /**
     * 只清理登录态，保留 VIP。
     */
    fun clearLoginOnlyKeepVip() {
        // Drops only identity and token. The device ID, both VIP sources and the payment record
        // survive.
        sp.edit()
            .remove(KEY_USER_ID)
            .remove(KEY_USERNAME)
            .remove(KEY_TELEPHONE)
            .remove(KEY_LOGIN_TOKEN)
            .remove(KEY_DEVICE_NAME)
            .apply()

        // 读取一次以确保设备 ID 已保存
        deviceId
    }

    /**
     * Writes the book source and stamps its sync time in epoch milliseconds.
     */
    fun saveBookVipStatus(vip: Boolean, expireAt: String?, admin: Boolean) {
        sp.edit()
            .putBoolean(KEY_BOOK_VIP, vip)
            .putString(KEY_BOOK_VIP_EXPIRE, expireAt)
            .putBoolean(KEY_BOOK_VIP_ADMIN, admin)
            .putLong(KEY_BOOK_VIP_LAST_SYNC, System.currentTimeMillis())
            .apply()
    }

    /**
     * 保存后台最新 animal_vip 字段。
     */
    fun saveVipStatus(vip: Boolean, expireAt: String?, admin: Boolean) {
        // Writes the animal source. The sync time recorded here is the one vipLastSyncTime
        // returns.
        sp.edit()
            .putBoolean(KEY_ANIMAL_VIP, vip)
            .putString(KEY_ANIMAL_VIP_EXPIRE, expireAt)
            .putBoolean(KEY_ANIMAL_VIP_ADMIN, admin)
            .putLong(KEY_ANIMAL_VIP_LAST_SYNC, System.currentTimeMillis())
            .apply()
    }

    /**
     * 记录最近一次订单和支付时间。
     */
    fun saveLastPayInfo(orderNo: String?, payChannel: Int, planId: Long) {
        // A null order number is stored as "", so getLastOrderNo returns "" whether or not an
        // order was saved.
        sp.edit()
            .putString(KEY_LAST_ORDER_NO, orderNo ?: "")
            .putInt(KEY_LAST_PAY_CHANNEL, payChannel)
            .putLong(KEY_LAST_PAY_PLAN_ID, planId)
            .putLong(KEY_LAST_PAY_TIME, System.currentTimeMillis())
            .apply()
    }

    /**
     * 清空当前缓存的会员状态。
     */
    fun clearVipStatus() {
        // Resets only the animal keys. Passing null to putString removes the expiry key, so
        // animalVipExpire then falls back to the book expiry, and book VIP can still make
        // isAnimalVip true.
        sp.edit()
            .putBoolean(KEY_ANIMAL_VIP, false)
            .putString(KEY_ANIMAL_VIP_EXPIRE, null)
            .putBoolean(KEY_ANIMAL_VIP_ADMIN, false)
            .putLong(KEY_ANIMAL_VIP_LAST_SYNC, 0L)
            .apply()
    }

    companion object {
        private const val PREF_NAME = "animal_academy_session_prefs"

        private const val KEY_USER_ID = "user_id"
        private const val KEY_USERNAME = "username"
        private const val KEY_TELEPHONE = "telephone"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_DEVICE_NAME = "device_name"
        private const val KEY_LOGIN_TOKEN = "login_token"

        private const val KEY_BOOK_VIP = "book_vip"
        private const val KEY_BOOK_VIP_EXPIRE = "book_vip_expire"
        private const val KEY_BOOK_VIP_ADMIN = "book_vip_admin"
        private const val KEY_BOOK_VIP_LAST_SYNC = "book_vip_last_sync"

        private const val KEY_ANIMAL_VIP = "animal_vip"
        private const val KEY_ANIMAL_VIP_EXPIRE = "animal_vip_expire"
        private const val KEY_ANIMAL_VIP_ADMIN = "animal_vip_admin"
        private const val KEY_ANIMAL_VIP_LAST_SYNC = "animal_vip_last_sync"

        private const val KEY_LAST_ORDER_NO = "last_order_no"
        private const val KEY_LAST_PAY_CHANNEL = "last_pay_channel"
        private const val KEY_LAST_PAY_PLAN_ID = "last_pay_plan_id"
        private const val KEY_LAST_PAY_TIME = "last_pay_time"

        /**
         * A null context returns false. Each call builds a new manager and reads the file, and VIP
         * or admin both count.
         */
        fun isAnimalVipUser(context: Context?): Boolean {
            if (context == null) return false
            val manager = AnimalAcademySessionManager(context.applicationContext)
            return manager.isAnimalVip() || manager.isAdmin()
        }
    }
}
