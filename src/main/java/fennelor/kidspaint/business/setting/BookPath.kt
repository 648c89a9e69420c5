/*
 * Closed open-book outline: two pages meet at the spine at x 24, and cubics curve each page edge.
 */
package fennelor.kidspaint.business.setting

/** 书 */
internal val BookPath = rememberVectorPath {
    moveTo(24f, 12f)
    cubicTo(19f, 9f, 12f, 9f, 7f, 12f)
    lineTo(7f, 35f)
    cubicTo(12f, 32f, 19f, 32f, 24f, 35f)
    cubicTo(29f, 32f, 36f, 32f, 41f, 35f)
    lineTo(41f, 12f)
    cubicTo(36f, 9f, 29f, 9f, 24f, 12f)
    close()
}
