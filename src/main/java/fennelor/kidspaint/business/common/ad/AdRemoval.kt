/*
 * Decides whether ads are off by checking an in-memory flag, then a saved preference, then a
 * marker file in the ad cache directory. saveAdStatus sets the preference and createPurchaseFile
 * creates the marker.
 */
package fennelor.kidspaint.business.common.ad

import android.content.Context
import java.io.File

object AdRemoval {

    var enabled = false

    fun isAdFree(ctx: Context): Boolean {
        return enabled ||
            ctx.getSharedPreferences("common", Context.MODE_PRIVATE).getBoolean("ad_status", false) ||
            hasPurchaseFile(ctx)
    }

    fun hasPurchaseFile(ctx: Context): Boolean {
        // The marker path is the cache directory path with .payad appended directly.
        val file = File("${AdCacheFiles.getCacheDirPath(ctx)}.payad")
        return file.exists()
    }

    fun createPurchaseFile(ctx: Context) {
        try {
            val file = File("${AdCacheFiles.getCacheDirPath(ctx)}.payad")
            file.createNewFile()
        } catch (e: Exception) {
            // Ignore
        }
    }

    fun saveAdStatus(ctx: Context, adStatus: Boolean) {
        val sp = ctx.getSharedPreferences("common", Context.MODE_PRIVATE)
        val edit = sp.edit()
        edit.putBoolean("ad_status", adStatus)
        edit.apply()
    }
}
