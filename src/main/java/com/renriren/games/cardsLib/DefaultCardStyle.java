package com.renriren.games.cardsLib;

import com.renriren.games.lib.Style.GradientTextStyle;

/**
 * Default text style for cards, using the card typeface and size.
 */
public class DefaultCardStyle extends GradientTextStyle {

	/**
	 * Initializes a new default instance.
	 */
	public DefaultCardStyle() {
		// Both colors are ARGB with alpha 0xff, so the gradient is fully opaque.
		super(0xffaa2323,0xffaa0000);
		// The typeface and size are set after super() so they override the defaults of the base
		// style.
		super.setTypeface(CardFonts.loadTypeface());
		super.setSize(CardFonts.getLargeSize());
	}
}
