/*
 * Plain holder for one option row; OptionAdapter shows title and icon, not subtitle.
 */
package com.renriren.sports.activities.adapters;

import android.graphics.Bitmap;

public class OptionItem
{
	public String title;
	public Bitmap icon;
	public String subtitle;

	public OptionItem(String title, Bitmap icon, String subtitle) {
		this.title = title;
		this.icon = icon;
		this.subtitle = subtitle;

	}
}
