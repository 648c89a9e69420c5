/*
 * Measures and deletes cache files on disk, and trims a directory back under a size budget.
 * trimToSize drives the helpers: sizeOf gives the current total, and collectFiles flattens the
 * tree into regular files. The list is sorted by modification time, and deleteFileQuietly removes
 * files oldest first until the total reaches the target. trimVideoCache applies this to the video
 * cache directory with a 3 GB trigger.
 */
package com.renriren.book.parent;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renriren.book.video.VideoCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 缓存相关工具类：
 *
 * - 文件大小统计 / 递归删除
 * - 按上限裁剪（LRU：删除最旧文件直到 <= targetSize）
 */
public class CacheFileUtils {

    public static final long SIZE_512_MB = 512L * 1024L * 1024L;
    public static final long SIZE_1_GB = 1024L * 1024L * 1024L;
    public static final long SIZE_2_GB = 2L * 1024L * 1024L * 1024L;
    public static final long SIZE_3_GB = 3L * 1024L * 1024L * 1024L;
    // 目标值约 2.6GB
    public static final long SIZE_2_6_GB = 2791728640L;

    private static final String LOG_TAG = "CacheUtils";

    /**
     * Returns the byte length of a file, or the sum over every regular file under a directory.
     * Directories add nothing themselves, and a missing path or a directory whose listing fails
     * (listFiles returns null) counts as 0.
     */
    public static long sizeOf(@Nullable File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] children = f.listFiles();
        if (children == null) return 0;
        for (File c : children) {
            size += sizeOf(c);
        }
        return size;
    }

    /**
     * Deletes children first because File.delete cannot remove a non-empty directory. Child
     * results are ignored, so a leftover child shows only as false from the final delete. A null
     * or missing path counts as already deleted.
     */
    public static boolean deleteRecursively(@Nullable File f) {
        if (f == null || !f.exists()) return true;
        if (f.isFile()) {
            return f.delete();
        }
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteRecursively(c);
            }
        }
        return f.delete();
    }

    /**
     * Uses 1024-based units with Locale.US so the decimal mark is always a dot; e.g. 1536 gives
     * "1.5KB" and 3221225472 gives "3.00GB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        double kb = bytes / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.1fKB", kb);
        double mb = kb / 1024.0;
        if (mb < 1024) return String.format(Locale.US, "%.1fMB", mb);
        double gb = mb / 1024.0;
        return String.format(Locale.US, "%.2fGB", gb);
    }

    /**
     * Adds only regular files, so a trim deletes files and leaves emptied directories in place.
     */
    private static void collectFiles(@NonNull File root, @NonNull List<File> out) {
        File[] children = root.listFiles();
        if (children == null) return;
        for (File c : children) {
            if (c.isFile()) {
                out.add(c);
            } else if (c.isDirectory()) {
                collectFiles(c, out);
            }
        }
    }

    private static boolean deleteFileQuietly(@Nullable File file) {
        try {
            return file != null && file.exists() ? file.delete() : true;
        } catch (Throwable e) {
            Log.e(LOG_TAG, "delete failed: " + file.getAbsolutePath(), e);
            return false;
        }
    }

    public static boolean isOverTwoGb(long bytes) {
        return bytes >= SIZE_2_GB;
    }

    /**
     * Does nothing unless the directory total is strictly above maxBytes. It then deletes the
     * oldest-modified files until the total is at or below targetBytes; a non-positive target
     * falls back to maxBytes. Example: a 3.2 GB cache with max 3 GB and target about 2.6 GB loses
     * its oldest files until about 0.6 GB is gone.
     */
    public static void trimToSize(@Nullable File dir, long maxBytes, long targetBytes, @NonNull String label) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) return;
        if (targetBytes <= 0) targetBytes = maxBytes;

        long current = sizeOf(dir);
        if (current <= maxBytes) {
            return;
        }

        List<File> files = new ArrayList<>();
        collectFiles(dir, files);
        // 最旧优先
        files.sort(Comparator.comparingLong(File::lastModified));

        long deleted = 0;
        Log.w(LOG_TAG, label + " start trim. size=" + formatSize(current)
                + " max=" + formatSize(maxBytes) + " target=" + formatSize(targetBytes)
                + " fileCount=" + files.size());

        for (File f : files) {
            if (current <= targetBytes) break;
            // Length is read before deleting, since a deleted file reports 0. A failed delete
            // leaves current unchanged, so the loop moves on to the next file.
            long len = f.length();
            if (deleteFileQuietly(f)) {
                current -= len;
                deleted += len;
            }
        }

        Log.w(LOG_TAG, label + " trim done. deleted=" + formatSize(deleted) + " remain=" + formatSize(current));
    }

    /**
     * 视频离线/缓存目录：超过 3GB 自动按 LRU 清理到约 2.6GB。
     */
    public static void trimVideoCache(@NonNull Context context) {
        File videoDir = VideoCacheManager.getCacheDir(context.getApplicationContext());
        trimToSize(videoDir, SIZE_3_GB, SIZE_2_6_GB, "VideoLRU");
    }
}
