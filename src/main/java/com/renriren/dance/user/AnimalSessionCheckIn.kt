/*
 * Groups the user id, device id and login token that identify one session.
 */
package com.renriren.dance.user

data class AnimalSessionCheckIn(
    val userId: Long,
    val deviceId: String,
    val loginToken: String,
)
