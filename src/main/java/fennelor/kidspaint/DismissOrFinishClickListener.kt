/*
 * Click listener that hides the dialog if it is showing and then either runs the close callback
 * or, when no callback was given, finishes the activity with a zoom transition.
 */
package fennelor.kidspaint

import android.app.Activity
import android.app.Dialog
import android.view.View
import fennelor.kidspaint.common.NullSafeClickEffectListener

class DismissOrFinishClickListener(
    private val activity: Activity,
    private val dialog: Dialog,
    private val callback: CloseCallback?
) : NullSafeClickEffectListener(activity) {
    override fun onEffectClick(v: View) {
        if (dialog.isShowing) dialog.dismiss()
        // A non-null callback replaces finishing entirely, so in that case the activity stays
        // open.
        if(callback != null)
            callback.run()
        else {
            activity.finish()
            // Called right after finish() so that the exit uses these two animations.
            activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_exit)
        }
    }
}
