/*
 * Open chevron pointing left, with its apex at (16, 24) and its arms spanning y 16 to 32.
 */
package fennelor.kidspaint.business.setting

/** 左箭头 */
internal val ChevronLeftPath = rememberVectorPath {
    moveTo(24f, 16f)
    lineTo(16f, 24f)
    lineTo(24f, 32f)
}
