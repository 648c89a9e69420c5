/*
 * An impact marker that a ray-cast hit moves to the hit point, turned off the hit angle. It
 * flashes for timeMax ms after each hit.
 */
package com.renriren.games.slice.ball;

import android.os.SystemClock;

import com.cysano.Texture;
import com.cysano.ui.BaseWidget;
import com.renriren.games.lib.geom.HitListener;
import com.renriren.games.slice.Layers;

public class Collision extends BaseWidget implements HitListener {

	Texture collision;
	int width;

	public Collision() {
		collision = Layers.getImpact();
		width = collision.getWidth();
	}

	static final long timeMax = 300;

	long time;

	@Override
	public void hit(float x, float y, float angle) {
		super.setX(x);
		super.setY(y);
		// The quarter-turn offset lines the sprite up with the hit angle.
		super.setAngle((float) (angle - Math.PI/2));
		time = SystemClock.elapsedRealtime();
		super.setScaleX(0.7f);
		super.setScaleY(0);
	}

	public void inverse() {
		super.setAngle((float) (super.getAngle() + Math.PI));
	}

	@Override
	public void onActionProc() {
		// a runs from 1 at the hit to -1 at 300 ms. The height 0.5·(1−a²) therefore grows from 0
		// to 0.5 at 150 ms and shrinks back to 0.
		float a = 0.5f- (SystemClock.elapsedRealtime() - time) / (float) timeMax;
		a*=2;
		super.setScaleX(0.5f);
		super.setScaleY(0.5f*(1 - a * a));
	}

	@Override
	public void onRenderProc() {
		// Drawn horizontally centred on the marker's origin.
		if (SystemClock.elapsedRealtime() - time < timeMax) collision.drawAt(
				-width / 2, 0);
	}
}
