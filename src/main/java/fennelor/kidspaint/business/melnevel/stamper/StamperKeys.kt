/*
 * Data for one key entry, with Gson field names. key is shown as text, and desc names an asset
 * subfolder.
 */
package fennelor.kidspaint.business.melnevel.stamper

import com.google.gson.annotations.SerializedName

data class StamperKeys (
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String?,
    @SerializedName("clickcount")
    val clickcount: Int,
    @SerializedName("desc")
    val desc: String?
)
