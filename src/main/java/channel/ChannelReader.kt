/*
 * Reads the channel name from the manifest on every call, with no caching.
 */
package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * 读取渠道号：AndroidManifest 的 meta-data "CHANNEL"，没有时为 "base"。
 */
object ChannelReader {
    private const val KEY = "CHANNEL"
    private const val DEFAULT = "base"

    @JvmStatic
    fun get(ctx: Context): String {
        return try {
            val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest has none, and getString gives null for a missing
            // or non-string key; both end at DEFAULT.
            info.metaData?.getString(KEY) ?: DEFAULT
        } catch (e: Throwable) {
            DEFAULT
        }
    }
}
