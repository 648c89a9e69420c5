/*
 * Quit confirm screen with a black-stroked question label, larger text for Korean, and a pulse
 * effect that advances only on frames where the screen is visible and rendered.
 */
package app.screens2;

import android.graphics.Color;

import app.screens.QuitConfirmScreen;

import com.renriren.engine.Graphics;
import com.renriren.sports.R;
import com.renriren.sports.SportsApp;
import com.renriren.sports.engine.SpinningBackground;

public final class BonusScreen extends QuitConfirmScreen {
	
	/** Pulse background FX */
	public SpinningBackground pulse = new SpinningBackground(questionLabel, 0);

	@Override
	public void init() {
		super.init();
		
		// Rebuilt after super.init so the effect is bound to the label as the base setup left it.
		pulse = new SpinningBackground(questionLabel, 0);
		questionLabel.getStroke().setColor(Color.BLACK);
		questionLabel.getStroke().setWidth(5 * SportsApp.scale);	
		if( Graphics.getString(R.string.gfxlang).equals("ko")) {
			questionLabel.setTextSize(25 * SportsApp.scale);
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
