/*
 * Gson-mapped group entry; the dialog uses key for lookup and ordering, and desc as an asset
 * folder.
 */
package fennelor.kidspaint.business.jianbi

import com.google.gson.annotations.SerializedName

data class JianbiSearchKeys(
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String?,
    @SerializedName("clickcount")
    val clickcount: Int,
    @SerializedName("desc")
    val desc: String?
)
