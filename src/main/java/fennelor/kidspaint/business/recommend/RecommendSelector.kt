package fennelor.kidspaint.business.recommend

import android.app.Activity

/**
 * 推荐选择器
 */
class RecommendSelector(
    private val context: Activity,
    listener: ((RecommendBean) -> Unit)?
) {
    /**
     * This may be null, so callers must null-check it before invoking.
     */
    private val listener = listener
    
    /**
     * 获取关联的 Activity 实例
     * @return Activity 实例
     */
    fun getContext(): Activity {
        return context
    }
}
