/*
 * Snapshot of a brush's per-stroke settings: the constructor copies them from a brush, and apply
 * writes them back field by field.
 */
package com.norlarix.studio.brush;

public class BrushState {

	public int color;

	public float size;

	public int type;

	public int symmetryMode;

	public int symmetryKind;

	public int alpha = 255;

	public int stepCount;

	public boolean flagsA;
	public boolean flagsB;
	public boolean flagsC;

	public int layer;

	public long time;

	/**
	 * Writes size directly, bypassing adjustSize, and sets symmetryMode without rebuilding
	 * symmetryMatrices; the flags value, useSource and the stroke points are not restored.
	 */
	public void apply(Brush brush) {
		brush.type = this.type;
		brush.size = this.size;
		brush.color = this.color;
		brush.alpha = this.alpha;
		brush.flagsA = this.flagsA;
		brush.flagsB = this.flagsB;
		brush.flagsC = this.flagsC;
		brush.stepCount = this.stepCount;
		brush.layer = this.layer;
		brush.time = this.time;
		brush.symmetryKind = this.symmetryKind;
		brush.symmetryMode = this.symmetryMode;
	}

	public BrushState() {

	}

	public BrushState(Brush brush) {
		this.type = brush.type;

		this.size = brush.size;
		this.color = brush.color;

		this.alpha = brush.alpha;

		this.flagsA = brush.flagsA;
		this.flagsB = brush.flagsB;
		this.flagsC = brush.flagsC;

		this.stepCount = brush.stepCount;
		this.layer = brush.layer;

		this.time = brush.time;

		this.symmetryKind = brush.symmetryKind;
		this.symmetryMode = brush.symmetryMode;

	}
}
