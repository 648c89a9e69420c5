/*
 * Holds one drawing's immutable animation setup: version, key, total duration, loop and reverse
 * flags, part-bound local tracks, global tracks and an expression binding. Every constructor
 * funnels into the eight-argument one. That constructor clamps the numbers, trims the key, copies
 * both track lists into read-only lists and swaps a null expression for the disabled preset. It
 * then validates before the object can be used. The has and isDynamic queries scan these stored
 * values to tell whether anything enabled can drive the drawing over time.
 */
package com.renriren.draw.animation;

import com.renriren.draw.expression.ExpressionConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 动画配置总入口。
 * <p>
 * 同时保存局部动画 tracks、全局动画 globalAnimations 和表达式绑定 expression。
 */
public final class AnimationConfig {

    private final int version;
    private final String drawingKey;
    private final long durationMs;
    private final boolean looping;
    private final boolean reversed;
    private final List<DrawAnimationTrack> tracks;
    private final List<DrawGlobalAnimationTrack> globalTracks;
    private final ExpressionConfig expression;

    /**
     * Builds a config with no global tracks and a disabled expression; it still validates, so a
     * blank key throws.
     */
    public AnimationConfig(int version,
                           String drawingKey,
                           long durationMs,
                           boolean looping,
                           boolean reversed,
                           List<DrawAnimationTrack> tracks) {
        this(version, drawingKey, durationMs, looping, reversed, tracks,
                Collections.<DrawGlobalAnimationTrack>emptyList(), ExpressionConfig.disabledPreset());
    }

    /**
     * Defaults are version 1, 3000 ms, not looping, not reversed, no tracks and a disabled
     * expression; a null or blank drawingKey throws from validate.
     */
    public static AnimationConfig create(String drawingKey) {
        return new AnimationConfig(1, drawingKey, 3000L, false, false,
                Collections.<DrawAnimationTrack>emptyList(),
                Collections.<DrawGlobalAnimationTrack>emptyList(),
                ExpressionConfig.disabledPreset());
    }

    /**
     * Null and empty both map to the shared empty list. Otherwise a shallow copy is wrapped
     * read-only, so later edits to the caller's list do not reach this config, though the track
     * objects themselves are shared.
     */
    private static List<DrawGlobalAnimationTrack> copyGlobalTracks(List<DrawGlobalAnimationTrack> source) {
        if (source == null || source.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(source));
    }

    /**
     * Same rule as copyGlobalTracks, applied to local tracks.
     */
    private static List<DrawAnimationTrack> copyTracks(List<DrawAnimationTrack> source) {
        if (source == null || source.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(new ArrayList<>(source));
    }

    /**
     * Null becomes an empty string, so later checks can call isEmpty without a null test.
     */
    private static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Runs last in the constructor, on already normalized fields; any failure throws
     * IllegalArgumentException, so the constructor never returns an invalid config.
     */
    private void validate() {
        if (drawingKey.isEmpty()) {
            throw new IllegalArgumentException("动画配置drawingKey不能为空");
        }

        // One set is shared by both passes, so a trackId must be unique across local and global
        // tracks together; for example, local "t1" plus global "t1" fails.
        Set<String> ids = new HashSet<>();
        // Local tracks are scanned first, so a clash between a local and a global id is reported
        // during the global pass.
        validateTracks(ids);
        validateGlobalTracks(ids);
    }

    /**
     * Checks each global track in order and stops at the first problem: a null entry, a blank
     * trackId, a duplicate id, a null type, or a durationMs of zero or less. The index in the
     * messages is zero-based.
     */
    private void validateGlobalTracks(Set<String> ids) {
        for (int i = 0; i < globalTracks.size(); i++) {
            DrawGlobalAnimationTrack track = globalTracks.get(i);
            if (track == null) {
                throw new IllegalArgumentException("全局动画globalAnimations第" + i + "项不能为空");
            }
            // Ids are compared after trimming, so " a " and "a" count as duplicates.
            String trackId = trimOrEmpty(track.getTrackId());
            if (trackId.isEmpty()) {
                throw new IllegalArgumentException("全局动画globalAnimations第" + i + "项trackId不能为空");
            }
            if (!ids.add(trackId)) {
                throw new IllegalArgumentException("重复的动画trackId：" + trackId);
            }
            if (track.getType() == null) {
                throw new IllegalArgumentException("全局动画轨道 " + trackId + " 的type不能为空");
            }
            if (track.getDurationMs() <= 0L) {
                throw new IllegalArgumentException("全局动画轨道 " + trackId + " 的durationMs必须大于0");
            }
        }
    }

    /**
     * Applies the same checks as the global pass, plus a non-blank partId, which only local tracks
     * carry.
     */
    private void validateTracks(Set<String> ids) {
        for (int i = 0; i < tracks.size(); i++) {
            DrawAnimationTrack track = tracks.get(i);
            if (track == null) {
                throw new IllegalArgumentException("局部动画tracks第" + i + "项不能为空");
            }
            String trackId = trimOrEmpty(track.getTrackId());
            if (trackId.isEmpty()) {
                throw new IllegalArgumentException("局部动画tracks第" + i + "项trackId不能为空");
            }
            if (!ids.add(trackId)) {
                throw new IllegalArgumentException("重复的动画trackId：" + trackId);
            }
            String partId = trimOrEmpty(track.getPartId());
            if (partId.isEmpty()) {
                throw new IllegalArgumentException("局部动画轨道 " + trackId + " 的partId不能为空");
            }
            if (track.getType() == null) {
                throw new IllegalArgumentException("局部动画轨道 " + trackId + " 的type不能为空");
            }
            if (track.getDurationMs() <= 0L) {
                throw new IllegalArgumentException("局部动画轨道 " + trackId + " 的durationMs必须大于0");
            }
        }
    }

    public String getDrawingKey() {
        return drawingKey;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public ExpressionConfig getExpression() {
        return expression;
    }

    public int getGlobalTrackCount() {
        return globalTracks.size();
    }

    /** 全局动画轨道列表（不可变副本）。 */
    public List<DrawGlobalAnimationTrack> getGlobalTracks() {
        return globalTracks;
    }

    public int getTrackCount() {
        return tracks.size();
    }

    public int getVersion() {
        return version;
    }

    public List<DrawAnimationTrack> getTracks() {
        return tracks;
    }

    /** 是否存在任意启用的动态轨道（含局部或全局）。 */
    public boolean hasDynamicTrack() {
        return hasLocalDynamic() || hasGlobalDynamic();
    }

    /**
     * 配置是否包含至少一条可动态驱动的内容（动态轨道或表达式）。
     */
    public boolean isDynamic() {
        // An enabled expression alone makes the config dynamic, even with no enabled track.
        return hasDynamicTrack() || hasExpression();
    }

    public boolean hasExpression() {
        // The constructor never stores null, so in practice this result comes from isMasterEnabled
        // on the stored or preset config.
        return expression != null && expression.isMasterEnabled();
    }

    /** 是否存在启用的全局动画轨道。 */
    public boolean hasGlobalDynamic() {
        // Disabled tracks are ignored; the first enabled one ends the scan early.
        for (DrawGlobalAnimationTrack track : globalTracks) {
            if (track != null && track.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /** 是否存在启用的局部动画轨道。 */
    public boolean hasLocalDynamic() {
        for (DrawAnimationTrack track : tracks) {
            if (track != null && track.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Variant without global tracks; a null expression still becomes the disabled preset in the
     * full constructor.
     */
    public AnimationConfig(int version,
                           String drawingKey,
                           long durationMs,
                           boolean looping,
                           boolean reversed,
                           List<DrawAnimationTrack> tracks,
                           ExpressionConfig expression) {
        this(version, drawingKey, durationMs, looping, reversed, tracks,
                Collections.<DrawGlobalAnimationTrack>emptyList(), expression);
    }

    /**
     * Variant with global tracks and the disabled expression preset.
     */
    public AnimationConfig(int version,
                           String drawingKey,
                           long durationMs,
                           boolean looping,
                           boolean reversed,
                           List<DrawAnimationTrack> tracks,
                           List<DrawGlobalAnimationTrack> globalTracks) {
        this(version, drawingKey, durationMs, looping, reversed, tracks,
                globalTracks, ExpressionConfig.disabledPreset());
    }

    /**
     * 全字段构造，globalTracks 与 expression 可为 null。
     */
    public AnimationConfig(int version,
                           String drawingKey,
                           long durationMs,
                           boolean looping,
                           boolean reversed,
                           List<DrawAnimationTrack> tracks,
                           List<DrawGlobalAnimationTrack> globalTracks,
                           ExpressionConfig expression) {
        // A version below 1 becomes 1; for example, 0 or -5 both give 1.
        this.version = Math.max(1, version);
        this.drawingKey = trimOrEmpty(drawingKey);
        // The total duration is clamped to at least 1 ms, so 0 or a negative value becomes 1.
        // Track durations are not clamped and must be positive or validation throws.
        this.durationMs = Math.max(1L, durationMs);
        this.looping = looping;
        this.reversed = reversed;
        this.tracks = copyTracks(tracks);
        this.globalTracks = copyGlobalTracks(globalTracks);
        // The preset stands in for null, so getExpression always returns a config.
        this.expression = expression != null ? expression : ExpressionConfig.disabledPreset();
        // Validation sees the trimmed key, so a key of only spaces is rejected as empty.
        validate();
    }
}
