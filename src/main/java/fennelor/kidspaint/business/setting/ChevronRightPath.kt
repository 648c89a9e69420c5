/*
 * Open chevron pointing right, with its apex at (29, 24) and its arms spanning y 14 to 34.
 */
package fennelor.kidspaint.business.setting

/** 右箭头 */
internal val ChevronRightPath = rememberVectorPath {
    moveTo(19f, 14f)
    lineTo(29f, 24f)
    lineTo(19f, 34f)
}
