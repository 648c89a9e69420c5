package com.jalreto.game.engine;

import android.os.SystemClock;

/**
 * The play time of a level in milliseconds. It runs only while update is called each frame, so a
 * paused game does not count.
 */
public final class TimeCounter {

    private long elapsed;
    private long last;

    public void reset() {
        elapsed = 0;
        last = 0;
    }

    public void update() {
        long now = SystemClock.uptimeMillis();
        if (last != 0) {
            long step = now - last;
            // A long gap means the frames stopped (a pause): it does not count.
            if (step < 1000) {
                elapsed += step;
            }
        }
        last = now;
    }

    public long now() {
        return elapsed;
    }

    @Override
    public String toString() {
        return Formatting.formatMinutesSeconds(elapsed);
    }
}
