/*
 * Decorative particle that drifts up from the bottom edge, swaying and spinning, and respawns
 * itself through onUnload once it reaches the top.
 */
package com.renriren.sports.engine.items;

import com.renriren.engine.Graphics;
import com.renriren.engine.ImageSprite;
import com.renriren.engine.MathUtils;

public class FloatingParticle extends ImageSprite {

	private float baseX;
	private float angle;
	private int interval;
	private long lastTime;
	private int direction = 1;

	@Override
	public void onUnload() {
		show();
		setSize(32, 32);
		
		int id = (int) (Math.random() * 4);
		switch (id) {
		case 0:
			setBitmap(Graphics.loadBitmap(5));
			break;
		case 1:
			setBitmap(Graphics.loadBitmap(6));
			break;
		case 2:
			setBitmap(Graphics.loadBitmap(7));
			break;
		case 3:
			setBitmap(Graphics.loadBitmap(8));
			break;
		}
		
		// Ten cases give a spin step of 1 to 5 in either direction.
		int dir = (int) (Math.random() * 10);
		switch (dir) {
		case 0:
			direction = 1;
			break;
		case 1:
			direction = -1;
			break;
		case 2:
			direction = 2;
			break;
		case 3:
			direction = -2;
			break;
		case 4:
			direction = 3;
			break;
		case 5:
			direction = -3;
			break;
		case 6:
			direction = 4;
			break;
		case 7:
			direction = -4;
			break;
		case 8:
			direction = 5;
			break;
		case 9:
			direction = -5;
			break;
		}
		setAlpha(150);
		x = (float) (Math.random() * Graphics.screenWidth);
		y = Graphics.screenHeight;
		baseX = x;
		// interval is 0 to 4, and the sway amplitude in onAction is 30/(interval+1) in integer
		// math: 30, 15, 10, 7 or 6.
		interval = (int) (Math.random() * (5));
		this.setSmooth(Graphics.isSmoothing());
	}

	@Override
	public void onAction() {
		long now = Graphics.frameTime;
		// A timed step climbs one unit and moves the sway angle 10 degrees; rotation also advances
		// on every call, so it turns twice on timed steps.
		if (now - lastTime > interval) {
			lastTime = now;
			angle = (angle + 10) % (360);
			y -= 1;
			x = baseX + (float) Math.cos(MathUtils.degToRad(angle))
					* (30/(interval+1));
			setRotation(getRotation() + direction);
		}
		setRotation(getRotation() + direction);
		// Reaching the top edge restarts the particle at the bottom with fresh random values.
		if (y <= 0)
			onUnload();
	}
}
