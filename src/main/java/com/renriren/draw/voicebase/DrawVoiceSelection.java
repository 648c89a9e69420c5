/*
 * Process-wide holder of the current library key, which is either a sketch key or a study key.
 * Each setter normalizes its argument and empties the other field.
 */
package com.renriren.draw.voicebase;

import java.util.Locale;

/**
 * 当前学习上下文使用的语音资料库键。
 *
 * <p>sketchKey 与 studyKey 互斥：设置其中一个会清空另一个。
 */
public final class DrawVoiceSelection {
    /**
     * Both fields start empty, and the getters return "" until a setter runs.
     */
    private static volatile String sketchKey = "";
    private static volatile String studyKey = "";

    private DrawVoiceSelection() { }

    public static void setSketchKey(String key) {
        sketchKey = normalizePath(key);
        studyKey = "";
    }

    public static void setStudyKey(String key) {
        studyKey = normalizePath(key);
        sketchKey = "";
    }

    public static String getSketchKey() {
        return sketchKey;
    }

    public static String getStudyKey() {
        return studyKey;
    }

    public static void clear() {
        sketchKey = "";
        studyKey = "";
    }

    /**
     * Null becomes "". Unlike DrawVoiceKeySet, this keeps leading and trailing slashes.
     */
    private static String normalizePath(String key) {
        if (key == null) {
            return "";
        }
        return key.trim().toLowerCase(Locale.US).replace('\\', '/');
    }
}
