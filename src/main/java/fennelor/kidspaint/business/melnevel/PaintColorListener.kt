/*
 * Applies a picked colour as the panel background. It stores the colour on the activity, replaces
 * the drawing layer with a plain colour layer, clears hasBackground and saves preferences;
 * dialogId is not used.
 */
package fennelor.kidspaint.business.melnevel

import fennelor.kidspaint.business.common.colorpicker.ColorPickerListener
import fennelor.kidspaint.business.melnevel.painttool.ColorLayer

/**
 * 主页颜色回调
 */
internal class PaintColorListener constructor(private val activity: MelneVelActivity) : ColorPickerListener {

    override fun onColorPicked(dialogId: Int, color: Int) {
        activity.backgroundColor = color
        activity.kidsComplexPanel.setDrawingLayer(ColorLayer(color))
        activity.hasBackground = false
        activity.savePreferences()
    }
}
