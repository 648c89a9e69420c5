/*
 * Returns an action that flips switchState.enabled on each call, so repeated calls alternate
 * between on and off.
 */
package fennelor.kidspaint.business.setting

internal fun ToggleSettingAction(
    switchState: SettingActivity.SwitchState,
): () -> Unit = {
    switchState.enabled = !switchState.enabled
}
