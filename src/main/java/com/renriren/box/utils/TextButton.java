/*
 * Provides a text-only button with a green gradient fill and a white outline, its text size fitted
 * once to the display width and the menu button height.
 */
package com.renriren.box.utils;

import android.graphics.Color;

import com.renriren.box.BoxApplication;
import com.renriren.box.GameState;
import com.renriren.engine.Button2;
import com.renriren.engine.TextStyle;
import com.renriren.engine.Graphics;

public class TextButton extends Button2 { 
	
	public TextButton(int textsize , String defaultText) {	
		
		dirty = false;
		// With no bitmaps, the button is drawn as its label text only.
		setBitmaps(null, null, null, null); 
		TextStyle labelStyle = getLabelStyle(); 
		labelStyle.setGradient(true); 
		labelStyle.setStrokeWidth(Graphics.dpToPx(6));
		labelStyle.setStrokeColor(Color.WHITE);
		labelStyle.setGradientStart(0xFF00DA0B); 
		labelStyle.setGradientEnd(0xFF009207); 
		// The size is fitted to defaultText alone, so text set later keeps this size even if it is
		// longer.
		labelStyle.setTextSize(TextFit.fitTextSize(GameState.font, textsize, defaultText,
				GameState.displayWidth, (int) Graphics.dpToPxF(72.666664f)));
		setTypeface(GameState.font); 
		setText(defaultText);
		setClickSound(BoxApplication.controller.clickSound); 
	}

	public void setStrokeWidth(int strokeWidth) {
		getLabelStyle().setStrokeWidth(strokeWidth);
	} 
}
