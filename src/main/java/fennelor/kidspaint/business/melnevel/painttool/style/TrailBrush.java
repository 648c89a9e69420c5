package fennelor.kidspaint.business.melnevel.painttool.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

public class TrailBrush extends PaintStyle {

	/**
	 * Each particle is pulled toward the touch point like a damped spring. A friction below 1
	 * makes it settle instead of oscillating.
	 */
	private static class Particle {

		private static final int SCREEN_WIDTH = 600;
		private static final int SCREEN_HEIGHT = 480;

		float posX = SCREEN_HEIGHT / 2;
		float posY = SCREEN_WIDTH / 2;

		float velocityX = 0.0f;
		float velocityY = 0.0f;

		final float damping = 0.1f;
		final float friction;

		private Particle(Random random) {
			// give each particle its own friction so they move at different
			// speeds
			friction = 0.6f + random.nextFloat() * 0.2f;
		}
	}

	private Particle[] particles = new Particle[50];

	private float prevX;
	private float prevY;

	/**
	 * A special brush that leaves a trail behind. For every movement of the
	 * brush, this one moves several particles toward the last position
	 * touched and draws a line along each particle's step. These lines are
	 * drawn at low opacity.
	 */
	public TrailBrush(Context context, View view, Canvas canvas) {
		super(view, canvas);

		paint.setStyle(Paint.Style.STROKE);

		for (int i = 0; i < particles.length; ++i) {
			particles[i] = new Particle(random);
		}
	}

	/**
	 * Draws one line per particle per call, 50 in all, each along the step that particle just
	 * took.
	 */
	private void updateParticles(float x, float y) {
		prevX = x;
		prevY = y;
		for (int i = 0; i < particles.length; ++i) {
			Particle particle = particles[i];

			float px = particle.posX;
			float py = particle.posY;

			// Velocity grows by a tenth of the offset from the target. For example, from 100
			// pixels away with friction 0.7, the particle moves 7 pixels closer on this step.
			particle.velocityX += (particle.posX - prevX)
					* particle.damping;
			particle.velocityY += (particle.posY - prevY)
					* particle.damping;

			// multiply the new velocity by the friction constant to slow it
			// down a little
			particle.velocityX *= particle.friction;
			particle.velocityY *= particle.friction;

			// move the particle in the opposite direction of the velocity
			particle.posX -= particle.velocityX;
			particle.posY -= particle.velocityY;

			canvas.drawLine(px, py, particle.posX, particle.posY, paint);
		}
	}

	@Override
	public void draw() {
		updateParticles(lastX, lastY);
	}

	@Override
	public void touchDown(float x, float y) {
		super.touchDown(x, y);

		// start all particles at the touch point
		prevX = x;
		prevY = y;
		// Collapsing every particle onto the touch point stops lines being drawn from where the
		// previous stroke ended.
		for (Particle particle : particles) {
			particle.posX = x;
			particle.posY = y;
		}

		paint.setStrokeWidth((int) super.width);
		// Alpha is set after the base touch down, so it is applied on top of whatever colour that
		// call left on the paint. At 50 of 255, the overlapping lines build up gradually.
		paint.setAlpha(50);
	}
}
