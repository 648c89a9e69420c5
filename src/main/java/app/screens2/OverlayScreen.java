/*
 * Message screen that dims everything beneath it with a translucent black fill before drawing its
 * yellow message.
 */
package app.screens2;

import android.graphics.Color;
import android.graphics.Paint;

import app.screens.MessageScreen;

import com.renriren.engine.Graphics;

public class OverlayScreen extends MessageScreen {

	private Paint backdropPaint;
	
	public OverlayScreen() {
		super();
		
		backdropPaint = new Paint();
		// The ARGB alpha of 0x80 is 128 out of 255, about half opacity.
		backdropPaint.setColor(0x80000000);
	}

	@Override
	public void init() {
		super.init();
		
		messageLabel.setTextColor(Color.YELLOW);
	}
	
	@Override
	public void onRender() {
		if(isVisible()) {
			Graphics.fillScreen(backdropPaint);
			super.onRender();
		}
	}
}
