/*
 * For each new point, draws four pairs of lines parallel to the segment from the anchor to that
 * point. The lines sit on both sides of it along its perpendicular, at quarter steps of brushSize,
 * with a small random nudge. The paint, path, sampler and anchor come from BaseBrush2, and
 * finishPath runs after every line.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;

public class HatchBrush extends BaseBrush2 {
	protected float brushSize = 20;
	public HatchBrush() {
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
		styleId = 270;
	}

	@Override
	protected void drawHatch(Canvas canvas, float left, float top) {
		// find forward vector
		float cosA = (float)Math.cos(Math.PI / 2);
		float sinA = (float)Math.sin(Math.PI / 2);

		// coordinate of previous dab
		float bx = anchor.x, by = anchor.y;
		// delta between previous and current dab
		float dx = left - bx;
		float dy = top - by;

		// rotate delta by angle
		float rdx = cosA * dx - sinA * dy;
		float rdy = cosA * dy + sinA * dx;
		
		// find the unit vector
		float mag = (float)Math.sqrt(rdx * rdx + rdy * rdy) / brushSize;
		float ox = rdx / mag;
		float oy = rdy / mag;

		for (int i=1; i<=4; i++) {
			path.reset();
			float tx = ox * i / 4;
			float ty = oy * i / 4;
			// The nudge is up to brushSize/8 on each axis, which is 2.5 at a size of 20.
			float wx = brushSize / 4 * sampler.nextFloat() * 0.5f;
			float wy = brushSize / 4 * sampler.nextFloat() * 0.5f;

			float fx = tx + wx;
			float fy = ty + wy;
			path.moveTo(anchor.x + fx, anchor.y + fy);
			path.lineTo(fx + left, fy + top);
			canvas.drawPath(path, paint);
			finishPath(path);
			
			path.reset();
			tx = ox * i / 4;
			ty = oy * i / 4;
			wx = brushSize / 4 * sampler.nextFloat() * 0.5f;
			wy = brushSize / 4 * sampler.nextFloat() * 0.5f;

			fx = tx + wx;
			fy = ty + wy;
			// The second line of the pair mirrors the first to the other side of the segment, with
			// a fresh nudge.
			path.moveTo(anchor.x - fx, anchor.y - fy);
			path.lineTo(-fx + left, -fy + top);
			canvas.drawPath(path, paint);
			finishPath(path);
		}
	}
}
