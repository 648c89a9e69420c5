/*
 * A mutable tally that starts at zero: increment adds one, setCount overwrites it, and toString
 * prints the bare number, such as "3".
 */
package com.jalreto.game.engine;

/** The moves made in a level. */
public final class MoveCounter {

    private int count;

    public void increment() {
        count++;
    }

    public int count() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return String.valueOf(count);
    }
}
