package fennelor.kidspaint.business.promo

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.k1_2
import n3.a_2

/**
 * 促销项点击监听器，点击事件交给 PromoDialog 处理
 * 
 * @param state 状态引用
 * @param container 容器 FrameLayout
 * @param titleView 标题 TextView
 * @param subtitleView 副标题 TextView
 * @param eventView LinearLayout
 * @param dialog PromoDialog 实例
 * @param promoFrame 促销 FrameLayout
 * @param showAction 显示动作
 * @param closeAction 关闭动作
 */
class PromoItemClickListener(
    @JvmField val state: k1_2.a_2,
    @JvmField val container: FrameLayout,
    @JvmField val titleView: TextView,
    @JvmField val subtitleView: TextView,
    @JvmField val eventView: LinearLayout,
    @JvmField val dialog: PromoDialog,
    @JvmField val promoFrame: FrameLayout,
    @JvmField val showAction: a_2,
    @JvmField val closeAction: a_2
) : View.OnClickListener {
    
    /**
     * 点击事件处理
     */
    override fun onClick(v: View) {
        // All behaviour is in PromoDialog.handleItemClick, so the argument order must match its
        // parameters exactly. The clicked view always goes last, after showAction and closeAction.
        PromoDialog.handleItemClick(
            state, container, titleView, subtitleView, eventView,
            dialog, promoFrame, showAction, closeAction, v
        )
    }
}
