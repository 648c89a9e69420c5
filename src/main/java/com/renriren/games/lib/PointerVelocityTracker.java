/*
 * Estimates pointer velocity from up to ten recent position samples held in parallel arrays, where
 * a zero time marks the end of the filled part. addMovement timestamps each point with
 * elapsedRealtime and drops samples older than 200 ms. computeCurrentVelocity turns the buffer
 * into velocities in the caller's units, and the getters return that last result. A single-slot
 * pool lets one instance be reused through obtain and recycle.
 */
package com.renriren.games.lib;

import android.os.SystemClock;

public final class PointerVelocityTracker {
    static final int MAX_SAMPLES = 10;
    static final int WINDOW_MS = (200);
    /**
     * Holds at most one idle instance; obtain empties the slot, so the same object is not handed
     * out again until it is recycled.
     */
    static final PointerVelocityTracker[] POOL = new PointerVelocityTracker[1];

    float velocityX, velocityY;
    final float[] xs = new float[MAX_SAMPLES];
    final float[] ys = new float[MAX_SAMPLES];
    final long[] times = new long[MAX_SAMPLES];

    public static PointerVelocityTracker obtain() {
        synchronized (POOL) {
            PointerVelocityTracker instance = POOL[0];
            if (instance != null)
                instance.clear();
            else
                instance = new PointerVelocityTracker();

            POOL[0] = null;
            return instance;
        }
    }
    
    private PointerVelocityTracker(){}

    public void addMovement(int x, int y) {
        addSample(x, y, SystemClock.elapsedRealtime());
    }

    public void clear() {
        // Zeroing the first time marks the buffer empty; the older values stay in the arrays but
        // are no longer read.
        times[0] = 0;
    }

    public void computeCurrentVelocity(int units) {
        final float[] xs = this.xs;
        final float[] ys = this.ys;
        final long[] times = this.times;

        float oldestX = xs[0];
        float oldestY = ys[0];
        long oldestT = times[0];
        float accumX = 0.0f;
        float accumY = 0.0f;

        // Counts the filled samples up to the first zero time; when there are more than three, the
        // newest is left out of the estimate.
        int c = 0;
        while (c < MAX_SAMPLES && times[c] != 0) c++;
        if (c > 3) c--;

        // Each sample's slope from the oldest sample is scaled by units per millisecond, so 1000
        // gives per second. It is then averaged 50/50 with the running value, which weights later
        // samples more; e.g. slopes 2 then 4 give 3.
        for (int i = 1; i < c; i++) {
            final int dt = (int) (times[i] - oldestT);
            // Samples with the same timestamp as the oldest are skipped to avoid dividing by zero.
            if (dt == 0) continue;
            final float dx = (xs[i] - oldestX) / dt * units;
            accumX = accumX == 0 ? dx : (accumX + dx) * 0.5f;
            final float dy = (ys[i] - oldestY) / dt * units;
            accumY = accumY == 0 ? dy : (accumY + dy) * 0.5f;
        }

        velocityX = accumX;
        velocityY = accumY;
    }

    private void addSample(float x, float y, long time) {
        final long[] times = this.times;

        int oldest = -1;

        int insPos;
        // Finds the first free slot and the newest index whose sample falls outside the 200 ms
        // window.
        for (insPos = 0; insPos < MAX_SAMPLES; insPos++) {
            final long t = times[insPos];
            if (t == 0)
                break;
            if (t < time - WINDOW_MS)
                oldest = insPos;
        }

        // When the buffer is full and nothing is stale, the oldest sample is dropped to make room.
        if (insPos == MAX_SAMPLES && oldest < 0)
            oldest = 0;

        if (oldest == insPos)
            oldest--;

        float[] xs = this.xs;
        float[] ys = this.ys;
        // Shifts everything after the stale index to the front and moves the insert position back
        // by the same amount; e.g. oldest=2 and insPos=6 copy slots 3-9 to 0-6, and the new sample
        // goes in slot 3.
        if (oldest >= 0) {
            final int start = oldest + 1;
            final int count = MAX_SAMPLES-  start;
            System.arraycopy(xs, start, xs, 0, count);
            System.arraycopy(ys, start, ys, 0, count);
            System.arraycopy(times, start, times, 0, count);
            insPos -= start;
        }
        
        xs[insPos] = x;
        ys[insPos] = y;
        times[insPos] = time;

        // Zeroes the next slot's time so the buffer ends right after the new sample; a full buffer
        // has no terminator.
        if (++insPos < MAX_SAMPLES)
            times[insPos] = 0;
    }

    public void recycle() {
        synchronized (POOL) {
            POOL[0] = this;
        }
    }

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }
}
