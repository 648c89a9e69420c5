/*
 * Holds process-wide static grid layout settings and derives pixel sizes from them. Fields are
 * public statics, so a change by any caller is seen by all others, and getItemWidth also writes
 * itemSize. getFolderName reads a FOLDER_NAME string from the app's manifest meta-data.
 */
package com.galnovex.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class LayoutConfig {
    public  static int itemWidth = 20;
    public static int itemSize = 20;
    public static int columnCount = 4;
    public static boolean scaleEnabled = true;
    public static float scale = 1.0f;
    public static boolean fitToScreen = false;



    public static int getColumnWidth(Activity activity) {
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        int gap = (int) (4*DisplayUtils.getScaledDensity(activity));
        // Leaves columnCount+1 gaps of 4 scaled pixels, one at each edge and one between each pair
        // of columns: a 1080-pixel screen at density 3 with 4 columns gives gap 12 and width
        // (1080-60)/4 = 255. A column count of 0 throws ArithmeticException.
        int columnWidth = (screenWidth - (columnCount+1)*gap)/columnCount;
        return columnWidth;
    }

    public static int getItemWidth(Activity activity) {

        int width = itemWidth;
        if( scaleEnabled) {
            // The cast truncates toward zero: itemWidth 20 at scale 1.5 gives 30.
            width = (int) (itemWidth*scale);
        }

        itemSize = width;

        return itemSize;
    }

    public static int getItemSize(Activity activity, int columnCount, int gap) {
        // Same layout as getColumnWidth, but with the caller's column count and pixel gap; the
        // parameter shadows the static field.
        int width = (DisplayUtils.getScreenWidth(activity) - (columnCount+1)*gap)/columnCount;

        return width;
    }



    public static String getFolderName(Context context) {
        String folderName = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // Null when the manifest has no meta-data, no such key, or the package lookup fails.
            folderName = bundle != null ? bundle.getString("FOLDER_NAME") : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return folderName;
    }

    public static void setColumnCount(int columnCount) {
        LayoutConfig.columnCount = columnCount;
    }
}
