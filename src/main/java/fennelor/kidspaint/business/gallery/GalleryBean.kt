/*
 * Holds one gallery entry as read by Gson; path, time and weburl may be null.
 */
package fennelor.kidspaint.business.gallery

import com.google.gson.annotations.SerializedName

data class GalleryBean(
    @SerializedName("type")
    val type: Int,
    @SerializedName("path")
    val path: String?,
    @SerializedName("time")
    val time: Long?,
    @SerializedName("weburl")
    val weburl: String?
)
