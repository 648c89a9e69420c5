package fennelor.kidspaint.business.symmetry.drawpen

/**
 * One pen of the symmetry pen picker: the brush style it selects, its icon, a label, its VIP tier,
 * whether it is locked, and how often it was picked (for sorting).
 */
data class PenBean(
    val style: Int,
    val icon: Int,
    val description: String,
    val vip: Int,
    val locked: Boolean,
    val clickCount: Int,
)
