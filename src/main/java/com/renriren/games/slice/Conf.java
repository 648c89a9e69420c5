/*
 * Global static tuning values for shadows, animation times, colours and borders; load only marks
 * the configuration as loaded.
 */
package com.renriren.games.slice;

public class Conf {

	public static float boardShadow = 4f;
	public static float boardShadowPart = 4f;

	public static float obsShadow = 6f;
	public static float obsShadowPart = 6f;

	/**
	 * In radians, which is 60 degrees.
	 */
	public static float angleShadow = (float) Math.PI / 3f;

	public static boolean ia;

	public static int startAnimTime = 1200;
	public static int WinAnimTime = 1700;

	public static int lostAnimTime = 1500;
	public static int lostAnimTime2 = 3000;

	public static int strokeColor = 0xFF00FF00;

	public static boolean partTop = false;

	public static int border = 10;

	public static boolean colShadow = false;

	/**
	 * Set by load and never cleared in this class.
	 */
	public static boolean loaded = false;

	public static void load() {
		loaded = true;
	}
}
