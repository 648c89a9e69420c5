package fennelor.kidspaint.business.melnevel.texture

import com.google.gson.annotations.SerializedName

/**
 * One canvas texture (server list or local play_material row); Gson fills each field by its
 * serialized name, like StamperBean. The string fields may be null.
 */
data class TextureBean(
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
