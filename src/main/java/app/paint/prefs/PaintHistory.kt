/*
 * Keeps a most-recent-first list of style IDs as one comma-separated string, and a use count for
 * each ID, in a single private preferences file. recordTypeUse moves an ID to the front, trims the
 * list to nine, and increments that ID's count. getRecentTypeIds parses the string back into a
 * list.
 */
package app.paint.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * 管理绘画样式的最近使用记录与累计使用次数。
 */
object PaintHistory {
    private const val PREFS_NAME = "paint_local_prefs"
    private const val RECENT_IDS_KEY = "paint_recent_type_ids"
    private const val COUNT_KEY_PREFIX = "paint_type_count_"

    /**
     * 获取最近使用的最多 limit 个样式 ID。
     */
    @JvmStatic
    fun getRecentTypeIds(context: Context, limit: Int = 9): List<Int> {
        val raw = getPrefs(context).getString(RECENT_IDS_KEY, "").orEmpty()
        if (raw.isBlank()) {
            return emptyList()
        }

        // Drops entries that are non-numeric, zero or negative, and keeps only the first copy of a
        // repeated ID; for example, " 3,x,0,3,5" gives [3, 5].
        val ids = raw.split(",").mapNotNull { value ->
            value.trim().toIntOrNull()
        }.filter { value ->
            value > 0
        }.distinct()

        return if (ids.size > limit) ids.take(limit) else ids
    }

    /**
     * 获取指定样式 ID 的累计使用次数。
     */
    @JvmStatic
    fun getTypeCount(context: Context, typeId: Int): Int {
        return getPrefs(context).getInt(COUNT_KEY_PREFIX + typeId, 0)
    }

    /**
     * 记录一次最近使用，并同步累计热度。
     */
    @JvmStatic
    fun recordTypeUse(context: Context, typeId: Int) {
        // IDs of zero or below are skipped, because the parser would drop them anyway.
        if (typeId <= 0) {
            return
        }

        val prefs = getPrefs(context)
        val recentIds = getRecentTypeIds(context, 9).toMutableList()
        // This removes the element by value, not by index; for example, recording 7 turns [4,7,2]
        // into [7,4,2].
        recentIds.remove(typeId)
        recentIds.add(0, typeId)
        while (recentIds.size > 9) {
            recentIds.removeAt(recentIds.size - 1)
        }

        val recentValue = recentIds.joinToString(",")
        prefs.edit().putString(RECENT_IDS_KEY, recentValue).apply()

        val countKey = COUNT_KEY_PREFIX + typeId
        val nextCount = prefs.getInt(countKey, 0) + 1
        // The list and the count are saved in two separate asynchronous edits, not one.
        prefs.edit().putInt(countKey, nextCount).apply()
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
