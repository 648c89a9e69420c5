/*
 * Level complete screen whose init restyles the title image, the level, score and charge labels
 * and the next level button, then clears the ball image and shows itself at once. It has no
 * slide-in, and its language-specific sizes are applied after show(). While visible, onAction runs
 * the base logic and, on a next level press, calls StageGame.startNextLevel and hides the screen;
 * onRender updates the pulse and then draws.
 */
package app.screens2;

import app.screens.LevelCompleteScreen;
import app.screens.UiScale;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.renriren.engine.Graphics;
import com.renriren.sports.AppLog;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.SpinningBackground;
import com.renriren.sports.stages.StageGame;

/**
 * Level complete screen
 */
public class LevelClearScreen extends LevelCompleteScreen {

	/** Pulse background FX */
	public SpinningBackground pulse = new SpinningBackground(goodJobImage, 0);
	

	/**
	 * Same gradient helper as on the fail screen: the gradient spans one text size above the
	 * baseline, the fill is drawn with paint1 and the outline with paint2.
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
		super.init();
		
		nextLevelButton.setFontSize(15 * SportsApp.scale);
		// Recreated after super.init so the pulse tracks goodJobImage as the base init set it up.
		pulse = new SpinningBackground(goodJobImage, 0);
		goodJobImage.getStroke().setColor(Color.BLACK);
		goodJobImage.getStroke().setWidth(5 * SportsApp.scale);
		
		levelLabel.setTextColor(Color.WHITE);
		levelLabel.getStroke().setColor(Color.BLACK);
		levelLabel.getStroke().setWidth(5 * SportsApp.scale);
		
		scoreLabel.setTextColor(Color.WHITE);
		scoreLabel.getStroke().setColor(Color.BLACK);
		scoreLabel.getStroke().setWidth(5 * SportsApp.scale);
		
		chargeLabel.setTextColor(Color.WHITE);
		chargeLabel.getStroke().setColor(Color.BLACK);
		chargeLabel.getStroke().setWidth(5 * SportsApp.scale);
		
		nextLevelButton.getLabel().getStroke().setColor(Color.BLACK);
		nextLevelButton.getLabel().getStroke().setWidth(2 * SportsApp.scale);
		
		// clear ball image
		SportsApp.ballImage.clear();
		
		// show immediately
		show();
		
		// German and Spanish get a 13-unit next level font through UiScale instead of 15*scale.
		if( Graphics.getString(R.string.gfxlang).equals("de") || Graphics.getString(R.string.gfxlang).equals("es")) {
			nextLevelButton.setFontSize(UiScale.scale(13));
		}
		
		// First match wins: German gets the largest title at 44, Polish 40, the other listed
		// languages 34, and any other language keeps the base size.
		if( Graphics.getString(R.string.gfxlang).equals("de")) {
			goodJobImage.setTextSize(UiScale.scale(44));
		} else if( Graphics.getString(R.string.gfxlang).equals("es")) {
			goodJobImage.setTextSize(UiScale.scale(34));
		} else if( Graphics.getString(R.string.gfxlang).equals("pt") || Graphics.getString(R.string.gfxlang).equals("ptbr")) {
			goodJobImage.setTextSize(UiScale.scale(34));
		} else if( Graphics.getString(R.string.gfxlang).equals("sv") || Graphics.getString(R.string.gfxlang).equals("ro")) {
			goodJobImage.setTextSize(UiScale.scale(34));
		} else if( Graphics.getString(R.string.gfxlang).equals("lt")) {
			goodJobImage.setTextSize(UiScale.scale(34));
		} else if( Graphics.getString(R.string.gfxlang).equals("nl")) {
			goodJobImage.setTextSize(UiScale.scale(34));
		} else if( Graphics.getString(R.string.gfxlang).equals("pl")) {
			goodJobImage.setTextSize(UiScale.scale(40));
		}
	}
	
	/**
	 * Only delegates; there is no easing state to reset.
	 */
	@Override
	public void release() {	
		super.release();
	}

	@Override
	public void onAction() {
		
		if(visible) {
			super.onAction();
			if(nextLevelButton.pressed) {
				AppLog.log("Btn next level");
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
