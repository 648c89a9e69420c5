/*
 * Draws hatch lines along the segment from the previous dab (anchor) to the current point, as
 * HatchBrush does. It then adds a second set of short lines that cross the segment at evenly
 * spaced, jittered steps along it. Offsets come from the segment direction turned a quarter turn
 * and scaled to brushSize2.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;

public class CrossHatchBrush extends HatchBrush {
	protected float brushSize2 = 20;

	public CrossHatchBrush() {
		super();
		setStyle(1);
		strokeMode = 0;
	}

	@Override
	protected void drawAt(Canvas canvas, float left, float top) {
		super.drawAt(canvas, left, top);
	}

	@Override
	protected void setStyle(int id) {
		super.setStyle(id);
		styleId = 271;
	}

	@Override
	protected void drawHatch(Canvas canvas, float left, float top) {
		// find forward vector
		float cosA = (float) Math.cos(Math.PI / 2);
		float sinA = (float) Math.sin(Math.PI / 2);

		// coordinate of previous dab
		float bx = anchor.x, by = anchor.y;
		// delta between previous and current dab
		float dx = left - bx;
		float dy = top - by;

		// rotate delta by angle
		float rdx = cosA * dx - sinA * dy;
		float rdy = cosA * dy + sinA * dx;

		// find the unit vector
		float mag = (float) Math.sqrt(rdx * rdx + rdy * rdy) / brushSize2;
		float ox = rdx / mag;
		float oy = rdy / mag;

		// Four pairs of lines sit at 1/4, 2/4, 3/4 and the full offset; each pair runs parallel to
		// the segment, one line on each side.
		for (int i = 1; i <= 4; i++) {
			path.reset();
			float tx = ox * i / 4;
			float ty = oy * i / 4;
			// The random nudge is up to an eighth of brushSize2 on each axis (2.5 at 20), so the
			// lines do not sit exactly on their offsets.
			float wx = brushSize2 / 4 * sampler.nextFloat() * 0.5f;
			float wy = brushSize2 / 4 * sampler.nextFloat() * 0.5f;

			float fx = tx + wx;
			float fy = ty + wy;
			path.moveTo(anchor.x + fx, anchor.y + fy);
			path.lineTo(fx + left, fy + top);
			canvas.drawPath(path, paint);
			finishPath(path);

			path.reset();
			tx = ox * i / 4;
			ty = oy * i / 4;
			wx = tx + brushSize2 / 4 * sampler.nextFloat() * 0.5f;
			wy = ty + brushSize2 / 4 * sampler.nextFloat() * 0.5f;

			path.moveTo(anchor.x - wx, anchor.y - wy);
			path.lineTo(-wx + left, -wy + top);
			canvas.drawPath(path, paint);
			finishPath(path);
		}

		float mag2 = distance(left, top);
		// sliceCount is how many quarter-brushSize2 steps fit in mag2: 50 with brushSize2 20 gives
		// 10 cross lines.
		int sliceCount = (int) (mag2 / (brushSize2 / 4f));

		// find forward vector
		float ox2 = ox * 1.3f;
		float oy2 = oy * 1.3f;

		float ax0 = anchor.x + ox2;
		float ay0 = anchor.y + oy2;
		float bx0 = anchor.x - ox2;
		float by0 = anchor.y - oy2;

		// Each cross line moves i/sliceCount of the way along (dx, dy), plus up to half a step of
		// random jitter; when sliceCount is 0 the loop does not run.
		for (int i = 0; i < sliceCount; i++) {
			path.reset();
			float jitter = (mag2 / sliceCount);
			float tx = i * dx / sliceCount + sampler.nextFloat() * jitter * 0.5f;
			float ty = i * dy / sliceCount + sampler.nextFloat() * jitter * 0.5f;

			path.moveTo(ax0 + tx, ay0 + ty);
			path.lineTo(bx0 + tx, by0 + ty);
			canvas.drawPath(path, paint);
			finishPath(path);
		}
	}
}
