package com.jallalin.studio.stroke;

/**
 * Points are equal when their coordinates match; values are not compared.
 */
public class StrokePoint {
	/**
	 * X and Y coordinates of stroke point.
	 */
	public float x, y;
	/**
	 * Brush-specific values recorded at this point.
	 */
	public float[] values;

	public StrokePoint() {
	}

	public void setXY(float nx, float ny) {
		x = nx;
		y = ny;
	}

	@Override
	public boolean equals(Object obj) {
		StrokePoint point2 = (StrokePoint)obj;
		return point2.x == x && point2.y == y;
	}

	public StrokePoint(float nx, float ny) {
		x = nx;
		y = ny;
	}

	/**
	 * Copies coordinates only; this point's values array stays as it was.
	 */
	public void copyFrom(StrokePoint point2) {
		x = point2.x;
		y = point2.y;
	}
}
