/*
 * Gradient text style from dark grey to black in the card typeface at the large size.
 */
package com.renriren.games.cardsLib;

import com.renriren.games.lib.Style.GradientTextStyle;

public class CardTextStyle extends GradientTextStyle {
	public CardTextStyle() {
		super(0xff232323, 0xff000000) ;
		super.setTypeface(CardFonts.loadTypeface());
		super.setSize(CardFonts.getLargeSize()); 
	}
}
