/*
 * Text style with a light grey stroke of width 3.0 drawn around a dark grey to black gradient
 * fill, using the card typeface at its small size.
 */
package com.renriren.games.cardsLib;

import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.Style.StrokeTextStyle;

public class CardStyle extends CompositeTextStyle<StrokeTextStyle,GradientTextStyle> {

	public CardStyle() {
		// The parts are set after super because createBorder and createBackground are instance
		// methods, which cannot be called inside the super arguments.
		super(null, null);
		t1 = createBorder();
		t2 = createBackground();
		
		setTypeface(CardFonts.loadTypeface());
		setSize(CardFonts.getSmallSize());
	}
	
	public StrokeTextStyle createBorder()  {
		StrokeTextStyle style = new StrokeTextStyle(3.0f);
		style.setColor(0xFFB7B7B7);
		return style;
	}
	
	public GradientTextStyle createBackground() {
        return new GradientTextStyle(0xFF232323,0xFF000000);
	}

}
