/*
 * Turns a voice key into a DrawVoiceAsset by searching four catalogs. A "sketch/" or "study/"
 * prefix narrows the search to two of them. The getters return empty values when nothing matches.
 * listRemoteKeys uses its own normalization and asks only SketchVoiceLibrary.
 */
package com.renriren.draw.voicebase;

import android.text.TextUtils;

import com.renriren.draw.voice.SketchVoiceLibrary;
import com.renriren.draw.voice.VoiceCatalog6;
import com.renriren.draw.voice.VoiceCatalogExtra;
import com.renriren.draw.voice.VoiceRegistry5;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 语音资源统一解析入口。
 */
public final class DrawVoiceResolver {
    private static final String SKETCH_PREFIX = "sketch/";
    private static final String STUDY_PREFIX = "study/";

    private DrawVoiceResolver() { }

    public static DrawVoiceAsset findAsset(String key) {
        // Only trims, lowercases and converts backslashes. A leading slash is kept, so "/sketch/a"
        // takes the unprefixed route.
        String path = normalizePath(key);
        if (path.isEmpty()) {
            return null;
        }
        // A prefixed key checks a main catalog and then one fallback. For example, "Sketch\Cat"
        // becomes "sketch/cat" and is looked up in VoiceCatalog6, then in SketchVoiceLibrary.
        if (path.startsWith(SKETCH_PREFIX)) {
            DrawVoiceAsset asset = VoiceCatalog6.findVoice(path);
            return asset != null ? asset : SketchVoiceLibrary.findClip(path);
        }
        if (path.startsWith(STUDY_PREFIX)) {
            DrawVoiceAsset asset = VoiceRegistry5.find(path);
            return asset != null ? asset : VoiceCatalogExtra.findVoice(path);
        }

        // An unprefixed key tries all four catalogs in a fixed order, and the first hit wins.
        DrawVoiceAsset asset = VoiceCatalog6.findVoice(path);
        if (asset != null) {
            return asset;
        }
        asset = SketchVoiceLibrary.findClip(path);
        if (asset != null) {
            return asset;
        }
        asset = VoiceRegistry5.find(path);
        if (asset != null) {
            return asset;
        }
        return VoiceCatalogExtra.findVoice(path);
    }

    public static String getCacheKey(String key) {
        // Each getter repeats the full lookup. A found asset can still give "" here when it has
        // neither an MD5 nor a URL.
        DrawVoiceAsset asset = findAsset(key);
        return asset == null ? "" : asset.getCacheKey();
    }

    public static String getMd5(String key) {
        DrawVoiceAsset asset = findAsset(key);
        return asset == null ? "" : asset.getMd5();
    }

    public static String getUrl(String key) {
        DrawVoiceAsset asset = findAsset(key);
        return asset == null ? "" : asset.getUrl();
    }

    public static long getSize(String key) {
        DrawVoiceAsset asset = findAsset(key);
        return asset == null ? 0L : asset.getSize();
    }

    public static boolean hasVoice(String key) {
        return findAsset(key) != null;
    }

    /**
     * 按归一化后的 key 通过 SketchVoiceLibrary 查询远端 key 列表；key 为空时返回空列表。
     */
    public static List<String> listRemoteKeys(String key) {
        // This differs from findAsset's normalization: hyphens become underscores and all
        // whitespace is removed, while backslashes stay. So "Big-Cat 01" becomes "big_cat01".
        String path = normalizeKey(key);
        if (path.isEmpty()) {
            return Collections.emptyList();
        }
        return SketchVoiceLibrary.findClipPaths(path);
    }

    public static boolean hasRemoteKeys(String key) {
        return !listRemoteKeys(key).isEmpty();
    }

    private static String normalizePath(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return key.trim().toLowerCase(Locale.US).replace('\\', '/');
    }

    private static String normalizeKey(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        return raw.trim().toLowerCase(Locale.US).replace('-', '_').replaceAll("\\s+", "");
    }
}
