/*
 * Holds one tile's index, bounds, stroke segment, item list and two bitmaps for the engine.
 */
package com.galnovex.studio.render;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

import stroke.Layer;

public class Tile {
    public int index;
    public Rect bounds;
    public Layer segment;
    public ArrayList items;
    public Bitmap image, buffer;

    final PaintEngine engine;

    protected Tile(PaintEngine engine) {
        this.engine = engine;
    }

    /**
     * Clears the item list before dropping it, so items must be set when reset is called.
     */
    public void reset() {
        items.clear();
        image = null;
        buffer = null;
        items = null;
        segment = null;
    }
}
