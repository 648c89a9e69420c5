package com.norlarix.studio.brush;

import android.graphics.Canvas;
import path.PathPoint;
import path.PathStroker;

import java.util.ArrayList;

public class SketchWebBrush extends SketchyBrush {
	private String logTag3 = "SketchWebBrush";

	public SketchWebBrush() {
		super();
		this.configure(1);
		this.historyDepth = 15;
	}

	@Override
	protected void configure(int styleNumber) {
		super.configure(styleNumber);
		// override type to get our subtype back after configuration
		this.type = 259;

	}

	@Override
	protected void drawWebLines(Canvas canvas, float x, float y) {
		// use historyDepth to determine how many historical points to test for
		// each new point.
		int strokeCount = strokes.size() - 1;
		// Only the last historyDepth + 1 strokes are searched. With 20 strokes and depth 15,
		// indices 19 down to 4 are searched.
		int firstStroke = strokeCount - historyDepth;
		if (firstStroke < 0) {
			firstStroke = 0;
		}

		// Web lines use half alpha; it is restored after the loop.
		paint.setAlpha(alpha / 2);

		// iterate strokes in reverse
		for (int strokeIndex = strokeCount; strokeIndex >= firstStroke; strokeIndex--) {
			// stop at the first stroke that is neither a web nor a sketch stroke.
			PathStroker currentStroke = strokes.get(strokeIndex);
			// Web strokes (259) and sketch strokes (256) both take part.
			if (currentStroke.getBrushType() != 259
					&& currentStroke.getBrushType() != 256) {
				break;
			}

			// iterate all points
			ArrayList<PathPoint> points = currentStroke.points;
			int totalPoints = points.size();
			for (int n = 0; n < totalPoints; n++) {

				// advances the random sequence; the value is not used
				random.nextFloat();
				PathPoint oldPoint = points.get(n);
				// compute distance from current point.
				float dx = (oldPoint.x - x);
				float dy = (oldPoint.y - y);

				// no sqrt for speed!
				float compareDist = dx * dx + dy * dy;
				// Squared distance, so the neighbour radius is 50 px. About one neighbour in five
				// is connected.
				float distance = 50 * 50;

				// connect to close neighbours only, and only some of the time.
				if (compareDist < distance && random.nextFloat() > 0.80) {
					// draw the line
					float endX = oldPoint.x;
					float endY = oldPoint.y;
					strokePath.reset();
					strokePath.moveTo(x, y);
					strokePath.lineTo(endX, endY);
					canvas.drawPath(strokePath, paint);
					unionBounds(strokePath);
				}
			}
		}
		paint.setAlpha(alpha);
	}

}
