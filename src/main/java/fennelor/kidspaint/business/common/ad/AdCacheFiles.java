/*
 * Static helpers that find a cached image by hashing its URL, resolve the cache root directory,
 * compute MD5 hex keys and put a window into sticky immersive full-screen mode. getCachedImageFile
 * builds its path from getCacheDirPath, a "paint/" subfolder and the md5Hex of the URL with a
 * ".png" suffix, so whatever writes these files must use the same key and layout for them to be
 * found. The immersive helpers share no state with the file helpers.
 */
package fennelor.kidspaint.business.common.ad;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdCacheFiles {
    /**
     * 根据 URL 获取已缓存的图片文件（静态方法）。
     *
     * @param context 上下文
     * @param url     图片 URL
     * @return 若文件存在则返回文件对象，否则返回 null
     */
    @Nullable
    public static File getCachedImageFile(Context context, String url) {
        // Null or empty URLs return null before any hashing or directory work.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String imageKey = md5Hex(url);
        // getCacheDirPath already ends with a separator, so "paint/" is appended directly. The
        // call also creates the cache root if it is absent, but the paint subfolder is not created
        // here, so a missing folder simply means nothing is cached yet.
        File file = new File(getCacheDirPath(context) + "paint/");
        if (!file.exists()) {
            return null;
        }
        // The file name is the 32-character lowercase MD5 hex of the URL plus ".png". If that file
        // has not been written, the result is null.
        File imageFile = new File(file, imageKey + ".png");
        if (imageFile.exists()) {
            return imageFile;
        }
        return null;
    }
    /**
     * 获取缓存目录路径（静态方法）。
     *
     * @param context 上下文
     * @return 缓存目录路径（始终以 "/" 结尾）
     */
    public static String getCacheDirPath(Context context) {
        File cacheDir;
        // Mounted external storage selects the app's external subfolder; otherwise the internal
        // cache dir is used. If the storage state changes between calls, the root changes too, and
        // files cached under the other root are not found.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = getExternalStorageDir(context);
        } else {
            cacheDir = context.getCacheDir();
        }

        String cachePath = cacheDir.getPath();
        // The mkdirs result is ignored, and the path is returned even if creation failed, so
        // callers must cope with a directory that does not exist.
        if (!new File(cachePath).exists()) {
            //noinspection ResultOfMethodCallIgnored
            new File(cachePath).mkdirs();
        }
        // The trailing separator lets callers append subfolder names directly, as
        // getCachedImageFile does.
        return cachePath + File.separator;
    }

    /**
     * 获取外部存储目录（静态方法）。
     *
     * @param context 上下文
     * @return 外部存储目录文件对象
     */
    private static File getExternalStorageDir(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable. The fallback
        // then puts the same subfolder under the internal cache dir.
        File fileRoot = context.getExternalFilesDir(null);
        if (fileRoot != null) {
            return new File(fileRoot.getAbsolutePath() + "/newbabydraw");
        }
        return new File(context.getCacheDir().getPath() + "/newbabydraw");
    }

    /**
     * 启用沉浸式模式（静态方法）。
     *
     * @param window 窗口对象
     */
    public static void enableImmersiveMode(Window window) {
        // Hide-navigation, fullscreen and sticky-immersive flags apply at once. The listener below
        // reapplies a fuller flag set whenever system UI visibility changes, for example after
        // bars are swiped into view.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            |   View.SYSTEM_UI_FLAG_FULLSCREEN
            |   View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        window.getDecorView().setOnSystemUiVisibilityChangeListener(
                visibility -> onSystemUiChanged(window, visibility)
        );
    }

    /**
     * 系统 UI 可见性变更回调（静态工具方法）。
     *
     * @param window     窗口对象
     * @param visibility 可见性标志
     */
    private static void onSystemUiChanged(Window window, int visibility) {
        // The incoming visibility value is ignored, and the same five flags are always restored.
        // The two LAYOUT_ flags keep content laid out as if the bars were hidden.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            |   View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            |   View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            |   View.SYSTEM_UI_FLAG_FULLSCREEN    //全屏
            |   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; //隐藏导航栏
        window.getDecorView().setSystemUiVisibility(uiOptions); //实现沉浸式
    }

    /**
     * MD5 哈希（静态方法）。
     *
     * @param str 输入字符串
     * @return MD5 十六进制字符串
     */
    public static String md5Hex(String str) {
        // Null or empty input yields an empty string rather than a hash.
        if (str == null || str.length() == 0) {
            return "";
        }
        final StringBuffer md5StrBuff = new StringBuffer();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII URLs hash according to that
            // charset.
            digest.update(str.getBytes());
            byte[] bytes = digest.digest();
            for (int i = 0; i < bytes.length; i++) {
                // Each byte is masked to 0–255 and padded to two hex digits, for example 0x0A
                // becomes "0a". The 16 MD5 bytes therefore give 32 characters.
                if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & bytes[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & bytes[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the stack trace is printed and the still-empty buffer is
            // returned as an empty string.
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }

}
