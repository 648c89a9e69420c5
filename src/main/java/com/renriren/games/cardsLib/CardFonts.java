/*
 * Supplies the label font sizes, scaled by GameEngine from 17 and 20, and the typeface, loaded
 * from an asset with Typeface.DEFAULT if loading throws.
 */
package com.renriren.games.cardsLib;

import android.graphics.Typeface;

import com.cysano.GameEngine;

public class CardFonts {
	public static float getSmallSize() { return GameEngine.getDesiredScale(17) ; }
	public static float getLargeSize() { return GameEngine.getDesiredScale(20) ; }

	public static Typeface loadTypeface() {
		Typeface result ;
		try {
			result = Typeface.createFromAsset(GameEngine.getActivity().getAssets(), "10-muc-zeit-medium.ttf");
		} catch (Exception e) {
			result = Typeface.DEFAULT ;
		}
		return result ;
	}
}
