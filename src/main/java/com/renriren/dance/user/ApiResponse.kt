/*
 * Wraps a server reply carrying its payload in data, with helpers for success and error text.
 */
package com.renriren.dance.user

data class ApiResponse<T>(
    val code: Int? = null,
    val msg: String? = null,
    val message: String? = null,
    val data: T? = null,
    val success: Boolean? = null
) {
    fun isSuccess(): Boolean {
        if (success == true) {
            return true
        }
        // A reply with success=false but code 0 still counts as success.
        return code != null && code == 0
    }

    fun errorMessage(): String = message ?: msg ?: "请求失败"
}
