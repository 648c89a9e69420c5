package com.renriren.engine;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * Simple class used to render text with a shaded vertical gradient to it.
 * 
 */
public class GradientPanel extends TextLabel {
	private int topColor = 0xFFFFFFFF;
	private int bottomColor = 0xFF000000;
	private int panelWidth;
	private int panelHeight;
	
	/**
	 * panelHeight is still 0 here, so this first gradient spans -textSize to 0 until draw()
	 * rebuilds it.
	 */
	public GradientPanel() {
		super();
		fillPaint.setShader(new LinearGradient(0, panelHeight - textSize, 0, panelHeight, topColor, bottomColor, Shader.TileMode.CLAMP));
	}
	
	@Override
	public void draw(int x, int y) {
		// The shader is rebuilt here when the draw position changes and by the colour setters; the gradient runs from y -
		// textSize to y.
		if(x != panelWidth || y != panelHeight) {
			panelWidth = x;
			panelHeight = y;
			fillPaint.setShader(new LinearGradient(0, panelHeight - textSize, 0, panelHeight, topColor, bottomColor, Shader.TileMode.CLAMP));
		}
		if(text != null) {
			Graphics.drawText(text, x, y, fillPaint);
			Graphics.drawText(text, x, y, strokePaint);
		}
	}
	
	public int getTopColor() {
		return topColor;
	}
	
	public int getBottomColor() {
		return bottomColor;
	}
	
	public void setTopColor(int i) {
		topColor = i;
		fillPaint.setShader(new LinearGradient(0, panelHeight - textSize, 0, panelHeight, topColor, bottomColor, Shader.TileMode.CLAMP));
	}
	
	public void setBottomColor(int i) {
		bottomColor = i;
		fillPaint.setShader(new LinearGradient(0, panelHeight - textSize, 0, panelHeight, topColor, bottomColor, Shader.TileMode.CLAMP));
	}
}
