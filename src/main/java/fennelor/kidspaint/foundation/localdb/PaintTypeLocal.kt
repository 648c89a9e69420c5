/*
 * Immutable record pairing a paint type's typeId and title with its ossImageUrl string.
 */
package fennelor.kidspaint.foundation.localdb

data class PaintTypeLocal(
    val typeId: Int,
    val title: String,
    val ossImageUrl: String
)
