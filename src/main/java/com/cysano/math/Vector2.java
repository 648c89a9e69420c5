/*
 * Mutable 2D point of floats that rotate, scale, translate and the setters change in place.
 * isInsidePolygon counts signed edge crossings around this point, and orientation tells it which
 * side of each edge the point lies on.
 */
package com.cysano.math;

public class Vector2 {
	protected float x;
	protected float y;
	public Vector2() {
		
	}
	public float getX() {
		return x;
	}
	public float getY() {
		return y;
	}
	// Winding number test: a non-zero winding means the point lies inside.
	public boolean isInsidePolygon(Vector2[] vertices) {
        int numVertices = vertices.length;
        int winding = 0;
        for (int i = 0; i < numVertices; ++i) {
            // Wraps the last index to 0 so the closing edge is tested, e.g. with 4 vertices i=3
            // pairs with 0.
            int iNext = (i + 1) % numVertices;
            Vector2 A = vertices[i];
            Vector2 B = vertices[iNext];
            if (A.y <= y) {
                if (B.y > y && orientation(A, B) > 0) { //left
                    winding++;
                }
            } else {
                if (B.y <= y && orientation(A, B) < 0) { //right
                    winding--;
                }
            }
        }
        return winding != 0;
    }
	public float orientation(final Vector2 A, final Vector2 B) {
		// Cross product of A→B with A→this; a positive result means this point is left of the
		// edge. E.g. A(0,0), B(1,0), point (0,1): 1*1 - 0*0 = 1.
		return (B.x - A.x) * (y - A.y) - (x - A.x) * (B.y - A.y);
	}
	public float length() {
		return (float)Math.sqrt(x * x + y * y);
	}
	public void rotate(final float angle) {
		final float cosa = (float)Math.cos(angle);
		final float sina = (float)Math.sin(angle);
		// The old values are kept because x is overwritten before y is computed from it. The angle
		// is in radians and rotation is about the origin.
		final float ox = x;
		final float oy = y;
		x = ox * cosa - oy * sina;
		y = ox * sina + oy * cosa;
	}
	public void scale(float sx, float sy) {
		x *= sx;
		y *= sy;
	}
	public void set(float vx, float vy) {
		x = vx;
		y = vy;
	}
	public void setX(float vx) {
		x = vx;
	}
	public void setY(float vy) {
		y = vy;
	}
	public void translate(float dx, float dy) {
		x += dx;
		y += dy;
	}
	public Vector2(float vx, float vy) {
		x = vx;
		y = vy;
	}
}
