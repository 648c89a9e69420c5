/*
 * Implements a stopwatch whose clock comes from subclasses through time(). start records the clock
 * reading, stop adds the elapsed span to the total, and getTime also counts the running span while
 * started. save and restore share one static value across all instances.
 */
package com.renriren.games.gamelib.chronos;

import java.io.Serializable;

public abstract class Chronometre implements Serializable {
    private static long save_time;

    private boolean is_started;
    private long nmilis;
    private long time;

    public abstract long time();

    public Chronometre() {
        this.reset();
    }

    /**
     * Formats milliseconds as [m:]ss.mmm; for example 75042 gives 1:15.042 and 5007 gives 05.007.
     * Anything over 60 minutes gives "too big".
     */
    public static String timeToString(long time) {
        long minutes = time / 60000L;
        long s = time / 1000L % 60L;
        long mili = time % 1000L;
        String milistr = "." + (mili < 10L ? "00" + mili : mili < 100L ? "0" + mili : (new StringBuilder(String.valueOf(mili))).toString());
        String secstr = s < 10L ? ("0" + s + milistr) : (String.valueOf(s) + milistr);
        return (minutes == 0L) ? secstr : ((minutes > 60L) ? "too big" : (String.valueOf(minutes) + ":" + secstr));
    }

    public long getTime() {
        return (this.is_started) ? (this.time + this.time() - this.nmilis) : this.time;
    }

    public void reset() {
        this.is_started = false;
        this.time = 0L;
    }

    /**
     * Loads the value that any instance saved last, and leaves the stopwatch stopped.
     */
    public void restore() {
        this.time = save_time;
        this.is_started = false;
    }

    public void save() {
        save_time = getTime();
    }

    public void setTime(long time) {
        this.is_started = false;
        this.time = time;
    }

    public void start() {
        this.is_started = true;
        this.nmilis = time();
    }

    public void stop() {
        this.is_started = false;
        this.time += time() - this.nmilis;
    }
}
