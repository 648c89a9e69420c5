/*
 * Remembers Graphics.Z1 at construction and on reset, and getPhase returns the change since then
 * modulo the interval. An interval of zero makes getPhase throw ArithmeticException.
 */
package com.renriren.engine;

public final class VipUnlockOverlay {
    private int interval;
    private long lastTime;

    public VipUnlockOverlay(int tickInterval) {
        this.lastTime = Graphics.Z1;
        this.interval = tickInterval;
    }

    public int getInterval() { return this.interval; }

    public int getPhase() { return (int)((Graphics.Z1 - this.lastTime) % ((long)this.interval)); }

    public void reset() { this.lastTime = Graphics.Z1; }

    public void setInterval(int tickInterval) { this.interval = tickInterval; }
}
