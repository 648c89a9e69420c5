/*
 * Level pack finished screen that extends the base screen of the same name and adds a pulse effect
 * behind congratsImage. Its init outlines the congratulation image, the continue button, all nine
 * line labels and both unlocked labels in black, clears the ball image and shows itself at once.
 * Button handling stays in the base class; this class only gates onAction and onRender on
 * visibility and updates the pulse just before each visible render.
 */
package app.screens2;

import app.screens.UiScale;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.renriren.engine.Graphics;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.SpinningBackground;

/**
 * Level pack finished screen
 */
public class LevelPackFinishedScreen extends app.screens.LevelPackFinishedScreen {

	/** Pulse background FX */
	public SpinningBackground pulse = new SpinningBackground(congratsImage, 0);

	/**
	 * Gradient helper matching the other result screens: the vertical gradient covers the band
	 * from one text size above ty down to ty, and the outline pass with paint2 is drawn last so it
	 * sits on top.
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
		
		continueButton.setFontSize(15 * SportsApp.scale);
		// Rebuilt after super.init so the effect uses congratsImage as the base init left it.
		pulse = new SpinningBackground(congratsImage, 0);
		
		congratsImage.getStroke().setColor(Color.BLACK);
		congratsImage.getStroke().setWidth(5 * SportsApp.scale);
		
		continueButton.getLabel().getStroke().setColor(Color.BLACK);
		continueButton.getLabel().getStroke().setWidth(2 * SportsApp.scale);
		
		line1Label.getStroke().setColor(Color.BLACK);
		line1Label.getStroke().setWidth(2 * SportsApp.scale);
		line2Label.getStroke().setColor(Color.BLACK);
		line2Label.getStroke().setWidth(2 * SportsApp.scale);
		line3Label.getStroke().setColor(Color.BLACK);
		line3Label.getStroke().setWidth(2 * SportsApp.scale);
		line4Label.getStroke().setColor(Color.BLACK);
		line4Label.getStroke().setWidth(2 * SportsApp.scale);
		line5Label.getStroke().setColor(Color.BLACK);
		line5Label.getStroke().setWidth(2 * SportsApp.scale);
		line6Label.getStroke().setColor(Color.BLACK);
		line6Label.getStroke().setWidth(2 * SportsApp.scale);
		line7Label.getStroke().setColor(Color.BLACK);
		line7Label.getStroke().setWidth(2 * SportsApp.scale);
		line8Label.getStroke().setColor(Color.BLACK);
		line8Label.getStroke().setWidth(2 * SportsApp.scale);
		line9Label.getStroke().setColor(Color.BLACK);
		line9Label.getStroke().setWidth(2 * SportsApp.scale);
		
		unlockedLine1Label.getStroke().setColor(Color.BLACK);
		unlockedLine1Label.getStroke().setWidth(2 * SportsApp.scale);
		unlockedLine2Label.getStroke().setColor(Color.BLACK);
		unlockedLine2Label.getStroke().setWidth(2 * SportsApp.scale);
		
		// clear ball image
		SportsApp.ballImage.clear();
		
		// show immediately
		show();
		
		// For Swedish only the third line is shrunk, and this is applied after show().
		if (Graphics.getString(R.string.gfxlang).equals("sv")) {
			line3Label.setTextSize(UiScale.scale(14));
		}
		

	}
	
	@Override
	public void release() {	
		super.release();
	}

	@Override
	public void onAction() {
		
		// Skips the base logic entirely while the screen is hidden.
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
