/*
 * Button text style built from two layers and set to the shared font and scaled button size. The
 * first is a black shadow with blur 4, offset by 5 and 5. The second is a gray stroke of width 2
 * plus a gradient from gray to white.
 */
package com.renriren.games.slice;

import android.graphics.Color;

import com.renriren.games.lib.Style.BlurTextStyle;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.Style.OffsetTextStyle;
import com.renriren.games.lib.Style.StrokeTextStyle;

class BtnStyle
		extends
		CompositeTextStyle<OffsetTextStyle<BlurTextStyle>, CompositeTextStyle<StrokeTextStyle, GradientTextStyle>> {
	public BtnStyle() {
		// The parts come from instance methods, which cannot run before the superclass constructor
		// returns. So nulls are passed here, and t1 and t2 are assigned afterwards.
		super(null, null);
		t1 = mkShadow();
		t2 = mkFront();

		super.setTypeface(Fonts.getTypeFace());
		super.setSize(Fonts.btnTextSize());
	}

	public CompositeTextStyle<StrokeTextStyle, GradientTextStyle> mkFront() {
		StrokeTextStyle style = new StrokeTextStyle(2f);
		style.setColor(0xFFB7B7B7);

		GradientTextStyle ts = new GradientTextStyle(0xFFBABABA, 0xFFFFFFFF);
		return new CompositeTextStyle<StrokeTextStyle, GradientTextStyle>(
				style, ts);
	}

	public OffsetTextStyle<BlurTextStyle> mkShadow() {
		BlurTextStyle style = new BlurTextStyle(4f, Color.BLACK);
		return new OffsetTextStyle<BlurTextStyle>(5f, 5f, style);
	}
}
