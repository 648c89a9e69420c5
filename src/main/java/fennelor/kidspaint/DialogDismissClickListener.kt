/*
 * Click listener that dismisses the dialog passed in at construction, checking isShowing first so
 * a hidden dialog is left alone.
 */
package fennelor.kidspaint

import android.app.Activity
import android.app.Dialog
import android.view.View
import fennelor.kidspaint.common.NullSafeClickEffectListener

class DialogDismissClickListener(
    activity: Activity,
    private val dialog: Dialog
) : NullSafeClickEffectListener(activity) {

    override fun onEffectClick(v: View) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
