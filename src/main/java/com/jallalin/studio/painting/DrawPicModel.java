/*
 * Pairs a saved picture's file name with an optional thumbnail bitmap, which recycleThumbnail
 * frees.
 */
package com.jallalin.studio.painting;

import android.graphics.Bitmap;

public class DrawPicModel {
	public Bitmap thumbnail;
	public String fileName;

	public DrawPicModel(Bitmap thumbnail, String fileName) {
		this.thumbnail = thumbnail;
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * A second call finds the field null and does nothing.
	 */
	public void recycleThumbnail() {
		if (thumbnail != null && thumbnail.isRecycled() == false) {
			thumbnail.recycle();
			thumbnail = null;
		}
	}
}
