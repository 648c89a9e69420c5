/*
 * Per-channel colour helpers that clamp at 255 and return opaque colours; scaling (200,100,50) by
 * 0.8 gives (160,80,40).
 */
package com.ralbezo.utility;

import android.graphics.Color;

public class ColorUtil {

	public static int scaleColor(int baseColor, float scale) {
		return Color.rgb(
					Math.round(Math.min(Color.red(baseColor) * scale, 255)),
					Math.round(Math.min(Color.green(baseColor) * scale, 255)),
					Math.round(Math.min(Color.blue(baseColor) * scale, 255))
					);
	}
	
	public static int addBrightness(int baseColor, int add) {
		return Color.rgb(
					Math.min(Color.red(baseColor) + add, 255),
					Math.min(Color.green(baseColor) + add, 255),
					Math.min(Color.blue(baseColor) + add, 255)
					);
	}

}
