package com.galvotra.findthedifference;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

/**
 * Animates 200 points that start scattered around posX, posY and travel toward the target within a
 * 3000 ms budget. update advances everything by the elapsed milliseconds and returns true once the
 * swarm has expired or passed its target. getVertexBuffer packs the current x,y pairs for drawing.
 */
public final class ParticleSwarm {

	public float posX, posY;
	private float velX, velY;
	private float targetX, targetY;
	private boolean movingRight, movingDown;
	private float timeLeft;
	private float floorY;
	public float radius;
	public boolean active;
	public boolean finished;
	private float startSpeed;
	private float speed;
	private float accel;

	private float[] angles = new float[200];
	private float[] originX = new float[200];
	private float[] originY = new float[200];
	private float[] offsetX = new float[200];
	private float[] offsetY = new float[200];

	private float[] vertices = new float[200 * 2];

	public ParticleSwarm(float targetX, float targetY, float radius,
			float posX, float posY, float speed, float floorY) {
		super();
		this.active = false;
		this.floorY = floorY;
		this.startSpeed = speed;
		this.speed = speed;
		timeLeft = 3000;
		this.targetX = targetX;
		this.targetY = targetY;

		if (targetX > posX)
			movingRight = true;
		else
			movingRight = false;

		if (targetY > posY)
			movingDown = true;
		else
			movingDown = false;
		this.posX = posX;
		this.posY = posY;
		this.radius = radius;
		finished = false;

		accel = 3;

		// Direction per millisecond, scaled by 1/10000. update multiplies it by accel, so the
		// travel rate depends on accel as well as the distance.
		velX = (targetX - posX) / 10000.0f;
		velY = (targetY - posY) / 10000.0f;

		Random r = new Random();

		// creating the vertices
		for (int i = 0; i < 200; i++) {
			angles[i] = r.nextFloat() * 360.0f;

			// Scatters each point up to 25 units from the start in a random direction.
			float rand = r.nextFloat() * 25.0f;
			offsetX[i] = (float) (Math.sin(angles[i]) * rand);
			offsetY[i] = (float) (Math.cos(angles[i]) * rand);
			vertices[2 * i] = offsetX[i] + this.posX;
			vertices[2 * i + 1] = floorY - offsetY[i] + this.posY;
			originX[i] = this.posX;
			originY[i] = this.posY;
		}
	}

	public final float getElapsed() {
		return 3000 - timeLeft;
	}

	/**
	 * Returns true when finished, but only the timeout path clears active.
	 */
	public final boolean update(float elapsed) {
		timeLeft -= elapsed;

		if (timeLeft < 0) {
			active = false;
			return true;
		} else if ((movingRight == true && posX > targetX)
				|| (movingRight == false && targetX > posX)

				|| (movingDown == true && posY > targetY)
				|| (movingDown == false && targetY > posY)) {
			// overshot the target: move the swarm off screen
			posX = 10000.0f;
			posY = 10000.0f;
			return true;
		}
		if (timeLeft > 2500) {
			// During the first 500 ms, speed falls linearly from startSpeed to 4. With startSpeed
			// 10 and timeLeft 2750, it is 6 * 0.5 + 4 = 7.
			speed = (startSpeed - 4.0f) * ((timeLeft - 2500) / 500.0f) + 4.0f;
		}
		if (timeLeft < 2200) {
			// The swarm moves only after 800 ms. accel grows by 10% per call, not per millisecond,
			// and stops once it passes 12. From 3, that takes 15 calls and ends near 12.53.
			if (accel < 12.0f)
				accel *= 1.1;
			posX += velX * accel * elapsed;
			posY += velY * accel * elapsed;
		}
		for (int i = 0; i < 200; i++) {

			float toAddX = 1.0f;
			float toAddY = 1.0f;
			// Offsets shrink toward zero by one unit per second of elapsed time.
			if (offsetX[i] > 0)
				offsetX[i] -= toAddX * (elapsed / 1000.0f);
			else
				offsetX[i] += toAddX * (elapsed / 1000.0f);

			if (offsetY[i] > 0)
				offsetY[i] -= toAddY * (elapsed / 1000.0f);
			else
				offsetY[i] += toAddY * (elapsed / 1000.0f);

			// reset if it's time
			int runThrough = (int) Math.floor(timeLeft / 15.0f);
			if (runThrough < i && i < runThrough + 20.0f) {
				originX[i] = posX;
				originY[i] = posY;
			}
			angles[i] += (elapsed / 1000.0f);

			vertices[2 * i] = (float) (originX[i] - offsetX[i] + Math
					.sin(angles[i] * 2.5f) * 10);
			// The y value is flipped against floorY.
			vertices[2 * i + 1] = floorY
					- (float) (originY[i] - offsetY[i] + Math
							.cos(angles[i] * 2.5f) * 10);
		}
		return false;
	}

	public final FloatBuffer getVertexBuffer() {
		// A new direct buffer is made on every call, 4 bytes per float, in native byte order.
		// Resetting the position to 0 makes readers start at the first x.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		FloatBuffer retVal = vbb.asFloatBuffer();
		retVal.put(vertices);
		((Buffer) retVal).position(0);
		return retVal;
	}

	public final float getSpeed() {
		return speed;
	}
}
