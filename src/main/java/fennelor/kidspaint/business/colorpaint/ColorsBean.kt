/*
 * Gson-mapped color entry; ColorAdapter paints its id as the swatch color.
 */
package fennelor.kidspaint.business.colorpaint

import com.google.gson.annotations.SerializedName

data class ColorsBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("colorName")
    val colorName: String?
)
