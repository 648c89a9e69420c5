/*
 * Maps voice asset keys to files under the app's files directory in the "draw_voice_v2" folder,
 * named by the asset's lowercase MD5, or by the SHA-256 of its URL when there is no MD5, plus an
 * extension taken from the URL. A file counts as valid when it is a regular file of at least 256
 * bytes whose length matches the manifest size when one is given; verification adds the MD5 check.
 * isCached also moves an older URL-named file to the MD5-named path when it passes the checksum.
 * The downloader uses these methods for target paths, temp paths and verification.
 */
package com.renriren.draw.voicebase;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

public final class VoiceCache {
    private static final String TAG = "DrawVoiceCache";
    private static final String DIR_NAME = "draw_voice_v2";

    /**
     * Files under 256 bytes are treated as unusable whatever size the manifest declares.
     */
    private static final long MIN_FILE_SIZE = 256L;
    private static final int BUFFER_SIZE = 32 * 1024;

    private VoiceCache() {
    }

    /**
     * Creates the folder on demand; the mkdirs result is not checked.
     */
    public static File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), DIR_NAME);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * E.g. MD5 "ABC" and URL ending ".mp3" give "abc.mp3"; with an empty MD5 the name is the hex
     * SHA-256 of the URL.
     */
    public static File getCacheFile(Context context, String key) {
        DrawVoiceAsset asset = DrawVoiceResolver.findAsset(key);
        if (context == null || asset == null || TextUtils.isEmpty(asset.getUrl())) {
            return null;
        }
        File dir = getCacheDir(context);
        if (dir == null) {
            return null;
        }
        String md5 = asset.getMd5().trim().toLowerCase(Locale.US);
        String name = md5.isEmpty() ? hashKey(asset.getUrl()) : md5;
        return new File(dir, name + extensionFor(asset.getUrl()));
    }

    /**
     * Older naming: hex SHA-256 of the trimmed URL plus extension; used only for restore and
     * eviction.
     */
    public static File getFileForUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = getCacheDir(context);
        if (dir == null) {
            return null;
        }
        return new File(dir, hashKey(url.trim()) + extensionFor(url));
    }

    /**
     * Sits beside the target in the same folder, so the final rename stays within one directory.
     */
    public static File getTempFile(Context context, String key) {
        File target = getCacheFile(context, key);
        if (target == null) {
            return null;
        }
        return new File(target.getAbsolutePath() + ".tmp");
    }

    /**
     * Not read-only: a failed check falls through to tryRestore, which may move or delete files.
     */
    public static boolean isCached(Context context, String key) {
        DrawVoiceAsset asset = DrawVoiceResolver.findAsset(key);
        if (asset == null) {
            return false;
        }

        File target = getCacheFile(context, key);
        if (isValidFile(target, asset)) {
            return true;
        }
        return tryRestore(context, asset, target);
    }

    /**
     * Checks the given file, not the cache path, against the asset's size and MD5.
     */
    public static boolean isVerified(Context context, String key, File file) {
        DrawVoiceAsset asset = DrawVoiceResolver.findAsset(key);
        if (asset == null) {
            return false;
        }
        return matchesChecksum(file, asset);
    }

    /**
     * Returns "" when not cached.
     */
    public static String getCachedPath(Context context, String key) {
        if (!isCached(context, key)) {
            return "";
        }
        File file = getCacheFile(context, key);
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * Deletes the current file, its temp file and any older URL-named copy.
     */
    public static void evict(Context context, String key) {
        DrawVoiceAsset asset = DrawVoiceResolver.findAsset(key);
        deleteFile(getCacheFile(context, key));
        deleteFile(getTempFile(context, key));
        if (asset != null) {
            deleteFile(getFileForUrl(context, asset.getUrl()));
        }
    }

    private static boolean isValidFile(File file, DrawVoiceAsset asset) {
        if (!isUsableFile(file)) {
            return false;
        }
        long expected = asset.getSize();
        // A size of 0 or less means unknown, so only the minimum applies; with 5000 expected, a
        // 4999-byte file fails.
        return expected <= 0L || file.length() == expected;
    }

    public static boolean isUsableFile(File file) {
        return file != null
                && file.exists()
                && file.isFile()
                && file.length() >= MIN_FILE_SIZE;
    }

    private static boolean matchesChecksum(File file, DrawVoiceAsset asset) {
        if (!isValidFile(file, asset)) {
            return false;
        }
        String expectedMd5 = asset.getMd5().trim().toLowerCase(Locale.US);
        // No MD5 in the manifest means size alone decides.
        if (expectedMd5.isEmpty()) {
            return true;
        }
        // md5OfFile returns "" on failure, which never equals a non-empty expected hash.
        return expectedMd5.equals(md5OfFile(file));
    }

    private static String md5OfFile(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (FileInputStream inputStream = new FileInputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
            }
            return toHex(digest.digest());
        } catch (Throwable throwable) {
            Log.w(TAG, "计算MD5失败：" + file, throwable);
            return "";
        }
    }

    /**
     * Runs only for assets with an MD5, since without one the older name and the current name are
     * built the same way. An older file that fails the checksum is deleted; one that passes is
     * moved and re-validated at the target.
     */
    private static boolean tryRestore(Context context,
                                      DrawVoiceAsset asset,
                                      File target) {
        if (context == null
                || asset == null
                || target == null
                || TextUtils.isEmpty(asset.getMd5())) {
            return false;
        }
        File legacy = getFileForUrl(context, asset.getUrl());
        if (legacy == null || legacy.equals(target) || !legacy.exists()) {
            return false;
        }
        if (!matchesChecksum(legacy, asset)) {
            deleteFile(legacy);
            return false;
        }
        if (!moveFile(legacy, target)) {
            return false;
        }
        return isValidFile(target, asset);
    }

    /**
     * Renames when possible, otherwise copies and deletes the source; only existence is reported,
     * so callers re-validate.
     */
    private static boolean moveFile(File source, File target) {
        if (source == null || target == null || !source.exists()) {
            return false;
        }

        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }

        deleteFile(target);
        if (source.renameTo(target)) {
            return true;
        }

        try (FileInputStream inputStream = new FileInputStream(source);
             FileOutputStream outputStream = new FileOutputStream(target, false)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
        } catch (Throwable throwable) {
            deleteFile(target);
            return false;
        }
        deleteFile(source);
        return target.exists();
    }

    /**
     * Lowercases and drops the query, e.g. "x/a.MP3?t=1" gives ".mp3"; any extension other than
     * mp3, aac or wav maps to ".m4a".
     */
    private static String extensionFor(String url) {
        String value = url == null ? "" : url.trim().toLowerCase(Locale.US);
        int question = value.indexOf('?');
        if (question >= 0) {
            value = value.substring(0, question);
        }
        if (value.endsWith(".mp3")) {
            return ".mp3";
        }
        if (value.endsWith(".aac")) {
            return ".aac";
        }
        if (value.endsWith(".wav")) {
            return ".wav";
        }
        return ".m4a";
    }

    /**
     * Gives 64 hex characters; if SHA-256 is unavailable, falls back to the hex of hashCode.
     */
    private static String hashKey(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            return toHex(bytes);
        } catch (Throwable throwable) {
            return Integer.toHexString(value.hashCode());
        }
    }

    /**
     * Two lowercase hex digits per byte, high nibble first; the byte 0xAF becomes "af".
     */
    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        int index = 0;
        for (byte item : bytes) {
            int value = item & 0xff;
            chars[index++] = digits[value >>> 4];
            chars[index++] = digits[value & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Best effort: failures and the delete result are ignored.
     */
    private static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        try {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        } catch (Throwable ignored) {
        }
    }
}
