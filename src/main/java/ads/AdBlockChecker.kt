/*
 * Every check reduces to isAdEnabled, the channel switch, or to isAdAllowed, which adds the
 * ad-free test.
 */
package ads

import android.content.Context
import channel.ChannelPolicy
import fennelor.kidspaint.business.common.ad.AdRemoval

/**
 * 广告开关检查：渠道允许广告时广告开启；去广告用户不再展示广告。
 */
class AdBlockChecker(private val context: Context?) {

    /** 广告总开关（渠道）。 */
    fun isAdEnabled(): Boolean = ChannelPolicy.isAdChannel()

    fun isActive(): Boolean = isAdEnabled()

    fun isEnabled(): Boolean = isAdEnabled()

    /** 开关开启且用户未去广告时才可展示广告。 */
    fun isAdAllowed(): Boolean {
        if (!isAdEnabled()) return false
        // Without a context the ad-free state can't be read, so ads are refused.
        val ctx = context ?: return false
        return !AdRemoval.isAdFree(ctx)
    }

    fun canShowAd(): Boolean = isAdAllowed()

    fun check(): Boolean = isAdAllowed()
}
