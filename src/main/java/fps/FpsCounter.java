/*
 * Counts frames per one-second window of SystemClock.elapsedRealtime. Each tick adds a frame, and
 * once the clock passes the window end the count is published as fps and a new window starts.
 */
package fps;

import android.os.SystemClock;

public final class FpsCounter {
    private int frameCount;
    private int fps;
    private long windowEnd;
    private long windowStart;

    public final int getFrameCount() {
        return this.frameCount;
    }

    public final int getFps() {
        return this.fps;
    }

    public final long getWindowStartMillis() {
        return this.windowStart;
    }

    public final long getWindowEndMillis() {
        return this.windowEnd;
    }

    public final void tick() {
        this.frameCount++;
        long currentTime = SystemClock.elapsedRealtime();
        // The crossing tick is counted into the published value, and the new window starts at this
        // tick rather than at the old end.
        if (currentTime > this.windowEnd) {
            this.windowStart = currentTime;
            this.windowEnd = currentTime + 1000;
            this.fps = this.frameCount;
            this.frameCount = 0;
        }
    }

    public final void reset() {
        this.windowStart = SystemClock.elapsedRealtime();
        this.windowEnd = this.windowStart + 1000;
        this.frameCount = 0;
        this.fps = 0;
    }
}
