/*
 * Draws a filled strip along the bottom of the surface; only its colour can change after the class
 * loads.
 */
package com.cysano;

/**
 * Bottom bar strip drawn along the lower edge of the surface.
 */
public final class BottomBar {

	private static int barSize = GameEngine.isTablet() ? 0x5a : 0x32;
	private static int barColor = 0xdd000000;

	/**
	 * Fixed at class load from 90 or 50, chosen by the tablet check, then density-scaled and
	 * mapped to touch coordinates; draw truncates it to whole pixels.
	 */
	private static float barHeight = GameEngine.toTouchY(GameEngine.scaleDensity(barSize));

	public static float getBarHeight() {
		return barHeight;
	}

	public static int getBarColor() {
		return barColor;
	}

	public static int getBarSize() {
		return barSize;
	}

	public static void draw() {
		GameEngine.getRenderer().fillRect(0, GameEngine.getSurfaceHeight() - (int)barHeight, GameEngine.getSurfaceWidth(), (int)barHeight, barColor);
	}

	public static void setBarColor(int color) {
		barColor = color;
	}
}
