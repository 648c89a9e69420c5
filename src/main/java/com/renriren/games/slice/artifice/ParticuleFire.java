/*
 * A pooled spark particle for fireworks. reset places it and gives it a velocity about opposite to
 * the one passed in. Each tick it moves, gains gravity on dy, spins and shrinks. While it is still
 * big enough it spawns a follow-up spark from the same pool every partiSend ms. It disables itself
 * when y passes the surface height, and disables and hides itself once its scale drops under 0.1.
 * It starts disabled and hidden.
 */
package com.renriren.games.slice.artifice;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.cysano.arrays.NodeArrayDyn;
import com.cysano.node.Node;
import com.renriren.games.lib.geom.Geometry2D;
import com.renriren.games.slice.Layers;

import java.util.Random;

public class ParticuleFire extends Node {

	public ParticuleFire() {
		super();
		setEnabled(false);
		setVisible(false);
	}

	Texture particule;
	int particulei;
	static final Random random = new Random();

	/**
	 * Indexed by the parti argument of reset, so only 0, 1 and 2 are valid.
	 */
	static Texture[] particules = { Layers.getParticule(0),
			Layers.getParticule(1), Layers.getParticule(2) };

	float angle;
	float dangle;
	float x, y;
	float dx, dy;
	float scale;
	long partiSend = 350;
	long lastP;
	public boolean explosion;
	int height = GameEngine.getSurfaceHeight();
	float gravity;

	@Override
	public void onActionProc() {
		if (y > height) {
			setEnabled(false);
			return;
		}
		x += dx;
		y += dy;
		dy += gravity;

		// Trail sparks lose 10% per tick. Explosion sparks become scale to the power 1.5, so 0.81
		// goes to 0.729. From the scale 1 that reset sets, this stays at 1, so they end only by
		// passing the bottom edge.
		if (!explosion) scale *= 0.9f;
		else {
			scale *= (float) Math.sqrt(scale);
		}
		angle += dangle;
		if (scale < 0.1d) {
			enabled = false;
			visible = false;
		} else {
			
			if (SystemClock.elapsedRealtime() - lastP >= partiSend) {
				lastP = SystemClock.elapsedRealtime();
				ParticuleFire p = fire.allocate();
				if (p!=null) {
					// The child gets the negated velocity, and reset negates it again, so the
					// child moves about the same way as its parent but at 0.9 of its scale.
					p.reset(fire,particulei, x, y, -dx, -dy, gravity);
					p.scale = scale * 0.9f;
				}
			}
		}
	}

	@Override
	public void onRenderProc() {
		particule.drawScaled((int) x, (int) y, angle, scale);
	}

	NodeArrayDyn<ParticuleFire> fire;

	public void reset(NodeArrayDyn<ParticuleFire> myfire,int parti, float x, float y, float dx,
			float dy,float g) {
		this.fire = myfire;
		explosion = false;

		particule = particules[parti];
		particulei = parti;

		// opposite direction with a small random deviation
		double a = Geometry2D.angle(dx, dy) + Math.PI + Math.PI
				* random.nextDouble() / 100;
		// The speed magnitude is kept; only the direction changes.
		double n = Geometry2D.distance(0, 0, dx, dy);
		this.x = x;
		this.y = y;
		this.dx = (float) (Math.cos(a) * n);
		this.dy = (float) (Math.sin(a) * n);
		scale = 1;
		this.gravity = g;
		dangle = (float) Math.PI / 20;
		angle = random.nextFloat()*3.1415927f*2f;
		// Starting the timer now makes the first follow-up spark wait a full partiSend.
		lastP = SystemClock.elapsedRealtime();
	}

}
