/*
 * Holds a four-corner shape as four shared Vector2 objects, kept both in named fields and in an
 * array in A, B, C, D order. Transforms change each corner in place. contains runs the
 * winding-number test on the array, so the array must hold the same objects as the fields.
 */
package com.cysano.math;

public class Quad {
	protected Vector2[] vertices;
	protected Vector2 vertexA;
	protected Vector2 vertexB;
	protected Vector2 vertexC;
	protected Vector2 vertexD;
	public Quad() {
		vertexA = new Vector2();
		vertexB = new Vector2();
		vertexC = new Vector2();
		vertexD = new Vector2();
		vertices = new Vector2[]{vertexA, vertexB, vertexC, vertexD};
	}
	public boolean contains(final Vector2 test) {
        return test.isInsidePolygon(vertices);
    }

	public Vector2 getVertexA() {
		return vertexA;
	}
	public Vector2 getVertexB() {
		return vertexB;
	}
	public Vector2 getVertexC() {
		return vertexC;
	}
	public Vector2 getVertexD() {
		return vertexD;
	}
	
	public void rotate(final float angle) {
		vertexA.rotate(angle);
		vertexB.rotate(angle);
		vertexC.rotate(angle);
		vertexD.rotate(angle);
	}
	public void scale(final float sx, final float sy) {
		vertexA.scale(sx, sy);
		vertexB.scale(sx, sy);
		vertexC.scale(sx, sy);
		vertexD.scale(sx, sy);
	}
	public void setVertexA(final Vector2 vec) {
		vertexA = vec;
		// Both the field and the array slot are replaced; updating only the field would leave
		// contains testing the old corner.
		vertices[0] = vec;
	}
	public void setVertexB(final Vector2 vec) {
		vertexB = vec;
		vertices[1] = vec;
	}
	public void setVertexC(final Vector2 vec) {
		vertexC = vec;
		vertices[2] = vec;
	}
	public void setVertexD(final Vector2 vec) {
		vertexD = vec;
		vertices[3] = vec;
	}
	public void translate(final float dx, final float dy) {
		vertexA.translate(dx, dy);
		vertexB.translate(dx, dy);
		vertexC.translate(dx, dy);
		vertexD.translate(dx, dy);
	}
}
