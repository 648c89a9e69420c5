/*
 * Holds WeChat payment parameters read by Gson, with each field bound to the JSON key named in its
 * @SerializedName annotation.
 */
package fennelor.kidspaint.business.pay

import com.google.gson.annotations.SerializedName

/**
 * Only appid is typed non-null, and every other field is declared nullable.
 */
data class WXPayBean(
    @SerializedName("appid")
    val appid: String,
    @SerializedName("partnerid")
    val partnerid: String?,
    @SerializedName("prepayid")
    val prepayid: String?,
    @SerializedName("noncestr")
    val noncestr: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("extdata")
    val extdata: String?,
    @SerializedName("sign")
    val sign: String?
)
