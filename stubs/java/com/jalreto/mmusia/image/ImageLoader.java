package com.jalreto.mmusia.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the cross-promotion module's image loader (not part of this tree): the stand-in
 * module holds no promotion, so there is no image to give.
 */
public final class ImageLoader {

	private ImageLoader() {
	}

	/** The current promotion's image, or null when there is none. */
	public static Bitmap getImage(Context context) {
		return null;
	}
}
