/*
 * Membership status reply; a false loginValid makes the repository clear the stored status it has
 * just saved.
 */
package com.renriren.dance.user

data class AnimalVipStatusOut(
        val vip: Boolean? = false,
        val expireAt: String? = null,
        val admin: Boolean? = false,
        val title: String? = null,
        val rights: List<String>? = null,
        val loginValid: Boolean? = null
)
