/*
 * Holds one stamper item, with fields Gson maps from the JSON names shown; the dialog also builds
 * these directly from local repository results.
 */
package fennelor.kidspaint.business.melnevel.stamper

import com.google.gson.annotations.SerializedName

data class StamperBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("img")
    val img: String?,
    @SerializedName("weburl")
    val weburl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("clickcount")
    val clickcount: Int,
    @SerializedName("updatetime")
    val updatetime: String?
)
