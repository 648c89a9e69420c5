/*
 * Row value that PlayLocalRepository builds from one play table's id, description and weburl
 * columns.
 */
package fennelor.kidspaint.foundation.localdb

data class PlayLocalItem(
    val id: Int,
    val description: String,
    val weburl: String
)
