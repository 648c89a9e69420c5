package fennelor.kidspaint.foundation.localdb

/**
 * Plain row holder; equality, hashCode and copy come from the data class.
 */
data class PaintTypeLocal(
    val id: Int,
    val desc: String,
    val ossImageUrl: String
)
