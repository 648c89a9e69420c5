package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Implements a 3D pixel star-starfield.
 * <b>Usage:</b> Call create() before render(), call release() when done.
 * 
 */
public final class Starfield {


    private static Paint paint;
    private static int starCount;
    private static int width, height;
	private static int[] starX, starY, starZ;
	/**
	 * Positions are stored multiplied by 8 and divided by depth. A star at depth 8 therefore lands
	 * at its screen offset.
	 */
	private static final int scale = 8;

	/**
	 * Does nothing. 
	 *  
	 */
	public static void prepare() {
	}

    /**
     * Create the given number of stars at random 3D positions.
     *
     */
	public static void create(int count) {
		starCount = count;
		width = GameEngine.screenWidth;
		height = GameEngine.screenHeight;
		paint = new Paint();
		paint.setColor(Color.BLACK);
		starY = new int[starCount];
		starX = new int[starCount];
		starZ = new int[starCount];
		for (int i = 0; i < starCount; i++) {
			// The offset from the center lies in [-halfWidth, width - halfWidth) and is truncated
			// before scaling.
			starX[i] = (int)(Math.random()*width-GameEngine.halfWidth)*scale;
			starY[i] = (int)(Math.random()*height-GameEngine.halfHeight)*scale;
			// Starting depths of i+2 spread the stars through depth and keep the first division
			// away from zero.
			starZ[i] = i + 2;
		}
	}

   /**
    * Render the stars in the screen 
    *  
    */
	public static void render() {
		paint.setColor(Color.WHITE);
		int x1, x2, y1, y2, color;
		for (int i = 0; i < starCount; i++) {
			x1 = starX[i] / starZ[i] + GameEngine.halfWidth;
			y1 = starY[i] / starZ[i] + GameEngine.halfHeight;
			// Depth is at least 2 before this decrement, so the second division never hits zero.
			// The respawn below keeps that true.
			starZ[i]--;
			x2 = starX[i] / starZ[i] + GameEngine.halfWidth;
			y2 = starY[i] / starZ[i] + GameEngine.halfHeight;
			// Stars that leave the screen or come too close respawn instead of being drawn that
			// frame.
			if (x2 < 0 || x2 > GameEngine.screenWidth || y2 < 0 || y2 > GameEngine.screenHeight || starZ[i] < 2) {
				starX[i] = (int)(Math.random()*width-GameEngine.halfWidth)*scale;
				starY[i] = (int)(Math.random()*height-GameEngine.halfHeight)*scale;
				starZ[i] = 66;
			} else {
				// Nearer stars are brighter. For example, depth 10 gives 225 and depth 65 gives
				// 60.
				color = 255 - (starZ[i] * 3);
				// The same value goes in R, G and B with full alpha, giving opaque grey.
				paint.setColor(color | color << 8 | color << 16 | 0xff << 24); 
				GameEngine.drawLine(x1, y1, x2, y2, paint);
			}
		}
	}

    /**
     * Release the paint used by Starfield. 
     *  
     */
	public static void release() {
		// After this, render fails until create is called again.
		paint = null;
	}

}
