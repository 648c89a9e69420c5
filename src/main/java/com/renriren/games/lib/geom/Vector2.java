/*
 * Mutable 2D vector starting at (0, 0); length returns its Euclidean norm.
 */
package com.renriren.games.lib.geom;

public class Vector2 {
	public float x, y;

	public Vector2() {

	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y);
	}
}
