/*
 * Level result screen whose init restyles its labels and buttons, picks font sizes from the
 * gfxlang resource, clears the ball image and shows itself at once. On each visible onAction it
 * runs the base logic, then advances an ease-out-back slide from x = 580*scale to 0 as progress
 * climbs by 0.07. It then handles the buttons: next level calls StageGame.startNextLevel, while
 * retry first takes this level's score back and steps levelIndex down before the same call; both
 * then hide the screen. It renders only while visible, updating the pulse first.
 */
package app.screens2;

import app.screens.GoodJobScreen;
import app.screens.UiScale;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.renriren.engine.MathUtils;
import com.renriren.engine.Graphics;
import com.renriren.sports.AppLog;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.SpinningBackground;
import com.renriren.sports.stages.StageGame;

/**
 * Level complete screen
 */
public class FailScreen extends GoodJobScreen {
	
	/** How far we are in the intro easing */
	private float progress = 0f;
	
	/** Pulse background FX */
	public SpinningBackground pulse = new SpinningBackground(titleLabel, 0);

	/**
	 * Sets a vertical gradient on paint1 that runs from topColor at ty minus the text size to
	 * bottomColor at the baseline ty and clamps beyond that band. It draws the fill with paint1
	 * and then paint2 over it as the outline; paint1 keeps the new shader afterwards.
	 */
	public static void drawGradientText(String text, int tx, int ty, Paint paint1, Paint paint2, int topColor, int bottomColor) {

        // Configure Hor/Vert gradient
        paint1.setShader(new LinearGradient(0, ty - paint1.getTextSize(), 0, ty, topColor, bottomColor, Shader.TileMode.CLAMP));

        // Draw gradient text
        Graphics.drawText(text, tx, ty, paint1);

        // Draw text outline
        Graphics.drawText(text, tx, ty, paint2);
	}
	
	@Override
	public void init() {
		// Reset before super.init so the slide restarts from x = 580*scale each time.
		progress = 0f;
		super.init();
		
		retryButton.setFontSize(15 * SportsApp.scale);
		nextLevelButton.setFontSize(15 * SportsApp.scale);
		pulse = new SpinningBackground(titleLabel, 0);
		titleLabel.getStroke().setColor(Color.BLACK);
		titleLabel.getStroke().setWidth(5 * SportsApp.scale);
		levelLabel.setTextColor(Color.WHITE);
		levelLabel.getStroke().setColor(Color.BLACK);
		levelLabel.getStroke().setWidth(5 * SportsApp.scale);
		scoreLabel.setTextColor(Color.WHITE);
		scoreLabel.getStroke().setColor(Color.BLACK);
		scoreLabel.getStroke().setWidth(5 * SportsApp.scale);
		touchesLabel.setTextColor(Color.WHITE);
		touchesLabel.getStroke().setColor(Color.BLACK);
		touchesLabel.getStroke().setWidth(5 * SportsApp.scale);
		nextLevelButton.getLabel().getStroke().setColor(Color.BLACK);
		nextLevelButton.getLabel().getStroke().setWidth(2 * SportsApp.scale);
		retryButton.getLabel().getStroke().setColor(Color.GRAY);
		retryButton.getLabel().getStroke().setWidth(2 * SportsApp.scale);
		
		// These languages get a smaller retry font, overriding the 15*scale set above.
		if( Graphics.getString(R.string.gfxlang).equals("pt") || Graphics.getString(R.string.gfxlang).equals("ptbr") || Graphics.getString(R.string.gfxlang).equals("ro") || Graphics.getString(R.string.gfxlang).equals("nl")) {
			retryButton.setFontSize(12 * SportsApp.scale);
		}
		
		if( Graphics.getString(R.string.gfxlang).equals("de") || Graphics.getString(R.string.gfxlang).equals("es") || Graphics.getString(R.string.gfxlang).equals("ro")) {
			nextLevelButton.setFontSize(UiScale.scale(13));
		}
		
		// Only the first matching language applies; any other language keeps the size set by the
		// base init.
		if( Graphics.getString(R.string.gfxlang).equals("de")) {
			titleLabel.setTextSize(UiScale.scale(44));
    	} else if( Graphics.getString(R.string.gfxlang).equals("es")) {
    		titleLabel.setTextSize(UiScale.scale(34));
    	} else if( Graphics.getString(R.string.gfxlang).equals("pt") || Graphics.getString(R.string.gfxlang).equals("ptbr")) {
    		titleLabel.setTextSize(UiScale.scale(34));
    	} else if( Graphics.getString(R.string.gfxlang).equals("sv") || Graphics.getString(R.string.gfxlang).equals("ro")) {
    		titleLabel.setTextSize(UiScale.scale(34));
    	}   else if( Graphics.getString(R.string.gfxlang).equals("lt")) {
    		titleLabel.setTextSize(UiScale.scale(34));
    	} else if( Graphics.getString(R.string.gfxlang).equals("nl")) {
    		titleLabel.setTextSize(UiScale.scale(34));
    	} else if( Graphics.getString(R.string.gfxlang).equals("pl")) {
    		titleLabel.setTextSize(UiScale.scale(40));
    	}
		
		
		// clear ball image
		SportsApp.ballImage.clear();
		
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
				// Same 0.07 step as the other sliding screens: about 15 frames to pass 1, then one
				// more frame to snap to exactly 1.
				setX(MathUtils.lerpEaseOutBack( 580*SportsApp.scale, 0f, progress = (float) (progress + 0.07)));
					
			} else {
				if(progress != 1f){
					setX(MathUtils.lerpEaseOutBack( 580*SportsApp.scale, 0f, progress = 1f));
				}
			}
			
			if(nextLevelButton.pressed) {
				AppLog.log("Btn next level");
				StageGame.startNextLevel();	
				hide();
			}
			
			if(retryButton.pressed) {
				AppLog.log("Btn Retry");
				// Example: a score of 500 with a levelScore of 120 becomes 380 before
				// startNextLevel runs with levelIndex one lower.
				StageGame.score -= StageGame.levelScore;
				StageGame.levelIndex--;
				StageGame.startNextLevel();					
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
