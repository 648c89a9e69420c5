/*
 * One network background as Gson reads it from JSON; any string field is null when its key is
 * missing.
 */
package fennelor.kidspaint.business.melnevel.netbackground

import com.google.gson.annotations.SerializedName

data class NetBackgroundBean constructor(
    @SerializedName("id") val id: Int,
    @SerializedName("img") val img: String?,
    @SerializedName("weburl") val weburl: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("clickcount") val clickcount: Int,
    @SerializedName("updatetime") val updatetime: String?
)
