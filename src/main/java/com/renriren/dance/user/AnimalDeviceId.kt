/*
 * Returns a per-install ID kept in its own preferences file. The first call creates "install_"
 * plus a dashless UUID, 40 characters in all, and stores it. Later calls return the stored value,
 * and clearing the session file does not affect it.
 */
package com.renriren.dance.user

import android.content.Context
import java.util.UUID

/**
 * 给登录注册使用的稳定设备 ID。
 */
object AnimalDeviceId {

    private const val PREF_NAME = "animal_academy_device_prefs"
    private const val KEY_DEVICE_ID = "animal_device_id"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val sp = context.applicationContext
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        val cached = sp.getString(KEY_DEVICE_ID, "") ?: ""
        if (cached.isNotBlank()) return cached

        val created = "install_" + UUID.randomUUID().toString().replace("-", "")
        sp.edit().putString(KEY_DEVICE_ID, created).apply()
        return created
    }
}
