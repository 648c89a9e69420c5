/*
 * Holds one pen entry, with Gson mapping each field to the JSON key of the same name.
 */
package fennelor.kidspaint.business.melnevel.xpaint.drawpen

import com.google.gson.annotations.SerializedName

data class PenBean(
    @SerializedName("style") val style: Int,
    @SerializedName("icon") val icon: Int,
    @SerializedName("description") val description: String,
    @SerializedName("vip") val vip: Int,
    @SerializedName("vipPassed") val vipPassed: Boolean,
    @SerializedName("clickCount") val clickCount: Int,
)
