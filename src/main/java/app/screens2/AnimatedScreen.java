/*
 * Character select screen that, on each init, slides along x from 580*scale to 0 on an
 * ease-out-back curve as progress runs from 0 to 1. It gives the choose label a black stroke and,
 * after the base render, draws the same frame bitmap over all six character buttons.
 */
package app.screens2;

import app.screens.CharacterSelectScreen;

import android.graphics.Color;

import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;

/**
 * Character select screen.
 */
public class AnimatedScreen extends CharacterSelectScreen { 
	
	/**
	 * Easing position; reset to 0 in init and release so that each showing replays the slide.
	 */
	private float progress;
	
	@Override
	public void init() {
		progress = 0f;
		
		super.init();
		
		chooseCharacterLabel.getStroke().setColor(Color.BLACK);
		chooseCharacterLabel.getStroke().setWidth(2 * SportsApp.scale);
		
		if( Graphics.getString(R.string.gfxlang).equals("de"))
			chooseCharacterLabel.setTextSize(18 * SportsApp.scale);
	}
	
	@Override
	public void release() {	
		progress = 0f;
		super.release();
	}
	
	@Override
	public void onAction() {
		if(progress < 1f){
			// Adds 0.07 per call. After 14 calls progress is about 0.98, the 15th call reaches
			// about 1.05 and eases with that overshoot, the next call snaps it to exactly 1, and
			// later calls skip setX.
			setX(MathUtils.lerpEaseOutBack( 580*SportsApp.scale, 0f, progress = (float) (progress + 0.07)));
				
		} else {
			if(progress != 1f){
				setX(MathUtils.lerpEaseOutBack( 580*SportsApp.scale, 0f, progress = 1f));
			}
		}
		
		
		super.onAction();
	}

	@Override
	public void onRender() {
		super.onRender();

		// frame image drawn over each character button
		Graphics.drawBitmap( Graphics.getBitmap(33), baseballButton.x, baseballButton.y);
		Graphics.drawBitmap( Graphics.getBitmap(33), basketButton.x, basketButton.y);
		Graphics.drawBitmap( Graphics.getBitmap(33), footballButton.x, footballButton.y);
		Graphics.drawBitmap( Graphics.getBitmap(33), golfButton.x, golfButton.y);
		Graphics.drawBitmap( Graphics.getBitmap(33), soccerButton.x, soccerButton.y);
		Graphics.drawBitmap( Graphics.getBitmap(33), poolButton.x, poolButton.y);
	}
}
