/*
 * Game over screen with a retry button whose init restyles the labels, picks title and button
 * sizes by language, clears the HUD image and shows itself. While visible, onAction slides the
 * screen in along x like the fail screen. A retry press steps levelIndex down, calls
 * StageGame.startNextLevel, clears StageGame.finished and hides the screen.
 */
package app.screens2;

import android.graphics.Color;

import app.screens.GameOverScreen2;

import com.renriren.engine.MathUtils;
import com.renriren.engine.Graphics;
import com.renriren.sports.AppLog;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.SpinningBackground;
import com.renriren.sports.stages.StageGame;

/**
 * Game over screen with retry
 */
public class RetryScreen extends GameOverScreen2 {

	/** How far we are in the intro easing */
	private float progress = 0f;
	
	/** Pulse background FX */
	public SpinningBackground pulse = new SpinningBackground(titleLabel, 1);
	
	@Override
	public void init() {
		// Reset before super.init so every showing replays the slide from 580*scale.
		progress = 0f;
		super.init();
		
		retryButton.setFontSize(15 * SportsApp.scale);
		// The second argument is 1, as on the win screen; most other screens pass 0.
		pulse = new SpinningBackground(titleLabel, 1);
		titleLabel.getStroke().setColor(Color.BLACK);
		titleLabel.getStroke().setWidth(5 * SportsApp.scale);
		// Japanese gets 44*scale and the listed languages 40*scale; any other language keeps the
		// base size.
		if( Graphics.getString(R.string.gfxlang).equals("ja")) {
			titleLabel.setTextSize(44 * SportsApp.scale);
		} else if( Graphics.getString(R.string.gfxlang).equals("es") || Graphics.getString(R.string.gfxlang).equals("ro")) {
			titleLabel.setTextSize(40 * SportsApp.scale);
		} else if( Graphics.getString(R.string.gfxlang).equals("pt") || Graphics.getString(R.string.gfxlang).equals("ptbr")) {
			titleLabel.setTextSize(40 * SportsApp.scale);
		} else if( Graphics.getString(R.string.gfxlang).equals("lt")) {
			titleLabel.setTextSize(40 * SportsApp.scale);
		} else if( Graphics.getString(R.string.gfxlang).equals("nl")) {
			titleLabel.setTextSize(40 * SportsApp.scale);
		} 
		
		noMoreTouchLabel.setTextColor(Color.WHITE);
		noMoreTouchLabel.getStroke().setColor(Color.BLACK);
		noMoreTouchLabel.getStroke().setWidth(5 * SportsApp.scale);
		possibleInLabel.setTextColor(Color.WHITE);
		possibleInLabel.getStroke().setColor(Color.BLACK);
		possibleInLabel.getStroke().setWidth(5 * SportsApp.scale);
		retryButton.getLabel().getStroke().setColor(Color.BLACK);
		retryButton.getLabel().getStroke().setWidth(5 * SportsApp.scale);
		
		if( Graphics.getString(R.string.gfxlang).equals("pt") || Graphics.getString(R.string.gfxlang).equals("ptbr") || Graphics.getString(R.string.gfxlang).equals("ro") || Graphics.getString(R.string.gfxlang).equals("nl")) {
			retryButton.setFontSize(12 * SportsApp.scale);
		}
		

		// clear hud image
		SportsApp.hudImage.clear();
		
		// show immediately
		show();
	}
	
	
	@Override
	public void release() {
		progress = 0f;
		super.release();
	}

	@Override
	public void onAction() {
		
		if(visible) {
			super.onAction();
			if(progress < 1f){
				// progress climbs 0.07 per visible frame and overshoots to about 1.05 before the
				// else branch snaps it to 1, once.
				setX(MathUtils.lerpEaseOutBack( 580*SportsApp.scale, 0f, progress = (float) (progress + 0.07)));
					
			} else {
				if(progress != 1f){
					setX(MathUtils.lerpEaseOutBack( 580*SportsApp.scale, 0f, progress = 1f));
				}
			}
			
			// Checked after the slide step, so a press still works while the animation is running.
			if(retryButton.pressed) {
				AppLog.log("Btn Retry");
				
				// Unlike the fail screen's retry, the total score is left untouched here.
				StageGame.levelIndex--;
				
				StageGame.startNextLevel();
				// Set after startNextLevel returns, so any value that call leaves in finished is
				// overwritten.
				StageGame.finished = false;
			
				visible = false;
				hide();
			}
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
