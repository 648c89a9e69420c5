/*
 * Reads paint categories and paint items from a local SQLite database and memoizes the results in
 * two in-process maps. Each cached lookup checks its map under LOCK, releases the lock while the
 * query runs, then stores the result under the lock again. Two threads that miss at once may
 * therefore both query, and the later write wins. Paged browse and search results share one key
 * format in mainCache, while random picks are never cached. Nothing expires cached lists except
 * invalidateTable or clearCache.
 */
package fennelor.kidspaint.foundation.localdb

import android.content.Context
import android.database.Cursor
import usage.PaintTypeUsage

object PaintLocalRepository {

    const val TYPE_TABLE = "zj_paint_type"
    const val MAIN_TABLE = "zj_paint_main"

    /**
     * Guards typeCache and mainCache. It is held only around map reads and writes, never during a
     * query.
     */
    @JvmField
    val LOCK = Any()

    /**
     * Keyed by the startId argument of getPaintTypes. Values are category lists already reordered
     * by prioritizeTypesWithPaints.
     */
    @JvmField
    val typeCache = HashMap<Int, List<PaintType>>(4)

    /**
     * Keyed by the string built in getPaintsByType and searchPaints, which encodes the type,
     * trimmed keyword, offset and limit.
     */
    @JvmField
    val mainCache = HashMap<String, List<PaintItem>>(64)

    @JvmStatic
    fun getPaintTypes(context: Context, startId: Int = 0): List<PaintType> {
        synchronized(LOCK) {
            typeCache[startId]?.let { return it }
        }
        val db = DatabaseHelper.getDatabase(context)
        val list = mutableListOf<PaintType>()
        try {
            db.rawQuery(
                """
                SELECT id, COALESCE(`desc`,''), COALESCE(oss_image_url,'')
                FROM $TYPE_TABLE
                WHERE id > 0
                ORDER BY id ASC
                """.trimIndent(),
                null
            ).use { c ->
                val idCol = c.getColumnIndexOrThrow("id")
                // These names are the exact SELECT expression texts, because SQLite names
                // unaliased expression columns after their text. Editing the SELECT requires
                // editing these strings too.
                val descCol = c.getColumnIndexOrThrow("COALESCE(`desc`,'')")
                val ossCol = c.getColumnIndexOrThrow("COALESCE(oss_image_url,'')")
                while (c.moveToNext()) {
                    val id = c.getInt(idCol)
                    val desc = c.getString(descCol) ?: ""
                    val oss = c.getString(ossCol) ?: ""
                    list.add(PaintType(id, desc, oss))
                }
            }
            // Reordering by usage counts happens before caching. A cached list keeps the order
            // computed on its first load even if the counts change later.
            val ordered = prioritizeTypesWithPaints(context, list)
            synchronized(LOCK) {
                typeCache[startId] = ordered
            }
            return ordered
        } finally {
            db.close()
        }
    }

    @JvmStatic
    fun getPaintsByType(context: Context, paintType: Int, page: Int, limit: Int = 50): List<PaintItem> {
        // A non-positive type id returns an empty list without touching the cache or the database.
        if (paintType <= 0) return emptyList()
        // Pages are 1-based: page 3 with limit 50 gives offset 100, and page 0 or below clamps to
        // offset 0.
        val offset = (page - 1).coerceAtLeast(0) * limit
        // The empty q= keeps browse keys apart from search keys, since searchPaints returns before
        // caching an empty keyword. For example, type 7 page 3 gives "type=7|q=|off=100|lim=50".
        val key = "type=$paintType|q=|off=$offset|lim=$limit"
        synchronized(LOCK) {
            mainCache[key]?.let { return it }
        }
        val db = DatabaseHelper.getDatabase(context)
        val list = mutableListOf<PaintItem>()
        try {
            db.rawQuery(
                """
                SELECT id, COALESCE(title,''), type_id, COALESCE(oss_image_url,'')
                FROM $MAIN_TABLE
                WHERE type_id = ?
                  AND oss_image_url IS NOT NULL AND oss_image_url <> ''
                ORDER BY id DESC
                LIMIT ? OFFSET ?
                """.trimIndent(),
                arrayOf(paintType.toString(), limit.toString(), offset.toString())
            ).use { c ->
                readPaints(c, list)
            }
            synchronized(LOCK) {
                mainCache[key] = list
            }
            return list
        } finally {
            db.close()
        }
    }

    @JvmStatic
    fun searchPaints(context: Context, paintType: Int, keyword: String, page: Int, limit: Int = 50): List<PaintItem> {
        // Trimming comes before both the emptiness check and the key, so " cat " and "cat" share
        // one cache entry.
        val q = keyword.trim()
        if (q.isEmpty()) return emptyList()
        val offset = (page - 1).coerceAtLeast(0) * limit
        val key = "type=$paintType|q=$q|off=$offset|lim=$limit"
        synchronized(LOCK) {
            mainCache[key]?.let { return it }
        }
        val db = DatabaseHelper.getDatabase(context)
        val list = mutableListOf<PaintItem>()
        try {
            val like = "%$q%"
            val sql: String
            val args: Array<String>
            // A positive type restricts the search to that category. Zero or a negative value
            // searches all categories under a key such as "type=0|q=cat|off=0|lim=50".
            if (paintType > 0) {
                sql = """
                SELECT id, COALESCE(title,''), type_id, COALESCE(oss_image_url,'')
                FROM $MAIN_TABLE
                WHERE type_id = ?
                  AND title LIKE ?
                  AND oss_image_url IS NOT NULL AND oss_image_url <> ''
                ORDER BY id DESC
                LIMIT ? OFFSET ?
                """.trimIndent()
                args = arrayOf(paintType.toString(), like, limit.toString(), offset.toString())
            } else {
                sql = """
                SELECT id, COALESCE(title,''), type_id, COALESCE(oss_image_url,'')
                FROM $MAIN_TABLE
                WHERE title LIKE ?
                  AND oss_image_url IS NOT NULL AND oss_image_url <> ''
                ORDER BY id DESC
                LIMIT ? OFFSET ?
                """.trimIndent()
                args = arrayOf(like, limit.toString(), offset.toString())
            }
            db.rawQuery(sql, args).use { c ->
                readPaints(c, list)
            }
            synchronized(LOCK) {
                mainCache[key] = list
            }
            return list
        } finally {
            db.close()
        }
    }

    @JvmStatic
    fun getRandomFromRecentTypes(context: Context, limit: Int = 50): List<PaintItem> {
        // Takes up to nine recently used type ids. When none are recorded, the first five
        // categories in getPaintTypes order are used instead.
        var recentTypeIds = PaintTypeUsage.getRecentTypeIds(context, 9)
        if (recentTypeIds.isEmpty()) {
            recentTypeIds = getPaintTypes(context).take(5).map { it.id }
        }
        if (recentTypeIds.isEmpty()) return emptyList()

        // Builds one placeholder per id, and args lists the ids in the same order followed by
        // limit for the final ?. For example, ids [3, 8] give "?,?" and args ["3","8","50"].
        val placeholders = recentTypeIds.joinToString(",") { "?" }
        val args = ArrayList<String>()
        recentTypeIds.forEach { args.add(it.toString()) }
        args.add(limit.toString())

        val db = DatabaseHelper.getDatabase(context)
        val list = mutableListOf<PaintItem>()
        try {
            // RANDOM() shuffles rows on every call, and this result never goes through mainCache.
            db.rawQuery(
                """
                SELECT id, COALESCE(title,''), type_id, COALESCE(oss_image_url,'')
                FROM $MAIN_TABLE
                WHERE type_id IN ($placeholders)
                  AND oss_image_url IS NOT NULL AND oss_image_url <> ''
                ORDER BY RANDOM()
                LIMIT ?
            """.trimIndent(),
                args.toTypedArray()
            ).use { c ->
                readPaints(c, list)
            }
        } finally {
            db.close()
        }
        return list
    }

    @JvmStatic
    fun clearCache() {
        synchronized(LOCK) {
            typeCache.clear()
            mainCache.clear()
        }
    }

    @JvmStatic
    fun invalidateTable(table: String) {
        synchronized(LOCK) {
            // Any name other than the two table constants clears both caches.
            when (table) {
                TYPE_TABLE -> typeCache.clear()
                MAIN_TABLE -> mainCache.clear()
                else -> {
                    typeCache.clear()
                    mainCache.clear()
                }
            }
        }
    }

    /**
     * Appends to list without clearing it and reads from the cursor's current position, so a fresh
     * cursor yields every row. The cursor must expose the same four expression-named columns as
     * the queries above.
     */
    fun readPaints(c: Cursor, list: MutableList<PaintItem>) {
        val idCol = c.getColumnIndexOrThrow("id")
        val titleCol = c.getColumnIndexOrThrow("COALESCE(title,'')")
        val typeIdCol = c.getColumnIndexOrThrow("type_id")
        val ossCol = c.getColumnIndexOrThrow("COALESCE(oss_image_url,'')")
        while (c.moveToNext()) {
            list.add(
                PaintItem(
                    c.getInt(idCol),
                    c.getString(titleCol) ?: "",
                    c.getInt(typeIdCol),
                    c.getString(ossCol) ?: ""
                )
            )
        }
    }

    /**
     * 计数大于 0 的分类按计数降序置顶，计数相同时按 id 升序；其余分类按原顺序排在后面。
     */
    fun prioritizeTypesWithPaints(context: Context, list: List<PaintType>): List<PaintType> {
        if (list.isEmpty()) return list
        // PaintTypeUsage.getPaintCount is called once per category, outside LOCK. For example,
        // counts id2=5, id1=0, id4=5 and id3=9 give the order 3, 2, 4, then 1.
        val typesWithCount = list.map { it to PaintTypeUsage.getPaintCount(context, it.id) }
        val descending = compareBy<Pair<PaintType, Int>> { it.second }.reversed()
        val sorted = typesWithCount
            .filter { it.second > 0 }
            .sortedWith(descending.thenComparator { a, b -> a.first.id.compareTo(b.first.id) })
            .map { it.first }
        // When no category has a positive count, the input list is returned unchanged.
        if (sorted.isEmpty()) return list
        val sortedIds = sorted.map { it.id }.toHashSet()
        return sorted + list.filter { it.id !in sortedIds }
    }
}
