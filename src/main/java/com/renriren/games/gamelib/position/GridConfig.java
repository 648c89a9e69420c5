package com.renriren.games.gamelib.position;

public class GridConfig {

	public static boolean initialized = false;

	public static int cellCount;

	public static int width;

	public static int height;

	private GridConfig() {
	}

	/***
	 * Returns true if this position is on the border of the rectangle
	 */
	public static boolean isBorder(Position pos) {
		if (!initialized)
			throw new RuntimeException("not initialized...");
		return pos.x == (width - 1) || pos.x == 0 || pos.y == (height - 1) || pos.y == 0;
	}

	/**
	 * Returns true if this position is inside the rectangle
	 */
	public static boolean isInside(Position pos) {
		if (!initialized)
			throw new RuntimeException("not initialized...");
		return pos.x < width && pos.x >= 0 && pos.y < height && pos.y >= 0;
	}

	/**
	 * Does no initialization or bounds check. With width 5, (2, 1) gives 2 + 1*5 = 7.
	 */
	public static int indexOf(Position p) {
		return p.x + p.y * width;
	}

	/**
	 * Does nothing unless the size changes. A first call of setSize(0, 0) leaves initialized
	 * false.
	 */
	public static void setSize(int s1, int s2) {
		boolean net = s1 != width || s2 != height;
		if (net) {
			initialized = true;
			width = s1;
			height = s2;
			cellCount = width * height;
			// Resizes the Position cache to the new size.
			Position.resetCache(width, height);
		}
	}
}
