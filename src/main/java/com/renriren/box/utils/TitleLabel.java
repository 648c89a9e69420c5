package com.renriren.box.utils;

import com.renriren.box.GameState;
import com.renriren.engine.Event;
import com.renriren.engine.Graphics;

/**
 * A screen title: the menu text style, centred across the top of the screen, its size reduced
 * until the text fits the screen width.
 */
public class TitleLabel extends Event {

	public TitleLabel() {
		setTextStyle(GameState.createTextStyle());
		setAlignment(CENTER);
		setVerticalAlignment(CENTER);
		setX(GameState.displayWidth / 2);
		setY(Graphics.dpToPx(60));
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		float width = getTextWidth();
		float room = GameState.displayWidth * 0.9f;
		if (width > room) {
			setTextSize(getTextSize() * room / width);
		}
	}
}
