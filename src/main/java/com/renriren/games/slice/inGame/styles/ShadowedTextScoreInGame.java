/*
 * Hands out two shared TextPainters, one for the score and one for level names; each is built on
 * first request and cached in a static field. When GameApplication.sdkVersion() is 4 or less, the
 * painter is a plain composite of two stroke styles. Otherwise it is an instance of this class, a
 * blurred offset shadow under a stroke-and-gradient front. The constructor is private, so
 * instances come only from these getters.
 */
package com.renriren.games.slice.inGame.styles;

import com.cysano.GameEngine;
import com.cysano.TextPainter;
import com.renriren.games.lib.GameApplication;
import com.renriren.games.lib.Style.BlurTextStyle;
import com.renriren.games.lib.Style.CompositeTextStyle;
import com.renriren.games.lib.Style.GradientTextStyle;
import com.renriren.games.lib.Style.OffsetTextStyle;
import com.renriren.games.lib.Style.StrokeTextStyle;
import com.renriren.games.slice.Fonts;

public class ShadowedTextScoreInGame extends
		CompositeTextStyle<OffsetTextStyle<BlurTextStyle>, CompositeTextStyle<StrokeTextStyle, GradientTextStyle>> {

	/**
	 * Unlike the other styles here, the blur amount is screen-scaled too (2), along with the 2.5
	 * offset.
	 */
	public OffsetTextStyle<BlurTextStyle> mkShadow() {
		BlurTextStyle blur = new BlurTextStyle(
				GameEngine.getDesiredScale(2f), 0xff000000);
		return new OffsetTextStyle<BlurTextStyle>(
				GameEngine.getDesiredScale(2.5f), GameEngine.getDesiredScale(2.5f), blur);
	}

	@SuppressWarnings("deprecation")
	public CompositeTextStyle<StrokeTextStyle, GradientTextStyle> mkFront() {
		final StrokeTextStyle border = new StrokeTextStyle(
				GameEngine.getDesiredScale(1));
		border.setColor(0xff000000);

		GradientTextStyle grad = new GradientTextStyle(0xff77aa77, 0xffffffff);

		return new CompositeTextStyle<StrokeTextStyle, GradientTextStyle>(
				border, grad);

	}

	private ShadowedTextScoreInGame(float size) {
		super(null, null);
		this.t1 = mkShadow();
		this.t2 = mkFront();

		this.setTypeface(Fonts.getTypeFace());
		this.setSize(size);
	}

	static TextPainter instanceScore;

	@SuppressWarnings("deprecation")
	public static TextPainter getScore() {
		// Size is read on every call but used only when building, so a later change in
		// Fonts.sizeScore() does not reach the cached painter.
		final float size = Fonts.sizeScore();
		// Build old style
		if (instanceScore == null) {
			if (GameApplication.sdkVersion() <= 4) {
				final StrokeTextStyle border = new StrokeTextStyle(
						GameEngine.getDesiredScale(1));
				border.setColor(0xff000000);
				final StrokeTextStyle front = new StrokeTextStyle(
						GameEngine.getDesiredScale(0));
				front.setColor(0xff77aa77);
				instanceScore = new CompositeTextStyle<StrokeTextStyle, StrokeTextStyle>(
						border, front);
				instanceScore.setSize(size);
				instanceScore.setTypeface(Fonts.getTypeFace());
			} else {
				instanceScore = new ShadowedTextScoreInGame(size);
			}
		}
		return instanceScore;

	}

	/**
	 * This cache is separate from instanceScore, so the two painters can differ in size even
	 * though they are built the same way.
	 */
	static TextPainter instanceLvlName;

	public static TextPainter getLvlName() {

		final float size = Fonts.sizeLevelName();

		if (instanceLvlName == null) {
			if (GameApplication.sdkVersion() <= 4) {
				final StrokeTextStyle border = new StrokeTextStyle(
						GameEngine.getDesiredScale(1));
				border.setColor(0xff000000);
				final StrokeTextStyle front = new StrokeTextStyle(
						GameEngine.getDesiredScale(0));
				front.setColor(0xff77aa77);
				instanceLvlName = new CompositeTextStyle<StrokeTextStyle, StrokeTextStyle>(
						border, front);
				instanceLvlName.setSize(size);
				instanceLvlName.setTypeface(Fonts.getTypeFace());
			} else {
				instanceLvlName = new ShadowedTextScoreInGame(size);
			}
		}
		return instanceLvlName;

	}

}
