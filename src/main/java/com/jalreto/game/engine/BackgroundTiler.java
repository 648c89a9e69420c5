/*
 * Draws one bitmap tiled over the whole screen and slides the pattern diagonally; init must run
 * before scroll or draw because all three share static state.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public final class BackgroundTiler {

	private static int x, y, tileWidth, tileHeight, areaWidth, areaHeight, offsetX, offsetY;
	private static Bitmap tile;

	public static final void scroll() {

		// Wrapping at the tile size keeps offsets in [0, tile), so the pattern loops seamlessly;
		// before init the divisor is zero and this throws.
		offsetX = (offsetX + 1) % tileWidth;
		offsetY = (offsetY + 1) % tileHeight;

	}

	public static final void init(int tileResId) {

		tile = GameEngine.loadBitmap(tileResId);
		tileWidth = tile.getWidth();
		tileHeight = tile.getHeight();
		// One extra tile each way covers the gap the offset opens; e.g. a 480-wide screen with
		// 64-px tiles gives 544, nine columns.
		areaWidth = GameEngine.screenWidth + tileWidth;
		areaHeight = GameEngine.screenHeight + tileHeight;

		offsetX = 0;
		offsetY = 0;

	}

	public static final void draw() {

		x = 0;
		while (x < areaWidth) {
			y = 0;
			while (y < areaHeight) {
				GameEngine.drawBitmap(tile, x - offsetX, y - offsetY);
				y += tileHeight;
			}
			x += tileWidth;
		}

	}

	public static final void release() {

		tile = null;

	}

}
