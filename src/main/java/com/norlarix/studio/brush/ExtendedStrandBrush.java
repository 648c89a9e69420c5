package com.norlarix.studio.brush;

import android.graphics.Canvas;

/**
 * An extended version of the path brush that adds connecting lines to previous
 * points, resulting in a strand like effect.
 *
 */
public class ExtendedStrandBrush extends StrandBrush{

	/** The length of the connecting lines */
	protected float segmentLength = 20;
	
	/**
	 * Constructor
	 */
	public ExtendedStrandBrush() {
		// This also runs during StrandBrush's constructor, because configure dispatches here. The
		// type ends as 271 both times.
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
		// Must follow super.configure, which sets 270.
		type = 271;
		
	}
	
	
	
	/**
	 * Render lines that extend in both directions from the new brush stroke,
	 * followed by cross strokes along the segment
	 */
	protected void drawWebLines(Canvas canvas, float x, float y) {
		
		double angle = Math.PI / 2;
		float cosA = (float)Math.cos(angle);
		float sinA = (float)Math.sin(angle);

		float dx1 = x - lastPoint.x;
		float dy1 = y - lastPoint.y;

		float dxrot = (dx1 * cosA) - (dy1 * sinA); 
		float dyrot = (dx1 * sinA) + (dy1 * cosA); 

		float dist = (float) Math.sqrt(dxrot*dxrot + dyrot*dyrot);
		
		// scale the rotated vector to the segment length
		float grid = dist / segmentLength;
		dxrot = dxrot / grid;
		dyrot = dyrot / grid;

		for (int i = 1; i <= 4; i++)
		{
			float f = i;	
			
			strokePath.reset();
			
			float x2 = ((f * dxrot / 4.0f) + (segmentLength / 4.0f * random.nextFloat())*0.5f);
			float y2 = ((f * dyrot / 4.0f)  + (segmentLength / 4.0f * random.nextFloat())*0.5f);
			
			strokePath.moveTo(((lastPoint.x) + x2), ((lastPoint.y) + y2));
			strokePath.lineTo(x2 + x, y2 + y);
			canvas.drawPath(strokePath, paint);		
			unionBounds(strokePath);
		
			
			strokePath.reset();
			float x3 = (f * dxrot / 4.0f) + (segmentLength / 4.0f * random.nextFloat())*0.5f;
			float y3 = (f * dyrot / 4.0f) + (segmentLength / 4.0f * random.nextFloat())*0.5f;
			strokePath.moveTo(((lastPoint.x) - x3), ((lastPoint.y) - y3));
			strokePath.lineTo(x - x3, y - y3);
			canvas.drawPath(strokePath, paint);	
			unionBounds(strokePath);
		}
		
		// The loop draws one cross stroke per quarter segmentLength of travel: d 25 with
		// segmentLength 20 gives 5. Below a quarter, numStrokes is 0, the loop is skipped and step
		// is never computed.
		float d = distanceToLast(x, y);

		int numStrokes = (int)(d / (segmentLength / 4));
		// Cross strokes reuse the rescaled rotated vector. Each one spans 1.3 vectors either side,
		// about 2.6 segmentLength in total, whatever the distance moved.
		float vX = dxrot;
		float vY = dyrot;
		float overlap = 1.3f;
		float ovx = (vX * overlap);
		float ovy = (vY * overlap);
		float px1 = lastPoint.x + ovx;
		float py1 = lastPoint.y + ovy;
		float px2 = lastPoint.x - ovx;
		float py2 = lastPoint.y - ovy;
		
		// cross strokes spread along the segment
		for (int count = 0; count < numStrokes; count++)
		{
			strokePath.reset();

			float step = d / numStrokes;
			// Positions advance count/numStrokes along the raw offset dx1, dy1, plus up to half a
			// step of jitter.
			float dx3 = (count * dx1 / numStrokes) + (random.nextFloat() * step) * 0.5f;
			float dy3 = (count * dy1 / numStrokes) + (step * random.nextFloat()) * 0.5f;
	
			strokePath.moveTo(dx3 + px1, dy3 + py1);
			strokePath.lineTo(dx3 + px2, dy3 + py2);
			
			canvas.drawPath(strokePath, paint);
			unionBounds(strokePath);
		}
	}
	
}
