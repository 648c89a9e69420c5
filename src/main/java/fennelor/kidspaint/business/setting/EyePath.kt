/*
 * Closed eye outline: two mirrored cubics join the corners (5, 24) and (43, 24).
 */
package fennelor.kidspaint.business.setting

/** 眼睛 */
internal val EyePath = rememberVectorPath {
    moveTo(5f, 24f)
    cubicTo(14f, 9f, 34f, 9f, 43f, 24f)
    cubicTo(34f, 39f, 14f, 39f, 5f, 24f)
    close()
}
