/*
 * Game over screen whose init restyles its title, noMoreTouchLabel, score label and retry button,
 * sets sizes from the gfxlang resource, clears the HUD image and shows itself at once. There is no
 * slide or button handling here. onAction delegates to the base only while visible, and onRender
 * updates the pulse and then draws, also only while visible.
 */
package app.screens2;

import android.graphics.Color;

import app.screens.GameOverScreen;

import com.renriren.engine.Graphics;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.SpinningBackground;

/**
 * Game over screen
 */
public class WinScreen extends GameOverScreen {

	/** Pulse background FX */
	public SpinningBackground pulse = new SpinningBackground(gameOverLabel,1);

	@Override
	public void init() {
		super.init();
		
		retryButton.setFontSize(15 * SportsApp.scale); 
		// Rebuilt after super.init with mode argument 1, the same as the retry screen.
		pulse = new SpinningBackground(gameOverLabel,1);
		gameOverLabel.getStroke().setColor(Color.BLACK);
		gameOverLabel.getStroke().setWidth(5 * SportsApp.scale);
		
	    // Japanese title at 44*scale and the listed languages at 40*scale; only the first match
	    // applies.
	    if( Graphics.getString(R.string.gfxlang).equals("ja")) {
			gameOverLabel.setTextSize(44 * SportsApp.scale);
		} else if( Graphics.getString(R.string.gfxlang).equals("es") || Graphics.getString(R.string.gfxlang).equals("ro")) {
			gameOverLabel.setTextSize(40 * SportsApp.scale);
		} else if( Graphics.getString(R.string.gfxlang).equals("pt") || Graphics.getString(R.string.gfxlang).equals("ptbr")) {
			gameOverLabel.setTextSize(40 * SportsApp.scale);
		} else if( Graphics.getString(R.string.gfxlang).equals("lt")) {
			gameOverLabel.setTextSize(40 * SportsApp.scale);
		} else if( Graphics.getString(R.string.gfxlang).equals("nl")) {
			gameOverLabel.setTextSize(40 * SportsApp.scale);
		}
		
		noMoreTouchLabel.setTextColor(Color.WHITE);
		noMoreTouchLabel.getStroke().setColor(Color.BLACK);
		noMoreTouchLabel.getStroke().setWidth(5 * SportsApp.scale);
		scoreLabel.setTextColor(Color.WHITE);
		scoreLabel.getStroke().setColor(Color.BLACK);
		scoreLabel.getStroke().setWidth(5 * SportsApp.scale);
		retryButton.getLabel().getStroke().setColor(Color.BLACK);
		retryButton.getLabel().getStroke().setWidth(5 * SportsApp.scale);
		
		// These languages get a 12*scale retry font, replacing the 15*scale set above.
		if( Graphics.getString(R.string.gfxlang).equals("pt") || Graphics.getString(R.string.gfxlang).equals("ptbr") || Graphics.getString(R.string.gfxlang).equals("ro") || Graphics.getString(R.string.gfxlang).equals("nl")) {
			retryButton.setFontSize(12 * SportsApp.scale);
		}

		// clear hud image
		SportsApp.hudImage.clear();
		
		// show immediately
		show();
	}
	
	/**
	 * Only delegates; there is no state of its own to reset.
	 */
	@Override
	public void release() {	
		super.release();
	}

	@Override
	public void onAction() {
		if(visible) {
			super.onAction();
		}
	}
	
	@Override
	public void onRender() {
		if(visible) {
			pulse.update();				
			super.onRender();
		}
	}
}
