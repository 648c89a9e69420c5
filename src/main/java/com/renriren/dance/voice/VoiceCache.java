/*
 * Maps audio file keys to files in a fixed subfolder of the app cache directory. Beside each file
 * it keeps a sidecar file, at the same path plus ".url", that holds the URL the audio came from.
 * isCached and getCachedPath count only existing, non-empty files as present. isUrlCurrent also
 * requires the sidecar to match the expected URL after trimming, which lets callers tell a current
 * download from an outdated one. The file operations swallow errors and return an empty string or
 * false instead.
 */
package com.renriren.dance.voice;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public final class VoiceCache {

    private VoiceCache() {
    }

    public static File getCacheDir(Context context) {
        // The folder is created on demand at every lookup. The result of mkdirs is not checked.
        File dir = new File(context.getCacheDir(), "dance_common_audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getCachedPath(Context context, String fileKey) {
        File file = getCacheFile(context, fileKey);
        // A zero-length file counts as missing, so an empty file left by an interrupted write is
        // not handed out as a cached path.
        return file.exists() && file.length() > 0L ? file.getAbsolutePath() : "";
    }

    public static boolean isCached(Context context, String fileKey) {
        File file = getCacheFile(context, fileKey);
        return file.exists() && file.length() > 0L;
    }

    public static File getCacheFile(Context context, String fileKey) {
        File cacheDir = getCacheDir(context);
        // A key that contains slashes, such as "cat/intro.m4a", places the file in a subfolder,
        // which is created here before the File is returned.
        File cacheFile = new File(cacheDir, sanitizeName(fileKey));
        File parent = cacheFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return cacheFile;
    }

    public static File getUrlFile(Context context, String fileKey) {
        File cacheFile = getCacheFile(context, fileKey);
        // The sidecar always sits next to the audio file, so both share the same parent folder.
        return new File(cacheFile.getAbsolutePath() + ".url");
    }

    public static void writeUrl(Context context, String fileKey, String url) {
        if (context == null || TextUtils.isEmpty(fileKey) || TextUtils.isEmpty(url)) {
            return;
        }
        File meta = getUrlFile(context, fileKey);
        File parent = meta.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        FileOutputStream out = null;
        try {
            // Opening with append set to false overwrites any older URL. The stored URL is
            // trimmed.
            out = new FileOutputStream(meta, false);
            out.write(url.trim().getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Throwable ignore) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Throwable ignore) {
            }
        }
    }

    public static String readUrl(Context context, String fileKey) {
        if (context == null || TextUtils.isEmpty(fileKey)) {
            return "";
        }
        File meta = getUrlFile(context, fileKey);
        if (!meta.exists() || meta.length() <= 0L) {
            return "";
        }

        FileInputStream in = null;
        try {
            in = new FileInputStream(meta);
            // The buffer is sized to the whole sidecar, and the text is decoded from only the
            // bytes that were actually read.
            byte[] buf = new byte[(int) meta.length()];
            int n = in.read(buf);
            if (n <= 0) {
                return "";
            }
            return new String(buf, 0, n, StandardCharsets.UTF_8).trim();
        } catch (Throwable ignore) {
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Throwable ignore) {
            }
        }
    }

    public static boolean isUrlCurrent(Context context, String fileKey, String expectedUrl) {
        if (context == null || TextUtils.isEmpty(fileKey) || TextUtils.isEmpty(expectedUrl)) {
            return false;
        }
        File cacheFile = getCacheFile(context, fileKey);
        // A missing or empty audio file means the entry is not current, whatever the sidecar
        // contains.
        if (!cacheFile.exists() || cacheFile.length() <= 0L) {
            return false;
        }
        String stored = readUrl(context, fileKey);
        if (TextUtils.isEmpty(stored)) {
            return false;
        }
        // The expected URL is trimmed before comparing, to match the trimmed value that writeUrl
        // stores.
        return stored.equals(expectedUrl.trim());
    }

    public static void clearCache(Context context, String fileKey) {
        if (context == null || TextUtils.isEmpty(fileKey)) {
            return;
        }
        // Deleting both files means a later isUrlCurrent cannot match a sidecar left behind by a
        // removed download.
        deleteQuietly(getCacheFile(context, fileKey));
        deleteQuietly(getUrlFile(context, fileKey));
    }

    private static void deleteQuietly(File file) {
        if (file == null) {
            return;
        }
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Throwable ignore) {
        }
    }

    private static String sanitizeName(String raw) {
        // Only trims the name. Slashes and all other characters pass through unchanged.
        return raw == null ? "" : raw.trim();
    }
}
