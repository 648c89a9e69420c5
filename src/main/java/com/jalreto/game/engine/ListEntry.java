package com.jalreto.game.engine;

/**
 * Plain field holder. Nothing here checks or links the fields.
 */
public final class ListEntry
{
    public int index;
    public String name;
    public String key;
    public String hint;
    public String text;
    public double weight;
    public boolean selected;
    /**
     * Custom data attached to the entry.
     */
    public Object payload;
}
