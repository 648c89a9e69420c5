/*
 * Maps a voice key to files under the dance_voice folder of the app cache directory. The audio
 * file lives at the trimmed key used as a relative path, and a sibling file with ".url" appended
 * records the URL the audio came from. VoiceDownloader writes the audio first and then calls
 * writeCachedUrl. isCacheValid later compares that record with the current URL to decide whether a
 * download can be skipped. The path helpers create missing directories as a side effect.
 */
package com.renriren.dance.voice;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** 语音缓存：{@link VoiceDownloader} 写入缓存；校验用本地 URL 登记。 */
public final class VoiceCache2 {

    private VoiceCache2() {
    }

    /** 删除该 key 的音频文件与 URL 登记文件。 */
    public static void clearCache(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        // Removing the URL record as well means a later check cannot pair an old record with a new
        // or missing audio file.
        deleteQuietly(cacheFile(context, key));
        deleteQuietly(urlFile(context, key));
    }

    private static void deleteQuietly(File file) {
        try {
            if (file != null && file.exists()) {
                file.delete();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * This method and the path helpers dereference context without a null check, so callers must
     * pass a non-null context.
     */
    public static boolean hasCache(Context context, String key) {
        File file = cacheFile(context, key);
        // A zero-length file counts as missing, which matches the downloader's rejection of empty
        // bodies.
        return file.exists() && file.length() > 0L;
    }

    /** 缓存文件存在且登记的 URL 与 {@code currentUrl} 一致（与下载器 {@link VoiceDownloader} 写入规则一致）。 */
    public static boolean isCacheValid(Context context, String key, String currentUrl) {
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(currentUrl)) {
            return false;
        }
        if (!hasCache(context, key)) {
            return false;
        }
        String cached = readCachedUrl(context, key);
        if (TextUtils.isEmpty(cached)) {
            return false;
        }
        // Both sides are trimmed: writeCachedUrl stores url.trim() and readCachedUrl trims on
        // read. A current URL with surrounding spaces therefore matches its stored trimmed form.
        return cached.equals(currentUrl.trim());
    }

    public static File cacheFile(Context context, String key) {
        File dir = cacheDir(context);
        // A key containing slashes becomes a nested path. For example, the key " voice/cat.mp3 "
        // resolves to dance_voice/voice/cat.mp3, and the voice folder is created here.
        File out = new File(dir, trimKey(key));
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return out;
    }

    /**
     * 本地缓存目录（应用缓存目录下的 dance_voice）。
     */
    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "dance_voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String cachePath(Context context, String key) {
        File file = cacheFile(context, key);
        if (file.exists() && file.length() > 0L) {
            return file.getAbsolutePath();
        }
        return "";
    }

    public static String readCachedUrl(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        File file = urlFile(context, key);
        if (!file.exists() || file.length() <= 0L) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length and filled by a single read call, and the
            // decoded UTF-8 text is then trimmed.
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            if (read <= 0) {
                return "";
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8).trim();
        } catch (Throwable ignored) {
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    private static String trimKey(String key) {
        return key == null ? "" : key.trim();
    }

    public static File urlFile(Context context, String key) {
        File file = cacheFile(context, key);
        // Because the suffix is appended to the full audio path, the record sits beside the audio,
        // for example dance_voice/voice/cat.mp3.url.
        return new File(file.getAbsolutePath() + ".url");
    }

    public static void writeCachedUrl(Context context, String key, String url) {
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
            return;
        }
        File file = urlFile(context, key);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // Passing false opens the file in truncate mode, so a new URL fully replaces the
            // previous record instead of being appended to it.
            out = new FileOutputStream(file, false);
            out.write(url.trim().getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Throwable ignored) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
