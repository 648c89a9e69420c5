/*
 * Fills text with a vertical linear gradient from color1 to color2. The shader is rebuilt on every
 * render so that it spans the measured height of the attached text object at the given baseline.
 * Size and typeface are mirrored onto the paint, while the inherited color field is not used for
 * drawing.
 */
package com.renriren.games.lib.Style;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

public class GradientTextStyle extends TextStyleBase {
	public int color1;
	public int color2;
	public Paint paint;
	
	public GradientTextStyle(int color1, int color2){
		paint = new Paint();
		this.color1 = color1;
		this.color2 = color2;
		paint.setAntiAlias(true);
	}
	
	/**
	 * Does nothing without a text object or text, so any previous shader stays in place. The
	 * gradient spans from one pixel above the text to one pixel below it; e.g. baseline 100 with
	 * top -20 and bottom 5 gives y 79 to 106.
	 */
	public void updateGradient(float pointY){
		if (textObject != null && textObject.getText() != null){
			Rect bounds  = new Rect();
			getTextBounds(textObject.getText(), 0, textObject.getText().length(), bounds);
			
			LinearGradient shader = new LinearGradient(0, pointY + bounds.top - 1,
													   0, pointY + bounds.bottom + 1,
													   color1, color2, 
													   Shader.TileMode.MIRROR);
			paint.setShader(shader);
		}
	}
	
	/**
	 * New colors take effect at the next render, when the shader is rebuilt.
	 */
	public void setColors(int color1, int color2){
		this.color1 = color1;
		this.color2 = color2;
	}
	
	@Override
	public void getTextBounds(String text, int start, int end, Rect bounds){
		paint.getTextBounds(text, start, end, bounds);
	}
	
	@Override
	public void render(Canvas canvas, float x, float y, String line){
		updateGradient(y);
		canvas.drawText(line, x, y, paint);
	}
	
	@Override
	public void setSize(float size){
		paint.setTextSize(size);
		super.setSize(size);
	}
	
	@Override
	public void setTypeface(Typeface typeface){
		paint.setTypeface(typeface);
		super.setTypeface(typeface);
	}
}
