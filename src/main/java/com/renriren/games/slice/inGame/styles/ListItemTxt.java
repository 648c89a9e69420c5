/*
 * Text style for list items: a stroke outline (t1) combined with a gradient fill (t2), using the
 * level-name size and the shared typeface from Fonts.
 */
package com.renriren.games.slice.inGame.styles;

import com.cysano.GameEngine;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.Style.StrokeTextStyle;
import com.renriren.games.slice.Fonts;

public class ListItemTxt extends
		CompositeTextStyle<StrokeTextStyle, GradientTextStyle> {

	@SuppressWarnings("deprecation")
	public ListItemTxt() {

		// super must run first, so both parts start null and are set right after.
		super(null, null);
		t1 = new StrokeTextStyle(GameEngine.getDesiredScale(2.5f));
		t2 = new GradientTextStyle(0xff7777aa, 0xffffffff);
		t1.setColor(0xff444444);
		this.setTypeface(Fonts.getTypeFace());
		this.setSize(Fonts.sizeLevelName());

	}

}
