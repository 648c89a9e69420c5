/*
 * Draws fur for a touch by walking backward through the inherited stroke history, up to lookBack
 * entries, and drawing a short strand centred on the touch for each nearby point of those strokes.
 * Each strand reuses the shared path and paint and is passed to finishPath after drawing.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;

import com.jallalin.studio.stroke.StrokePoint;
import com.jallalin.studio.stroke.Stroker;

import java.util.ArrayList;

public class FurBrush extends BaseBrush2 {

	private String brushName = "FurBrush";

	public FurBrush() {
		configure(1);
		lookBack        = 15;
	}

	@Override
	protected void configure(int mode) {
		super.configure(mode);
		type = 257;
	}

	/**
	 * draws short strands around the touch toward points of recent fur strokes
	 * @param canvas
	 * @param touchX
	 * @param touchY
	 */
	@Override
	protected void drawFur(Canvas canvas, float touchX, float touchY) {
		// With lookBack 15, up to 16 strokes are read, from the newest down to index maxIndex -
		// 15. An empty history gives maxIndex -1, so the loop body never runs.
		int maxIndex   		= history.size() - 1;
		int firstIndex 		= maxIndex - lookBack;
		if (firstIndex < 0) firstIndex = 0;
		for (int j = maxIndex; j >= firstIndex; j--) {
			Stroker s = history.get(j);
			// The first stroke whose state type is neither 257 nor 256 ends the whole scan, so
			// older fur strokes behind it are never visited.
			if (s.getStateType() != 257 && s.getStateType() != 256)
				return;

			ArrayList<StrokePoint> pts = s.points;
			for (int i = 0; i < pts.size(); i++) {
				StrokePoint p       = pts.get(i);
				float dx			= p.x - touchX;
				float dy			= p.y - touchY;
				float grayness2		= (dx*dx + dy*dy);
				if (grayness2< 2000) {
					float prob		= random.nextFloat();
					// A point is drawn with a probability that falls as the squared distance
					// rises. At squared distance 500 it is drawn when the random value exceeds
					// 0.25, which is about 75% of the time.
					if (prob > grayness2/2000) {
						// Halving the offset and mirroring it about the touch gives a strand whose
						// total length equals the distance to the point.
						dx = dx*.5f;
						dy = dy*.5f;
						path.reset();
						path.moveTo(touchX + dx, touchY + dy);
						path.lineTo(touchX - dx, touchY - dy );
						canvas.drawPath(path, paint);
						finishPath(path);
					}
				}
			}
		}
	}

}
