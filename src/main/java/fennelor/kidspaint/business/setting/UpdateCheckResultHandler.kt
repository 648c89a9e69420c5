/*
 * Builds a callback that moves to the UI thread. Unless the activity is finishing or destroyed, it
 * stores the result, shows a short toast chosen by hasNewVersion and dismisses the update
 * progress.
 */
package fennelor.kidspaint.business.setting

import android.widget.Toast

internal fun UpdateCheckResultHandler(
    activity: SettingActivity,
): (Boolean) -> Unit = { hasNewVersion ->
    activity.runOnUiThread {
        showUpdateCheckResult(
            activity = activity,
            hasNewVersion = hasNewVersion,
        )
    }
}

private fun showUpdateCheckResult(
    activity: SettingActivity,
    hasNewVersion: Boolean,
) {
    // This early return skips all three steps, so the progress is not dismissed for an activity
    // that is shutting down.
    if (
        activity.isFinishing ||
        activity.isDestroyed
    ) return

    SettingActivity.setUpdateResult(
        activity = activity,
        value = hasNewVersion,
    )
    Toast.makeText(
        activity,
        if (hasNewVersion) {
            "已经是最新版本啦！"
        } else {
            "暂时无法检查，请稍后再试"
        },
        Toast.LENGTH_SHORT,
    ).show()
    SettingActivity.dismissUpdateProgress(activity)
}
