/*
 * Open two-segment tip: from (14, 34) down to the point (12, 41), then back up to (23, 34).
 */
package fennelor.kidspaint.business.setting

/** 笔尖 */
internal val PencilTipPath = rememberVectorPath {
    moveTo(14f, 34f)
    lineTo(12f, 41f)
    lineTo(23f, 34f)
}
