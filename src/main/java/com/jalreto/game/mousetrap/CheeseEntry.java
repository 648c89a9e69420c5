/*
 * Holds one cheese's id, name and draw weight, plus the player's quantity and collected flag;
 * isAvailable means held but not yet collected.
 */
package com.jalreto.game.mousetrap;

public final class CheeseEntry {
    public boolean collected;
    public int id;
    public String name;
    public int quantity = 0;
    public short weight;

    public CheeseEntry(int id, String name, short weight) {
        this.id = id;
        this.name = name;
        this.collected = false;
        this.weight = weight;
    }

    public boolean isAvailable() {
        return !this.collected && this.quantity > 0;
    }
}
