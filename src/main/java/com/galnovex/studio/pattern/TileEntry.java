/*
 * Records a tile id and its asset path, kept without the file extension, for PatternManager's tile
 * lookup.
 */
package com.galnovex.studio.pattern;

class TileEntry
{

	public int tileId;
	public String path;
	final PatternManager manager;

	public TileEntry(PatternManager manager, int tileId, String path)
	{
		this.manager = manager;
		this.tileId = tileId;
		this.path = path;
	}
}
