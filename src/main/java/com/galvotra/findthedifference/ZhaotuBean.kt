package com.galvotra.findthedifference

import com.google.gson.annotations.SerializedName

// 找图信息
data class ZhaotuBean(

    @SerializedName("id")
    val style: Int,

    @SerializedName("type")
    val icon: Int,

    @SerializedName("small")
    val small: String,
    @SerializedName("b1")
    val b1: String,
    @SerializedName("b2")
    val b2: String
)
