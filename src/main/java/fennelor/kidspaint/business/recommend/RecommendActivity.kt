/*
 * An activity whose creation only defers to BaseActivity, adding no behavior of its own.
 */
package fennelor.kidspaint.business.recommend

import android.os.Bundle
import fennelor.kidspaint.common.BaseActivity

/**
 * 推荐活动
 */
class RecommendActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
