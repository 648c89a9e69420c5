/*
 * Plain data record for one finished coloring work and its per-step colours, serialized to JSON by
 * ColoringWorkStore.
 */
package app.coloring;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成的动物涂色作品。
 */
public class ColoringWork {
    /** 作品唯一 ID。 */
    public String id;
    /** 动物类型。 */
    public int animalType;
    /** 动物资源 key。 */
    public String animalKey;
    /** 完成时进度。 */
    public float progress;
    /** 创建时间。 */
    public long createTime;
    /** 作品图片路径。 */
    public String imagePath;
    /** 每一步的颜色结果。 */
    public final List<StepColor> stepColors = new ArrayList<>();

    /**
     * 单个分步骤颜色。
     */
    public static class StepColor {
        public int stepIndex;
        public int color;
        public boolean gradient;
        /**
         * Defaults to fully opaque. The store writes 1 for values at or below 0 and clamps values
         * it reads back into 0.25 to 1.
         */
        public float alpha = 1f;
        public boolean filled;
    }
}
