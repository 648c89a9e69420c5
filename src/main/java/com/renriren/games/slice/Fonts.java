/*
 * Central source of text sizes, colours and typefaces. Sizes are base values passed through
 * GameEngine.getDesiredScale, except lvlSize, which returns 30 unscaled. Colours are ARGB ints.
 */
package com.renriren.games.slice;

import android.graphics.Typeface;

import com.cysano.GameEngine;

public class Fonts {

	static final String s = "zhcn";

	static public float btnTextSize() {
		return GameEngine.getDesiredScale(30);
	}

	static public float endPackSize() {
		return GameEngine.getDesiredScale(60);
	}

	static public Typeface getScoreTypeface() {
		// Creates a new Typeface from the asset on every call; getTypeFace loads the same file the
		// same way.
		return Typeface.createFromAsset(GameEngine.getActivity().getAssets(),
				"foo.ttf");
	}

	static public Typeface getTypeFace() {
		return Typeface.createFromAsset(GameEngine.getActivity().getAssets(),
				"foo.ttf");
	}

	static public float goodJobSize() {
		return GameEngine.getDesiredScale(60);
	}

	public static int getSettingsColor() {
		return 0xFFAA3300;
	}

	public static int getTitleColor() {
		return 0xFFFFAA77;
	}

	static public float scoreSize() {
		return GameEngine.getDesiredScale(25);
	}

	static public float scoreSizeGJ() {
		return GameEngine.getDesiredScale(45);
	}

	static public float scoreSizeGJArcade() {
		return GameEngine.getDesiredScale(25);
	}

	static public float settingsSize() {
		return GameEngine.getDesiredScale(35);
	}

	static public float sizeLevelName() {
		return GameEngine.getDesiredScale(20);
	}

	static public float sizeScore() {
		return GameEngine.getDesiredScale(25);
	}

	static public float titleSize() {
		return GameEngine.getDesiredScale(35);
	}

	static public float lvlSize() {
		return 30;
	}

}
