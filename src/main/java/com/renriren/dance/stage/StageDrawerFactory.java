/*
 * Picks a StageRenderer for an animal config and falls back to the shared meadow stage whenever no
 * other candidate works. Built-in keys go to CommonStageDrawer. Other candidates are built by
 * reflection through a public no-argument constructor, and any failure is logged and treated as
 * not found, so the next candidate is tried. Keys are trimmed and lower-cased before comparison,
 * while class names are only trimmed, because their case matters.
 */
package com.renriren.dance.stage;

import android.util.Log;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.config.AnimalConfig;

/**
 * 根据 AnimalConfig 创建舞台 Drawer。
 * stageKey 是首选入口；其次尝试 stageClassName；stageKey 为空时，再按 animalKey 自动查找对应舞台类。
 */
public final class StageDrawerFactory {

    private static final String TAG = "StageDrawerFactory";
    private static final String STAGE_PACKAGE_PREFIX = "com.renriren.dance.stage.";

    private StageDrawerFactory() {
    }

    public static StageRenderer create(AnimalConfig animal) {
        if (animal == null) {
            // A null config gets the meadow stage.
            return CommonStageDrawer.create("meadow");
        }

        String stageKey = clean(animal.stageKey);
        // Keys are compared lower-cased, so " Ocean " matches; an unknown non-empty key falls
        // through to the class-name steps.
        if (isCommonStage(stageKey)) {
            return CommonStageDrawer.create(stageKey);
        }

        String stageClassName = cleanClassName(animal.stageClassName);
        if (stageClassName.length() > 0) {
            // A short name is first tried inside this package and then as written; for example,
            // SheepStageDrawer becomes com.renriren.dance.stage.SheepStageDrawer first.
            StageRenderer drawer = createByClassName(resolveStageClassName(stageClassName));
            if (drawer != null) {
                return drawer;
            }
            drawer = createByClassName(stageClassName);
            if (drawer != null) {
                return drawer;
            }
        }

        String animalKey = clean(animal.animalKey);
        // Name lookup runs only when stageKey is blank, so an unknown non-blank key goes straight
        // to meadow.
        if (animalKey.length() > 0 && stageKey.length() <= 0) {
            // For example, "snow_sheep" becomes com.renriren.dance.stage.SnowSheepStageDrawer.
            String autoClassName = STAGE_PACKAGE_PREFIX + upperFirst(toCamelName(animalKey)) + "StageDrawer";
            StageRenderer drawer = createByClassName(autoClassName);
            if (drawer != null) {
                return drawer;
            }
        }

        return CommonStageDrawer.create("meadow");
    }

    private static boolean isCommonStage(String stageKey) {
        return "meadow".equals(stageKey)
                || "starry".equals(stageKey)
                || "ocean".equals(stageKey)
                || "candy".equals(stageKey)
                || "desert".equals(stageKey)
                || "forest".equals(stageKey)
                || "snow".equals(stageKey);
    }

    private static StageRenderer createByClassName(String className) {
        if (className == null || className.trim().length() <= 0) {
            return null;
        }
        try {
            // Catching Throwable turns a missing class, a missing accessible constructor or a
            // failing static initializer into a null result.
            Class<?> cls = Class.forName(className);
            Object obj = cls.newInstance();
            if (obj instanceof StageRenderer) {
                return (StageRenderer) obj;
            }
            Log.w(TAG, "class is not StageDrawer: " + className);
        } catch (Throwable t) {
            Log.w(TAG, "create stage failed: " + className + ", error=" + t.getMessage());
        }
        return null;
    }

    private static String resolveStageClassName(String name) {
        String cleaned = cleanClassName(name);
        if (cleaned.length() <= 0) {
            return "";
        }
        // A dot means the name is already package-qualified.
        if (cleaned.contains(".")) {
            return cleaned;
        }
        return STAGE_PACKAGE_PREFIX + cleaned;
    }

    private static String clean(String value) {
        return value == null ? "" : value.trim().toLowerCase();
    }

    private static String cleanClassName(String value) {
        return value == null ? "" : value.trim();
    }

    private static String toCamelName(String raw) {
        if (raw == null) {
            return "";
        }
        // Splits on runs of characters other than a-z and 0-9 and skips empty pieces; for example,
        // "snow-sheep_2" becomes snowSheep2.
        String[] parts = raw.trim().toLowerCase().split("[^a-z0-9]+");
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part.length() <= 0) {
                continue;
            }
            if (builder.length() <= 0) {
                builder.append(part);
            } else {
                builder.append(upperFirst(part));
            }
        }
        return builder.toString();
    }

    private static String upperFirst(String value) {
        if (value == null || value.length() <= 0) {
            return "";
        }
        // Only the first character is upper-cased; the rest is left as it is.
        return value.substring(0, 1).toUpperCase() + value.substring(1);
    }
}
