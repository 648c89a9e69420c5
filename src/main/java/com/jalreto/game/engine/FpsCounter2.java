/*
 * Static frames-per-second counter: tick runs once per frame, and each time elapsed real time
 * passes nextFpsTime, the frames counted so far become fps and a new one-second window starts.
 */
package com.jalreto.game.engine;

import android.os.SystemClock;

public final class FpsCounter2
{
    private static int fps;
    private static int frameCount;
    private static long nextFpsTime;

    public static int getFrameCount()
    {
        return frameCount;
    }

    public static int getFps()
    {
        return fps;
    }

    public static long getNextFpsTime()
    {
        return nextFpsTime;
    }

    /**
     * The crossing frame is counted before the check, so 58 earlier ticks plus this one give fps
     * 59. Without reset first, nextFpsTime is 0 and the first tick reports fps 1.
     */
    public static void tick()
    {
        frameCount++;
        long time = SystemClock.elapsedRealtime();
        if (time > nextFpsTime)
        {
            nextFpsTime = time + 1000L;
            fps = frameCount;
            frameCount = 0;
        }
    }

    public static void reset()
    {
        nextFpsTime = SystemClock.elapsedRealtime() + 1000L;
        frameCount = 0;
        fps = 0;
    }

}
