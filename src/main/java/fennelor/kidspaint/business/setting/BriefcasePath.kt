/*
 * Closed jigsaw-piece outline on an 8–40 by 11–39 rectangle, with curves adding tabs on the top
 * and right sides.
 */
package fennelor.kidspaint.business.setting

/** 拼图块 */
internal val BriefcasePath = rememberVectorPath {
    moveTo(8f, 11f)
    lineTo(19f, 11f)
    cubicTo(17f, 5f, 24f, 3f, 27f, 7f)
    quadTo(28f, 9f, 27f, 11f)
    lineTo(40f, 11f)
    lineTo(40f, 23f)
    // The right tab bulges out to about x 47 between y 23 and y 31.
    cubicTo(47f, 20f, 49f, 29f, 43f, 31f)
    quadTo(41f, 32f, 40f, 31f)
    lineTo(40f, 39f)
    lineTo(8f, 39f)
    lineTo(8f, 30f)
    // The left side curves inward, so it cuts a notch instead of adding a tab.
    cubicTo(15f, 33f, 17f, 24f, 11f, 22f)
    quadTo(9f, 21f, 8f, 23f)
    close()
}
