package com.renriren.dance.user

/**
 * 支付宝下单返回
 */
data class AliPayResultVO(
    val body: String? = null
)
