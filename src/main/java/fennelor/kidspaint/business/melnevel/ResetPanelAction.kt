/*
 * Invoked as a no-argument function, it switches shattering off, clears the panel and reapplies
 * the activity's current pen style and width.
 */
package fennelor.kidspaint.business.melnevel

internal class ResetPanelAction constructor(private val activity: MelneVelActivity) : () -> Unit {

    override fun invoke() {
        //清空画布，设置画笔状态为默认
        activity.shattering = false
        activity.kidsComplexPanel.clearAll()
        activity.kidsComplexPanel.styleType = activity.penStyle
        activity.setPenSize(activity.penWidth, false)
    }

}
