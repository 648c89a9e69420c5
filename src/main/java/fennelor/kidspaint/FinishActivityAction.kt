/*
 * Dialog callback that finishes the held activity when onConfirm is called.
 */
package fennelor.kidspaint

import android.app.Activity
import ui.dialog.DialogCallback

class FinishActivityAction(private val activity: Activity) : DialogCallback {
    override fun onConfirm() {
        activity.finish()
    }
}
