/*
 * Records a tile's id (its file number plus 2000) and its asset path without the .djs extension.
 */
package com.norlarix.studio.pattern;

class TileEntry {
    final PatternManager manager;

    public int tileId;
    public String path;
    public TileEntry(PatternManager manager, int id, String name){
        this.manager = manager;
        tileId = id;
        path = name;
    }
}
