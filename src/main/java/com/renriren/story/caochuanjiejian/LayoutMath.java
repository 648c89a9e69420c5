package com.renriren.story.caochuanjiejian;

public final class LayoutMath {
    private LayoutMath() {}

    /** Scattered horizontal offset for the arrow at the given index. */
    public static float arrowPosition(int index) {
        float jitter = ((index * 11) % 7 - 3) * 2f;
        // For index >= 0 the base spans -96..93 and the jitter spans -6..6. Example: index 1 gives
        // -59 + 2 = -57.
        return index * 37 % 190 - 96f
                + jitter;
    }

    public static float lanePosition(int side, int index) {
        float base = side == 0
                ? -60f : 60f;
        // Places each item within 6 of -60 (side 0) or 60 (any other side).
        return base + ((index * 17) % 11 - 5) * 1.2f;
    }
}
