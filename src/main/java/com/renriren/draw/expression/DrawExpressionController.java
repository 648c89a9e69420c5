/*
 * Drives per-character face animation timing. Each key maps to a CharacterState that holds its
 * mode, its glance and blink timers, and its emotion. Callers configure characters with setStates
 * or setDefaultStates plus an ExpressionConfig. They then trigger modes with startCelebration, tap
 * or startTalking, and call update with a clock value each frame. The getters turn the stored
 * timestamps into eye scale, mouth and bob values for drawing. Timers advance only for states that
 * are celebrating, not paused and enabled, and only startCelebration sets celebrating. Trigger and
 * pause methods read SystemClock.uptimeMillis, so the time passed to update should come from the
 * same clock.
 */
package com.renriren.draw.expression;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class DrawExpressionController {
    public static final String defaultKey = "default";
    private static final long fallbackTimeoutMs = 3000L;
    private static final long blinkDurationMinMs = 520L;
    private static final long blinkDurationMaxMs = 760L;

    /**
     * One shared generator picks the glance type and jitters the glance and blink due times.
     */
    private final Random random = new Random();
    /**
     * Insertion order matters: it picks the fallback active key in setStates and the stagger order
     * in startCelebration.
     */
    private final Map<String, CharacterState> states = new LinkedHashMap<>();
    /**
     * Starts disabled, so hasEnabledState is false and update does nothing until setConfig
     * supplies a config with master enabled.
     */
    private ExpressionConfig config = ExpressionConfig.disabledPreset();
    /**
     * Holds the time of the last update or trigger. All progress getters measure elapsed time
     * against it, so they report values as of that moment, not the live clock.
     */
    private long currentTimeMs;
    private String activeKey = defaultKey;

    public void setActiveKey(String key) {
        // The key is not checked against the map; getters reach it through findState, which falls
        // back to the defaultKey state.
        activeKey = normalizeKey(key);
    }

    /**
     * Rebuilds the map from settings. It reuses the previous CharacterState for each normalized
     * key, so running timers and emotion survive. States whose key is absent, or whose setting is
     * null, are dropped.
     */
    public void setStates(Map<String, ExpressionSetting> settings) {
        Map<String, CharacterState> prevStates = new LinkedHashMap<>(states);
        states.clear();
        if (settings != null) {
            for (Map.Entry<String, ExpressionSetting> entry : settings.entrySet()) {
                // Keys that trim to the same text share one state. The later entry's flags win,
                // and the key keeps its first insertion position.
                String key = normalizeKey(entry.getKey());
                ExpressionSetting setting = entry.getValue();
                if (setting == null) {
                    continue;
                }
                CharacterState state = prevStates.get(key);
                if (state == null) {
                    state = new CharacterState(key);
                }
                state.glanceEnabled = setting.isGlanceEnabled();
                state.blinkEnabled = setting.isBlinkEnabled();
                states.put(key, state);
            }
        }
        // With no characters left, timers are cleared and the active key falls back to defaultKey.
        if (states.isEmpty()) {
            resetAll();
            activeKey = defaultKey;
            return;
        }
        if (!states.containsKey(activeKey)) {
            // The active key was dropped, so the first key in insertion order takes over.
            activeKey = states.keySet().iterator().next();
        }
        // If every remaining state is switched off by its own flags or the config, all timers are
        // cleared.
        if (!hasEnabledState()) {
            resetAll();
        }
    }

    /**
     * Replaces the whole map with a single defaultKey entry.
     */
    public void setDefaultStates(boolean glanceEnabled, boolean blinkEnabled) {
        Map<String, ExpressionSetting> settings = new LinkedHashMap<>();
        settings.put(defaultKey, new ExpressionSetting(glanceEnabled, blinkEnabled));
        setStates(settings);
    }

    public void setEmotion(String key, Emotion emotion) {
        // Unknown keys are ignored. A null emotion resets to AUTO, so resolveEmotion infers it
        // from the key text.
        CharacterState state = states.get(normalizeKey(key));
        if (state == null) {
            return;
        }
        state.emotion = emotion == null ? Emotion.AUTO : emotion;
    }

    public void setConfig(ExpressionConfig expressionConfig) {
        // A null argument gives the enabled preset, not the disabled one the field starts with.
        // Timers are cleared afterwards because they were scheduled from the old durations.
        config = expressionConfig == null ? ExpressionConfig.enabledPreset() : expressionConfig;
        resetAll();
    }

    /**
     * Only enabled states are marked celebrating, which is what lets update advance them. A
     * disabled state is unmarked and stops animating.
     */
    public void startCelebration(boolean celebrationEnabled) {
        if (!hasEnabledState()) {
            resetAll();
            return;
        }
        currentTimeMs = SystemClock.uptimeMillis();
        int index = 0;
        for (CharacterState state : states.values()) {
            if (!isStateEnabled(state)) {
                state.celebrating = false;
                continue;
            }
            state.celebrating = true;
            state.paused = false;
            // Any running glance or blink is cancelled so the new mode starts with open eyes.
            state.glanceStartMs = -1L;
            state.blinkStartMs = -1L;
            state.blinkDurationMs = 0L;
            if (celebrationEnabled) {
                state.state = DrawExpressionState.CELEBRATE;
                // Starts are staggered by 55 ms per enabled state in map order. With three enabled
                // characters, the third starts 110 ms after the first. Until its start arrives,
                // reactionProgress clamps to 0.
                state.stateStartMs = currentTimeMs + index * 55L;
                state.stateDurationMs = config.getCelebrateMs();
            } else {
                // Without celebration the state is still marked celebrating. It goes straight to
                // IDLE with freshly scheduled glance and blink times.
                resetState(state);
            }
            index += 1;
        }
    }

    /**
     * beginTalking skips states whose blink is off, so only some states may switch to TALKING.
     */
    public void startTalkingAll() {
        currentTimeMs = SystemClock.uptimeMillis();
        for (CharacterState state : states.values()) {
            beginTalking(state);
        }
    }

    public void startTalking(String key) {
        currentTimeMs = SystemClock.uptimeMillis();
        // There is no defaultKey fallback here: an unknown key yields null, which beginTalking
        // ignores.
        beginTalking(states.get(normalizeKey(key)));
    }

    /**
     * Zeroed timers mean the first update after a restart sees idleTimerMs 0 and starts a glance
     * at once. Because that glance is running, the blink that is also due is deferred. Clearing
     * celebrating keeps update idle until startCelebration runs again.
     */
    public void resetAll() {
        currentTimeMs = 0L;
        for (CharacterState state : states.values()) {
            state.celebrating = false;
            state.paused = false;
            state.state = DrawExpressionState.IDLE;
            state.idleTimerMs = 0L;
            state.glanceStartMs = -1L;
            state.blinkTimerMs = 0L;
            state.blinkStartMs = -1L;
            state.blinkDurationMs = 0L;
            state.stateStartMs = 0L;
            state.stateDurationMs = 0L;
            state.pausedAtMs = 0L;
        }
    }

    public void stopTalkingAll() {
        for (CharacterState state : states.values()) {
            // Only TALKING states go back to IDLE. Celebrate and tap reactions are left to expire
            // in updateReaction.
            if (state.state == DrawExpressionState.TALKING) {
                resetState(state);
            }
        }
    }

    public void stopTalking(String key) {
        CharacterState state = states.get(normalizeKey(key));
        if (state != null && state.state == DrawExpressionState.TALKING) {
            resetState(state);
        }
    }

    public void tapAll() {
        currentTimeMs = SystemClock.uptimeMillis();
        for (CharacterState state : states.values()) {
            startTapReaction(state);
        }
    }

    public void onTouch(float x, float y) {
        // The touch position is not consulted; any touch triggers the reaction on every character.
        tapAll();
    }

    public void tap(String key) {
        currentTimeMs = SystemClock.uptimeMillis();
        // An unknown key yields null, which startTapReaction ignores.
        startTapReaction(states.get(normalizeKey(key)));
    }

    /**
     * Runs updateReaction first so an expired celebration or tap drops to IDLE, then glance, then
     * blink. Glance and blink act only in IDLE. Glance runs before blink so a glance that starts
     * this frame defers a blink that is due. When nothing is enabled, the time is not stored.
     */
    public void update(long currentTimeMs) {
        if (!hasEnabledState()) {
            return;
        }
        this.currentTimeMs = currentTimeMs;
        for (CharacterState state : states.values()) {
            if (!state.celebrating || state.paused || !isStateEnabled(state)) {
                continue;
            }
            updateReaction(state);
            updateGlance(state);
            updateBlink(state);
        }
    }

    public float getEyeScale() {
        return getEyeScaleFor(activeKey);
    }

    /**
     * Visibility ramps up over the first 35% of a glance, holds until 52%, then ramps down over
     * the last 48%. The scale is 1 - (1 - minScale) * visibility. With minScale 0.08 at progress
     * 0.175, smoothStep(0.5) = 0.5 gives 0.54; during the hold the scale is 0.08.
     */
    public float getEyeScaleFor(String key) {
        CharacterState state = findState(key);
        if (state == null || !state.glanceEnabled || !config.isGlanceEnabled()) {
            return 1f;
        }
        float progress = glanceProgress(state);
        if (progress < 0f) {
            return 1f;
        }
        float visibility;
        if (progress < 0.35f) {
            visibility = smoothStep(progress / 0.35f);
        } else if (progress < 0.52f) {
            visibility = 1f;
        } else {
            visibility = 1f - smoothStep((progress - 0.52f) / 0.48f);
        }
        return 1f - ((1f - config.getBlinkMinScale()) * visibility);
    }

    public float getMouthOpen() {
        return getMouthOpenFor(activeKey);
    }

    /**
     * Gated only by the config talk flag, not by per-state flags. CELEBRATE and TAP_REACTION use
     * fixed openings. Every other mode opens by emotion: 0.16 for SAD, otherwise 0.36.
     */
    public float getMouthOpenFor(String key) {
        CharacterState state = findState(key);
        if (state == null || !config.isTalkEnabled()) {
            return 0f;
        }
        if (state.state == DrawExpressionState.CELEBRATE) {
            return 0.72f;
        }
        if (state.state == DrawExpressionState.TAP_REACTION) {
            return 0.62f;
        }
        return resolveEmotion(state) == Emotion.SAD ? 0.16f : 0.36f;
    }

    public float getBodyScale() {
        return getBodyScaleFor(activeKey);
    }

    public float getBodyScaleFor(String key) {
        return findState(key) == null ? 1f : 1f;
    }

    public float getBobOffset() {
        return getBobOffsetFor(activeKey);
    }

    /**
     * A missing state returns 0.72. In other modes the amplitude breathes on a 2800 ms cosine:
     * base 0 at t % 2800 = 0 gives 0.72, and base 1 at 1400 gives 0.84. SAD flips the sign and
     * NEUTRAL returns 0.
     */
    public float getBobOffsetFor(String key) {
        CharacterState state = findState(key);
        if (state == null) {
            return 0.72f;
        }
        float amplitude;
        if (state.state == DrawExpressionState.CELEBRATE) {
            amplitude = 1f;
        } else if (state.state == DrawExpressionState.TAP_REACTION) {
            amplitude = 0.9f;
        } else {
            float base = 0.5f - (float) Math.cos(currentTimeMs % 2800L / 2800f * Math.PI * 2.0) * 0.5f;
            amplitude = 0.72f + base * 0.12f;
        }
        Emotion emotion = resolveEmotion(state);
        if (emotion == Emotion.SAD) {
            return -amplitude;
        }
        if (emotion == Emotion.NEUTRAL) {
            return 0f;
        }
        return amplitude;
    }

    public float getMouthAmplitude() {
        return getMouthAmplitudeFor(activeKey);
    }

    /**
     * Gated by the blink flags in every mode, including talking and celebrating. CELEBRATE and
     * TAP_REACTION rise and fall as a half sine over reaction progress, with the tap peak at 72%
     * of the celebrate amplitude.
     */
    public float getMouthAmplitudeFor(String key) {
        CharacterState state = findState(key);
        if (state == null || !state.blinkEnabled || !config.isBlinkEnabled()) {
            return 0f;
        }
        switch (state.state) {
            case CELEBRATE:
                return config.getCelebrateAmplitude() * Math.max(0f, (float) Math.sin(reactionProgress(state) * Math.PI));
            case TAP_REACTION:
                return config.getCelebrateAmplitude()
                        * 0.72f
                        * Math.max(0f, (float) Math.sin(reactionProgress(state) * Math.PI));
            case TALKING:
                // Repeats every 340 ms. At 170 ms into talking, sin(π/2) = 1 fully opens; at 0 and
                // 340 it is back to 0.
                double talk = (float) ((currentTimeMs - state.stateStartMs) % 340L) / 340f * Math.PI;
                return Math.max(0f, (float) Math.sin(talk));
            case IDLE:
            default:
                float blinkProgress = blinkProgress(state);
                if (blinkProgress < 0f) {
                    return 0f;
                }
                float close = (float) Math.sin(blinkProgress * Math.PI);
                // The half sine peaks mid-blink, for example 300 ms into a 600 ms blink.
                // smoothStep leaves that peak at 1, so the result there equals blinkAmplitude.
                return config.getBlinkAmplitude() * smoothStep(Math.max(0f, close));
        }
    }

    public float getBobAmplitude() {
        // Returns the magnitude only, so a SAD character's negative offset still counts as
        // movement.
        return Math.abs(getBobOffsetFor(activeKey));
    }

    /**
     * True only while some enabled state is celebrating and not paused, which is exactly when
     * update changes anything.
     */
    public boolean isAnimating() {
        if (!hasEnabledState()) {
            return false;
        }
        for (CharacterState state : states.values()) {
            if (state.celebrating && !state.paused && isStateEnabled(state)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasEnabledState() {
        if (config == null || !config.isMasterEnabled()) {
            return false;
        }
        for (CharacterState state : states.values()) {
            if (isStateEnabled(state)) {
                return true;
            }
        }
        return false;
    }

    public void pauseAll() {
        // Each celebrating state records when it paused. update skips paused states, so their
        // timestamps stay frozen.
        long now = SystemClock.uptimeMillis();
        for (CharacterState state : states.values()) {
            if (state.celebrating && !state.paused) {
                state.paused = true;
                state.pausedAtMs = now;
            }
        }
    }

    public void resumeAll() {
        long now = SystemClock.uptimeMillis();
        for (CharacterState state : states.values()) {
            if (!state.celebrating || !state.paused) {
                continue;
            }
            // Clamped at zero so a clock reading earlier than pausedAtMs never pulls timers
            // backwards.
            long delta = Math.max(0L, now - state.pausedAtMs);
            // Only positive fields are shifted, so the -1 "not running" markers and zeroed timers
            // keep their meaning. A blink that started 100 ms before a 2000 ms pause resumes 100
            // ms in.
            if (state.idleTimerMs > 0L) {
                state.idleTimerMs += delta;
            }
            if (state.glanceStartMs > 0L) {
                state.glanceStartMs += delta;
            }
            if (state.blinkTimerMs > 0L) {
                state.blinkTimerMs += delta;
            }
            if (state.blinkStartMs > 0L) {
                state.blinkStartMs += delta;
            }
            if (state.stateStartMs > 0L) {
                state.stateStartMs += delta;
            }
            state.paused = false;
            state.pausedAtMs = 0L;
        }
        currentTimeMs = now;
    }

    /**
     * A tap overrides any mode, including TALKING, and cancels the glance and blink. The
     * next-glance and next-blink due times keep their old values.
     */
    private void startTapReaction(CharacterState state) {
        if (state == null || !isStateEnabled(state)) {
            return;
        }
        state.state = DrawExpressionState.TAP_REACTION;
        state.stateStartMs = currentTimeMs;
        state.stateDurationMs = config.getTapReactionMs();
        state.glanceStartMs = -1L;
        state.blinkStartMs = -1L;
        state.blinkDurationMs = 0L;
    }

    /**
     * Long.MAX_VALUE marks talking as open-ended: updateReaction skips TALKING, and
     * reactionProgress returns 0 for that value. The glance start is left alone, but
     * glanceProgress reports none outside IDLE.
     */
    private void beginTalking(CharacterState state) {
        if (state == null || !state.blinkEnabled || !config.isBlinkEnabled()) {
            return;
        }
        state.blinkStartMs = -1L;
        state.blinkDurationMs = 0L;
        state.state = DrawExpressionState.TALKING;
        state.stateStartMs = currentTimeMs;
        state.stateDurationMs = Long.MAX_VALUE;
    }

    private void updateReaction(CharacterState state) {
        if (state.state == DrawExpressionState.IDLE || state.state == DrawExpressionState.TALKING) {
            return;
        }
        // Elapsed time is computed by subtraction, so a staggered start still in the future gives
        // a negative value and does not expire early.
        if (currentTimeMs - state.stateStartMs >= state.stateDurationMs) {
            resetState(state);
        }
    }

    private void updateGlance(CharacterState state) {
        if (!state.glanceEnabled || !config.isGlanceEnabled() || state.state != DrawExpressionState.IDLE) {
            return;
        }
        // With no glance running, it waits for idleTimerMs. It then picks a double glance (type 2)
        // with probability lookChance, otherwise a single one.
        if (state.glanceStartMs < 0L) {
            if (currentTimeMs >= state.idleTimerMs) {
                state.glanceStartMs = currentTimeMs;
                state.glanceType = random.nextFloat() < config.getLookChance() ? 2 : 1;
            }
            return;
        }
        long duration = glanceDurationFor(state);
        if (currentTimeMs - state.glanceStartMs >= duration) {
            state.glanceStartMs = -1L;
            scheduleNextGlance(state, currentTimeMs);
        }
    }

    private void updateBlink(CharacterState state) {
        if (state == null || !state.blinkEnabled || !config.isBlinkEnabled() || state.state != DrawExpressionState.IDLE) {
            return;
        }
        if (state.blinkStartMs < 0L) {
            if (currentTimeMs < state.blinkTimerMs) {
                return;
            }
            // A blink that falls due during a glance is postponed by 450–900 ms instead of
            // overlapping it.
            if (state.glanceStartMs >= 0L) {
                state.blinkTimerMs = currentTimeMs + randomInRange(450L, 900L);
                return;
            }
            state.blinkStartMs = currentTimeMs;
            // Each blink gets its own random length between 520 and 760 ms.
            state.blinkDurationMs = randomInRange(blinkDurationMinMs, blinkDurationMaxMs);
            return;
        }
        if (currentTimeMs - state.blinkStartMs >= state.blinkDurationMs) {
            state.blinkStartMs = -1L;
            state.blinkDurationMs = 0L;
            scheduleNextBlink(state, currentTimeMs);
        }
    }

    /**
     * With the enabled preset, a single glance lasts 240 ms and a double lasts 240 * 2 + 110 = 590
     * ms.
     */
    private long glanceDurationFor(CharacterState state) {
        if (state.glanceType <= 1) {
            return config.getGlanceDurationMs();
        }
        // Double glance: two glances separated by a gap
        return config.getGlanceDurationMs() * 2L + config.getGlanceGapMs();
    }

    /**
     * Returns -1 when no glance is visible, otherwise the fraction of the current sub-glance. With
     * 240 ms glances and a 110 ms gap, elapsed 300 falls in the gap and returns -1. Elapsed 400
     * becomes 50 / 240 ≈ 0.21 of the second glance.
     */
    private float glanceProgress(CharacterState state) {
        if (state == null || state.glanceStartMs < 0L || state.state != DrawExpressionState.IDLE) {
            return -1f;
        }
        long duration = config.getGlanceDurationMs();
        long elapsed = currentTimeMs - state.glanceStartMs;
        if (state.glanceType <= 1) {
            if (elapsed >= duration) {
                return -1f;
            }
            return (float) elapsed / duration;
        }
        if (elapsed >= duration) {
            long secondOnset = duration + config.getGlanceGapMs();
            if (elapsed < secondOnset) {
                return -1f;
            }
            elapsed -= secondOnset;
            if (elapsed >= duration) {
                return -1f;
            }
        }
        return (float) elapsed / duration;
    }

    /**
     * Returns -1 when no blink is running or outside IDLE, otherwise elapsed / duration.
     */
    private float blinkProgress(CharacterState state) {
        if (state == null || state.blinkStartMs < 0L || state.blinkDurationMs <= 0L || state.state != DrawExpressionState.IDLE) {
            return -1f;
        }
        long elapsed = currentTimeMs - state.blinkStartMs;
        if (elapsed < 0L || elapsed >= state.blinkDurationMs) {
            return -1f;
        }
        return clamp((float) elapsed / (float) state.blinkDurationMs, 0f, 1f);
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Cubic ease 3x² - 2x³ on the clamped input: 0.5 maps to 0.5 and 0.25 to 0.15625.
     */
    private float smoothStep(float value) {
        float x = clamp(value, 0f, 1f);
        return x * x * (3f - 2f * x);
    }

    /**
     * Returns 0 for talking or a zero duration. Time before a staggered start clamps to 0.
     */
    private float reactionProgress(CharacterState state) {
        if (state == null || state.stateDurationMs <= 0L || state.stateDurationMs == Long.MAX_VALUE) {
            return 0f;
        }
        return clamp((float) (currentTimeMs - state.stateStartMs) / (float) state.stateDurationMs, 0f, 1f);
    }

    /**
     * Returns the state to IDLE and schedules the next glance and blink from now. With the enabled
     * preset, the next glance comes 2600–5200 ms later.
     */
    private void resetState(CharacterState state) {
        if (state == null) {
            return;
        }
        state.state = DrawExpressionState.IDLE;
        state.stateStartMs = currentTimeMs;
        state.stateDurationMs = 0L;
        state.glanceStartMs = -1L;
        state.blinkStartMs = -1L;
        state.blinkDurationMs = 0L;
        scheduleNextGlance(state, currentTimeMs);
        scheduleNextBlink(state, currentTimeMs);
    }

    private void scheduleNextGlance(CharacterState state, long now) {
        if (state == null) {
            return;
        }
        state.idleTimerMs = now + randomInRange(config.getIdleMinMs(), config.getIdleMaxMs());
    }

    private void scheduleNextBlink(CharacterState state, long now) {
        if (state == null) {
            return;
        }
        long interval = config.getBlinkIntervalMs();
        // With interval 4200, the next blink falls 4200 to 7200 ms later.
        state.blinkTimerMs = now + randomInRange(interval, interval + fallbackTimeoutMs);
    }

    /**
     * Returns a value in [min, max) when max > min; equal or inverted bounds return min.
     */
    private long randomInRange(long min, long max) {
        if (max <= min) {
            return min;
        }
        return min + (long) (random.nextDouble() * (max - min));
    }

    /**
     * Falls back to the defaultKey state, and returns null when neither exists.
     */
    private CharacterState findState(String key) {
        String normalized = normalizeKey(key);
        CharacterState state = states.get(normalized);
        if (state != null) {
            return state;
        }
        return states.get(defaultKey);
    }

    /**
     * A state is enabled when master is on and at least one feature is on in both the state and
     * the config.
     */
    private boolean isStateEnabled(CharacterState state) {
        if (state == null) {
            return false;
        }
        if (config == null || !config.isMasterEnabled()) {
            return false;
        }
        boolean glance = state.glanceEnabled && config.isGlanceEnabled();
        boolean blink = state.blinkEnabled && config.isBlinkEnabled();
        return glance || blink;
    }

    private String normalizeKey(String key) {
        if (key == null || key.trim().isEmpty()) {
            return defaultKey;
        }
        return key.trim();
    }

    /**
     * AUTO is resolved from substrings of the lower-cased key. The sad keywords are checked before
     * the neutral ones, so a key matching both is SAD; anything else is HAPPY.
     */
    private Emotion resolveEmotion(CharacterState state) {
        if (state == null) {
            return Emotion.HAPPY;
        }
        if (state.emotion != Emotion.AUTO) {
            return state.emotion;
        }
        String key = state.key.toLowerCase();
        if (key.contains("sad") || key.contains("cry") || key.contains("unhappy")
                || key.contains("伤心") || key.contains("哭")) {
            return Emotion.SAD;
        }
        if (key.contains("neutral") || key.contains("normal") || key.contains("平静")) {
            return Emotion.NEUTRAL;
        }
        return Emotion.HAPPY;
    }

    /**
     * Immutable pair of per-character flags, read once by setStates.
     */
    public static final class ExpressionSetting {
        private final boolean glanceEnabled;
        private final boolean blinkEnabled;

        public ExpressionSetting(boolean glanceEnabled, boolean blinkEnabled) {
            this.glanceEnabled = glanceEnabled;
            this.blinkEnabled = blinkEnabled;
        }

        public boolean isGlanceEnabled() {
            return glanceEnabled;
        }

        public boolean isBlinkEnabled() {
            return blinkEnabled;
        }
    }

    /**
     * Mutable animation record for one key, owned and changed only by the controller. Start stamps
     * use -1 for "not running"; due-time fields start at 0.
     */
    private static final class CharacterState {
        private final String key;
        private Emotion emotion = Emotion.AUTO;
        private boolean glanceEnabled;
        private boolean blinkEnabled;
        private DrawExpressionState state = DrawExpressionState.IDLE;
        private boolean celebrating;
        private boolean paused;
        /**
         * The time at or after which the next glance may begin.
         */
        private long idleTimerMs;
        private long glanceStartMs = -1L;
        /**
         * 1 for a single glance, 2 for a double glance.
         */
        private int glanceType = 1;
        /**
         * The time at or after which the next blink may begin.
         */
        private long blinkTimerMs;
        private long blinkStartMs = -1L;
        private long blinkDurationMs;
        /**
         * For CELEBRATE this may lie in the future because of the stagger.
         */
        private long stateStartMs;
        private long stateDurationMs;
        private long pausedAtMs;

        private CharacterState(String key) {
            this.key = key;
        }
    }

    public enum Emotion {
        AUTO,
        HAPPY,
        SAD,
        NEUTRAL
    }
}
