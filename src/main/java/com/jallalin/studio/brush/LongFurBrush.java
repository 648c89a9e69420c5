/*
 * Draws long fur for a touch by scanning recent strokes in the history, newest first, and drawing
 * a strand along the line between the touch and each nearby stroke point. Strand length and
 * direction vary with a random multiplier for each point.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;

import com.jallalin.studio.stroke.StrokePoint;
import com.jallalin.studio.stroke.Stroker;

import java.util.ArrayList;

public class LongFurBrush extends BaseBrush2 {

	private String brushName = "LongFurBrush";

	public LongFurBrush() {
		configure(1);
		lookBack        = 15;
	}

	@Override
	protected void configure(int mode) {
		super.configure(mode);
		type = 258;
	}

	/**
	 * draws long strands from the touch toward points of recent fur strokes
	 * @param canvas
	 * @param touchX
	 * @param touchY
	 */
	@Override
	protected void drawFur(Canvas canvas, float touchX, float touchY) {
		// Reads up to lookBack + 1 strokes. Index 0 is the floor, so a short or empty history is
		// handled.
		int maxIndex   		= history.size() -1;
		int firstIndex 		= maxIndex - lookBack;
		if (firstIndex < 0) firstIndex = 0;
		for (int j = maxIndex; j >= firstIndex; j--) {

			Stroker s = history.get(j);

			// Stops the whole scan at the first stroke that is not type 258 or 256.
			if (s.getStateType() != 258 && s.getStateType() != 256)
				return;

			ArrayList<StrokePoint> pts = s.points;
			for (int i = 0; i < pts.size(); i++) {
				float multplr  		= random.nextFloat();
				StrokePoint p       = pts.get(i);
				float dx			= p.x - touchX;
				float dy			= p.y - touchY;
				float grayness2		= (dx*dx + dy*dy);
				// The radius is wider than in the short fur brush. A squared distance below 4000
				// means the point is within about 63 px. At a squared distance of 1000, the strand
				// is drawn about 75% of the time.
				if (grayness2< 4000) {
					if (random.nextFloat() > grayness2/4000) {
						// With offset d and multiplier m, the start is touch + m*d and the end is
						// p - m*d = touch + (1-m)*d, plus up to 1 px of jitter. For m = 0.25 the
						// strand covers the middle half of the segment. Near m = 0.5 it shrinks
						// almost to a dot.
						dx = dx * multplr;
						dy = dy * multplr;

						float jX = (p.x - dx + random.nextFloat());
						float jY = (p.y - dy + random.nextFloat());

						path.reset();
						path.moveTo(touchX + dx, touchY + dy);
						path.lineTo(jX, jY);
						canvas.drawPath(path, paint);
						finishPath(path);
					}
				}
			} // for
		}
	}

}
