package com.jalreto.game.engine;

import android.graphics.Paint;

/**
 * Static class used to draw a semi-transparent rectangle at the bottom of the
 * screen to emphasis a new section of the application or a control bar.
 * 
 * How to use StatusBar:
 * <p> 
 * <pre>
 * StatusBar.draw();
 * </pre>
 * </p> 
 */
public final class StatusBar {
	private static int	color		= 0xdd000000;
	/**
	 * The value is fixed when the class loads. barHeight is resolved and scaled from it once, at
	 * the same time.
	 */
	private static int	height		= GameEngine.isLargeScreen() ? 90 : 50;
	private static float	barHeight	= GameEngine.scaleSize(GameEngine.resolveSize(height));
	private static Paint paint		= new Paint();

	static {
		// This runs after paint is created, because static fields initialize in textual order.
		paint.setColor(color);
	}

    /**
     * Get the height of the rectangle. 
     * 
     *  
     */
	public static float getBarHeight() {
		return barHeight;
	}

    /**
     * Get the color the rectangle. 
     * 
     *  
     */
	public static int getColor() {
		return color;
	}

    /**
     * Get the height of status bar.
     * 
     *  
     */
	public static int getHeight() {
		return StatusBar.height;
	}

    /**
     * Draw the rectangle according to the screen resolution and color.
     * 
     *  
     */
	public static void draw() {
		// The bar is anchored to the bottom edge, with its top at screen height minus barHeight.
		GameEngine.drawRect(0, GameEngine.getScreenHeight()-barHeight, GameEngine.getScreenWidth(), barHeight, paint);
	}

    /**
     * Set a new color for rectangle.
     * 
     *  
     */
	public static void setColor(int argb) {
		color = argb;
		if (paint != null) {
			paint.setColor(color);
		}
	}

}
