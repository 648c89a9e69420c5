/*
 * Reads material rows from three fixed tables of the bundled database and keeps the results in
 * process-wide maps, keyed by table and, for description lookups, by trimmed description. Each
 * public accessor fixes a table name and calls a private get* method. That method checks its cache
 * under the lock. On a miss it queries outside the lock and then stores the result as an
 * unmodifiable list. Each query opens and closes its own connection through
 * PlayMaterialDatabase.openReadOnlyDatabase, which may first recopy the asset file and call
 * clearCache. After clearCache or invalidateTable, the next read queries the database again.
 */
package fennelor.kidspaint.foundation.localdb

import android.content.Context
import java.util.Collections

object PlayLocalRepository {
    /**
     * Guards all three caches and is held only around map reads and writes, never while a database
     * query runs.
     */
    private val lock = Any()

    /**
     * Table names are interpolated into SQL text because identifiers cannot be bound as ?
     * parameters, so only these three names are accepted.
     */
    private val validTables = setOf("play_stamper", "play_jianbi", "play_texture")

    /**
     * Table name to its distinct descriptions, sorted ascending.
     */
    private val descriptionCache = HashMap<String, List<String>>(4)
    /**
     * Table name to a map from trimmed description to matching items; getItemsByDescription
     * creates each inner map the first time it is needed.
     */
    private val itemsByDescriptionCache = HashMap<String, HashMap<String, List<PlayLocalItem>>>(4)
    /**
     * Table name to every row with a non-blank weburl, ordered by id.
     */
    private val itemsCache = HashMap<String, List<PlayLocalItem>>(4)

    /**
     * Throws IllegalArgumentException for any name outside validTables, before any lock or
     * database access.
     */
    private fun validateTable(table: String) {
        if (table !in validTables) {
            throw IllegalArgumentException("Invalid table: $table")
        }
    }

    private fun queryDescriptions(context: Context, table: String): List<String> {
        validateTable(table)
        val db = PlayMaterialDatabase.openReadOnlyDatabase(context)
        try {
            val result = ArrayList<String>(32)
            val sql = """
                SELECT DISTINCT description
                FROM $table
                WHERE description IS NOT NULL AND description <> ''
                ORDER BY description ASC
            """.trimIndent()
            db.rawQuery(sql, null).use { c ->
                while (c.moveToNext()) {
                    val value = c.getString(0)
                    // SQL already removes null and empty descriptions; this check also drops
                    // whitespace-only values such as "  ".
                    if (!value.isNullOrBlank()) result.add(value)
                }
            }
            return result
        } finally {
            // The finally block closes this call's own connection even when the query throws.
            db.close()
        }
    }

    private fun queryItems(context: Context, table: String): List<PlayLocalItem> {
        validateTable(table)
        val db = PlayMaterialDatabase.openReadOnlyDatabase(context)
        try {
            val result = ArrayList<PlayLocalItem>(256)
            // COALESCE turns a null description into ""; rows with a null or blank weburl are
            // filtered in Kotlin below rather than in SQL.
            val sql = "SELECT id, COALESCE(description,'') AS description, weburl FROM $table ORDER BY id ASC"
            db.rawQuery(sql, null).use { c ->
                while (c.moveToNext()) {
                    val id = c.getInt(0)
                    val desc = c.getString(1) ?: ""
                    val url = c.getString(2) ?: ""
                    if (url.isNotBlank()) {
                        result.add(PlayLocalItem(id, desc, url))
                    }
                }
            }
            return result
        } finally {
            db.close()
        }
    }

    private fun queryItemsByDescription(context: Context, table: String, description: String): List<PlayLocalItem> {
        validateTable(table)
        val db = PlayMaterialDatabase.openReadOnlyDatabase(context)
        try {
            val result = ArrayList<PlayLocalItem>(256)
            val sql = """
                SELECT id, COALESCE(description,'') AS description, weburl
                FROM $table
                WHERE description = ?
                  AND weburl IS NOT NULL AND weburl <> ''
                ORDER BY id ASC
            """.trimIndent()
            // The description is bound as a parameter and matched exactly, so "cat" does not match
            // "cat " or "Cat".
            db.rawQuery(sql, arrayOf(description)).use { c ->
                while (c.moveToNext()) {
                    val id = c.getInt(0)
                    val desc = c.getString(1) ?: ""
                    val url = c.getString(2) ?: ""
                    if (url.isNotBlank()) {
                        result.add(PlayLocalItem(id, desc, url))
                    }
                }
            }
            return result
        } finally {
            db.close()
        }
    }

    private fun getDescriptions(context: Context, table: String): List<String> {
        validateTable(table)
        synchronized(lock) {
            descriptionCache[table]?.let { return it }
        }

        // Concurrent misses for one table may both query, and the later store replaces the earlier
        // one; the list is wrapped so callers cannot change the cached copy.
        val value = Collections.unmodifiableList(queryDescriptions(context, table))
        synchronized(lock) {
            descriptionCache[table] = value
        }
        return value
    }

    private fun getItems(context: Context, table: String): List<PlayLocalItem> {
        validateTable(table)
        synchronized(lock) {
            itemsCache[table]?.let { return it }
        }

        val value = Collections.unmodifiableList(queryItems(context, table))
        synchronized(lock) {
            itemsCache[table] = value
        }
        return value
    }

    private fun getItemsByDescription(context: Context, table: String, description: String): List<PlayLocalItem> {
        validateTable(table)
        // Trimming lets " cat " and "cat" share one cache entry and one query; blank input returns
        // an empty list without opening the database and is not cached.
        val key = description.trim()
        if (key.isEmpty()) return emptyList()

        synchronized(lock) {
            itemsByDescriptionCache[table]?.get(key)?.let { return it }
        }

        val value = Collections.unmodifiableList(queryItemsByDescription(context, table, key))
        synchronized(lock) {
            // getOrPut creates the per-table inner map on the first stored description.
            itemsByDescriptionCache.getOrPut(table, { HashMap() })[key] = value
        }
        return value
    }

    /**
     * Each public accessor passes a name from validTables, so validateTable never throws on these
     * paths.
     */
    fun getStamperDescriptions(context: Context): List<String> {
        return getDescriptions(context, "play_stamper")
    }

    fun findStamperItems(context: Context, desc: String): List<PlayLocalItem> {
        return getItemsByDescription(context, "play_stamper", desc)
    }

    fun getJianbiDescriptions(context: Context): List<String> {
        return getDescriptions(context, "play_jianbi")
    }

    fun findJianbiItems(context: Context, desc: String): List<PlayLocalItem> {
        return getItemsByDescription(context, "play_jianbi", desc)
    }

    fun getTextureItems(context: Context): List<PlayLocalItem> {
        return getItems(context, "play_texture")
    }

    /**
     * Drops every cached table, so the next call to any accessor queries the database again.
     */
    fun clearCache() {
        synchronized(lock) {
            descriptionCache.clear()
            itemsByDescriptionCache.clear()
            itemsCache.clear()
        }
    }

    /**
     * Clears only one table's entries; an unknown name throws before any cache is touched.
     */
    fun invalidateTable(table: String) {
        validateTable(table)
        synchronized(lock) {
            descriptionCache.remove(table)
            itemsByDescriptionCache.remove(table)
            itemsCache.remove(table)
        }
    }
}
