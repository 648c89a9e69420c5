/*
 * Shows an integer in the game font on top of bitmap 43 as a tappable Button2 that plays the
 * controller's tap sound. The badge's size is taken from that bitmap. setColorLevel recolors the
 * label and setCount replaces the shown number.
 */
package com.renriren.box.objets;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.engine.Button2;
import com.renriren.engine.Graphics;
import com.renriren.engine.TextStyle;

public class CounterBadge extends Button2 {
	TextStyle label;
	Bitmap badgeBitmap;

	public CounterBadge(int val) {
		super();
		this.badgeBitmap = Graphics.getBitmap(43);
		setWidth(badgeBitmap.getWidth());
		setHeight(badgeBitmap.getHeight());
		setBitmaps(badgeBitmap, null, badgeBitmap, null);
		// The label style is kept in a field so setColorLevel can recolor it later. The stroke
		// width and text size are both scaled.
		label = getLabelStyle();
		label.setStrokeWidth(Graphics.scale(6));
		label.setStrokeColor(Color.WHITE);
		label.setTextSize(Graphics.scale(25));
		setTypeface(GameState.font);
		setText(val+"");
		super.setClickSound(BoxApplication.controller.tapSound);
	}

	public void setColorLevel(int val) {
		// Levels 0, 1, 2 and -1 map to blue, yellow, green and red. Any other value keeps the
		// current color.
		switch (val) {
		case 0:
			label.setColor(Color.BLUE);
			break;
		case 1:
			label.setColor(Color.YELLOW);
			break;
		case 2:
			label.setColor(Color.GREEN);
			break;
		case -1:
			label.setColor(Color.RED);
			break;
		}
	}
	
	public void setCount(int count)
	{
		// The count is turned into text by string concatenation, so 7 shows as "7".
		this.setText(count+"");
	}

}
