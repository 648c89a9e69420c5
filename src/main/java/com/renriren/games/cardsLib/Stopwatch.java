/*
 * Measures play time as SystemClock.elapsedRealtime minus baseTime; resuming moves baseTime
 * forward by the paused span, so paused time is not counted.
 */
package com.renriren.games.cardsLib;

import android.os.SystemClock;

public class Stopwatch {

    long baseTime;
    long pausedAt;
    boolean running;

    public static String formatTime(long nmillis) {
        // Example: 125000 ms gives 2:05; minutes are not capped at 59.
        long seconds = nmillis / 1000;
        return String.valueOf(seconds / 60) + ":" + twoDigits(seconds % 60);
    }

    public static String twoDigits(long n) {
        return (n < 10 ? "0" : "") + n;
    }

    public String getFormatted() {
        return formatTime(getElapsed());
    }

    public void pause() {
        if (!running) {
            return;
        }

        running = false;
        pausedAt = SystemClock.elapsedRealtime();
    }

    public void resume() {
        if (running) {
            return;
        }

        running = true;
        baseTime += SystemClock.elapsedRealtime() - pausedAt;
    }

    public long getElapsed() {
        // While paused, the time since the pause is subtracted, so the value stays frozen until
        // resume.
        long pauseDiff = running ? 0 : SystemClock.elapsedRealtime() - pausedAt;
        return SystemClock.elapsedRealtime() - baseTime - pauseDiff;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        baseTime = SystemClock.elapsedRealtime();
        running = true;
    }

    /**
	 * @param value
	 *            the elapsed time between now and the beginning
	 */
    public void setElapsed(long value) {
        // Sets baseTime so that getElapsed returns value right now, and marks the stopwatch
        // running.
        baseTime = SystemClock.elapsedRealtime() - value;
        running = true;
    }

    public static long minutesOf(long l) {
        return l / 1000 / 60;
    }

    public static long secondsOf(long l) {
        return l / 1000 % 60;
    }

}
