package com.norlarix.studio.brush;

import android.graphics.Canvas;

/**
 * An extended version of the path brush that adds connecting lines to previous
 * points, resulting in a strand like effect.
 *
 */
public class StrandBrush extends SketchyBrush{

	/** The length of the connecting lines */
	protected float lineLength = 20;
	
	/**
	 * Constructor
	 */
	public StrandBrush() {
		// configure dispatches to the most-derived override, so a subclass's configure also runs
		// from this constructor.
		configure(1);
		pointIndex = 0;
	}

	/**
	 * Draws the segment using the base brush
	 */
	protected void drawSegment(Canvas canvas, float x, float y) {
		
		super.drawSegment(canvas, x, y);
			
	}
	
	/**
	 * Assigns the brush ID
	 */
	protected void configure(int brushType) {
		super.configure(brushType);
		// Must follow super.configure so that this ID replaces whatever the base sets.
		type = 270;
		
	}
	
	
	/**
	 * Render lines that extend in both directions from the new brush stroke
	 */
	protected void drawWebLines(Canvas canvas, float x, float y) {
		
		double angle = Math.PI / 2;
		float cosA = (float)Math.cos(angle);
		float sinA = (float)Math.sin(angle);

		float dx1 = x - lastPoint.x;
		float dy1 = y - lastPoint.y;

		float dxrot = (dx1 * cosA) - (dy1 * sinA); 
		float dyrot = (dx1 * sinA) + (dy1 * cosA); 

		// Rotation keeps length, so dist equals the raw offset's length. Dividing by
		// dist/lineLength rescales the vector to exactly lineLength: dist 60 with lineLength 20
		// gives grid 3.
		float dist = (float) Math.sqrt(dxrot*dxrot + dyrot*dyrot);
		
		// scale the rotated vector to the line length
		float grid = dist / lineLength;
		dxrot = dxrot / grid;
		dyrot = dyrot / grid;

		int DIVISIONS = 4;

		for (int i = 1; i <= DIVISIONS; i++)
		{
			float f = i;	
			
			// Stroke from iterated points
			strokePath.reset();
			// The offset moves i quarters along the rescaled vector, plus up to lineLength/8 of
			// jitter. With lineLength 20 and i = 2 that is 10 plus 0 to 2.5 on each axis.
			float x2 = ((f * dxrot / DIVISIONS) + (lineLength / DIVISIONS * random.nextFloat())*0.5f);
			float y2 = ((f * dyrot / DIVISIONS)  + (lineLength / DIVISIONS * random.nextFloat())*0.5f);
			
			strokePath.moveTo(((lastPoint.x) + x2), ((lastPoint.y) + y2));
			strokePath.lineTo(x2 + x, y2 + y);
			canvas.drawPath(strokePath, paint);		
			unionBounds(strokePath);
		
			
			strokePath.reset();
			float x3 = (f * dxrot / DIVISIONS) + (lineLength / DIVISIONS * random.nextFloat())*0.5f;
			float y3 = (f * dyrot / DIVISIONS) + (lineLength / DIVISIONS * random.nextFloat())*0.5f;
			// This line mirrors the first one on the opposite side of the segment.
			strokePath.moveTo(((lastPoint.x) - x3), ((lastPoint.y) - y3));
			strokePath.lineTo(x - x3, y - y3);
			canvas.drawPath(strokePath, paint);	
			unionBounds(strokePath);
		}
	}
	
}
