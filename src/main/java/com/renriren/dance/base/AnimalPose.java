package com.renriren.dance.base;

/**
 * The no-arg constructor keeps defaults unsynced: pose 1050 ms, motion 920 ms.
 */
public class AnimalPose {

    public static final int KIND_BASIC = 0;

    public static final int KIND_SPECIAL = 1;

    public static final int KIND_LEAD = 2;

    public static final int KIND_ACCENT = 3;

    public int id;

    public String label = "●";

    public int color = 0xffffc83d;

    public int kind = KIND_BASIC;

    public long durationMs = 1050L;

    public float size = 16f;

    public MotionConfig motion = new MotionConfig();

    public AnimalPose() {
    }

    /**
     * Null, empty or whitespace-only labels become "●". Other labels are kept untrimmed.
     */
    private static String sanitizeLabel(String value) {
        if (value == null || value.trim().length() == 0) {
            return "●";
        }
        return value;
    }

    /**
     * Field-by-field copy so the copy and the source never share a MotionConfig.
     */
    private static MotionConfig copyMotion(MotionConfig source) {
        MotionConfig out = new MotionConfig();
        if (source == null) {
            return out;
        }
        out.durationMs = source.durationMs;
        out.amplitude = source.amplitude;
        out.frequency = source.frequency;
        out.stiffness = source.stiffness;
        out.swayX = source.swayX;
        out.swayY = source.swayY;
        out.tilt = source.tilt;
        out.reach = source.reach;
        out.radius = source.radius;
        out.gap = source.gap;
        out.jitter = source.jitter;
        out.extent = source.extent;
        return out;
    }

    public AnimalPose(int id, String label, int color, int kind, long durationMs) {
        this.id = id;
        this.label = sanitizeLabel(label);
        this.color = color;
        this.kind = kind;
        // Durations below 300 ms are raised to 300. The motion copy is kept equal to the clamped
        // value.
        this.durationMs = Math.max(300L, durationMs);
        this.motion = new MotionConfig();
        this.motion.durationMs = this.durationMs;
    }

    public AnimalPose copy() {
        AnimalPose copy = new AnimalPose();
        copy.id = id;
        copy.label = label;
        copy.color = color;
        copy.kind = kind;
        copy.durationMs = durationMs;
        copy.size = size;
        copy.motion = copyMotion(motion);
        return copy;
    }

    public boolean isSpecial() {
        return kind == KIND_SPECIAL;
    }

    public boolean isAccent() {
        return kind == KIND_ACCENT;
    }

    public boolean isLead() {
        return kind == KIND_LEAD;
    }

    public boolean isBasic() {
        return kind == KIND_BASIC;
    }

    /**
     * Negative sizes become 0.
     */
    public AnimalPose withSize(float value) {
        this.size = Math.max(0f, value);
        return this;
    }

    public AnimalPose withLabel(String text, int color) {
        this.label = sanitizeLabel(text);
        this.color = color;
        return this;
    }

    /**
     * reach is left untouched. motion.durationMs is re-synced to at least 300, while the pose's
     * own durationMs is not clamped here.
     */
    public AnimalPose withMotion(
            float amplitude,
            float frequency,
            float stiffness,
            float swayX,
            float swayY,
            float tilt,
            float radius,
            float gap,
            float jitter,
            float extent
    ) {
        if (motion == null) {
            this.motion = new MotionConfig();
        }
        this.motion.durationMs = Math.max(300L, durationMs);
        this.motion.amplitude = amplitude;
        this.motion.frequency = frequency;
        this.motion.stiffness = stiffness;
        this.motion.swayX = swayX;
        this.motion.swayY = swayY;
        this.motion.tilt = tilt;
        this.motion.radius = radius;
        this.motion.gap = gap;
        this.motion.jitter = jitter;
        this.motion.extent = extent;
        return this;
    }

    /**
     * Stores the given instance, not a copy, and overwrites its durationMs, so a config shared
     * between poses ends with the last pose's duration.
     */
    public AnimalPose withMotionConfig(MotionConfig config) {
        if (config == null) {
            this.motion = new MotionConfig();
        } else {
            this.motion = config;
        }
        this.motion.durationMs = Math.max(300L, durationMs);
        return this;
    }
}
