/*
 * Returns a check that runs on each call and is true only while the activity is not finishing, not
 * destroyed and has focus.
 */
package fennelor.kidspaint.business.setting

internal fun IsActivityActiveCheck(
    activity: SettingActivity,
): () -> Boolean = {
    !activity.isFinishing &&
        !activity.isDestroyed &&
        activity.hasWindowFocus()
}
