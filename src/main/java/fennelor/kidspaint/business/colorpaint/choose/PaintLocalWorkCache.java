/*
 * Static helpers for locally stored coloring works: grid sizing, thumbnail cache keys, checks that
 * a work is complete, and SharedPreferences mappings from a paint id or URL to a work's base name.
 * A work counts as valid only when its image and its stroke file in the .stk subfolder both exist
 * and are non-empty. A process-wide version counter is bumped by saves and removals, and by
 * callers. Screens compare this counter to decide when to reload, and it is folded into thumbnail
 * cache keys.
 */
package fennelor.kidspaint.business.colorpaint.choose;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import fennelor.kidspaint.business.common.ad.AdCacheFiles;

/**
 * 涂色最近本地作品缓存。
 */
public final class PaintLocalWorkCache {

    private static final String LATEST_WORK_PREFS = "paint_color_latest_local_work";
    private static final String ID_KEY_PREFIX = "paint_id_";
    private static final String URL_KEY_PREFIX = "paint_url_";
    /**
     * Held only in memory, so it starts at 0 in each process; the AtomicLong lets background and
     * main threads bump and read it.
     */
    private static final AtomicLong version = new AtomicLong(0);

    private PaintLocalWorkCache() {
    }

    public static void applyThumbnailLayout(ImageView imageView, int spanCount) {
        if (imageView == null) {
            return;
        }
        int targetHeight = calcThumbHeight(imageView.getContext(), spanCount);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Assumes the view already has layout params, as an inflated item view does. The width
        // fills the cell and the height comes from calcThumbHeight.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = targetHeight;
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(false);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public static String buildCacheKey(File file) {
        if (file == null) {
            return "empty_" + getVersion();
        }
        String path = "";
        long lm = 0L;
        long len = 0L;
        try {
            path = file.getAbsolutePath();
            if (file.exists()) {
                lm = file.lastModified();
                len = file.length();
            }
        } catch (Throwable ignored) {
        }
        // The key changes whenever the file is rewritten or resized, or the version is bumped. A
        // missing file keeps its path with lm and len set to 0.
        return path + "_lm_" + lm + "_len_" + len + "_ver_" + getVersion();
    }

    /**
     * Takes a pixel width and scales it by an aspect factor that shrinks on wider screens. For
     * example, a 500 px width on a phone gives round(500 × 1.20) = 600 px; a width of 0 or less
     * falls back to 170 dp.
     */
    public static int calcThumbHeight(Context context, int spanCount) {
        if (spanCount <= 0) {
            return dpToPx(context, 170);
        }
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
        if (widthDp >= 900) {
            return Math.round(spanCount * 1.10f);
        }
        if (widthDp >= 600) {
            return Math.round(spanCount * 1.15f);
        }
        return Math.round(spanCount * 1.20f);
    }

    public static int calcColumnWidth(Context context, int columnCount, int spacingDp) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int spacingPx = dpToPx(context, spacingDp);
        // There is one gap at each edge plus one between each pair of columns. For example, 1080
        // px with 22 px spacing and 2 columns gives (1080 − 66) / 2 = 507 px, which is above the
        // 120 dp minimum of 330 px at density 2.75.
        int totalSpacing = spacingPx * 2 + spacingPx * (columnCount - 1);
        int usableWidth = screenWidth - totalSpacing;
        return Math.max(dpToPx(context, 120), usableWidth / Math.max(1, columnCount));
    }

    public static int calcColumnCount(Context context) {
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
        if (widthDp >= 900) {
            return 4;
        }
        if (widthDp >= 600) {
            return 3;
        }
        return 2;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 8 dp at density
        // 2.75 gives 22.5, which becomes 22.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Nullable
    public static File findLocalWork(Context context, int id, String url) {
        if (context == null) return null;
        SharedPreferences prefs = prefs(context);
        // Lookup order: the id mapping first, then the URL mapping, then the ad image cache. Each
        // candidate must pass isValidWork, so a stale mapping falls through to the next source.
        if (id > 0) {
            File file = getWorkFile(context, prefs.getString(idKey(id), ""));
            if (isValidWork(file)) return file;
        }
        if (!TextUtils.isEmpty(url)) {
            File file = getWorkFile(context, prefs.getString(urlKey(url), ""));
            if (isValidWork(file)) return file;
        }
        try {
            File cacheFile = AdCacheFiles.getCachedImageFile(context, url);
            if (isValidWork(cacheFile)) {
                return cacheFile;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Nullable
    public static File findLocalWorkByUrl(Context context, String url) {
        return findLocalWork(context, 0, url);
    }

    public static long getVersion() {
        return version.get();
    }

    public static String fileBaseName(File file) {
        if (file == null) return "";
        String name = file.getName();
        int index = name.lastIndexOf('.');
        // index > 0 keeps names that start with their only dot unchanged. For example, "a.b.png"
        // gives "a.b".
        return index > 0 ? name.substring(0, index) : name;
    }

    public static File getWorkDir(Context context) {
        return new File(AdCacheFiles.getCacheDirPath(context) + "paint/");
    }

    public static File getWorkFile(Context context, String baseName) {
        // The stored name is normalised first, so a value saved with or without an extension
        // resolves to the same .png file.
        String name = stripSuffix(baseName);
        if (TextUtils.isEmpty(name)) return null;
        return new File(getWorkDir(context), name + ".png");
    }

    private static String idKey(int id) {
        return ID_KEY_PREFIX + id;
    }

    public static boolean isValidWork(File file) {
        if (file == null || !file.exists() || !file.isFile() || file.length() <= 0) {
            return false;
        }
        File workDir = file.getParentFile();
        if (workDir == null) return false;
        String baseName = fileBaseName(file);
        if (baseName.length() == 0) return false;
        File stkFile = new File(new File(workDir, ".stk"), baseName + ".stk");
        return stkFile.exists() && stkFile.isFile() && stkFile.length() > 0;
    }

    public static String stripSuffix(String name) {
        if (name == null) return "";

        // Removes each extension wherever it appears in the name, not only at the end, and then
        // trims spaces. For example, "abc.png" and "abc.stk" both give "abc".
        return name.replace(".png", "")
                .replace(".jpg", "")
                .replace(".jpeg", "")
                .replace(".ly1", "")
                .replace(".stk", "")
                .replace(".bkg", "")
                .trim();
    }

    public static void bumpVersion() {
        version.incrementAndGet();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(LATEST_WORK_PREFS, Context.MODE_PRIVATE);
    }

    public static void saveLocalWork(Context context, int id, @Nullable String url, @Nullable String baseName) {
        if (context == null) return;
        String name = stripSuffix(baseName);
        // Names starting with "net_cache_" are never mapped. The work must already be complete on
        // disk before either mapping is written.
        if (TextUtils.isEmpty(name) || name.startsWith("net_cache_")) return;
        if (!isValidWork(getWorkFile(context, name))) return;
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (id > 0) {
            editor.putString(idKey(id), name);
        }
        if (!TextUtils.isEmpty(url)) {
            editor.putString(urlKey(url), name);
        }
        editor.apply();
        bumpVersion();
    }

    public static void removeLocalWork(Context context, int id, @Nullable String url, @Nullable String baseName) {
        if (context == null) return;

        String name = stripSuffix(baseName);
        if (TextUtils.isEmpty(name)) return;
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        // A mapping is removed only if it still points at this name, so a newer work saved under
        // the same id or URL is kept. The version is bumped even when nothing was removed.
        if (id > 0 && name.equals(prefs.getString(idKey(id), ""))) {
            editor.remove(idKey(id));
        }
        if (!TextUtils.isEmpty(url)) {
            String key = urlKey(url);
            if (name.equals(prefs.getString(key, ""))) {
                editor.remove(key);
            }
        }
        editor.apply();
        bumpVersion();
    }

    private static String urlKey(String url) {
        // The URL is hashed, so keys have a fixed form whatever the URL contains.
        return URL_KEY_PREFIX + AdCacheFiles.md5Hex(url);
    }
}
