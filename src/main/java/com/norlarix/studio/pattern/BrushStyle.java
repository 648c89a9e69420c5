/*
 * Holds one brush style's settings: its id, the raw image and demo drawable resources, and size,
 * step, count and scale values that PatternManager returns by id.
 */
package com.norlarix.studio.pattern;

class BrushStyle {
    final PatternManager manager;

    public int id;
    public int rawResId;
    public int drawableResId;
    public int size;
    public int step;
    public int count;
    public float scale;

    /**
     * mapId is stored as rawResId, the image PatternManager scales and tints; drawableid is stored
     * as drawableResId.
     */
    public BrushStyle(PatternManager manager, int id, int mapId, int drawableid, int size, int step, int count, float scale){
        this.manager = manager;
        this.id = id;
        this.rawResId = mapId;
        this.drawableResId = drawableid;
        this.size = size;
        this.step = step;
        this.count = count;
        this.scale = scale;
    }
}
