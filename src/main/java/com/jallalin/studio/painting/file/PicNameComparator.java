/*
 * Orders picture models by file name with String.compareTo, which is case-sensitive and compares
 * UTF-16 code units.
 */
package com.jallalin.studio.painting.file;

import com.jallalin.studio.painting.DrawPicModel;

import java.util.Comparator;

final class PicNameComparator implements Comparator<DrawPicModel> {
	public PicNameComparator() {
	}

	PicNameComparator(PicNameComparator ignored) {
		this();
	}

	/**
	 * Compare file models by file name.
	 */
	@Override
	public int compare(DrawPicModel lhs, DrawPicModel rhs) {
		// A null file name on either side throws.
		return lhs.getFileName().compareTo(rhs.getFileName());
	}
}
