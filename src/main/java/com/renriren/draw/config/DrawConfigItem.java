/*
 * Holds one drawing's config entry, which binds a drawing key to its name, template asset,
 * optional animation asset, stage key, new flag, sort value and tags. The eight-argument
 * constructor normalizes every field once. Required strings are trimmed and must not be blank, a
 * missing animation asset becomes an empty string, the stage key falls back to DEFAULT_STAGE, and
 * tags are cleaned. As a result, the query methods can compare fields without null checks.
 */
package com.renriren.draw.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import com.renriren.draw.stage.StageFactory;

/**
 * 图纸配置项（与template/animation/work三类JSON通过drawingKey绑定）
 */
public final class DrawConfigItem {
    /** 未设置阶段时的默认阶段键 */
    public static final String DEFAULT_STAGE = "none";

    private final String drawingKey;
    private final String drawingName;
    private final String templateAsset;
    /**
     * Never null; an empty string means the drawing has no animation, which is what hasAnimation
     * tests.
     */
    private final String animationAsset;
    /**
     * Never blank; holds DEFAULT_STAGE when the input normalizes to nothing.
     */
    private final String stageKey;
    private final boolean isNew;
    private final int sort;
    /**
     * Trimmed, non-blank, free of duplicates in first-seen order, and unmodifiable; it is left out
     * of equals and hashCode, so items that differ only in tags compare equal.
     */
    private final List<String> tags;

    public DrawConfigItem(String drawingKey, String drawingName, String templateAsset, String animationAsset,
                          String stageKey, boolean isNew, int sort) {
        // Delegates with an empty tag list, so items built through this constructor have no tags.
        this(drawingKey, drawingName, templateAsset, animationAsset, stageKey, isNew, sort, Collections.emptyList());
    }

    private static String normalizeStageKey(String stageKey) {
        String normalized = StageFactory.normalizeName(stageKey);
        // A null or whitespace-only result from StageFactory maps to DEFAULT_STAGE; any other
        // result is stored trimmed.
        if (normalized == null || normalized.trim().isEmpty()) {
            return DEFAULT_STAGE;
        }
        return normalized.trim();
    }

    private static List<String> normalizeTags(List<String> values) {
        if (values == null || values.isEmpty()) {
            return Collections.emptyList();
        }
        // The LinkedHashSet drops duplicates after trimming and keeps first-seen order, e.g. ["
        // a", "b", "a ", ""] becomes [a, b].
        LinkedHashSet<String> normalized = new LinkedHashSet<>();
        for (String value : values) {
            String tag = trimOrEmpty(value);
            if (!tag.isEmpty()) {
                normalized.add(tag);
            }
        }
        // Every entry was blank, so the shared empty list is returned rather than an empty copy.
        if (normalized.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(normalized));
    }

    private static String requireNonEmpty(String value, String message) {
        // Returns the trimmed value, so the constructor stores the trimmed form rather than the
        // raw input.
        String normalized = trimOrEmpty(value);
        if (normalized.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return normalized;
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    public String getDrawingKey() {
        return drawingKey;
    }

    public String getTemplateAsset() {
        return templateAsset;
    }

    public String getAnimationAsset() {
        return animationAsset;
    }

    public String getStageKey() {
        return stageKey;
    }

    public boolean isNew() {
        return isNew;
    }

    /** 返回图纸名称 */
    public String getDrawingName() {
        return drawingName;
    }

    public int getSort() {
        return sort;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * 判断图纸是否存在阶段信息
     * @return true：图纸存在阶段信息；false：未知阶段
     */
    public boolean hasStage() {
        // Also false when the caller passed DEFAULT_STAGE itself, since after normalization that
        // case looks the same as a missing stage.
        return !DEFAULT_STAGE.equals(stageKey);
    }

    /** 判断标签中是否存在目标标签 */
    public boolean hasTag(String tag) {
        // The argument is trimmed to match the stored form; a null or blank tag never matches,
        // because blank tags are dropped at construction.
        return tags.contains(trimOrEmpty(tag));
    }

    /** 判断图纸是否有动画文件 */
    public boolean hasAnimation() {
        return !animationAsset.isEmpty();
    }

    /** 判断配置项内容是否相同 */
    public boolean isSameItem(DrawConfigItem value) {
        // Delegates to equals, so tags are ignored here as well.
        return this.equals(value);
    }

    /** 判断配置项是否为相同图纸键名 */
    public boolean hasSameDrawingKey(DrawConfigItem value) {
        // Compares keys only; the name, assets, stage, flag, sort and tags may all differ.
        return value != null && drawingKey.equals(value.drawingKey);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrawConfigItem)) {
            return false;
        }
        DrawConfigItem that = (DrawConfigItem) o;
        return isNew == that.isNew
                && sort == that.sort
                && drawingKey.equals(that.drawingKey)
                && drawingName.equals(that.drawingName)
                && templateAsset.equals(that.templateAsset)
                && animationAsset.equals(that.animationAsset)
                && stageKey.equals(that.stageKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(drawingKey, drawingName, templateAsset, animationAsset, stageKey, isNew, sort);
    }

    @Override
    public String toString() {
        return "DrawConfigItem{" +
                "drawingKey='" + drawingKey + '\'' +
                ", drawingName='" + drawingName + '\'' +
                ", templateAsset='" + templateAsset + '\'' +
                ", animationAsset='" + animationAsset + '\'' +
                ", stageKey='" + stageKey + '\'' +
                ", isNew=" + isNew +
                ", sort=" + sort +
                '}';
    }

    public DrawConfigItem(String drawingKey, String drawingName, String templateAsset, String animationAsset,
                          String stageKey, boolean isNew, int sort, List<String> tags) {
        // drawingKey is checked first so that the error messages for the later required fields can
        // include it.
        this.drawingKey = requireNonEmpty(drawingKey, "drawingKey不能为空");
        this.drawingName = requireNonEmpty(drawingName, "drawingName不能为空，drawingKey=" + this.drawingKey);
        this.templateAsset = requireNonEmpty(templateAsset, "templateAsset不能为空，drawingKey=" + this.drawingKey);
        this.animationAsset = trimOrEmpty(animationAsset);
        this.stageKey = normalizeStageKey(stageKey);
        this.isNew = isNew;
        this.sort = sort;
        this.tags = normalizeTags(tags);
    }
}
