/*
 * Holds one triangle as three float vertices and offers shape queries: centroid, area, altitudes
 * and bounds. It also rotates, scales and translates in place. translate also moves children while
 * linked is set, and rotate and scale clear linked, so later translations stop reaching children.
 */
package com.renriren.games.lib.geom;

import com.cysano.PolygonTriangulator;

import java.io.Serializable;

public class Triangle implements Serializable {
	public float x1, y1, x2, y2, x3, y3;
	boolean linked = false;
	Triangle[] children;

	public Triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	public void setVertices(float x1, float y1, float x2, float y2, float x3, float y3) {
		this.x1 = x1;
		this.x2 = x2;
		this.x3 = x3;
		this.y1 = y1;
		this.y2 = y2;
		this.y3 = y3;
	}

	public float centroidX() {
		return (x1 + x2 + x3) / 3;
	}

	public float centroidY() {
		return (y1 + y2 + y3) / 3;
	}

	public Triangle copy() {
		return new Triangle(x1, y1, x2, y2, x3, y3);
	}

	public float area() {
		// Shoelace formula; the absolute value makes the result the same for either winding order.
		return Math.abs(x2 * y1 - x1 * y2 + (y2 * x3 - x2 * y3) + (x1 * y3 - x3 * y1)) / 2f;
	}

	public float minAltitude() {
		float[] h = altitudes();

		return Math.min(h[0], Math.min(h[1], h[2]));
	}

	/**
	 * Each entry is the sine of the angle at one vertex times an adjacent edge, giving that edge's
	 * far end's distance from the other side. For (0,0), (3,0), (0,4) the first entry is
	 * sin(π/2)·3 = 3, the distance of (3,0) from the y axis.
	 */
	public float[] altitudes() {
		return new float[] {
			Math.abs((float) Math.sin(Geometry2D.angleBetween(x1, y1, x2, y2)
				- Geometry2D.angleBetween(x1, y1, x3, y3))
				* Geometry2D.distance(x1, y1, x2, y2)),
			Math.abs((float) Math.sin(Geometry2D.angleBetween(x2, y2, x3, y3)
				- Geometry2D.angleBetween(x2, y2, x1, y1))
				* Geometry2D.distance(x2, y2, x3, y3)),
			Math.abs((float) Math.sin(Geometry2D.angleBetween(x3, y3, x1, y1)
				- Geometry2D.angleBetween(x3, y3, x2, y2))
				* Geometry2D.distance(x3, y3, x1, y1))
		};
	}

	public float maxAltitude() {
		float[] h = altitudes();

		return Math.max(h[0], Math.max(h[1], h[2]));
	}

	public float maxX() {
		return Math.max(Math.max(x1, x2), x3);
	}

	public float maxY() {
		return Math.max(Math.max(y1, y2), y3);
	}

	public float minX() {
		return Math.min(Math.min(x1, x2), x3);
	}

	public float minY() {
		return Math.min(Math.min(y1, y2), y3);
	}

	public void rotate(float cx, float cy, float angle) {
		// Each vertex becomes a radius and angle about (cx, cy), its angle is advanced by angle,
		// and the point is rebuilt from them.
		float hyp = (float) Math.sqrt((x1 - cx) * (x1 - cx) + (y1 - cy) * (y1 - cy));
		float oldAngle = Geometry2D.angleBetween(cx, cy, x1, y1);
		x1 = ((float) Math.cos(angle + oldAngle) * hyp) + cx;
		y1 = ((float) Math.sin(angle + oldAngle) * hyp) + cy;
		
		hyp = (float) Math.sqrt((x2 - cx) * (x2 - cx) + (y2 - cy) * (y2 - cy));
		oldAngle = Geometry2D.angleBetween(cx, cy, x2, y2);
		x2 = ((float) Math.cos(angle + oldAngle) * hyp) + cx;
		y2 = ((float) Math.sin(angle + oldAngle) * hyp) + cy;
		
		hyp = (float) Math.sqrt((x3 - cx) * (x3 - cx) + (y3 - cy) * (y3 - cy));
		oldAngle = Geometry2D.angleBetween(cx, cy, x3, y3);
		x3 = ((float) Math.cos(angle + oldAngle) * hyp) + cx;
		y3 = ((float) Math.sin(angle + oldAngle) * hyp) + cy;
		
		linked = false;
	}

	public void scale(float cx, float cy, float factorX, float factorY) {
		x1 = (x1 - cx) * factorX + cx;
		y1 = (y1 - cy) * factorY + cy;
		x2 = (x2 - cx) * factorX + cx;
		y2 = (y2 - cy) * factorY + cy;
		x3 = (x3 - cx) * factorX + cx;
		y3 = (y3 - cy) * factorY + cy;
		
		linked = false;
	}

	public Polygon toPolygon() {
		return new Polygon(new float[] {x1, x2, x3}, new float[] {y1, y2, y3});
	}

	public void translate(float x, float y) {
		x1 = x1 + x;
		y1 = y1 + y;
		x2 = x2 + x;
		y2 = y2 + y;
		x3 = x3 + x;
		y3 = y3 + y;
		
		if (linked) for (Triangle t : children) t.translate(x, y);
	}

	/**
	 * Copies the a, b and c points of the triangulator's triangle; linked stays false and children
	 * null.
	 */
	public Triangle(PolygonTriangulator.Triangle t) {
		x1 = t.a.x;
		y1 = t.a.y;
		
		x2 = t.b.x;
		y2 = t.b.y;
		
		x3 = t.c.x;
		y3 = t.c.y;
	}
}
