/*
 * Holds one voice clip's path, URL, MD5 and size, and derives a disk cache key from them. The
 * constructor turns null inputs into empty strings and trims them, lowercases the path and MD5,
 * and changes backslashes in the path to slashes.
 */
package com.renriren.draw.voicebase;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 一段语音素材的只读快照。
 */
public final class DrawVoiceAsset {
    private final String path;
    private final String md5;
    private final long size;
    private final String url;

    public DrawVoiceAsset(String path, String url, String md5, long size) {
        this.path = normalizePath(path);
        this.md5 = trimOrEmpty(md5).toLowerCase(Locale.US);
        this.url = trimOrEmpty(url);
        // A negative size is stored as 0.
        this.size = Math.max(0L, size);
    }

    /**
     * 磁盘缓存命名键。
     *
     * <p>优先用 MD5，拿不到就退化为远端 URL。
     */
    public String getCacheKey() {
        // The MD5 was lowercased in the constructor, so "AB12" and "ab12" both give the key
        // "md5:ab12".
        if (!TextUtils.isEmpty(md5)) {
            return "md5:" + md5;
        }
        if (!TextUtils.isEmpty(url)) {
            return "url:" + url;
        }
        // With neither an MD5 nor a URL, the key is the empty string.
        return "";
    }

    public String getPath() {
        return path;
    }

    public String getMd5() {
        return md5;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    /**
     * An asset counts as complete without an MD5 or a size.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(url);
    }

    private static String normalizePath(String raw) {
        return trimOrEmpty(raw).toLowerCase(Locale.US).replace('\\', '/');
    }

    private static String trimOrEmpty(String raw) {
        return raw == null ? "" : raw.trim();
    }
}
