/*
 * Places 19 escort ships at fixed offsets around a leader point, adds a small sine bob per ship,
 * and eases a blend value by story stage. Offsets and scales are computed once in the static
 * block; the per-frame methods only add them to the leader position.
 */
package com.renriren.story.caochuanjiejian;

public final class CrewFormation {
    public static final int count = 19;

    private static final float[] baseX = new float[19];
    private static final float[] baseY = new float[19];
    private static final float[] scales = new float[19];

    // Ships sit in rows of two; the first two rows lie on the positive x side, the rest on the negative side.
    static {
        for (int i = 0; i < count; i++) {
            int row = i / 2;
            int column = i % 2;
            float rowX = row < 2 ? 136f + row * 92f : 148f + (row - 2) * 91f;
            baseX[i] = (row < 2 ? 1f : -1f) * rowX + (column == 0 ? -12f : 12f);
            // For i = 3 (row 1, column 1): rowX = 136 + 92 = 228, baseX = 240, baseY = 114 + 7 =
            // 121; for i = 4 (row 2, column 0): rowX = 148, baseX = -160, baseY = -113.
            baseY[i] = column == 0 ? -113f - (row % 2) * 8f : 114f + (row % 2) * 7f;
            // The scale drops 0.022 per row from 0.49; the last row, 9, holds only ship 18 and
            // gets 0.292, so the 0.24 floor is not reached with 19 ships.
            scales[i] = Math.max(0.24f, 0.49f - row * 0.022f);
        }
    }

    public float blend;

    public void reset() {
        blend = 0f;
    }

    public void ease(float delta, int stage) {
        float target = stage >= 2 ? 1f : 0f;
        // Moves blend toward 1 from stage 2 on and toward 0 before it; delta 0.1 from 0 gives
        // 0.21, and any delta of about 0.48 or more jumps straight to the target.
        blend += (target - blend) * Math.min(1f, delta * 2.1f);
    }

    public static float bob(int index, float time) {
        // Bobs within ±2.3 units, with each ship's phase shifted 0.22 radians from the one before.
        return (float) Math.sin(time * 1.32f + index * 0.22f) * 2.3f;
    }

    public static float scaleAt(int index) {
        return scales[index];
    }

    public static float offsetX(int index, float leaderX, float heading) {
        return leaderX + baseX[index];
    }

    public static float offsetY(int index, float leaderY, float heading) {
        return leaderY + baseY[index];
    }
}
