/*
 * Holds registration fields; appName defaults to animal_academy and openId to null when omitted.
 */
package com.renriren.dance.user

data class AnimalRegisterIn(
    val username: String,
    val telephone: String,
    val password: String,
    val confirmPassword: String,
    val uuid: String,
    val deviceName: String,
    val appName: String = "animal_academy",
    val openId: String? = null,
)
