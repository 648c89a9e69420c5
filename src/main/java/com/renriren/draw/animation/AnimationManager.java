/*
 * Drives a clock for a set of animation tracks and applies those tracks to drawing parts on
 * request. setAnimationSet groups the enabled tracks by part id and stops the clock at 0. play,
 * pause, resume, reset and seek move the shared elapsed time, and advance must be fed uptime
 * stamps to move it forward while playing. applyTransforms, applyDeform and applyEmitterState each
 * look up one part's tracks by its key, reset the given state, and let the registered renderer,
 * modifier or emitter logic write into it at the current time. EMITTER cannot be registered as a
 * transform or deform type; only applyEmitterState handles it.
 */
package com.renriren.draw.animation;

import android.os.SystemClock;

import com.renriren.draw.base.DrawPart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动画管理器：按 partId 聚合轨道并逐轨依次应用，可按顺序叠加多条轨道的变换。
 */
public final class AnimationManager {
    /**
     * Renderers keyed by track type, used by applyTransforms; BEND has no entry here by default,
     * so bend tracks are skipped there.
     */
    private final Map<DrawAnimationTrack.Type, DrawTrackRenderer> transformAnimators;
    /**
     * Modifiers keyed by track type, used by applyDeform; only BEND is registered by default, so
     * the transform types are skipped there.
     */
    private final Map<DrawAnimationTrack.Type, TrackModifier> deformAnimators;
    /**
     * Enabled tracks per part id, in the order they appear in the set; a part with no tracks has
     * no key at all.
     */
    private final Map<String, List<DrawAnimationTrack>> tracksByPartId;

    private AnimationConfig animationSet;
    /**
     * Position on the set's shared timeline in ms; each track subtracts its own delay from it.
     */
    private long elapsedMillis;
    private boolean playing;
    /**
     * Uptime of the last clock read; 0 means no baseline yet, and advance then only records the
     * next stamp.
     */
    private long lastUptime;

    public AnimationManager() {
        this.transformAnimators = new EnumMap<DrawAnimationTrack.Type, DrawTrackRenderer>(DrawAnimationTrack.Type.class);
        this.deformAnimators = new EnumMap<DrawAnimationTrack.Type, TrackModifier>(DrawAnimationTrack.Type.class);
        this.tracksByPartId = new HashMap<String, List<DrawAnimationTrack>>();
        registerAnimators();
    }

    public AnimationManager(AnimationConfig animationSet) {
        this();
        setAnimationSet(animationSet);
    }

    /**
     * The maps hold one value per type, so a later register call for the same type replaces these
     * defaults.
     */
    private void registerAnimators() {
        registerTransformAnimator(DrawAnimationTrack.Type.ROTATE, new RotationAnimation());
        registerTransformAnimator(DrawAnimationTrack.Type.SWING, new SwingAnimation());
        registerTransformAnimator(DrawAnimationTrack.Type.PULSE, new PulseScaleAnimation());
        registerTransformAnimator(DrawAnimationTrack.Type.BLINK, new BlinkAnimation());
        registerTransformAnimator(DrawAnimationTrack.Type.TRANSLATE, new LinearMoveAnimation());
        registerTransformAnimator(DrawAnimationTrack.Type.FLOAT, new OrbitAnimation());
        registerTransformAnimator(DrawAnimationTrack.Type.BOUNCE, new BounceAnimation());
        registerDeformAnimator(DrawAnimationTrack.Type.BEND, new BendAnimation());
    }

    public void registerTransformAnimator(DrawAnimationTrack.Type animationType, DrawTrackRenderer renderer) {
        if (animationType == null || renderer == null) {
            return;
        }
        // EMITTER is refused because both apply loops skip it and applyEmitterState handles it
        // without a registry.
        if (animationType == DrawAnimationTrack.Type.EMITTER) {
            return;
        }
        transformAnimators.put(animationType, renderer);
    }

    public void registerDeformAnimator(DrawAnimationTrack.Type animationType, TrackModifier deformRenderer) {
        if (animationType == null || deformRenderer == null) {
            return;
        }
        if (animationType == DrawAnimationTrack.Type.EMITTER) {
            return;
        }
        deformAnimators.put(animationType, deformRenderer);
    }

    public void setAnimationSet(AnimationConfig animationSet) {
        this.animationSet = animationSet;
        // The grouping is rebuilt from scratch, so tracks from the previous set never remain, even
        // when the new set is null.
        tracksByPartId.clear();

        if (animationSet != null) {
            for (DrawAnimationTrack track : animationSet.getTracks()) {
                if (track == null || !track.isEnabled()) {
                    continue;
                }
                String partId = track.getPartId();
                // Tracks without a usable part id can never match a part and are dropped; the id
                // is used untrimmed as the key, so " arm" and "arm" stay separate.
                if (partId == null || partId.trim().isEmpty()) {
                    continue;
                }
                List<DrawAnimationTrack> list = tracksByPartId.get(partId);
                if (list == null) {
                    list = new ArrayList<DrawAnimationTrack>();
                    tracksByPartId.put(partId, list);
                }
                list.add(track);
            }
            for (Map.Entry<String, List<DrawAnimationTrack>> entry : tracksByPartId.entrySet()) {
                // setValue replaces each list in place without changing the key set, so this is
                // allowed during the iteration.
                entry.setValue(Collections.unmodifiableList(entry.getValue()));
            }
        }
        // A new set always starts stopped at time 0, so play must be called afterwards to start
        // the clock.
        clearState();
    }

    public AnimationConfig getAnimationSet() {
        return animationSet;
    }

    public boolean hasAnimation() {
        // True only when a set is present and at least one of its tracks passed the grouping
        // filter.
        return animationSet != null && !tracksByPartId.isEmpty();
    }

    public boolean hasEmitterTrack() {
        if (tracksByPartId.isEmpty()) {
            return false;
        }
        // Only grouped tracks are scanned, so disabled tracks or tracks without a part id never
        // count.
        for (List<DrawAnimationTrack> tracks : tracksByPartId.values()) {
            if (tracks == null) {
                continue;
            }
            for (DrawAnimationTrack track : tracks) {
                if (track != null && track.isEnabled() && track.getType() == DrawAnimationTrack.Type.EMITTER) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public void play() {
        if (!hasAnimation()) {
            playing = false;
            return;
        }
        // The baseline starts now, so time before play is not counted; elapsed time is kept, so
        // play after pause continues instead of restarting.
        lastUptime = SystemClock.uptimeMillis();
        playing = true;
    }

    public void pause() {
        // Time up to the pause is added before the flag drops, because advance ignores calls once
        // playing is false.
        advance(SystemClock.uptimeMillis());
        playing = false;
    }

    public void resume() {
        if (!hasAnimation()) {
            return;
        }
        lastUptime = SystemClock.uptimeMillis();
        playing = true;
    }

    public void reset() {
        elapsedMillis = 0;
        lastUptime = SystemClock.uptimeMillis();
        // Restarts from 0 and plays straight away when there is anything to play.
        playing = hasAnimation();
    }

    /**
     * Negative times become 0. Non-looping sets are capped at their duration (at least 1 ms),
     * while looping sets have no cap. The playing flag is unchanged.
     */
    public void seek(long elapsedMillis) {
        if (animationSet == null) {
            // Without a set there is no timeline, so the position is forced to 0.
            this.elapsedMillis = 0;
            return;
        }
        long delta = Math.max(0L, elapsedMillis);
        if (animationSet.isLooping()) {
            this.elapsedMillis = delta;
        } else {
            // Example: for a 2000 ms non-looping set, seek(5000) stores 2000 and seek(-30) stores
            // 0.
            this.elapsedMillis = Math.min(delta, Math.max(1L, animationSet.getDurationMs()));
        }
        // Resetting the baseline keeps the next advance from adding the time that passed before
        // the seek.
        lastUptime = SystemClock.uptimeMillis();
    }

    public void clearState() {
        playing = false;
        elapsedMillis = 0;
        // 0 marks the baseline as unset; see advance.
        lastUptime = 0;
    }

    public void advance(long nowUptime) {
        if (!playing || animationSet == null) {
            return;
        }
        // The first tick without a baseline only records the stamp, so no jump from an unknown
        // start time is added.
        if (lastUptime <= 0) {
            lastUptime = nowUptime;
            return;
        }

        // A stamp older than the baseline adds nothing instead of moving time backwards.
        long deltaMillis = Math.max(0L, nowUptime - lastUptime);
        lastUptime = nowUptime;
        elapsedMillis += deltaMillis;

        // Looping sets never finish on their own; elapsed time keeps growing.
        if (!animationSet.isLooping()) {
            // Example: duration 1000, elapsed 950, a tick 80 ms later gives 1030, which is capped
            // to 1000 and stops playback; a duration of 0 or less counts as 1 ms.
            long totalDuration = Math.max(1L, animationSet.getDurationMs());
            if (elapsedMillis >= totalDuration) {
                elapsedMillis = totalDuration;
                playing = false;
            }
        }
    }

    /**
     * 按当前 part 的时间轴，只应用连续发射状态。
     */
    public void applyEmitterState(DrawPart partFeature, DrawPartEmitterState emitterState) {
        if (emitterState == null) {
            return;
        }
        // The state is cleared before any early return, so a part with no active emitter ends up
        // in the reset state.
        emitterState.reset();
        if (partFeature == null || animationSet == null) {
            return;
        }

        List<DrawAnimationTrack> tracks = tracksByPartId.get(partFeature.getKey());
        if (tracks == null || tracks.isEmpty()) {
            return;
        }

        for (DrawAnimationTrack track : tracks) {
            if (track == null || track.getType() != DrawAnimationTrack.Type.EMITTER) {
                continue;
            }
            // computeProgress, unlike the hold variant, returns -1 before the delay and after the
            // last repeat, so the emitter stays off outside its active window.
            float progress = computeProgress(track, elapsedMillis);
            if (progress < 0f) {
                continue;
            }
            float easedProgress = track.applyEasing(progress);
            applyEmitter(track, easedProgress, emitterState);
            // Only the first emitter track that is active now is applied; later emitter tracks for
            // the same part are ignored this frame.
            return;
        }
    }

    /**
     * 按当前 part 的时间轴，逐条轨道叠加到 localState。
     */
    public void applyTransforms(DrawPart partFeature, BurstState localState) {
        if (localState == null) {
            return;
        }
        // Reset first so the state holds only this frame's tracks, even when nothing below
        // applies.
        localState.resetAll();
        if (partFeature == null || animationSet == null) {
            return;
        }

        List<DrawAnimationTrack> tracks = tracksByPartId.get(partFeature.getKey());
        if (tracks == null || tracks.isEmpty()) {
            return;
        }

        // Tracks are applied in list order and all write into the same state object.
        for (DrawAnimationTrack track : tracks) {
            if (track == null || track.getType() == DrawAnimationTrack.Type.EMITTER) {
                continue;
            }
            DrawTrackRenderer renderer = transformAnimators.get(track.getType());
            if (renderer == null) {
                continue;
            }
            // The hold variant keeps a finished track at its final value instead of dropping it,
            // so the part stays where its animation ended.
            float progress = computeProgressHold(track, elapsedMillis);
            if (progress < 0f) {
                continue;
            }
            float easedProgress = track.applyEasing(progress);
            renderer.render(track, partFeature, easedProgress, localState);
        }
    }

    /**
     * 按当前 part 的时间轴，逐条弯折轨道叠加到 deformState。
     */
    public void applyDeform(DrawPart partFeature, DirectionalWaveState deformState) {
        if (deformState == null) {
            return;
        }
        // As in applyTransforms, reset first so no deformation from an earlier frame carries over.
        deformState.reset();
        if (partFeature == null || animationSet == null) {
            return;
        }

        List<DrawAnimationTrack> tracks = tracksByPartId.get(partFeature.getKey());
        if (tracks == null || tracks.isEmpty()) {
            return;
        }

        for (DrawAnimationTrack track : tracks) {
            if (track == null || track.getType() == DrawAnimationTrack.Type.EMITTER) {
                continue;
            }
            TrackModifier modifier = deformAnimators.get(track.getType());
            if (modifier == null) {
                continue;
            }
            float progress = computeProgressHold(track, elapsedMillis);
            if (progress < 0f) {
                continue;
            }
            float easedProgress = track.applyEasing(progress);
            modifier.apply(track, partFeature, easedProgress, deformState);
        }
    }

    /**
     * 与 {@link #computeProgress} 的区别：循环次数用完后保持在最终状态（用于持续型 transform/deform 循环跑完后静止而非消失）。
     */
    private float computeProgressHold(DrawAnimationTrack track, long elapsedMillis) {
        // Example: delay 100, duration 500, elapsed 800 gives local time 700, cycle 1, offset 200
        // and linear 0.4, or 0.6 under REVERSE.
        long localElapsed = elapsedMillis - track.getDelayMs();
        if (localElapsed < 0L) {
            return -1f;
        }
        // Duration is at least 1 ms so the division and modulo below cannot fail.
        long duration = Math.max(1L, track.getDurationMs());
        long cycle = localElapsed / duration;
        long offset = localElapsed % duration;

        int repeatCount = track.getRepeatCount();
        // A negative repeat count repeats forever; otherwise cycles 0 to repeatCount play,
        // repeatCount + 1 in all.
        if (repeatCount >= 0 && cycle > repeatCount) {
            DrawAnimationTrack.RepeatMode repeatMode = track.getRepeatMode();
            // Under REVERSE the odd cycles run backwards, so a track whose last cycle index is odd
            // ends at 0: repeatCount 1 ends at 0, repeatCount 2 ends at 1.
            if (repeatMode == DrawAnimationTrack.RepeatMode.REVERSE && (repeatCount % 2 == 1)) {
                return 0f;
            }
            return 1f;
        }

        DrawAnimationTrack.RepeatMode repeatMode = track.getRepeatMode();
        float linear = (float) offset / duration;
        if (repeatMode == DrawAnimationTrack.RepeatMode.REVERSE && (cycle % 2L == 1L)) {
            linear = 1f - linear;
        }
        return clamp(linear, 0f, 1f);
    }

    private void applyEmitter(DrawAnimationTrack track, float progress, DrawPartEmitterState emitterState) {
        if (track == null || emitterState == null) {
            return;
        }

        emitterState.setEmitting(true);
        // Any effect other than flame, fire or candle, including blank or null, becomes SMOKE.
        String effect = trimOrEmpty(track.getString("effect", "smoke"));
        if ("flame".equalsIgnoreCase(effect)
                || "fire".equalsIgnoreCase(effect)
                || "candle".equalsIgnoreCase(effect)) {
            emitterState.setEffect(DrawPartEmitterState.Effect.FLAME);
        } else {
            emitterState.setEffect(DrawPartEmitterState.Effect.SMOKE);
        }

        // Unrecognised directions, including the default, map to TOP.
        String direction = trimOrEmpty(track.getString("direction", "top"));
        if ("bottom".equalsIgnoreCase(direction) || "down".equalsIgnoreCase(direction)) {
            emitterState.setDirection(DrawPartEmitterState.Direction.BOTTOM);
        } else if ("left".equalsIgnoreCase(direction)) {
            emitterState.setDirection(DrawPartEmitterState.Direction.LEFT);
        } else if ("right".equalsIgnoreCase(direction)) {
            emitterState.setDirection(DrawPartEmitterState.Direction.RIGHT);
        } else {
            emitterState.setDirection(DrawPartEmitterState.Direction.TOP);
        }

        // Density follows the eased progress, so it rises from 0 to 1 over each forward cycle of
        // the track.
        emitterState.setDensity(clamp(progress, 0f, 1f));
        emitterState.setOffsetX(track.getFloat("offsetX", 0f));
        emitterState.setOffsetY(track.getFloat("offsetY", 0f));
        // The remaining settings come from the track's keys and are clamped: size to 0.15–4 as
        // scale, distance to 0.1–5 as speed, alpha to 0–1 as opacity, while colorful sets
        // visibility.
        emitterState.setScale(clamp(track.getFloat("size", 1f), 0.15f, 4f));
        emitterState.setSpeed(clamp(track.getFloat("distance", 1f), 0.1f, 5f));
        emitterState.setOpacity(clamp(track.getFloat("alpha", 1f), 0f, 1f));
        emitterState.setVisible(track.getBoolean("colorful", true));
    }

    private String trimOrEmpty(String raw) {
        return raw == null ? "" : raw.trim();
    }

    private float computeProgress(DrawAnimationTrack track, long elapsedMillis) {
        long localElapsed = elapsedMillis - track.getDelayMs();
        if (localElapsed < 0L) {
            return -1f;
        }
        long duration = Math.max(1L, track.getDurationMs());
        long cycle = localElapsed / duration;

        int repeatCount = track.getRepeatCount();
        // Unlike computeProgressHold, a track past its last repeat reports -1, which callers treat
        // as inactive.
        if (repeatCount >= 0 && cycle > repeatCount) {
            return -1f;
        }

        DrawAnimationTrack.RepeatMode repeatMode = track.getRepeatMode();
        float linear = (float) (localElapsed % duration) / duration;
        if (repeatMode == DrawAnimationTrack.RepeatMode.REVERSE && (cycle % 2L == 1L)) {
            linear = 1f - linear;
        }
        return clamp(linear, 0f, 1f);
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
