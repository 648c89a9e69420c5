/*
 * On click, records a tracking event, closes the dialog, then exports the panel as a bitmap and
 * passes it to the activity's share flow. Nothing is shared when the export yields null or a
 * recycled bitmap.
 */
package fennelor.kidspaint.business.melnevel

import android.app.Dialog
import android.view.View

import com.renriren.track.Tracker

import fennelor.kidspaint.common.ClickEffectListener

internal class SaveClickListener constructor(private val activity: MelneVelActivity, private val dialog: Dialog) :
    ClickEffectListener(activity) {

    override fun onEffectClick(v: View) {
        Tracker.track("0005", "画画涂鸦", "涂色")
        dialog.dismiss()
        val bit = activity.kidsComplexPanel.exportBitmap(false, false, false)
        if (bit != null && !bit.isRecycled) {
            activity.shareBitmap(bit)
        }
    }
}
