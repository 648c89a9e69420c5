/*
 * Holds one texture brush preset: its id, a raw brush image resource, a drawable resource, and
 * size, spacing, density and scale values that PatternManager looks up by id.
 */
package com.galnovex.studio.pattern;

class BrushStyle
{

	public int styleId;
	public int brushResId;
	public int drawableResId;
	public int size;
	public int spacing;
	public int density;
	public float scale;
	final PatternManager manager;

	public BrushStyle(PatternManager manager, int styleId, int brushResId, int drawableResId, int size, int spacing, int density, 
			float scale)
	{
		this.manager = manager;
		this.styleId = styleId;
		this.brushResId = brushResId;
		this.drawableResId = drawableResId;
		this.size = size;
		this.spacing = spacing;
		this.density = density;
		this.scale = scale;
	}
}
