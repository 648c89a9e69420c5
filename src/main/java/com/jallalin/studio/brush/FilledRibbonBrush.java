/*
 * Fills the ribbon shapes drawn by RibbonBrush instead of stroking them, setting the fill style
 * again after each paint setup in the parent.
 */
package com.jallalin.studio.brush;

import android.graphics.Paint;

public class FilledRibbonBrush extends RibbonBrush {

	public FilledRibbonBrush() {
		super();
		setup(1);
	}
	
	@Override
	public void prepare() {
		super.prepare();
		paint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	public void applyState() {
		super.applyState();
		paint.setStyle(Paint.Style.FILL);
	}
	@Override
	protected void setup(int style) {
		super.setup(style);
		styleId = 269;
	}

}
