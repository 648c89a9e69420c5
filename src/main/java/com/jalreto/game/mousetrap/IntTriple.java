/*
 * A plain mutable holder for three int values, with no behaviour.
 */
package com.jalreto.game.mousetrap;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
