/*
 * Applies a picked colour to the pen. It stores the colour on the activity and the panel, updates
 * the unlock layout with it through updateUnlockColor, shows that layout with the small-to-big
 * animation and saves preferences.
 */
package fennelor.kidspaint.business.melnevel

import android.view.View

import fennelor.kidspaint.business.common.colorpicker.ColorPickerListener

/**
 * 主页 取色器 回调
 */
internal class UnlockColorListener constructor(private val activity: MelneVelActivity) : ColorPickerListener {

    override fun onColorPicked(dialogId: Int, color: Int) {
        activity.penColor = color
        activity.kidsComplexPanel.setPaintColor(activity.penColor)
        activity.unlockLayout.visibility = View.VISIBLE
        activity.updateUnlockColor(activity.penColor)
        activity.unlockLayout.startAnimation(activity.smallBigAnimation)
        activity.savePreferences()
    }

}
