package fennelor.kidspaint.business.pay

import com.google.gson.annotations.SerializedName

/**
 * 描述：支付记录实体类
 */

data class PayLogBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("attach")
    val attach: String,
    @SerializedName("total_fee")
    val total_fee: String,    //总金额
    @SerializedName("time_end")
    val time_end: String,   //支付时间
    @SerializedName("status")
    val status: Int,
    @SerializedName("interval")
    val interval: String
)
