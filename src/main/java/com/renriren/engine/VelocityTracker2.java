/*
 * Turns recent touch positions into a velocity. addMovement stamps each point with elapsed
 * realtime and appends it to three parallel arrays of at most ten samples, dropping those older
 * than 200 ms before the newest; a zero timestamp marks the end of the filled part. The getters
 * return only what computeCurrentVelocity last produced. obtain and recycle share one spare
 * instance through a one-slot pool locked on the pool array.
 */
package com.renriren.engine;

import android.os.SystemClock;

/**
 * Pooled touch velocity tracker that averages recent samples taken within a
 * short time window.
 */
public final class VelocityTracker2 {
    private static final int maxSamples = 10;
    private static final int horizonMillis = 200;

    private final long[] timestamps;
    private final float[] xs;
    private final float[] ys;

    private float xVelocity;
    private float yVelocity;

    private static VelocityTracker2[] pool = new VelocityTracker2[1];

    private VelocityTracker2() {
        timestamps = new long[maxSamples];
        xs = new float[maxSamples];
        ys = new float[maxSamples];
    }

    /**
     * Finds the last slot older than the horizon and shifts it and every slot before it out.
     * Example: stamps 100, 250 and 400 with time 420 give a cutoff of 220, so 250 and 400 move to
     * slots 0 and 1 and 420 goes into slot 2.
     */
    private void addSample(float x, float y, long time) {
        final long[] tsArr = timestamps;
        int firstValid = -1;
        int i = 0;
        while (i < maxSamples) {
            final long sample = tsArr[i];
            if (sample == 0) {
                break;
            }
            if (sample < time - horizonMillis) {
                firstValid = i;
            }
            i++;
        }
        // When the buffer is full and nothing has expired, the oldest sample is dropped so the new
        // one takes the last slot.
        if (i == maxSamples && firstValid < 0) {
            firstValid = 0;
        }
        if (firstValid == i) {
            firstValid--;
        }

        final float[] xArr = xs;
        final float[] yArr = ys;
        if (firstValid >= 0) {
            final int shift = maxSamples - 1 - firstValid;
            System.arraycopy(xArr, firstValid + 1, xArr, 0, shift);
            System.arraycopy(yArr, firstValid + 1, yArr, 0, shift);
            System.arraycopy(tsArr, firstValid + 1, tsArr, 0, shift);
            i -= firstValid + 1;
        }
        xArr[i] = x;
        yArr[i] = y;
        tsArr[i] = time;
        i++;
        // A full buffer has no zero terminator, so every scan stops at maxSamples instead.
        if (i < maxSamples) {
            tsArr[i] = 0;
        }
    }

    public static VelocityTracker2 obtain() {
        VelocityTracker2 instance;
        synchronized (pool) {
            instance = pool[0];
            if (instance != null) {
                pool[0] = null;
                instance.clear();
            } else {
                instance = new VelocityTracker2();
            }
        }
        return instance;
    }

    public void addMovement(int x, int y) {
        final long now = SystemClock.elapsedRealtime();
        addSample(x, y, now);
    }

    public void clear() {
        timestamps[0] = 0;
    }

    /**
     * Measures each sample's velocity against slot 0 and folds it into a running mean that moves
     * halfway toward each new value. Once there are more than three samples, the newest is left
     * out. Example with units 1000: x values 0, 10 and 30 at 0, 10 and 20 ms give 1000 and 1500,
     * for a mean of 1250 per second.
     */
    public void computeCurrentVelocity(int units) {
        final float[] xArr = xs;
        final float[] yArr = ys;
        final long[] tsArr = timestamps;
        int n = 0;

        final float x0 = xArr[0];
        final float y0 = yArr[0];
        final long t0 = tsArr[0];

        while (n < maxSamples) {
            if (tsArr[n] == 0) {
                break;
            }
            n++;
        }
        if (n > 3) {
            n--;
        }

        float avgX = 0;
        float avgY = 0;

        for (int i = 1; i < n; i++) {
            final int dt = (int) (tsArr[i] - t0);
            // A sample with the same stamp as slot 0 would divide by zero, so it is skipped.
            if (dt == 0) {
                continue;
            }
            float avg = (xArr[i] - x0) / dt * units;
            if (avgX == 0) {
                avgX = avg;
            } else {
                avgX = (avgX + avg) * 0.5f;
            }
            avg = (yArr[i] - y0) / dt * units;
            if (avgY == 0) {
                avgY = avg;
            } else {
                avgY = (avgY + avg) * 0.5f;
            }
        }
        xVelocity = avgX;
        yVelocity = avgY;
    }

    public float getXVelocity() {
        return xVelocity;
    }

    public float getYVelocity() {
        return yVelocity;
    }

    /**
     * Replaces any tracker already in the pool; the caller must stop using this one, because
     * obtain may hand it out again.
     */
    public void recycle() {
        synchronized (pool) {
            pool[0] = this;
        }
    }
}
