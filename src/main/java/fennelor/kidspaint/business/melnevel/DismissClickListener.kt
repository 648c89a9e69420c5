/*
 * Closes the dialog it was built with when the view is clicked, using ClickEffectListener's
 * onEffectClick hook with the activity passed up.
 */
package fennelor.kidspaint.business.melnevel

import android.app.Dialog
import android.view.View

import fennelor.kidspaint.common.ClickEffectListener

internal class DismissClickListener constructor(activity: MelneVelActivity, private val dialog: Dialog) :
    ClickEffectListener(activity) {

    override fun onEffectClick(v: View) {
        dialog.dismiss()
    }
}
