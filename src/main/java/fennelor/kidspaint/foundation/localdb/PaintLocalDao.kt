/*
 * Reads paint types and paint pictures from the material database, opening a read-only handle for
 * each call and closing it in finally. Types are reordered by how often PaintHistory says each was
 * used. Type lists and paged picture lists are memoized in two maps under one lock, and nothing
 * expires them, so callers must call clearAllCaches or clearTableCache after the database content
 * changes. The lock is not held during a query, so two threads missing the same key both query,
 * and the later write wins. getRandomPaintMains is never cached and re-queries on every call.
 */
package fennelor.kidspaint.foundation.localdb

import android.content.Context
import android.database.Cursor
import app.paint.prefs.PaintHistory

/**
 * Reads paint types and paint pictures from the local material database
 * (see [PlayMaterialDatabase]) and caches query results in memory.
 */
object PaintLocalDao {

    /**
     * Both table names also serve as the selectors accepted by clearTableCache.
     */
    private const val mainTableName = "zj_paint_main"
    private const val typeTableName = "zj_paint_type"

    // Query result caches, guarded by [lock].
    private val typeCache = HashMap<Int, List<PaintTypeLocal>>(4) // keyed by typeId
    /**
     * Key built from typeId, trimmed keyword, offset and limit. queryMainsByType leaves q empty,
     * and searchPaintMains returns early on an empty keyword, so the two methods never share a
     * key.
     */
    private val mainCache = HashMap<String, List<PaintMainLocal>>(64) // key = "type=..|q=..|off=..|lim=.."
    private val lock = Any()

    /** All paint types with id > 0, most-used first. Cached per [typeId]. */
    @JvmStatic
    fun getPaintTypes(context: Context, typeId: Int = 0): List<PaintTypeLocal> {
        // Only the cache check is locked; the database read below runs without the lock.
        synchronized(lock) {
            // The query does not filter on typeId; typeId only picks which cache slot holds the
            // list.
            typeCache[typeId]?.let { return it }
        }
        val db = PlayMaterialDatabase.openReadOnlyDatabase(context)
        val list = ArrayList<PaintTypeLocal>()
        try {
            db
                .rawQuery(
                    """
                    SELECT id, COALESCE(`desc`,''), COALESCE(oss_image_url,'')
                    FROM $typeTableName
                    WHERE id > 0
                    ORDER BY id ASC
                    """.trimIndent(),
                    null
                ).use { cursor ->
                    val iId = cursor.getColumnIndexOrThrow("id")
                    // The SELECT gives no alias, so SQLite names the column by its expression
                    // text, and this string must match the SELECT exactly or getColumnIndexOrThrow
                    // throws.
                    val iDesc = cursor.getColumnIndexOrThrow("COALESCE(`desc`,'')")
                    val iUrl = cursor.getColumnIndexOrThrow("COALESCE(oss_image_url,'')")
                    while (cursor.moveToNext()) {
                        list.add(
                            PaintTypeLocal(
                            typeId = cursor.getInt(iId),
                            title = cursor.getString(iDesc) ?: "",
                            ossImageUrl = cursor.getString(iUrl) ?: ""
                        )
                        )
                    }
                }
            // Sorting runs before the handle closes and calls PaintHistory once per type.
            val sorted = sortTypesByUsage(context, list)
            // Each caller gets the same cached list instance.
            synchronized(lock) { typeCache[typeId] = sorted }
            return sorted
        } finally {
            db.close()
        }
    }

    /**
     * Sort types by how often the user has used each one.
     * Used types come first, most-used first (ties broken by lower type id);
     * unused types keep their original order after them.
     */
    private fun sortTypesByUsage(
        context: Context,
        list: List<PaintTypeLocal>
    ): List<PaintTypeLocal> {
        // Returns the input itself when it is empty.
        if (list.isEmpty()) return list
        val snapshot = ArrayList(list)
        // Example: types 1,2,3,4 with counts 0,5,5,9 give prioritized [4,2,3] (2 before 3 on the
        // id tie) and remaining [1], so the result is [4,2,3,1].
        val scored = snapshot.map { it to PaintHistory.getTypeCount(context, it.typeId) }

        val prioritized = scored
            .filter { it.second > 0 }
            .sortedWith(
                compareByDescending<Pair<PaintTypeLocal, Int>> { it.second }
                    .thenBy { it.first.typeId }
            )
            .map { it.first }

        // With no recorded usage, returns a copy in query order (ascending id).
        if (prioritized.isEmpty()) return snapshot

        // A hash set keeps the membership test per remaining type constant-time.
        val usedIds = prioritized.map { it.typeId }.toHashSet()
        val remaining = snapshot.filter { it.typeId !in usedIds }
        return ArrayList<PaintTypeLocal>(snapshot.size).apply {
            addAll(prioritized)
            addAll(remaining)
        }
    }

    /**
     * Returns up to [count] random pictures from the user's recently used types
     * (up to 9), or from the first 5 paint types when there is no history.
     * Returns an empty list when there are no types to pick from.
     */
    @JvmStatic
    fun getRandomPaintMains(context: Context, count: Int = 50): List<PaintMainLocal> {
        // Without history, the first 5 types are taken after the usage sort, and that call also
        // fills typeCache slot 0.
        val recentTypes = PaintHistory.getRecentTypeIds(context, 9)
        val effectiveTypes = if (recentTypes.isEmpty()) {
            getPaintTypes(context).take(5).map { it.typeId }
        } else recentTypes
        // With no type ids, no query is built.
        if (effectiveTypes.isEmpty()) return emptyList()

        // Example: types 4,7,9 and count 50 give "?,?,?" and args ["4","7","9","50"]. count goes
        // last because LIMIT ? is the last placeholder, and bind order must match placeholder
        // order.
        val placeholders = effectiveTypes.joinToString(",") { "?" }
        val selectionArgs = effectiveTypes.map { it.toString() }.toMutableList().apply {
            add(count.toString())
        }

        val db = PlayMaterialDatabase.openReadOnlyDatabase(context)
        val list = ArrayList<PaintMainLocal>()
        try {
            // ORDER BY RANDOM() gives a different selection on each call, which is why this result
            // is not cached.
            db
                .rawQuery(
                    """
                    SELECT id, COALESCE(title,''), type_id, COALESCE(oss_image_url,'')
                    FROM $mainTableName
                    WHERE type_id IN ($placeholders)
                      AND oss_image_url IS NOT NULL AND oss_image_url <> ''
                    ORDER BY RANDOM()
                    LIMIT ?
                    """.trimIndent(),
                    selectionArgs.toTypedArray()
                ).use { cursor ->
                    readMainRows(cursor, list)
                }
        } finally {
            db.close()
        }
        return list
    }

    /**
     * Page through paint mains of [typeId], ordered by id descending.
     * Returns an empty list when [typeId] is not positive.
     *
     * @param page 1-based page number.
     * @param pageSize LIMIT per page.
     */
    @JvmStatic
    fun queryMainsByType(
        context: Context,
        typeId: Int,
        page: Int,
        pageSize: Int = 50
    ): List<PaintMainLocal> {
        // A non-positive typeId returns an empty list without touching the database or the cache.
        if (typeId <= 0) return emptyList()
        // Example: page 3 with pageSize 50 gives offset 100. Page 0 or any negative page clamps to
        // offset 0, and since the key holds the offset, it shares page 1's cache entry.
        val offset = (page - 1).coerceAtLeast(0) * pageSize
        val key = "type=$typeId|q=|off=$offset|lim=$pageSize"
        synchronized(lock) { mainCache[key]?.let { return it } }

        val db = PlayMaterialDatabase.openReadOnlyDatabase(context)
        val list = ArrayList<PaintMainLocal>()
        try {
            db
                .rawQuery(
                    """
                    SELECT id, COALESCE(title,''), type_id, COALESCE(oss_image_url,'')
                    FROM $mainTableName
                    WHERE type_id = ?
                      AND oss_image_url IS NOT NULL AND oss_image_url <> ''
                    ORDER BY id DESC
                    LIMIT ? OFFSET ?
                    """.trimIndent(),
                    arrayOf(typeId.toString(), pageSize.toString(), offset.toString())
                ).use { cursor -> readMainRows(cursor, list) }
            // The list is cached only when the query succeeds. An exception skips this line, and
            // the next call queries again.
            synchronized(lock) { mainCache[key] = list }
        } finally {
            db.close()
        }
        return list
    }

    /**
     * Search paint mains by keyword, scoped to [typeId] when it is positive.
     * Uses LIKE %keyword% on `title`.
     */
    @JvmStatic
    fun searchPaintMains(
        context: Context,
        typeId: Int,
        keyword: String,
        page: Int,
        pageSize: Int = 50
    ): List<PaintMainLocal> {
        // The trimmed keyword feeds both the LIKE pattern and the cache key, so " cat " and "cat"
        // share results.
        val trimmed = keyword.trim()
        if (trimmed.isEmpty()) return emptyList()
        val offset = (page - 1).coerceAtLeast(0) * pageSize
        val key = "type=$typeId|q=$trimmed|off=$offset|lim=$pageSize"
        synchronized(lock) { mainCache[key]?.let { return it } }

        val db = PlayMaterialDatabase.openReadOnlyDatabase(context)
        val list = ArrayList<PaintMainLocal>()
        try {
            // Any % or _ typed in the keyword passes through and acts as a LIKE wildcard. SQLite
            // LIKE matches ASCII letters without regard to case by default.
            val likeArg = "%$trimmed%"
            val sql: String
            val args: Array<String>
            // A typeId of zero or below searches every type, but the key keeps the raw typeId, so
            // 0 and -1 are cached in separate slots.
            if (typeId > 0) {
                sql = """
                    SELECT id, COALESCE(title,''), type_id, COALESCE(oss_image_url,'')
                    FROM $mainTableName
                    WHERE type_id = ?
                      AND title LIKE ?
                      AND oss_image_url IS NOT NULL AND oss_image_url <> ''
                    ORDER BY id DESC
                    LIMIT ? OFFSET ?
                """.trimIndent()
                args = arrayOf(typeId.toString(), likeArg, pageSize.toString(), offset.toString())
            } else {
                sql = """
                    SELECT id, COALESCE(title,''), type_id, COALESCE(oss_image_url,'')
                    FROM $mainTableName
                    WHERE title LIKE ?
                      AND oss_image_url IS NOT NULL AND oss_image_url <> ''
                    ORDER BY id DESC
                    LIMIT ? OFFSET ?
                """.trimIndent()
                args = arrayOf(likeArg, pageSize.toString(), offset.toString())
            }
            db.rawQuery(sql, args).use { cursor -> readMainRows(cursor, list) }
            synchronized(lock) { mainCache[key] = list }
        } finally {
            db.close()
        }
        return list
    }

    // ---- cache management ---------------------------------------------------

    @JvmStatic
    fun clearAllCaches() {
        synchronized(lock) {
            typeCache.clear()
            mainCache.clear()
        }
    }

    /**
     * Clears only the cache that belongs to the given table name, and any other name clears both.
     */
    @JvmStatic
    fun clearTableCache(table: String) {
        synchronized(lock) {
            when (table) {
                typeTableName -> typeCache.clear()
                mainTableName -> mainCache.clear()
                else -> {
                    typeCache.clear()
                    mainCache.clear()
                }
            }
        }
    }

    /**
     * Appends rows to out starting at the cursor's current position. The column names must match
     * the exact SELECT text shared by all three picture queries.
     */
    private fun readMainRows(cursor: Cursor, out: MutableList<PaintMainLocal>) {
        val iId = cursor.getColumnIndexOrThrow("id")
        val iTitle = cursor.getColumnIndexOrThrow("COALESCE(title,'')")
        val iTypeId = cursor.getColumnIndexOrThrow("type_id")
        val iUrl = cursor.getColumnIndexOrThrow("COALESCE(oss_image_url,'')")
        while (cursor.moveToNext()) {
            out.add(
                PaintMainLocal(
                id = cursor.getInt(iId),
                title = cursor.getString(iTitle) ?: "",
                typeId = cursor.getInt(iTypeId),
                ossImageUrl = cursor.getString(iUrl) ?: ""
            )
            )
        }
    }
}
