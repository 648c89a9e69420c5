/*
 * Pairs a tile id with its asset path, stored without suffix, for the manager's tile list.
 */
package com.jallalin.studio.pattern;

class TileEntry {
    final PatternManager owner;
    public int tileId;
    public String path;

    public TileEntry(PatternManager patternManager, int tileId, String path) {
        this.owner = patternManager;
        this.tileId = tileId;
        this.path = path;
    }
}
