/*
 * Holds a user record, every field nullable, including its login token and open count.
 */
package com.renriren.dance.user

data class UserVO(
    val id: Long? = null,
    val username: String? = null,
    val openCount: Int? = null,
    val openId: String? = null,
    val uuid: String? = null,
    val intro: String? = null,
    val userType: Int? = null,
    val telephone: String? = null,
    val loginToken: String? = null
)
