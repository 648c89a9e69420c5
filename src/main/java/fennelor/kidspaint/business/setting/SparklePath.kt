/*
 * Closed four-point sparkle: quads join tips at 5 and 43 on each axis, and they bow toward the
 * centre.
 */
package fennelor.kidspaint.business.setting

/** 方星 */
internal val SparklePath = rememberVectorPath {
    moveTo(24f, 5f)
    quadTo(27.5f, 20.5f, 43f, 24f)
    quadTo(27.5f, 27.5f, 24f, 43f)
    quadTo(20.5f, 27.5f, 5f, 24f)
    quadTo(20.5f, 20.5f, 24f, 5f)
    close()
}
