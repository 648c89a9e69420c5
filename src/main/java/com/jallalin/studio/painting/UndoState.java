/*
 * Holds one undo step of a painting: dirty area, back and front bitmaps, strokes, stroker and
 * layer index.
 */
package com.jallalin.studio.painting;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

import com.jallalin.studio.stroke.Stroker;

public class UndoState {
	/** Painting this undo state belongs to. */
	final Painting owner;
	public Rect dirtyArea;
	public Bitmap backBitmap;
	public Bitmap frontBitmap;
	public ArrayList<Stroker> strokes;
	public Stroker stroker;
	public int layerIndex;

	protected UndoState(Painting painting) {
		owner = painting;
	}

	/**
	 * Requires strokes to be set; clearing it also empties the list for any other holder.
	 */
	public void release() {
		strokes.clear();
		backBitmap = null;
		frontBitmap = null;
		strokes = null;
		stroker = null;
	}
}
