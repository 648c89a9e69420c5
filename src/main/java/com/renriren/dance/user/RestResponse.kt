/*
 * Wraps a server reply whose payload may arrive under result or data, with helpers for success and
 * error text.
 */
package com.renriren.dance.user

import com.google.gson.annotations.SerializedName

data class RestResponse<T>(
    val code: Int? = null,
    val msg: String? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerializedName("result")
    val result: T? = null,
    val data: T? = null
) {
    // result 优先，缺失时取 data
    fun getResultData(): T? {
        return result ?: data
    }

    /**
     * Only result counts here, not data: a reply with no code and only data set returns false.
     */
    fun isSuccess(): Boolean {
        if (success == true) {
            return true
        }
        // 兼容两种风格：
        // 1) code=0 表示成功
        // 2) 无 code 但有 result
        return code == 0 || (code == null && result != null)
    }

    fun errorMessage(): String = message ?: msg ?: "请求失败"
}
