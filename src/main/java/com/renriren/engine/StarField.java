/*
 * Keeps each star as an x/y position scaled by projectionScale plus a depth. Each drawStars call
 * lowers every depth by one and draws the streak between the old and new projections. create must
 * run before drawStars.
 */
package com.renriren.engine;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Animated starfield: stars move outward from the screen centre and are
 * drawn as short streaks.
 */
public final class StarField {
	public static void create(int i) {
		starCount = i;
		width = Graphics.screenWidth;
		height = Graphics.screenHeight;
		starPaint = new Paint();
		starPaint.setColor(Color.BLACK);
		starY = new int[starCount];
		starX = new int[starCount];
		starZ = new int[starCount];

		for (int i2 = 0; i2 < starCount; i2++) {
			// The cast applies before scaling, e.g. width 480 with centerX 240 gives -240 to 239,
			// then times 8.
			starX[i2] = (int) (Math.random() * width - Graphics.centerX) * projectionScale;
			starY[i2] = (int) (Math.random() * height - Graphics.centerY) * projectionScale;
			// Starting depths 2, 3, 4 and upward stagger the stars so they do not move in step.
			starZ[i2] = 2 + i2;
		}
	}

	public static void drawStars() {
		starPaint.setColor(Color.WHITE);

		for (int i = 0; i < starCount; i++) {
			int x1 = starX[i] / starZ[i] + Graphics.centerX;
			int y1 = starY[i] / starZ[i] + Graphics.centerY;

			starZ[i]--;

			int x2 = starX[i] / starZ[i] + Graphics.centerX;
			int y2 = starY[i] / starZ[i] + Graphics.centerY;

			// Respawning at depth 66 once depth falls below 2 keeps the divisor at 1 or more.
			if (x2 < 0 || x2 > Graphics.screenWidth || y2 < 0 || y2 > Graphics.screenHeight || starZ[i] < 2) {
				starX[i] = (int) (Math.random() * width - Graphics.centerX) * projectionScale;
				starY[i] = (int) (Math.random() * height - Graphics.centerY) * projectionScale;
				starZ[i] = 66;
			} else {
				// Nearer stars are brighter: depth 66 gives grey 57, depth 2 gives 249.
				int i3 = 255 - (starZ[i] * 3);
				starPaint.setColor(0xff000000 | i3 | (i3 << 16) | (i3 << 8));
				Graphics.drawLine(x1, y1, x2, y2, starPaint);
			}
		}

	}

	public static void release() {
		starPaint = null;
	}

	public static void reset() {
	}

	private static int projectionScale = 8;
	private static int width;
	private static int height;
	private static Paint starPaint;
	private static int starCount;
	private static int[] starX;
	private static int[] starY;
	private static int[] starZ;
}
