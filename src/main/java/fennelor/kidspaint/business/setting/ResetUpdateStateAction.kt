/*
 * Builds an action that, on the UI thread, clears the checking flag. For an activity that is
 * finishing or destroyed it then clears only the in-progress flag. Otherwise it refreshes the
 * status, clears in-progress, and shows the update dialog when needsUpdate is true.
 */
package fennelor.kidspaint.business.setting

internal fun ResetUpdateStateAction(
    activity: SettingActivity,
): () -> Unit = {
    resetUpdateState(activity)
}

private fun resetUpdateState(
    activity: SettingActivity,
) {
    activity.runOnUiThread {
        SettingActivity.setCheckingUpdate(
            activity = activity,
            value = false,
        )
        if (
            activity.isFinishing ||
            activity.isDestroyed
        ) {
            // Both paths clear the in-progress flag, so the flag never stays set after this action
            // runs.
            SettingActivity.setUpdateInProgress(
                activity = activity,
                value = false,
            )
            return@runOnUiThread
        }
        SettingActivity.refreshUpdateStatus(activity)
        SettingActivity.setUpdateInProgress(
            activity = activity,
            value = false,
        )
        if (SettingActivity.needsUpdate(activity)) {
            SettingActivity.showUpdateDialog(activity)
        }
    }
}
