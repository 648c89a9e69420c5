/*
 * Holds a frame time in milliseconds and the matching rate in frames per second. setFps,
 * setFrameTime and setFrameIndex each set one value and derive the other. The first two set
 * frameIndex to -1, and setFrameIndex copies a preset time. frameDuration is independent of the
 * others.
 */
package com.cysano;

/**
 * Frame rate settings, given as a preset index, a frame time or a rate.
 */
public final class FrameRate {

    public static final int INDEX_NONE = -1;

    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int INDEX_5 = 5;

    // frame time in milliseconds for each preset index
    private static final int[] FRAME_TIMES = {
            0,
            15,
            33,
            41,
            80,
            240,
    };

    protected long frameTime;
    protected long frameDuration = 500;
    protected int frameIndex;
    protected float fps;

    public float getFps() {
        return fps;
    }

    public long getFrameDuration() {
        return frameDuration;
    }

    public long getFrameTime() {
        return frameTime;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setFps(float points) {
        this.frameIndex = -1;
        this.fps = points;
        // The result is truncated: 60 fps gives 1000/60 = 16.67, stored as 16 ms.
        this.frameTime = (long) (1000.0f / points);
    }

    public void setFrameDuration(long duration) {
        this.frameDuration = duration;
    }

    public void setFrameTime(long time) {
        this.frameIndex = -1;
        this.frameTime = time;
        // This is float division, so a time of 0 gives fps Infinity rather than an exception.
        this.fps = 1000.0f / time;
    }

    public void setFrameIndex(int index) {
        // An out-of-range index is ignored and all fields keep their values. Index 0 gives frame
        // time 0 and fps Infinity.
        if (index >= 0 && index < FRAME_TIMES.length) {
            this.frameIndex = index;
            this.frameTime = FRAME_TIMES[index];
            this.fps = 1000.0f / this.frameTime;
        }
    }

    public FrameRate() {
        // Preset 1 is 15 ms, about 66.7 fps.
        setFrameIndex(INDEX_1);
    }

    public FrameRate(float points) {
        setFps(points);
    }

    /**
     * Overloads are chosen by argument type: 2 picks a preset, 2L a time in ms and 2f a rate. A
     * bad index leaves every field at zero.
     */
    public FrameRate(int index) {
        setFrameIndex(index);
    }

    public FrameRate(long time) {
        setFrameTime(time);
    }

}
