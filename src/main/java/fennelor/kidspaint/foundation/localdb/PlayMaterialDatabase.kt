/*
 * Keeps a private copy of the bundled asset database and hands out read-only connections to it.
 * openReadOnlyDatabase calls ensureDatabase first. ensureDatabase copies the asset again when the
 * version saved in shared preferences differs from dbVersion, or when the file is missing or
 * empty. After a copy it clears the PlayLocalRepository and PaintLocalDao caches so they stop
 * serving rows from the old file. invalidateTable sends a table name to whichever of those two
 * owns its cache.
 */
package fennelor.kidspaint.foundation.localdb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.io.FileOutputStream

/**
 * 资源数据库管理类
 *
 * 功能：
 * 1. 从Assets复制数据库文件到应用私有目录
 * 2. 提供数据库访问接口
 * 3. 清除相关缓存
 */
object PlayMaterialDatabase {
    /** 数据库版本号 */
    private const val dbVersion: Int = 1

    private const val dbName = "play_material.db"
    private const val prefsName = "play_local_db"
    /**
     * Read with a default of 0, so a fresh install never matches dbVersion 1 and always triggers a
     * copy.
     */
    private const val prefsDbVersionKey = "asset_db_version"
    private const val assetDbName = "play_material.db"

    /**
     * 从Assets复制数据库文件到应用数据库目录
     * @param context 应用上下文
     * @param outFile 目标文件
     */
    private fun copyAssetToFile(context: Context, outFile: File) {
        outFile.parentFile?.let { parent ->
            if (!parent.exists()) {
                parent.mkdirs()
            }
        }
        if (outFile.exists()) {
            outFile.delete()
        }

        context.assets.open(assetDbName).use { input ->
            FileOutputStream(outFile).use { output ->
                val buf = ByteArray(16 * 1024)
                while (true) {
                    val n = input.read(buf)
                    // read returns -1 at end of stream, which ends the loop.
                    if (n <= 0) break
                    output.write(buf, 0, n)
                }
                output.flush()
            }
        }

        // Opening the new file once makes an unreadable copy throw here, before ensureDatabase
        // records the version.
        val db = SQLiteDatabase.openDatabase(
            outFile.absolutePath,
            null,
            SQLiteDatabase.OPEN_READONLY
        )
        db.close()
    }

    /**
     * 确保数据库文件存在且版本正确
     * @param context 应用上下文
     */
    @Synchronized
    fun ensureDatabase(context: Context) {
        val preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val savedVersion = preferences.getInt(prefsDbVersionKey, 0)
        val file = context.getDatabasePath(dbName)
        // Example: with a saved version of 0 and dbVersion 1, the file is copied; with matching
        // versions it is still copied if the file was deleted or has zero bytes.
        val needsCopy = savedVersion != dbVersion || !file.exists() || file.length() <= 0L
        if (needsCopy) {
            copyAssetToFile(context, file)
            PlayLocalRepository.clearCache()
            PaintLocalDao.clearAllCaches()
            // The version is saved only after the copy and cache clearing succeed, so a failure
            // earlier leaves the old value and the next call retries the copy.
            preferences.edit().putInt(prefsDbVersionKey, dbVersion).apply()
        }
    }

    /**
     * 使指定表的缓存失效
     * @param table 表名
     */
    fun invalidateTable(table: String) {
        // Only the two zj_ tables go to PaintLocalDao; any other name goes to PlayLocalRepository,
        // which throws IllegalArgumentException outside its three play tables.
        when (table) {
            "zj_paint_type", "zj_paint_main" -> {
                PaintLocalDao.clearTableCache(table)
            }
            else -> {
                PlayLocalRepository.invalidateTable(table)
            }
        }
    }

    /**
     * 打开数据库连接
     * @param context 应用上下文
     * @return SQLiteDatabase实例
     */
    fun openReadOnlyDatabase(context: Context): SQLiteDatabase {
        // Each open repeats the preference read and file check; the caller must close the returned
        // handle.
        ensureDatabase(context)
        val file = context.getDatabasePath(dbName)
        return SQLiteDatabase.openDatabase(
            file.absolutePath,
            null,
            SQLiteDatabase.OPEN_READONLY
        )
    }
}
