package com.renriren.dance.user

/** 创建 VIP 订单入参。 */
data class AnimalVipCreateOrderIn(
    val planId: Long,
    val payChannel: Int,
)
