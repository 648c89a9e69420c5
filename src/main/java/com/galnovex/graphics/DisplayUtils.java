/*
 * Reads display metrics: the font-scaled density of an activity's default display, and screen
 * width and height in pixels from the application's resources.
 */
package com.galnovex.graphics;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayUtils {
	@SuppressWarnings("deprecation")
	public static float getScaledDensity(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		Display d = activity.getWindowManager().getDefaultDisplay();
		
		d.getMetrics(dm);
		// scaledDensity includes the user's font size setting, so it can differ from plain
		// density.
		return dm.scaledDensity;
	}
	
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getApplicationContext().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		return width;
	}
	
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getApplicationContext().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		return height;
	}
}
