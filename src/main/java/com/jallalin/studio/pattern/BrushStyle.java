package com.jallalin.studio.pattern;

/**
 * One row of the stamp brush table, looked up by id in PatternManager.findBrushStyle.
 */
class BrushStyle
{

	public int id;
	public int resId;
	public int drawableResId;
	public int size;
	public int spacing;
	public int mode;
	public float scale;
	public int flag;
	final PatternManager manager;

	public BrushStyle(PatternManager manager, int id, int resId, int drawableResId, int size, int spacing, int mode,
			float scale)
	{
		this.manager = manager;
		this.id = id;
		this.resId = resId;
		this.drawableResId = drawableResId;
		this.size = size;
		this.spacing = spacing;
		this.mode = mode;
		this.scale = scale;
	}
}
