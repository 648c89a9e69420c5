/*
 * Holds WeChat Pay parameters such as prepay id, nonce, timestamp and signature as nullable
 * strings, with packageValue's JSON key pinned by annotation.
 */
package com.renriren.dance.user

import com.google.gson.annotations.SerializedName

data class WxPayResultVO(
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val nonceStr: String? = null,
    val timestamp: String? = null,
    @SerializedName("packageValue")
    val packageValue: String? = null,
    val sign: String? = null,
    val extData: String? = null
)
