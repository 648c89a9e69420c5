package com.renriren.engine;

public enum GameRate {
    fastest,
    faster,
    fast,
    normal,
    slow,
    slowest;

    /**
     * Both arrays are read by ordinal(), so constants and entries must stay in the same order. FPS
     * is 1000 / TIMES, e.g. 16 ms gives 62.5.
     */
    private static int[] TIMES = new int[]{0, 16, 33, 41, 80, 240};
    private static float[] FPS = new float[]{0, 62.5f, 30.30303f, 24.390244f, 12.5f, 4.16666666666666666666f};

    final public long getTime() {
        return TIMES[ordinal()];
    }

    final public float getFps() {
        return FPS[ordinal()];
    }
}
