/*
 * Mutable integer grid coordinate with value equality on x and y, so it works as a hash key.
 * hashCode x + y*y agrees with equals.
 */
package com.renriren.games.gamelib.gamestates;

public class Point2 {

	public int x, y;

	public Point2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object arg0) {
		Point2 desc = (Point2) arg0;
		return x == desc.x && y == desc.y;
	}

	@Override
	public int hashCode() {
		return x + y * y;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}

	public Point2() {
	}

}
