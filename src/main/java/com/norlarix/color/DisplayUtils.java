/*
 * Reads display metrics: scaled density from the activity's default display, and pixel width and
 * height from the application resources' metrics.
 */
package com.norlarix.color;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static float getScaledDensity(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // scaledDensity is the density multiplied by the user's font scale, so it grows with
        // larger text settings.
        return dm.scaledDensity;
    }

    public static int getScreenWidth(Context activity) {
        DisplayMetrics metrics = new DisplayMetrics();

        Context context = activity.getApplicationContext();
        // Resource metrics reflect the current configuration, so width and height swap when the
        // device rotates.
        metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels ;
    }

    public static int getScreenHeight(Context activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        Context context = activity.getApplicationContext();
        metrics = context.getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        return metrics.heightPixels;
    }
}
