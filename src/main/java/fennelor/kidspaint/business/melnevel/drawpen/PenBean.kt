/*
 * Immutable record of one drawing pen, filled by Gson from the JSON keys named in each
 * SerializedName annotation.
 */
package fennelor.kidspaint.business.melnevel.drawpen

import com.google.gson.annotations.SerializedName
import fennelor.kidspaint.business.melnevel.painttool.style.StyleFactory

/**
 * Each JSON key is fixed by its annotation, so renaming a property does not change the wire
 * format.
 */
data class PenBean constructor(
    @SerializedName("style") val style: Int,
    @SerializedName("type") val type: StyleFactory.StyleType,
    @SerializedName("icon") val icon: Int,
    @SerializedName("realBitmap") val realBitmap: Int,
    @SerializedName("description") val description: String,
    @SerializedName("vip") val vip: Int,
    @SerializedName("vipPassed") val vipPassed: Boolean,
    @SerializedName("clickCount") val clickCount: Int
)
