package com.renriren.dance.base;

/**
 * One dance pose of a profile: its id, pose-bar icon and colour, body motion mode
 * (0 sway, 1 jump, 2 stand, 3 shake; see DanceSpecFactory), cycle length and dance parameters.
 */
public class AnimalPose {

    public static final int MODE_SWAY = 0;

    public static final int MODE_JUMP = 1;

    public static final int MODE_STAND = 2;

    public static final int MODE_SHAKE = 3;

    public int poseId;

    public String label = "●";

    public int color = 0xffffc83d;

    public int motionMode = MODE_SWAY;

    public long durationMs = 1050L;

    public float autoForwardSpeed = 0f;

    public StagePulse pulse = new StagePulse();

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

    public AnimalPose(int poseId, String label, int color, int motionMode, long durationMs) {
        this.poseId = poseId;
        this.label = sanitizeLabel(label);
        this.color = color;
        this.motionMode = motionMode;
        // Durations below 300 ms are raised to 300. The pulse copy is kept equal to the clamped
        // value.
        this.durationMs = Math.max(300L, durationMs);
        this.pulse = new StagePulse();
        this.pulse.durationMs = this.durationMs;
    }

    public boolean isJump() {
        return motionMode == MODE_JUMP;
    }

    public boolean isStand() {
        return motionMode == MODE_STAND;
    }

    public void setAutoForwardSpeed(float speed) {
        this.autoForwardSpeed = speed;
    }

    /**
     * The profile's ten "danceParams" in file order: sway, lift, tilt, bulge, squash, stretch,
     * stage pulse amplitude, then three reserved entries that nothing reads.
     */
    public AnimalPose setDanceParams(float sway, float lift, float tilt, float bulge, float squash,
                                     float stretch, float amplitude, float reserved1,
                                     float reserved2, float reserved3) {
        if (pulse == null) {
            pulse = new StagePulse();
        }
        pulse.durationMs = durationMs;
        pulse.swayAmount = sway;
        pulse.liftAmount = lift;
        pulse.tiltAmount = tilt;
        pulse.bulgeAmount = bulge;
        pulse.squashAmount = squash;
        pulse.stretchAmount = stretch;
        pulse.amplitude = amplitude;
        return this;
    }
}
