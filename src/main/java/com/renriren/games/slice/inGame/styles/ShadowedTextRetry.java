/*
 * Supplies the shadow and front parts of a ShadowText through overridden mkShadow and mkFront,
 * with constructors that only forward to ShadowText. It matches ShadowedTextGoodJob except for the
 * front colours.
 */
package com.renriren.games.slice.inGame.styles;

import com.cysano.GameEngine;
import com.renriren.games.lib.ShadowText;
import com.renriren.games.lib.Style.BlurTextStyle;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.Style.OffsetTextStyle;
import com.renriren.games.lib.Style.StrokeTextStyle;

public class ShadowedTextRetry extends
		ShadowText<OffsetTextStyle<BlurTextStyle>, CompositeTextStyle<StrokeTextStyle, GradientTextStyle>> {

	public ShadowedTextRetry() {
	}

	public ShadowedTextRetry(int n) {
		super(n);
	}

	public ShadowedTextRetry(String s) {
		super(s);
	}

	@Override
	public OffsetTextStyle<BlurTextStyle> mkShadow() {
		// Offset is a screen-scaled 4 on both axes with a blur amount of 4, the same as
		// ShadowedTextGoodJob's shadow.
		return new OffsetTextStyle<BlurTextStyle>(
				GameEngine.getDesiredScale(4f), GameEngine.getDesiredScale(4f),
				new BlurTextStyle(4, 0xff000000));
	}

	@Override
	@SuppressWarnings("deprecation")
	public CompositeTextStyle<StrokeTextStyle, GradientTextStyle> mkFront() {
		// Only these gradient colours and the outline colour set this style apart; the outline
		// width stays a screen-scaled 2.
		GradientTextStyle grad = new GradientTextStyle(0xffff7400, 0xffffa443);
		final StrokeTextStyle border = new StrokeTextStyle(
				GameEngine.getDesiredScale(2f));
		border.setColor(0xfff8d091);

		return new CompositeTextStyle<StrokeTextStyle, GradientTextStyle>(
				border, grad);
	}
}
