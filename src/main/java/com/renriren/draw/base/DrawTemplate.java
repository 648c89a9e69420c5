/*
 * Describes a complete drawing template: an id, key and name, canvas bounds, parts, drawing steps,
 * study regions, study word ids and a voice key set. The fullest constructor trims text, copies
 * each list into a read-only one, merges study word ids with region descriptions, and builds id
 * lookups for parts and steps. It then runs validate, which throws IllegalArgumentException on the
 * first broken rule. The shorter constructors pass an empty voice key set and empty region and
 * word lists. Later lookups trim the ids they receive.
 */
package com.renriren.draw.base;

import android.graphics.RectF;

import com.renriren.draw.learning.LearningRegion;
import com.renriren.draw.voicebase.DrawVoiceKeySet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DrawTemplate {

    private final int templateId;
    private final String drawingKey;
    private final String name;
    private final RectF canvasBounds;
    private final List<DrawPart> parts;
    private final List<DrawStep> steps;
    private final List<LearningRegion> studyRegions;
    private final List<String> studyWordIds;
    private final DrawVoiceKeySet voiceConfig;
    /**
     * Lookups keyed by trimmed part key and by step id, built from the same lists. The validation
     * and has/get methods read them.
     */
    private final Map<String, DrawPart> partsById;
    private final Map<Integer, DrawStep> stepsById;

    public DrawTemplate(int templateId,
                        String key,
                        String name,
                        RectF canvasBounds,
                        List<DrawPart> parts,
                        List<DrawStep> steps) {
        this(templateId, key, name, canvasBounds, parts, steps, DrawVoiceKeySet.empty(), Collections.emptyList(), Collections.emptyList());
    }

    public DrawTemplate(int templateId,
                        String key,
                        String name,
                        RectF canvasBounds,
                        List<DrawPart> parts,
                        List<DrawStep> steps,
                        DrawVoiceKeySet voiceConfig) {
        this(templateId, key, name, canvasBounds, parts, steps, voiceConfig, Collections.emptyList(), Collections.emptyList());
    }

    public DrawTemplate(int templateId,
                        String key,
                        String name,
                        RectF canvasBounds,
                        List<DrawPart> parts,
                        List<DrawStep> steps,
                        DrawVoiceKeySet voiceConfig,
                        List<LearningRegion> studyRegions) {
        this(templateId, key, name, canvasBounds, parts, steps, voiceConfig, studyRegions, Collections.emptyList());
    }

    public DrawTemplate(int templateId,
                        String key,
                        String name,
                        RectF canvasBounds,
                        List<DrawPart> parts,
                        List<DrawStep> steps,
                        DrawVoiceKeySet voiceConfig,
                        List<LearningRegion> studyRegions,
                        List<String> studyWordIds) {
        // A template id below 1 becomes 1, so 0 and -5 both give 1.
        this.templateId = Math.max(1, templateId);
        this.drawingKey = trimOrEmpty(key);
        this.name = trimOrEmpty(name);
        // A missing canvas defaults to an 800 by 800 square centred on the origin, from (-400,
        // -400) to (400, 400).
        this.canvasBounds = canvasBounds == null ? new RectF(-400f, -400f, 400f, 400f) : new RectF(canvasBounds);
        this.parts = copyList(parts);
        this.steps = copyList(steps);
        this.studyRegions = copyList(studyRegions);
        // Merging runs after studyRegions is copied, because it reads region descriptions from
        // that copy.
        this.studyWordIds = mergeStudyWordIds(studyWordIds, this.studyRegions);
        this.voiceConfig = voiceConfig == null ? DrawVoiceKeySet.empty() : voiceConfig;
        // The indexes are built before validate because validateSteps, validateParents and
        // validateStudyRegions look part ids up in partsById. If two parts share a key the later
        // one wins here, but validateParts then rejects the template anyway.
        this.partsById = indexParts(this.parts);
        this.stepsById = indexSteps(this.steps);
        validate();
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getDrawingKey() {
        return drawingKey;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a copy of the bounds. The lists from the other getters are the stored read-only
     * lists themselves, with shared elements.
     */
    public RectF getCanvasBounds() {
        return new RectF(canvasBounds);
    }

    public List<DrawPart> getParts() {
        return parts;
    }

    public List<DrawStep> getSteps() {
        return steps;
    }

    public List<LearningRegion> getStudyRegions() {
        return studyRegions;
    }

    public List<String> getStudyWordIds() {
        return studyWordIds;
    }

    public DrawVoiceKeySet getVoiceConfig() {
        return voiceConfig;
    }

    public int getPartCount() {
        return parts.size();
    }

    public int getStepCount() {
        return steps.size();
    }

    /**
     * True only when the voice key set reports itself as remote. A template built without one
     * holds DrawVoiceKeySet.empty().
     */
    public boolean hasVoiceConfig() {
        return voiceConfig.isRemote();
    }

    public boolean hasStudyRegions() {
        return !studyRegions.isEmpty();
    }

    public boolean hasStudyWords() {
        return !studyWordIds.isEmpty();
    }

    /**
     * Part and study word lookups trim the given id first, so " head " finds the part keyed head.
     * Null becomes an empty id, which never matches because blank keys are not indexed.
     */
    public boolean hasPart(String partId) {
        return partsById.containsKey(trimOrEmpty(partId));
    }

    public boolean hasStep(int stepId) {
        return stepsById.containsKey(stepId);
    }

    public boolean hasStudyWord(String studyWordId) {
        return studyWordIds.contains(trimOrEmpty(studyWordId));
    }

    /**
     * Returns null when no part has that trimmed key.
     */
    public DrawPart getPart(String partId) {
        return partsById.get(trimOrEmpty(partId));
    }

    /**
     * Looks up by step id and returns null for an unknown id; getStepAt goes by list position
     * instead.
     */
    public DrawStep getStep(int stepId) {
        return stepsById.get(stepId);
    }

    /**
     * Out-of-range positions, including negative ones, return null rather than throwing.
     */
    public DrawStep getStepAt(int index) {
        if (index < 0 || index >= steps.size()) {
            return null;
        }
        return steps.get(index);
    }

    /**
     * Checks run in a fixed order and the first failure throws. A template with both a blank key
     * and no parts reports only the blank key.
     */
    private void validate() {
        validateBasics();
        // Must precede validateParents, which calls getParentId() on each part without a null check.
        validateParts();
        validateSteps();
        validateParents();
        validateStudyRegions();
        validateStudyWords();
    }

    private void validateBasics() {
        // Rejects a blank key, a canvas of zero or negative width or height, and empty part or
        // step lists. copyList has already turned a null list into an empty one, so a null list
        // fails here too.
        if (drawingKey.isEmpty()) {
            throw new IllegalArgumentException("drawingKey不能为空");
        }
        if (canvasBounds.width() <= 0f || canvasBounds.height() <= 0f) {
            throw new IllegalArgumentException(drawingKey + " 的canvasBounds无效：" + canvasBounds);
        }
        if (parts.isEmpty()) {
            throw new IllegalArgumentException(drawingKey + " 没有配置任何绘画部件");
        }
        if (steps.isEmpty()) {
            throw new IllegalArgumentException(drawingKey + " 没有配置任何绘画步骤");
        }
    }

    /**
     * Rejects null parts, blank or duplicate trimmed keys, and any part whose getParentId() equals
     * its own key. Throughout this class, getParentId() is read as the parent part id.
     */
    private void validateParts() {
        Set<String> visited = new HashSet<>();
        for (DrawPart part : parts) {
            if (part == null) {
                throw new IllegalArgumentException(drawingKey + " 包含空的DrawPart");
            }
            String partId = trimOrEmpty(part.getKey());
            if (partId.isEmpty()) {
                throw new IllegalArgumentException(drawingKey + " 的partId不能为空");
            }
            // Set.add returns false on a repeat, so the second part with the same trimmed key
            // fails here.
            if (!visited.add(partId)) {
                throw new IllegalArgumentException(drawingKey + " 存在重复的partId：" + partId);
            }
            if (partId.equals(trimOrEmpty(part.getParentId()))) {
                throw new IllegalArgumentException("部件不能将自己作为父部件：" + partId);
            }
        }
    }

    private void validateSteps() {
        Set<Integer> visited = new HashSet<>();
        for (DrawStep step : steps) {
            if (step == null) {
                throw new IllegalArgumentException(drawingKey + " 包含空的DrawStep");
            }
            // Step ids must be unique. A step's trimmed part id must name an existing part, and
            // because DrawStep stores a null part id as an empty string, that case fails the blank
            // check.
            if (!visited.add(step.getStepId())) {
                throw new IllegalArgumentException(drawingKey + " 存在重复的stepId：" + step.getStepId());
            }
            String partId = trimOrEmpty(step.getPartId());
            if (partId.isEmpty()) {
                throw new IllegalArgumentException("步骤 " + step.getStepId() + " 的partId不能为空");
            }
            if (!partsById.containsKey(partId)) {
                throw new IllegalArgumentException("步骤 " + step.getStepId() + " 引用了不存在的partId：" + partId);
            }
        }
    }

    private void validateParents() {
        for (DrawPart part : parts) {
            // Parts without a parent are skipped. A named parent must exist before its chain is
            // walked for cycles.
            String parentId = trimOrEmpty(part.getParentId());
            if (parentId.isEmpty()) {
                continue;
            }
            if (!partsById.containsKey(parentId)) {
                throw new IllegalArgumentException("部件 " + part.getKey() + " 的父部件不存在：" + parentId);
            }
            validateParentChain(part);
        }
    }

    /**
     * Walks upward from part through getParentId() links, and a repeated id means a cycle. The walk
     * ends at a blank parent id or at one missing from partsById.
     */
    private void validateParentChain(DrawPart part) {
        // visited is fresh for each starting part, so a shared ancestor reached from two different
        // parts is not mistaken for a cycle.
        Set<String> visited = new HashSet<>();
        DrawPart current = part;
        while (current != null) {
            String currentId = trimOrEmpty(current.getKey());
            // For part a with parent b and part b with parent a, the walk from a records a, then
            // b, then meets a again and throws.
            if (!visited.add(currentId)) {
                throw new IllegalArgumentException("部件父子关系形成循环：" + part.getKey());
            }
            String parentId = trimOrEmpty(current.getParentId());
            if (parentId.isEmpty()) {
                return;
            }
            current = partsById.get(parentId);
        }
    }

    private void validateStudyRegions() {
        // Region ids are trimmed before the uniqueness check, so "r1" and " r1 " collide, and so
        // do two blank ids.
        Set<String> regionIds = new HashSet<>();
        for (LearningRegion region : studyRegions) {
            if (region == null) {
                throw new IllegalArgumentException(drawingKey + " 包含空认知区域");
            }
            String regionId = trimOrEmpty(region.getRegionId());
            if (!regionIds.add(regionId)) {
                throw new IllegalArgumentException(drawingKey + " 存在重复认知区域：" + regionId);
            }
            String partId = trimOrEmpty(region.getPartId());
            // A blank part id means the region is not tied to any part.
            if (!partId.isEmpty() && !partsById.containsKey(partId)) {
                throw new IllegalArgumentException("认知区域 " + regionId + " 引用了不存在的partId：" + partId);
            }
        }
    }

    private void validateStudyWords() {
        Set<String> visited = new HashSet<>();
        // Each merged id must be non-blank and unique after trimming.
        for (String studyWordId : studyWordIds) {
            String normalized = trimOrEmpty(studyWordId);
            if (normalized.isEmpty()) {
                throw new IllegalArgumentException(drawingKey + " 包含空的studyWordId");
            }
            if (!visited.add(normalized)) {
                throw new IllegalArgumentException(drawingKey + " 存在重复studyWordId：" + normalized);
            }
        }
        // Null regions and regions that report no description are skipped. Every other region's
        // description must appear among the merged study word ids.
        for (LearningRegion region : studyRegions) {
            if (region == null || !region.hasDescription()) {
                continue;
            }
            if (!studyWordIds.contains(region.getDescription())) {
                throw new IllegalArgumentException(
                        "认知区域 " + region.getRegionId() + " 的studyWordId未关联到作品：" + region.getDescription()
                );
            }
        }
    }

    /**
     * Null parts and blank keys are skipped, so building the index cannot fail and validation
     * reports those cases afterwards. The returned map is read-only.
     */
    private Map<String, DrawPart> indexParts(List<DrawPart> parts) {
        Map<String, DrawPart> map = new HashMap<>();
        for (DrawPart part : parts) {
            if (part == null) {
                continue;
            }
            String partId = trimOrEmpty(part.getKey());
            if (!partId.isEmpty()) {
                map.put(partId, part);
            }
        }
        return Collections.unmodifiableMap(map);
    }

    /**
     * Null steps are skipped here and rejected later by validateSteps. With duplicate ids the
     * later step would win, but validateSteps rejects duplicates.
     */
    private Map<Integer, DrawStep> indexSteps(List<DrawStep> steps) {
        Map<Integer, DrawStep> map = new HashMap<>();
        for (DrawStep step : steps) {
            if (step == null) {
                continue;
            }
            map.put(step.getStepId(), step);
        }
        return Collections.unmodifiableMap(map);
    }

    private List<String> mergeStudyWordIds(
            List<String> explicitWordIds,
            List<LearningRegion> studyRegions
    ) {
        // A LinkedHashSet keeps first-seen order and drops repeats, with explicit ids first and
        // region descriptions after. So explicit ["a", " b "] plus a region described "a" gives
        // ["a", "b"].
        LinkedHashSet<String> values = new LinkedHashSet<>();
        if (explicitWordIds != null) {
            for (String value : explicitWordIds) {
                String normalized = trimOrEmpty(value);
                if (!normalized.isEmpty()) {
                    values.add(normalized);
                }
            }
        }
        for (LearningRegion region : studyRegions) {
            if (region == null) {
                continue;
            }
            String description = trimOrEmpty(region.getDescription());
            if (!description.isEmpty()) {
                values.add(description);
            }
        }
        return Collections.unmodifiableList(new ArrayList<>(values));
    }

    /**
     * Null and empty input both give the shared empty list. Otherwise the elements go into a new
     * read-only list, which may still contain nulls for validation to reject.
     */
    private static <T> List<T> copyList(List<T> values) {
        if (values == null || values.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(values));
    }

    /**
     * Maps null to an empty string and otherwise trims surrounding whitespace.
     */
    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }
}
