package fennelor.kidspaint.business.promo

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import kotlin.jvm.internal.k1_2

/**
 * 对话框点击监听器，点击事件交给 PromoDialog 处理
 * 
 * @param state 状态引用
 * @param dialog 当前对话框实例
 * @param helper PromoDialog 实例
 * @param container 容器 FrameLayout
 * @param layout 图层容器
 */
class PromoDialogClickListener(
    @JvmField val state: k1_2.a_2,
    @JvmField val dialog: Dialog,
    @JvmField val helper: PromoDialog,
    @JvmField val container: FrameLayout,
    @JvmField val layout: LinearLayout
) : View.OnClickListener {

    /**
     * 点击事件处理
     */
    override fun onClick(v: View) {
        // No logic lives here; the captured state, dialog, views and clicked view go straight to
        // PromoDialog's static handler.
        PromoDialog.handleDialogClick(state, dialog, helper, container, layout, v)
    }
}
