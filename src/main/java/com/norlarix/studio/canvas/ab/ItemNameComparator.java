/*
 * Orders cached bitmaps by comparing their names; the tagged constructor only delegates to the
 * plain one.
 */
package com.norlarix.studio.canvas.ab;

import com.norlarix.studio.canvas.CachedBitmap;

import java.util.Comparator;

/**
 * Simple comparator that orders cached bitmaps by name.
 */
final class ItemNameComparator implements Comparator<CachedBitmap>
{
    public ItemNameComparator()
    {
    }

    @Override
    public int compare(CachedBitmap i1, CachedBitmap i2)
    {
        // String.compareTo gives a case-sensitive order, so "B" sorts before "a".
        return i1.getName().compareTo(i2.getName());
    }

    public ItemNameComparator(ConstructorTag tag)
    {
        this();
    }
}
