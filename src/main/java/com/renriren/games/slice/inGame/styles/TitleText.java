/*
 * Title text style: a diagonal blurred shadow under a stroke-outlined gradient front, sized by
 * Fonts.titleSize(). It matches LvlText except for the gradient's second colour and the size.
 */
package com.renriren.games.slice.inGame.styles;

import com.cysano.GameEngine;
import com.renriren.games.lib.Style.BlurTextStyle;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.Style.OffsetTextStyle;
import com.renriren.games.lib.Style.StrokeTextStyle;
import com.renriren.games.slice.Fonts;

public class TitleText
		extends
		CompositeTextStyle<OffsetTextStyle<BlurTextStyle>, CompositeTextStyle<StrokeTextStyle, GradientTextStyle>> {

	@SuppressWarnings("deprecation")
	public TitleText() {
		// super must run first, so it gets nulls, and both parts are filled before size and
		// typeface are set.
		super(null, null);
		this.t1 = this.mkShadow();
		this.t2 = this.mkFront();

		this.setSize(Fonts.titleSize());
		this.setTypeface(Fonts.getTypeFace());
	}

	/**
	 * Returns a fresh shadow each call, offset by a screen-scaled 2.5 on both axes with a blur
	 * amount of 3.
	 */
	public OffsetTextStyle<BlurTextStyle> mkShadow() {
		return new OffsetTextStyle<BlurTextStyle>(
				GameEngine.getDesiredScale(2.5f), GameEngine.getDesiredScale(2.5f),
				new BlurTextStyle(3, 0xff000000));
	}

	/**
	 * Outline colour and width match LvlText's front; only the gradient's second colour differs.
	 */
	public CompositeTextStyle<StrokeTextStyle, GradientTextStyle> mkFront() {

		GradientTextStyle grad = new GradientTextStyle(0xffed9a17, 0xfff8e64a);
		final StrokeTextStyle border = new StrokeTextStyle(
				GameEngine.getDesiredScale(2.5f));
		border.setColor(0xfff8d963);
		return new CompositeTextStyle<StrokeTextStyle, GradientTextStyle>(
				border, grad);

	}

}
