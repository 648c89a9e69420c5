package com.renriren.dance.user

/** 创建 VIP 订单返回。 */
data class AnimalVipCreateOrderOut(
    val orderNo: String? = null,
    val payChannel: Int? = null,
    val aliPay: AliPayResultVO? = null,
    val wxPay: WxPayResultVO? = null,
)
