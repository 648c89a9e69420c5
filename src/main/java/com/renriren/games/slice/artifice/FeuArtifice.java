/*
 * A firework rocket node that moves by a fixed velocity each tick while spinning and shrinking a
 * flower sprite. At most once every partiSend ms it takes a trail ParticuleFire from its own pool.
 * Once y falls below a fifth of the surface height it bursts into up to 15 pooled particles and
 * stops drawing itself. The pool keeps updating and rendering the particles that already exist.
 * Action and render are synchronized on the rocket.
 */
package com.renriren.games.slice.artifice;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.cysano.arrays.NodeArrayDyn;
import com.cysano.node.Node;
import com.renriren.games.lib.geom.Geometry2D;
import com.renriren.games.slice.Layers;

public class FeuArtifice extends Node {

	NodeArrayDyn<ParticuleFire> fire = new NodeArrayDyn<ParticuleFire>(ParticuleFire.class);


	int particule;
	float angle;
	float deltaAngle;
	float dangle = (float) (Math.PI / 20);
	float x, y;
	Texture flower = Layers.getFlower();
	float zoom = 1;
	float dx, dy;
	long partiSend = 10;
	long lastP;
	public FeuArtifice(int parti, float x, float y, float dx, float dy,float g) {
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		gravity = g;
		particule = parti;
	}

	float gravity;
	boolean exploded;

	public void explode() {
		exploded = true;
		for (int i = 0; i < 15; i++) {
			ParticuleFire p = fire.allocate();
			// If the pool has no free particle, the rest of the burst is skipped.
			if (p == null) break;
			// The angles i·π/15 span a half turn, and each particle gets twice the rocket's speed
			// with its vertical part cut to a third. For example, dx 0 and dy -5 gives n = 10, and
			// i = 0 gives (10, 0). reset then turns each vector by about π.
			double a = i * Math.PI / 15;
			double n = Geometry2D.distance(0, 0, dx, dy)*2;
			float dxP = (float) (Math.cos(a) * n);
			float dyP = (float) (Math.sin(a) * n)/3;
			p.reset(fire,particule, x, y, dxP, dyP,gravity);
			p.explosion = true;
			
		}
	}

	@Override
	public synchronized void onActionProc() {
		fire.onAction();
		if (!exploded) {
			if (SystemClock.elapsedRealtime() - lastP >= partiSend) {
				lastP = SystemClock.elapsedRealtime();
				ParticuleFire p = fire.allocate();
				if (p!=null) p.reset(fire,particule, x, y, dx, dy,gravity);
			}

			angle += dangle;

			x += dx;
			y += dy;
			// The zoom eases toward 0.2 by 1% of the remaining gap each tick, so it goes from 1 to
			// 0.992.
			zoom += (0.2f - zoom) * 0.01f;
			if (y < GameEngine.getSurfaceHeight() / 5) explode();
		}
	}

	@Override
	public synchronized void onRenderProc() {
		fire.onRender();
		if (!exploded) flower.drawScaled((int) x, (int) y, angle, zoom);
	}

}
