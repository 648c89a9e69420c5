/*
 * Returns an action that inverts switchState.enabled, so two calls in a row restore the original
 * value.
 */
package fennelor.kidspaint.business.setting

internal fun ToggleSettingAltAction(
    switchState: SettingActivity.SwitchState,
): () -> Unit = {
    switchState.enabled = !switchState.enabled
}
