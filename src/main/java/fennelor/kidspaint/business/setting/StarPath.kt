/*
 * Closed five-point star: ten straight segments alternate outer tips and inner corners, symmetric
 * about x 24 (for example 29.1 and 18.9).
 */
package fennelor.kidspaint.business.setting

/** 星 */
internal val StarPath = rememberVectorPath {
    moveTo(24f, 6f)
    lineTo(29.1f, 17.5f)
    lineTo(41.8f, 18.9f)
    lineTo(32.2f, 27.7f)
    lineTo(34.8f, 40f)
    lineTo(24f, 33.6f)
    lineTo(13.2f, 40f)
    lineTo(15.8f, 27.7f)
    lineTo(6.2f, 18.9f)
    lineTo(18.9f, 17.5f)
    close()
}
