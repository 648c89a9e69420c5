/*
 * Open arch outline: two legs rising from y 20 to y 15, joined by one cubic over the top.
 */
package fennelor.kidspaint.business.setting

/** 拱形 */
internal val ArchPath = rememberVectorPath {
    moveTo(16f, 20f)
    lineTo(16f, 15f)
    cubicTo(16f, 3f, 32f, 3f, 32f, 15f)
    lineTo(32f, 20f)
}
