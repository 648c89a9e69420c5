/*
 * Loads the sand background list once from an asset file, runs its bytes through SandDrawCipher,
 * parses the JSON with Gson and caches the result.
 */
package fennelor.kidspaint.business.sanddraw

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fennelor.kidspaint.foundation.networkdata.model.SandDrawKeyItem

object SandDrawKeyAssetRepository {
    private val gson = Gson()

    @Volatile
    private var cachedKeys: List<SandDrawKeyItem>? = null

    fun loadKeys(context: Context): List<SandDrawKeyItem> {
        cachedKeys?.let { return it }
        val encryptedBytes = context.assets.open("sand/keys.dat").use { it.readBytes() }
        val json = String(SandDrawCipher.encode(encryptedBytes), Charsets.UTF_8)
        val listType = object : TypeToken<List<SandDrawKeyItem>>() {}.type
        // Gson returns null for empty input, which becomes an empty list.
        val parsed: List<SandDrawKeyItem> = gson.fromJson(json, listType) ?: emptyList()
        cachedKeys = parsed
        return parsed
    }
}
