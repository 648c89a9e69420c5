/*
 * Login request body; appName defaults to AnimalApiConfig.APP_NAME and openId to null.
 */
package com.renriren.dance.user

data class AnimalLoginIn(
    val username: String,
    val password: String,
    val uuid: String,
    val deviceName: String,
    val appName: String = AnimalApiConfig.APP_NAME,
    val openId: String? = null
)
