/*
 * Reads display size and font scaling from DisplayMetrics. It uses the activity window's metrics
 * for scaledDensity and the application resources' metrics for pixel width and height.
 */
package com.jallalin.imaging;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /**
     * scaledDensity is the display density times the user's font scale, so it follows the system
     * font-size setting.
     */
    public static float getScaledDensity(Activity act) {
		DisplayMetrics metrics = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.scaledDensity;
	}

    public static int getScreenHeight(Context con) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        displaymetrics = con.getApplicationContext().getResources().getDisplayMetrics();
        int h = displaymetrics.heightPixels;
        int w = displaymetrics.widthPixels;
        return h;
    }

	public static int getScreenWidth(Context con) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		displaymetrics = con.getApplicationContext().getResources().getDisplayMetrics();
		return displaymetrics.widthPixels;
	}

}
