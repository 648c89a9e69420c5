/*
 * Packs byte channels into 32-bit ints, blue in the low byte and alpha in the top byte, and blends
 * two packed colours.
 */
package com.renriren.engine;

/**
 * Colour packing and blending helpers.
 */
public final class Colors {

	/** Random opaque colour. */
	public static int white() {
		return rgb(MathUtils.randomIntUpTo(255), MathUtils.randomIntUpTo(255), MathUtils.randomIntUpTo(255));
	}

	/**
	 * Interpolates each channel linearly and truncates; a factor at or below 0 returns a, and at
	 * or above 1 returns b. Example: 0xFF000000 to 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F.
	 */
	public static int blend(int a, int b, float factor) {
		if (factor <= 0)
			return a;
		if (factor >= 1)
			return b;
		int aBlue = (a) & 0xFF;
		int aGreen = (a >> 8) & 0xFF;
		int aRed = (a >> 16) & 0xFF;
		int aAlpha = (a >> 24) & 0xFF;
		int bBlue = (b) & 0xFF;
		int bGreen = (b >> 8) & 0xFF;
		int bRed = (b >> 16) & 0xFF;
		int bAlpha = (b >> 24) & 0xFF;
		int rb = (int) (aBlue + (bBlue - aBlue) * factor) & 0xFF;
		int rg = (int) (aGreen + (bGreen - aGreen) * factor) & 0xFF;
		int rr = (int) (aRed + (bRed - aRed) * factor) & 0xFF;
		int ra = (int) (aAlpha + (bAlpha - aAlpha) * factor) & 0xFF;
		return (ra << 24) | (rr << 16) | (rg << 8) | rb;
	}

	/**
	 * Alpha is forced to 0xFF, and each argument is masked to its low byte.
	 */
	public static int rgb(int blue, int green, int red) {
		return (blue & 0xFF) | ((green & 0xFF) << 8) | ((red & 0xFF) << 16) | 0xFF000000;
	}

	public static int argb(int blue, int green, int red, int alpha) {
		return (blue & 0xFF) | ((green & 0xFF) << 8) | ((red & 0xFF) << 16) | ((alpha & 0xFF) << 24);
	}
}
