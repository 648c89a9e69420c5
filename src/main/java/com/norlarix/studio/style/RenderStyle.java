/*
 * Abstract base for rendering styles: subclasses apply their settings to a Brush and report size,
 * readiness, background and brush values. nextColor and getAlpha are shared defaults.
 */
package com.norlarix.studio.style;

import android.graphics.Color;

import com.norlarix.studio.brush.Brush;

import java.util.Random;

public abstract class RenderStyle {
	
	public static int cycleLength = 5;
	public static int colorIndex = 0;
	
	public float scale = 1;
	protected Random random = new Random();
	
	protected int frame = 0;
	
	public abstract void applyTo(Brush engine);
		
	public int nextColor() {		
		int color = 0;		
		// colorIndex is static, so all styles share one cycle. With cycleLength 5, indexes 0, 5
		// and 10 give white, and the others give random opaque colors whose channels range from 0
		// to 254.
		if (colorIndex % (cycleLength * 2) == 0 || colorIndex % cycleLength == 0) color = Color.WHITE;
		else
			color = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));
			
		colorIndex++;		
		return color;		
	}
	
	public abstract int getLength();
	public abstract int getHeight();	
	public abstract boolean isActive();
	public abstract boolean isReady();
	public abstract boolean isVisible();
	
	public abstract boolean hasBackgroundImage();
	public abstract int getBackgroundColor();
	public abstract int getBrushStyle();
	public abstract int getBrushPressure();

	public int getAlpha() {
		return 255;
	}
	
}
