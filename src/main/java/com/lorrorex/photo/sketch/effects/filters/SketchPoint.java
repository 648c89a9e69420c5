/*
 * Holds a position plus a scale and a size, both derived from the constructor's size argument.
 */
package com.lorrorex.photo.sketch.effects.filters;

import android.graphics.PointF;

public class SketchPoint {
	
	PointF position;
	float size;
	float scale;
	
	
	/**
	 * The argument itself is not kept: scale = 0.1 + size / 3 and the stored size = scale × 1.2,
	 * so an argument of 3 gives scale 1.1 and size 1.32.
	 */
	public SketchPoint(float px, float py, float size) {
		
		position = new PointF(px, py);
		scale = 0.1f + size/3.f;
		this.size = scale * 1.2f;
		
		System.out.println();
	}
	
	public PointF getShiftedPosition() {
		return new PointF(position.x + 0.01f, position.y + 0.01f);
	}
	
	/**
	 * Returns the stored PointF itself, so a caller changing it moves this point.
	 */
	public PointF getPosition() {
		return position;
	}
	
	public float getSize() {
		return size;
	}
	
	public float getScale() {
		return scale;
	}
	
	public void setPosition(PointF position) {
		this.position = position;
	}
	
	public void setSize(float size) {
		this.size = size;
	}
	
	public void setScale(float scale) {
		this.scale = scale;
	}
}
