/*
 * Holds one study entry: an order number, an id that must not be blank, Chinese and English text,
 * and a step sequence for each language. getSteps and getLocalizedDesc return the English variant
 * only for DrawStudyLanguage.ENGLISH and the Chinese one otherwise, including for null.
 * StepSequence keeps a non-empty, unmodifiable copy of its steps and precomputes the union of
 * their bounds. WritingStep copies its Path, rejects empty paths, and takes its bounds from the
 * path when the given ones are missing, non-finite or zero in both dimensions, then widens any
 * side shorter than 1. Path and RectF getters return copies, so callers cannot change the stored
 * geometry.
 */
package com.renriren.draw.study;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 描写学习条目的数据模型：顺序号、id、中英文描述和中英文两套描写步骤。 */
public final class DrawStudyWord {
    private final int order;
    private final String wordId;
    private final String chineseDesc;
    private final String englishDesc;
    private final StepSequence chineseSteps;
    private final StepSequence englishSteps;

    /**
     * 创建一个条目。
     *
     * <p>{@code wordId} 不能为空，中文和英文步骤都必须配置；
     * 顺序号至少为 1，文本会去掉首尾空白。</p>
     */
    public DrawStudyWord(
            int order,
            String wordId,
            String chineseDesc,
            String englishDesc,
            StepSequence chineseSteps,
            StepSequence englishSteps) {
        // An order below 1, such as 0 or -3, is stored as 1.
        this.order = Math.max(1, order);
        this.wordId = trimOrEmpty(wordId);
        this.chineseDesc = trimOrEmpty(chineseDesc);
        this.englishDesc = trimOrEmpty(englishDesc);
        this.chineseSteps = chineseSteps;
        this.englishSteps = englishSteps;
        // The check runs after trimming, so an id made only of whitespace is rejected too.
        if (this.wordId.isEmpty()) {
            throw new IllegalArgumentException("wordId不能为空");
        }
        if (chineseSteps == null || englishSteps == null) {
            throw new IllegalArgumentException("必须配置中文和英文描写步骤：" + this.wordId);
        }
    }

    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * 获取词语 id。
     */
    public String getWordId() {
        return wordId;
    }

    /**
     * 获取中文描写步骤序列。
     */
    public StepSequence getChineseSteps() {
        return chineseSteps;
    }

    /**
     * 获取中文描述。
     */
    public String getChineseDesc() {
        return chineseDesc;
    }

    /**
     * 获取中英文组合描述；任一描述为空时只返回另一个。
     */
    public String getCombinedDesc() {
        // For example, "猫" and "cat" give "猫  ·  cat", and two empty texts give "".
        if (chineseDesc.isEmpty()) {
            return englishDesc;
        }
        if (englishDesc.isEmpty()) {
            return chineseDesc;
        }
        return chineseDesc + "  ·  " + englishDesc;
    }

    /**
     * 获取英文描写步骤序列。
     */
    public StepSequence getEnglishSteps() {
        return englishSteps;
    }

    /**
     * 获取英文描述。
     */
    public String getEnglishDesc() {
        return englishDesc;
    }

    /**
     * 获取当前学习语言下的描写步骤；默认中文。
     *
     * @param language 当前学习语言
     * @return 对应语言下的步骤序列
     */
    public StepSequence getSteps(DrawStudyLanguage language) {
        // Any language other than ENGLISH, null included, selects the Chinese steps.
        return language == DrawStudyLanguage.ENGLISH ? englishSteps : chineseSteps;
    }

    /**
     * 获取顺序序号。
     */
    public int getOrder() {
        return order;
    }

    /**
     * 获取当前语言下的描述；默认中文。
     *
     * @param language 当前学习语言
     * @return 对应语言的描述文本
     */
    public String getLocalizedDesc(DrawStudyLanguage language) {
        return language == DrawStudyLanguage.ENGLISH ? englishDesc : chineseDesc;
    }

    /**
     * 单一语言的描写步骤序列。
     *
     * <p>{@link DrawStudyWord} 同时保存中文和英文两套，
     * 由 {@link DrawStudyWord#getSteps(DrawStudyLanguage)} 按 {@link DrawStudyLanguage} 选择其中一套。</p>
     */
    public static final class StepSequence {
        private final List<WritingStep> strokes;
        private final RectF bounds;

        public StepSequence(List<WritingStep> strokes) {
            // A null list counts as empty and is rejected; a list holding only nulls passes this
            // check.
            List<WritingStep> copy = strokes == null
                    ? Collections.emptyList()
                    : new ArrayList<>(strokes);
            if (copy.isEmpty()) {
                throw new IllegalArgumentException("描写语言没有配置步骤");
            }
            this.strokes = Collections.unmodifiableList(copy);
            this.bounds = computeBounds(copy);
        }

        /**
         * Null steps are skipped and the rest are unioned. A list with no usable step gets the
         * default square from -100 to 100.
         */
        private static RectF computeBounds(List<WritingStep> steps) {
            RectF result = new RectF();
            boolean hasValue = false;
            for (WritingStep step : steps) {
                if (step == null) {
                    continue;
                }
                RectF bounds = step.getBounds();
                if (!hasValue) {
                    result.set(bounds);
                    hasValue = true;
                } else {
                    result.union(bounds);
                }
            }
            // 没有任何有效步骤时使用默认范围
            if (!hasValue) {
                result.set(-100f, -100f, 100f, 100f);
            }
            return result;
        }

        public RectF getBounds() {
            return new RectF(bounds);
        }
        public WritingStep getStep(int index) {
            // An out-of-range index returns null instead of throwing.
            return index < 0 || index >= strokes.size() ? null : strokes.get(index);
        }
        public int getStepCount() {
            return strokes.size();
        }
        public List<WritingStep> getSteps() {
            // Returns the stored list, which is already unmodifiable.
            return strokes;
        }
    }

    /**
     * 描写序列中的一个步骤：步骤 id、笔画索引、描述、轨迹与外接范围。
     */
    public static final class WritingStep {

        private final int stepId;

        private final int strokeIndex;

        private final String description;

        private final Path path;

        private final RectF bounds;

        /**
         * 创建一条描写步骤，笔画索引为 -1。
         *
         * @param stepId 步骤 id
         * @param description 步骤描写内容
         * @param bounds 步骤所占用的区域；为 {@code null} 或无效时按 {@code path} 计算
         * @param path 步骤轨迹；为 {@code null} 或空时抛出异常
         *
         * <p>{@code bounds} 的宽或高小于 1 时会以中心扩展到 1。</p>
         */
        public WritingStep(int stepId, String description, RectF bounds, Path path) {
            this(stepId, -1, description, bounds, path);
        }

        private static boolean isValidBounds(RectF bounds) {
            // NaN and infinite edges make the bounds invalid.
            return bounds != null
                    && Float.isFinite(bounds.left)
                    && Float.isFinite(bounds.top)
                    && Float.isFinite(bounds.right)
                    && Float.isFinite(bounds.bottom);
        }

        /**
         * A side shorter than 1, including an inverted one, is re-centred to exactly 1. For
         * example, left = right = 10 becomes 9.5 to 10.5.
         */
        private static void clampBoundsMinSize(RectF bounds) {
            if (bounds == null) {
                return;
            }
            if (bounds.width() < 1f) {
                float centerX = bounds.centerX();
                bounds.left = centerX - 0.5f;
                bounds.right = centerX + 0.5f;
            }
            if (bounds.height() < 1f) {
                float centerY = bounds.centerY();
                bounds.top = centerY - 0.5f;
                bounds.bottom = centerY + 0.5f;
            }
        }

        public Path getPath() {
            return new Path(path);
        }

        public RectF getBounds() {
            return new RectF(bounds);
        }

        public int getStepId() {
            return stepId;
        }
        public int getStrokeIndex() {
            return strokeIndex;
        }
        public String getDescription() {
            return description;
        }

        /**
         * 创建一条带笔画索引的描写步骤。
         *
         * @param stepId 步骤 id
         * @param strokeIndex 笔画索引
         * @param description 步骤描写内容
         * @param bounds 步骤所占用的区域；为 {@code null} 或无效时按 {@code path} 计算
         * @param path 步骤轨迹；为 {@code null} 或空时抛出异常
         */
        public WritingStep(int stepId,
                           int strokeIndex,
                           String description,
                           RectF bounds,
                           Path path) {
            this.stepId = stepId;
            this.strokeIndex = strokeIndex;
            this.description = trimOrEmpty(description);
            // A null path becomes an empty Path, which is then rejected.
            this.path = path == null ? new Path() : new Path(path);
            if (this.path.isEmpty()) {
                throw new IllegalArgumentException("描写步骤没有轨迹，stepId=" + stepId);
            }

            RectF resolvedBounds = bounds == null ? new RectF() : new RectF(bounds);
            // && binds tighter than ||, so given bounds are replaced only when both width and
            // height are 0 or less; a flat box with positive width is kept and later widened to
            // height 1.
            if (bounds == null || !isValidBounds(resolvedBounds)
                    || resolvedBounds.width() <= 0f && resolvedBounds.height() <= 0f) {
                resolvedBounds.setEmpty();
                // Passing true to computeBounds requests exact bounds of the path.
                this.path.computeBounds(resolvedBounds, true);
            }
            clampBoundsMinSize(resolvedBounds);
            this.bounds = resolvedBounds;

            // A final check that also catches non-finite bounds taken from the path.
            if (!isValidBounds(this.bounds)) {
                throw new IllegalArgumentException("描写步骤范围无效，stepId=" + stepId
                        + " bounds=" + this.bounds);
            }
        }
    }
}
