/*
 * Mirror of the left curl about x 24: it starts at (24, 16) and sweeps left.
 */
package fennelor.kidspaint.business.setting

/** 右云朵 */
internal val RightCloudPath = rememberVectorPath {
    moveTo(24f, 16f)
    cubicTo(4f, 17f, 9f, 3f, 18f, 6f)
    quadTo(24f, 8f, 24f, 16f)
}
