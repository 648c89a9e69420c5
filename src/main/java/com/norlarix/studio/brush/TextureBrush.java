/*
 * Stamp brush that draws the pattern manager's current firework mask at each stamp point. It
 * reloads the firework and copies its spacing whenever parameters or paint change.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.norlarix.studio.pattern.PatternManager;

public class TextureBrush extends StampBrush {

	public TextureBrush(int preset, PatternManager target) {
		super(preset, target);

	}
	
	@Override
	public void setupPaint() {
		// Reseeding with the stroke's time makes the random sequence repeat for the same stroke;
		// the parent's setup is not called.
		random.setSeed(time);
	}

	@Override
	public void drawStamp(Canvas pad, float vertex0x, float vertex1y) {
		// Any failure, such as a missing target, is printed and that stamp is skipped.
		try {
			paint.setFilterBitmap(true);
			paint.setColor(color);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			pad.drawBitmap(target.fireworkMask, vertex0x, vertex1y, paint);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setParams(float[] params) {
		// params must hold at least one value; the first is truncated to the stamp resource id.
		stampResId = (int) params[0];
		
		if (target != null) {
			target.setFirework(stampResId, color, false);
			positionY = target.currentFirework.spacingY;
			positionX = target.currentFirework.spacingX;
		}
	}

	@Override
	public void updatePaint() {
		resetSize();
		// The color is settled before setFirework so the firework is built with it, and setupPaint
		// runs last to reseed random.
		if (useSource) {
			color = getColor();
		}
		chooseStampResId();
		if (target != null) {
			target.setFirework(stampResId, color, false);
			positionY = target.currentFirework.spacingY;
			positionX = target.currentFirework.spacingX;
		}
		setupPaint();
	}
}
