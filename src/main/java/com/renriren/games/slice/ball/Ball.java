/*
 * A ball that moves inside a path polygon among obstacle polygons and bounces off them. Each tick
 * it casts a ray of length r·speedFactor along its speed against the path and every obstacle. It
 * keeps the nearest hit and casts again against that polygon with the shared Collision as
 * listener, so the impact gets reported. With no hit it advances half a step. cantgo counts recent
 * hits: it halves the speed and then picks a random direction. Call set and reset before it ticks,
 * because action and render use game, p, obstacles, ball and reflet.
 */
package com.renriren.games.slice.ball;

import android.os.SystemClock;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.cysano.node.Node;
import com.renriren.games.lib.geom.Geometry2D;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.Vector2;
import com.renriren.games.slice.Layers;
import com.renriren.games.slice.inGame.GameNode;

public class Ball extends Node {

	Texture reflet;
	public Collision collision;
	Texture ball;

	public Ball(Collision collision) {
		super();
		this.collision = collision;
		pos = new Vector2();
		speed = new Vector2();
	}

	public boolean dead;
	public int heightBall2;

	/**
	 * The angle points opposite to the direction of travel.
	 */
	public float angle() {
		return Geometry2D.angle(-speed.x, -speed.y);
	}

	/**
	 * True when the step from pos to pos+speed crosses the segment inside the segment's bounding
	 * box, and the crossing lies within r of pos. The crossing point is read from Geometry2D's
	 * shared getters straight after the intersection call.
	 */
	public boolean collisionSeg(int x0, int y0, int x1, int y1) {
		if (!Geometry2D.lineIntersection(x0, y0, x1, y1, pos.x, pos.y, pos.x
				+ speed.x, pos.y + speed.y))
			return false;

		if (Geometry2D.getIntersectX() < Math.min(x0, x1))
			return false;
		if (Geometry2D.getIntersectX() > Math.max(x0, x1))
			return false;
		if (Geometry2D.getIntersectY() < Math.min(y0, y1))
			return false;
		if (Geometry2D.getIntersectY() > Math.max(y0, y1))
			return false;
		if (Geometry2D.distance(pos.x, pos.y, Geometry2D.getIntersectX(),
				Geometry2D.getIntersectY()) <= r)
			return true;
		return false;
	}

	/**
	 * game.ballTouch runs on every call. The zero speedFactor forced in onActionProc freezes the
	 * ball once it is dead.
	 */
	public void kill() {
		dead = true;
		game.ballTouch();
		ball = Layers.getDeadBall();
	}

	@Override
	public void onActionProc() {
		angle += dangle;
		// The ball drifts toward the game's speed factor by 1/50 of the gap, but only after cantgo
		// has decayed to 0, so 0.5 toward 1 becomes 0.51.
		if (cantgo == 0) speedFactor += (game.speedFactor - speedFactor) / 50f;
		if (dead) speedFactor = 0;

		// find the nearest hit among the path and the obstacles
		float distPlain = p.castRay(pos, speed, r * speedFactor, null);
		boolean plain = distPlain != 0;
		Polygon obs = null;
		float distObs = 0;
		for (Polygon o : obstacles) {
			float thistimeObs = o.castRay(pos, speed, r * speedFactor,
					null);
			if (thistimeObs != 0 && (obs == null || thistimeObs < distObs)) {
				distObs = thistimeObs;
				obs = o;
			}
		}
		// An obstacle wins only when it is strictly nearer. With no path hit (distPlain 0) and an
		// obstacle at 5, the test fails but obs is kept, so the obstacle branch still runs.
		if (distObs < distPlain && obs != null) {
			plain = false;
		} else {
			if (distPlain != 0) obs = null;

		}
		if (plain) {
			// The second cast, this time with the listener, reports the impact. The marker is then
			// turned half a turn for path hits.
			p.castRay(pos, speed, r * speedFactor, collision);

			collision.inverse();
			// Each hit adds 3 and each free step removes 1, so hits close together pile up.
			cantgo += 3;

		} else if (obs != null) {
			obs.castRay(pos, speed, r * speedFactor, collision);
			cantgo += 3;
		} else {
			pos.x += speed.x * speedFactor / 2;
			pos.y += speed.y * speedFactor / 2;
			if (cantgo > 0) cantgo--;
			return;
		}
		// Four hits in a row from 0 reach 12 and halve the speed. Above 30 the speed keeps its
		// length but gets a random direction, which frees a stuck ball.
		if (cantgo > 10) speedFactor *= 0.5;
		if (cantgo > 30) {
			float v = speed.length();
			float a = (float) (Math.random() * Math.PI * 2);
			speed.x = (float) Math.cos(a) * v;
			speed.y = (float) Math.sin(a) * v;
		}
	}

	float angle;
	float dangle = (float) Math.PI / 100;
	public float r;
	public Vector2 pos;
	public Vector2 speed;
	int cantgo;
	float speedFactor;

	public Polygon p, obstacles[];
	float collisionTime;

	@Override
	public void onRenderProc() {
		float x = pos.x, y = pos.y;
		if (game.lost!=0 && !dead)
		{
		// After a loss, each living ball is pushed away from the screen centre by its offset times
		// the square of the seconds elapsed. At 1 s, a ball 100 px right of centre is drawn 200 px
		// right.
		float e = (SystemClock.elapsedRealtime() - game.lostTime)/1000f;
		float cx = GameEngine.getSurfaceWidth()/2f, cy = GameEngine.getSurfaceHeight()/2f;
		x += (pos.x  - cx) *e*e; 
		y += (pos.y  - cy) *e*e;
		}
		
		
		ball.drawScaled((int) (x), (int) (y), angle, zoom);

		reflet.drawScaled((int) (x), (int) (y), 0, zoom);
	}

	public void reset(Polygon path, float r, Polygon obstacles[]) {
		this.p = path;
		this.obstacles = obstacles;
		cantgo = 0;
		reflet = Layers.getLightBall();
		ball = Layers.getBall();
		// heightBall2 must come from the normal sprite before setR, because setR divides by it.
		heightBall2 = ball.getHeight() / 2;
		setR(r);
		dead = false;
		speedFactor = 1f;
	}

	float zoom;
	GameNode game;

	public void set(GameNode game) {
		this.game = game;
	}

	public void setLayer(Texture t) {
		ball = t;
	}

	public void setR(float r) {
		this.r = r;
		// The sprite is scaled so its half-height matches r. For example, r 20 with a half-height
		// of 40 gives 0.5, which is then divided by Layers.ballMargin.
		zoom = r / heightBall2 / Layers.ballMargin;
	}

}
