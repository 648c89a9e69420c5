/*
 * Holds one tile's index, bounds, bitmaps, brush points and stroke. reset empties the point list
 * and then drops every reference, so brushPoints must not be null when it is called.
 */
package com.norlarix.studio.canvas;

import android.graphics.Bitmap;
import android.graphics.Rect;

import path.PathStroker;

import java.util.ArrayList;

public class Tile {

	public int index;
	public ArrayList brushPoints;
	public Rect bounds;
	public Bitmap bitmap;
	public Bitmap previewBitmap;
	final PaintCanvas owner;
	
	public PathStroker slide;
	
	public Tile(PaintCanvas owner) {
		this.owner = owner;		
	}
	
	public void reset() {
		
		brushPoints.clear();
		bitmap = null;
		previewBitmap = null;
		brushPoints = null;
		slide = null;
		
	}
	
}
