/*
 * Holds the fixed timing of the story movie: frame size, frame rate, bit rate and six segment
 * lengths in seconds. It maps between frame numbers and segment indexes, and it picks a transition
 * name from a key string. At 24 fps the segments cover 72, 96, 96, 96, 96 and 72 frames.
 */
package com.renriren.story.parent.movie;

public final class TransitionTimeline {
    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;
    public static final int FRAME_RATE = 24;
    public static final int BIT_RATE = 2_800_000;
    static final String[] TRANSITION_NAMES = {
            "dissolve", "slide", "radial", "diagonal", "zoom",
            "ripple", "shutter", "mosaic", "flip", "starburst"
    };

    public static final int TITLE_FRAMES = 22;
    public static final int SEGMENT_COUNT = 6;
    public static final int[] SEGMENT_DURATIONS = {3, 4, 4, 4, 4, 3};
    public static final int PAD_FRAMES = 16;

    private TransitionTimeline() {
    }

    /**
     * Walks the cumulative segment ends 72, 168, 264, 360, 456 and 528. Frame 100 gives 1, a
     * negative frame gives 0, and any frame from 528 on is clamped to 5.
     */
    public static int segmentIndexAt(int frame) {
        int offset = 0;
        for (int index = 0; index < SEGMENT_DURATIONS.length; index++) {
            offset += SEGMENT_DURATIONS[index] * FRAME_RATE;
            if (frame < offset) {
                return index;
            }
        }
        return SEGMENT_DURATIONS.length - 1;
    }

    /**
     * Returns the first frame of a segment, for example frameOffset(2) = 72 + 96 = 168; an index
     * of 0 or less returns 0.
     */
    public static int frameOffset(int segmentIndex) {
        int offset = 0;
        for (int index = 0; index < segmentIndex; index++) {
            offset += SEGMENT_DURATIONS[index] * FRAME_RATE;
        }
        return offset;
    }

    // Mixes the key's hash to pick a stable transition name index.
    public static int nameIndex(String choreography) {
        // A null key hashes the same as an empty string, so both pick the same name.
        int value = (choreography == null ? "" : choreography).hashCode();
        value ^= 0x56b4a2d7;
        value ^= value >>> 16;
        value *= 0x7feb352d;
        value ^= value >>> 15;
        // Clearing the sign bit keeps the modulo non-negative, so the result is always 0 to 9.
        return (value & Integer.MAX_VALUE) % TRANSITION_NAMES.length;
    }

    static String nameAt(int index) {
        // floorMod wraps any int, so -1 maps to the last name, "starburst".
        return TRANSITION_NAMES[Math.floorMod(index, TRANSITION_NAMES.length)];
    }

    // Sum of SEGMENT_DURATIONS times FRAME_RATE.
    public static int totalFrames() {
        // (3+4+4+4+4+3) × 24 = 22 × 24 = 528; this literal must be changed whenever
        // SEGMENT_DURATIONS or FRAME_RATE changes.
        return 528;
    }
}
