/*
 * Pairs one drawing config item with its template and an animation config, and checks at
 * construction that both share one drawing key. The three references never change afterwards.
 * Callers read them, plus the item's drawing and stage keys, through getters.
 */
package com.renriren.draw.base;

import com.renriren.draw.animation.AnimationConfig;
import com.renriren.draw.config.DrawConfigItem;

public final class DrawInstance {
    private final DrawConfigItem configItem;
    private final DrawTemplate template;
    private final AnimationConfig animator;

    public DrawInstance(DrawConfigItem configItem, DrawTemplate template, AnimationConfig animator) {
        if (configItem == null) {
            throw new IllegalArgumentException("configItem不能为空");
        }
        if (template == null) {
            throw new IllegalArgumentException("template不能为空");
        }
        // Keys are compared after trimming, so a config key of " cat " matches a template key of
        // "cat". A null or blank config key is rejected.
        String key = normalizeKey(configItem.getDrawingKey());
        if (key.isEmpty()) {
            throw new IllegalArgumentException("drawingKey不能为空");
        }
        if (!key.equals(normalizeKey(template.getDrawingKey()))) {
            throw new IllegalArgumentException(
                    "configItem和template的drawingKey不一致：" + key + " != " + template.getDrawingKey()
            );
        }
        this.configItem = configItem;
        this.template = template;
        // A null animator is replaced by one created from the trimmed drawing key.
        this.animator = animator == null ? AnimationConfig.create(key) : animator;
    }

    public DrawConfigItem getConfigItem() {
        return configItem;
    }

    public DrawTemplate getTemplate() {
        return template;
    }

    public AnimationConfig getAnimator() {
        return animator;
    }

    /**
     * Returns the item's key as stored, not the trimmed form used for the consistency check.
     */
    public String getDrawingKey() {
        return configItem.getDrawingKey();
    }

    public String getStageKey() {
        return configItem.getStageKey();
    }

    private static String normalizeKey(String key) {
        return key == null ? "" : key.trim();
    }
}
