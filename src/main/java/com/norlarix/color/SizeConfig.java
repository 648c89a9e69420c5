/*
 * Holds global grid-layout settings in static fields and derives spacing and column widths from
 * them and the screen width. Changes made through the public fields or setColumnCount apply
 * process-wide to every later call.
 */
package com.norlarix.color;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SizeConfig {
    public static int updateSpacing(Activity activity) {
        // With fixedSpacing the result is gridSpacing (20); otherwise gridSpacing is scaled by
        // spacingScale and truncated. The result is also stored in currentSpacing.
        currentSpacing =  fixedSpacing? gridSpacing: (int) (gridSpacing * spacingScale);
        return  currentSpacing;
    }

    public static int computeCellWidth(Activity activity, int columnCount, int spacingPixels) {
        // Subtracts a gap before, between and after the columns. Example: width 1080, 4 columns,
        // spacing 20 gives (1080 - 100) / 4 = 245.
        return (DisplayUtils.getScreenWidth(activity) - (columnCount + 1) * spacingPixels) / columnCount;
    }

    public static String readFolderName(Context context) {
        String folderName = null;

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Gives null when there is no meta-data bundle, no FOLDER_NAME entry, or the package
            // lookup fails.
            folderName = appInfo.metaData != null ? appInfo.metaData.getString("FOLDER_NAME") : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return folderName;
    }

    public static int computeColumnWidth(Activity activity) {
        final float scale = DisplayUtils.getScaledDensity(activity);
        // Gaps are 4 scaled pixels. Example: scaledDensity 3, width 1080 and 4 columns give (1080
        // - 60) / 4 = 255. A columnCount of zero throws ArithmeticException.
        int columnSpacingPixels = (int) (4.0 * scale);
        return (DisplayUtils.getScreenWidth(activity) - columnSpacingPixels *
                (columnCount + 1)) / columnCount;
    }

    public static void setColumnCount(int colCount){
        columnCount = colCount;
    }

    public static int gridSpacing = 20;
    public static boolean fixedSpacing = true;
    public static int currentSpacing = gridSpacing;

    public static int columnCount = 4;
    public static float spacingScale = 1.0f;
    public static boolean spacingOverride = false;
}
