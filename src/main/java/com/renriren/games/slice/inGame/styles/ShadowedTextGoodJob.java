/*
 * Supplies the shadow and front parts of a ShadowText through overridden mkShadow and mkFront.
 * Each constructor only forwards its argument, if any, to ShadowText.
 */
package com.renriren.games.slice.inGame.styles;

import com.cysano.GameEngine;
import com.renriren.games.lib.ShadowText;
import com.renriren.games.lib.Style.BlurTextStyle;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.Style.OffsetTextStyle;
import com.renriren.games.lib.Style.StrokeTextStyle;

public class ShadowedTextGoodJob extends
		ShadowText<OffsetTextStyle<BlurTextStyle>, CompositeTextStyle<StrokeTextStyle, GradientTextStyle>> {

	public ShadowedTextGoodJob() {
	}

	public ShadowedTextGoodJob(int n) {
		super(n);
	}

	public ShadowedTextGoodJob(String s) {
		super(s);
	}

	@Override
	public OffsetTextStyle<BlurTextStyle> mkShadow() {
		// Offset is a screen-scaled 4 on both axes with a blur amount of 4, larger than the 2.5
		// and 3 used by LvlText.
		return new OffsetTextStyle<BlurTextStyle>(
				GameEngine.getDesiredScale(4f), GameEngine.getDesiredScale(4f),
				new BlurTextStyle(4, 0xff000000));
	}

	@Override
	@SuppressWarnings("deprecation")
	public CompositeTextStyle<StrokeTextStyle, GradientTextStyle> mkFront() {
		// Outline width is a screen-scaled 2, thinner than the 2.5 of LvlText, around a two-colour
		// gradient fill.
		GradientTextStyle grad = new GradientTextStyle(0xff35c426, 0xffb4fa61);
		final StrokeTextStyle border = new StrokeTextStyle(
				GameEngine.getDesiredScale(2f));
		border.setColor(0xff9df891);

		return new CompositeTextStyle<StrokeTextStyle, GradientTextStyle>(
				border, grad);
	}
}
