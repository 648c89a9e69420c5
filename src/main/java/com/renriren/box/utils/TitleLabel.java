package com.renriren.box.utils;

import com.renriren.box.GameState;
import com.renriren.engine.Event;
import com.renriren.engine.Graphics;

/**
 * A screen title: the menu text style, centred across the top of the screen.
 */
public class TitleLabel extends Event {

	public TitleLabel() {
		setTextStyle(GameState.createTextStyle());
		setAlignment(CENTER);
		setVerticalAlignment(CENTER);
		setX(GameState.displayHeight / 2);
		setY(Graphics.dpToPx(60));
	}
}
