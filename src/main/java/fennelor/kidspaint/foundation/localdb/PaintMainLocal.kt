package fennelor.kidspaint.foundation.localdb

/**
 * A row of zj_paint_main as returned by [PaintLocalDao].
 */
data class PaintMainLocal(
    val id: Int,
    val title: String,
    val typeId: Int,
    val ossImageUrl: String
)
