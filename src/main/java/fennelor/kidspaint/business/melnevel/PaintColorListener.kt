package fennelor.kidspaint.business.melnevel

import fennelor.kidspaint.business.common.colorpicker.ColorPickerListener
import fennelor.kidspaint.business.melnevel.painttool.ColorLayer

/**
 * 主页颜色回调
 */
internal class PaintColorListener constructor(private val activity: MelneVelActivity) : ColorPickerListener {

    override fun onColorChanging(progress: Int) {

    }

    /**
     * The chosen color replaces the drawing layer with a flat ColorLayer. It clears canvasDirty
     * and saves the choice to preferences.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        activity.currentColor = color
        activity.kidsComplexPanel.drawingLayer = ColorLayer(color)
        activity.canvasDirty = false
        activity.savePreferences()
    }
}
