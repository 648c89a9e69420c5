/*
 * Gson-mapped record for one drawing item; the dialog fills it from asset paths or from local
 * repository rows.
 */
package fennelor.kidspaint.business.jianbi

import com.google.gson.annotations.SerializedName

data class JianbiBean(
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
