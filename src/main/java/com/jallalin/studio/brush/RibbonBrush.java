/*
 * Replaces CircleBrush's drawing between points with a closed four-sided band from the anchor to
 * the new point, whose half-width equals the distance moved.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;

public class RibbonBrush extends CircleBrush {

	public RibbonBrush() {
		super();
		setup(1);
	}

	@Override
	protected void drawCircleBetween(Canvas canvas, float left, float top) {
		path.reset();
		float diffX = left - anchor.x;
		float diffY = top - anchor.y;
		// (ox, oy) is (diffX, diffY) turned a quarter turn and keeps its length: a move of (10, 0)
		// gives about (0, 10), so the band is about 20 wide.
		float ox = (float)(Math.cos(Math.PI / 2) * diffX - Math.sin(Math.PI / 2) * diffY) ;
		float oy = (float)(Math.sin(Math.PI / 2) * diffX + Math.cos(Math.PI / 2) * diffY) ;
		path.moveTo(anchor.x - ox, anchor.y - oy);
		path.lineTo(anchor.x + ox, anchor.y + oy);
		path.lineTo(left + ox, top + oy);
		path.lineTo(left - ox, top - oy);
		path.lineTo(anchor.x - ox, anchor.y - oy);
		path.close();
		canvas.drawPath(path, paint);
		markPath(path);
	}

	@Override
	protected void setup(int style) {
		super.setup(style);
		styleId = 261;
		
	}
	
	
}
