/*
 * Open curl that starts at (24, 16), sweeps right and comes back, with no closing segment.
 */
package fennelor.kidspaint.business.setting

/** 左云朵 */
internal val LeftCloudPath = rememberVectorPath {
    moveTo(24f, 16f)
    cubicTo(44f, 17f, 39f, 3f, 30f, 6f)
    quadTo(24f, 8f, 24f, 16f)
}
