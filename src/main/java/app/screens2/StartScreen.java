/*
 * Tutorial screen with a black-stroked tutorial label and a pulse effect, shown at once on init.
 * It acts only while visible, and it draws and updates the pulse only when StageGame.isReady()
 * also holds.
 */
package app.screens2;

import app.screens.TutorialScreen;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.renriren.engine.Graphics;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.SpinningBackground;
import com.renriren.sports.stages.StageGame;

public class StartScreen extends TutorialScreen {
	
	/** Pulse background FX */
	public SpinningBackground pulse = new SpinningBackground(tutorialLabel, 0);
	
	/**
	 * Draws the text with a vertical gradient fill from paint1, spanning one text size above the
	 * baseline ty, then draws an outline pass with paint2 on top.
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
		pulse = new SpinningBackground(tutorialLabel, 0);
		tutorialLabel.getStroke().setColor(Color.BLACK);
		tutorialLabel.getStroke().setWidth(5 * SportsApp.scale);
		
		// show immediately
		show();
	}
	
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
		// Until the stage is ready nothing is drawn and the pulse does not advance, even while the
		// screen is visible.
		if(visible && StageGame.isReady()) {
			pulse.update();				
			super.onRender();
		}
	}
}
