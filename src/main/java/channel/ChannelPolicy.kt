/*
 * Constant feature switches; the banner, full-screen and interstitial switches follow isAdChannel,
 * so changing it changes all three.
 */
package channel

/**
 * 渠道策略：每个渠道都展示广告（开屏、横幅、全屏、插屏）并开放付费。
 */
object ChannelPolicy {
    @JvmStatic
    fun isAdChannel(): Boolean = true

    @JvmStatic
    fun isBannerEnabled(): Boolean = isAdChannel()

    @JvmStatic
    fun isFullScreenEnabled(): Boolean = isAdChannel()

    @JvmStatic
    fun isInterstitialAllowed(): Boolean = isAdChannel()

    @JvmStatic
    fun isPayEnabled(): Boolean = true
}
