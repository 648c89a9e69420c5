/*
 * Brightness choice: RandomColorPicker uses HSV value 1 for bright, 0.92 for dark.
 */
package com.jallalin.imaging;

public enum ColorBrightness {
	BRIGHT_COLOR,
	DARK_COLOR
}
