/*
 * Settings text style: a diagonal blurred shadow under a stroke-outlined gradient front, sized by
 * Fonts.settingsSize(). Its shadow matches LvlText's; only the size and the front colours differ.
 */
package com.renriren.games.slice.inGame.styles;

import com.cysano.GameEngine;
import com.renriren.games.lib.Style.BlurTextStyle;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.Style.OffsetTextStyle;
import com.renriren.games.lib.Style.StrokeTextStyle;
import com.renriren.games.slice.Fonts;

public class SettingsTxt
		extends
		CompositeTextStyle<OffsetTextStyle<BlurTextStyle>, CompositeTextStyle<StrokeTextStyle, GradientTextStyle>> {

	@SuppressWarnings("deprecation")
	public SettingsTxt() {
		// super requires its parts up front, so nulls go in and are replaced by mkShadow and
		// mkFront before size and typeface are set.
		super(null, null);
		this.t1 = this.mkShadow();
		this.t2 = this.mkFront();

		this.setSize(Fonts.settingsSize());
		this.setTypeface(Fonts.getTypeFace());
	}

	/**
	 * Shadow is offset by a screen-scaled 2.5 on both axes with a blur amount of 3, rebuilt on
	 * every call.
	 */
	public OffsetTextStyle<BlurTextStyle> mkShadow() {
		return new OffsetTextStyle<BlurTextStyle>(
				GameEngine.getDesiredScale(2.5f), GameEngine.getDesiredScale(2.5f),
				new BlurTextStyle(3, 0xff000000));
	}

	/**
	 * The outline uses the gradient's first colour and a screen-scaled width of 2.5.
	 */
	public CompositeTextStyle<StrokeTextStyle, GradientTextStyle> mkFront() {

		GradientTextStyle grad = new GradientTextStyle(0xff7777aa, 0xffffffff);
		final StrokeTextStyle border = new StrokeTextStyle(
				GameEngine.getDesiredScale(2.5f));
		border.setColor(0xff7777aa);
		return new CompositeTextStyle<StrokeTextStyle, GradientTextStyle>(
				border, grad);

	}

}
