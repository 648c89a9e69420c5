/*
 * Holds shared, mutable static grid settings and derives pixel sizes from the screen width.
 * computeColumnWidth reads the static columnCount, so setColumnCount must run first to affect it,
 * while computeItemWidth takes its own count and spacing. computeCellSize also stores its result
 * in cellSize. getFolderName reads a FOLDER_NAME string from the app's manifest metadata.
 */
package com.jallalin.imaging;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class GridSizer {

	public static boolean enabled;

	public static int columnCount = 4;

	public static int baseCellSize = 20;
	public static int cellSize = baseCellSize;

	public static float scale = 1.0f;

	public static boolean useBaseSize = true;

    /**
     * Example: a 1080 px screen with scaledDensity 3 and 4 columns gives 12 px gaps; 5 gaps take
     * 60 px, so each column is (1080-60)/4 = 255 px.
     */
    public static int computeColumnWidth(Activity act) {
		int screenWidth = DisplayUtils.getScreenWidth(act);
		int columnSpace = (int)(4 * DisplayUtils.getScaledDensity(act)); // 4dp between
		int totalSpace = columnSpace * (columnCount + 1);
		int colWidth = (screenWidth - totalSpace) / columnCount;
		return colWidth;
	}

	public static int computeCellSize(Activity act) {
		if (!useBaseSize) {
			cellSize = (int)(baseCellSize * scale);
		}
		else {
			cellSize = baseCellSize;
		}
		return cellSize;
	}

	/**
	 * A columnCount of zero makes the integer division throw ArithmeticException.
	 */
	public static int computeItemWidth(Activity act, int columnCount, int spaceDips) {
		int screenWidth = DisplayUtils.getScreenWidth(act);
		int totalSpace = spaceDips * (columnCount + 1);
		int colWidth = (screenWidth - totalSpace) / columnCount;
		return colWidth;
	}

	/**
	 * Returns null when the package lookup fails or the entry is absent.
	 */
	public static String getFolderName(Context context) {
		try {
			ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return app.metaData != null ? app.metaData.getString("FOLDER_NAME") : null;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void setColumnCount(int colCount) {
		columnCount = colCount;
	}

}
