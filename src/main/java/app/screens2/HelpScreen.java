/*
 * Game mode screen that, after base init, sets the title to 20*scale with a black stroke, gives
 * both mode button labels thin black strokes, and uses a smaller puzzle button font for
 * Portuguese.
 */
package app.screens2;

import android.graphics.Color;

import app.screens.GameModeScreen;

import com.renriren.engine.Graphics;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;

/**
 * Choose game mode (arcade or puzzle) screen
 */
public class HelpScreen extends GameModeScreen {

	@Override
	public void init() {
		super.init();
		
		titleSprite.setTextSize(20 * SportsApp.scale);
		
		titleSprite.getStroke().setColor(Color.BLACK);
		titleSprite.getStroke().setWidth(4 * SportsApp.scale);
		
		puzzleButton.getLabel().getStroke().setColor(Color.BLACK);
		puzzleButton.getLabel().getStroke().setWidth(2 * SportsApp.scale);				
		arcadeButton.getLabel().getStroke().setColor(Color.BLACK);
		arcadeButton.getLabel().getStroke().setWidth(2 * SportsApp.scale);

		// Overrides whatever puzzle font size the base init chose.
		if( Graphics.getString(R.string.gfxlang).equals("pt") || Graphics.getString(R.string.gfxlang).equals("ptbr")) {
			puzzleButton.setFontSize(16 * SportsApp.scale);
		}
		
	}
	
}
