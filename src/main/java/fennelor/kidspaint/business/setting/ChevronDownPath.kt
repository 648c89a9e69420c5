/*
 * Open downward chevron: two strokes from the sides meet at (24, 27).
 */
package fennelor.kidspaint.business.setting

/** 下箭头 */
internal val ChevronDownPath = rememberVectorPath {
    moveTo(7f, 14f)
    lineTo(24f, 27f)
    lineTo(41f, 14f)
}
