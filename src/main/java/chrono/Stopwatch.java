/*
 * Measures elapsed time against a clock that subclasses supply through currentTime, keeping a
 * total that grows across start and stop pairs, and formats millisecond durations as text.
 * getElapsed adds the live span since the last start while running. save copies that value into
 * one slot shared by all instances, and restore loads it back in the stopped state.
 */
package chrono;

import java.io.Serializable;

public abstract class Stopwatch implements Serializable {
    /**
     * Static, so a save on one stopwatch is what restore reads on any other.
     */
    private static long savedElapsed;
    private long accumulated;
    private boolean running;
    private long startedAt;

    public abstract long currentTime();

    /**
     * Example: 75042 gives minutes 1, seconds 15 and ms 42, so "1:15.042", while 5003 gives
     * "05.003". Above 60 minutes the text is "too big", but exactly 60 still prints "60:".
     */
    public static String formatDuration(long duration) {
        long minutes = duration / 60000;
        long seconds = duration / 1000 % 60;
        long milliseconds = duration % 1000;
        String millisecondString;
        if (milliseconds < 10)
            millisecondString = ".00" + milliseconds;
        else if (milliseconds < 100)
            millisecondString = ".0" + milliseconds;
        else
            millisecondString = "." + milliseconds;
        String secondString;
        if (seconds < 10)
            secondString = "0" + seconds + millisecondString;
        else
            secondString = seconds + millisecondString;
        String formatted;
        if (minutes == 0)
            formatted = secondString;
        else if (minutes > 60)
            formatted = "too big";
        else
            formatted = minutes + ":" + secondString;
        return formatted;
    }

    public Stopwatch() {
        reset();
    }

    public long getElapsed() {
        long result;
        if (running)
            result = (accumulated + currentTime() - startedAt);
        else
            result = accumulated;

        return result;
    }

    public void reset() {
        this.running = false;
        this.accumulated = 0L;
    }

    public void restore() {
        this.accumulated = savedElapsed;
        this.running = false;
    }

    public void save() {
        savedElapsed = getElapsed();
    }

    public void setElapsed(long elapsed) {
        this.running = false;
        this.accumulated = elapsed;
    }

    public void start() {
        this.running = true;
        this.startedAt = currentTime();
    }

    public void stop() {
        this.running = false;
        // Expects a prior start; the span since startedAt is folded into accumulated, so the next
        // start begins a fresh span.
        this.accumulated += currentTime() - this.startedAt;
    }
}
