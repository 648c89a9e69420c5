package com.renriren.games.lib.geom;

public abstract class Geometry2D {

	private static float intersectX,intersectY;
	
	public static float angle(float dx, float dy) {
		return (float) Math.atan2(dy, dx);
	}

	public static float angleBetween(float ax, float ay, float bx, float by) {
		return angle(bx - ax, by - ay);
	}

	public static float quadraticBezier(float p0, float h, float p1, float mu) {
		return (1 - mu) * (1 - mu) * p0 + 2 * (1 - mu) * mu * h + mu * mu * p1;
	}

	/**
	 * Blends the curve value over p0, h, h1 weighted by (1 - mu) with the
	 * curve value over h, h1, p1 weighted by mu.
	 * 
	 * @param p0 Beginning point
	 * @param h
	 *            Handle
	 * @param h1 Handle
	 * @param p1 Ending point
	 * @param mu
	 *            Value between 0-1 that is the % of the way through the curve
	 *            the point will be calculated
	 * @return the blended value for the given position
	 */
	public static float blendQuadraticBezier(float p0, float h, float h1,
			float p1, float mu) {
		return quadraticBezier(p0, h, h1, mu) * (1 - mu)
				+ quadraticBezier(h, h1, p1, mu) * mu;
	}

	// Orders both segments by x and passes the one starting further left first.
	public static boolean segmentsIntersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		float swap;
		if (x2 < x1) {
			swap = x2;
			x2 = x1;
			x1 = swap;
			swap = y2;
			y2 = y1;
			y1 = swap;
		}
		if (x4 < x3) {
			swap = x4;
			x4 = x3;
			x3 = swap;
			swap = y4;
			y4 = y3;
			y3 = swap;
		}
		if (x3 < x1) {
			return segmentIntersection(x3, y3, x4, y4, x1, y1, x2, y2);
		}
		return segmentIntersection(x1, y1, x2, y2, x3, y3, x4, y4);
	}

	/**
	 * Calculates the intersection point between two lines. use getIntersectX
	 * and getIntersectY to read the result.
	 */
	public static boolean lineIntersection(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		float a1,a2,b1,b2;

		if ((x1 == x2) && (y1 == y2)) {
			return false;
		}
		if ((x3 == x4) && (y4 == y3)) {
			return false;
		}

		if (x1 == x2) {
			if (x3 == x4) {
				return false;
			}

			intersectX = x1;
			a2 = (y4 - y3) / (x4 - x3);
			b2 = y3 - a2 * x3;
			intersectY = a2 * intersectX + b2;

			return true;
		}
		if (x3 == x4) {
			intersectX = x3;
			a1 = (y2 - y1) / (x2 - x1);
			b1 = y1 - a1 * x1;
			intersectY = a1 * intersectX + b1;

			return true;
		}

		a1 = (y2 - y1) / (x2 - x1); // Slopes
		a2 = (y4 - y3) / (x4 - x3); // Slopes

		b1 = y1 - a1 * x1; // y intercepts
		b2 = y3 - a2 * x3; // y intercepts

		if (a1 == a2) {
			return false;
		} else {
			// x intercept
			intersectX = (b2 - b1) / (a1 - a2);
			intersectY = a1 * intersectX + b1;

			return true;
		}
	}

	// Tests whether two segments intersect; the point is stored for getIntersectX and getIntersectY.
	public static boolean segmentIntersection(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		float minx1,minx2,maxx1,maxx2,miny1,miny2,maxy1,maxy2;
		float a1,a2,b1,b2;
		boolean intersect;

		minx1 = Math.min(x1, x2);
		minx2 = Math.min(x4, x3);
		maxx1 = Math.max(x1, x2);
		maxx2 = Math.max(x4, x3);
		miny1 = Math.min(y1, y2);
		miny2 = Math.min(y4, y3);
		maxy1 = Math.max(y1, y2);
		maxy2 = Math.max(y4, y3);

		if ((x1 == x2) && (y1 == y2)) {
			return false;
		}
		if ((x3 == x4) && (y4 == y3)) {
			return false;
		}

		if (x1 == x2) {
			if (x3 == x4) {
				return false;
			}

			intersectX = x1;
			a2 = (y4 - y3) / (x4 - x3);
			b2 = y3 - a2 * x3;
			intersectY = a2 * intersectX + b2;
		} else if (x3 == x4) {
			intersectX = x3;
			a1 = (y2 - y1) / (x2 - x1);
			b1 = y1 - a1 * x1;
			intersectY = a1 * intersectX + b1;
		} else if (y1 == y2) {
			if (y3 == y4) {
				return false;
			}

			intersectY = y1;
			a2 = (y4 - y3) / (x4 - x3);
			b2 = y3 - a2 * x3;
			intersectX = (intersectY - b2) / a2;
		} else if (y3 == y4) {
			intersectY = y3;
			a1 = (y2 - y1) / (x2 - x1);
			b1 = y1 - a1 * x1;
			intersectX = (intersectY - b1) / a1;
		} else {
			a1 = (y2 - y1) / (x2 - x1); // Slopes
			a2 = (y4 - y3) / (x4 - x3); // Slopes
			b1 = y1 - a1 * x1; // y intercepts
			b2 = y3 - a2 * x3; // y intercepts

			if (a1 == a2) {
				return false;
			} else {
				// x intercept
				intersectX = (b2 - b1) / (a1 - a2);
				intersectY = a1 * intersectX + b1;
			}
		}

		intersect = (intersectX >= minx1 && intersectX >= minx2
				&& intersectX <= maxx1 && intersectX <= maxx2
				&& intersectY >= miny1 && intersectY >= miny2
				&& intersectY <= maxy1 && intersectY <= maxy2);

		return (intersect);
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		float dx = x2 - x1, dy = y2 - y1;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	public static float perpendicularDistance(float x1, float y1, float x2, float y2, float px, float py) {
		float a, b;
		float dist;

		if (x1 == x2) {
			intersectX = x1;
			intersectY = py;

			return Math.abs(px - x1);
		} else {
			a = (y2 - y1) / (x2 - x1);
			b = y1 - a * x1;

			intersectX = (px + a * py - a * b) / (a * a + 1);
			intersectY = a * intersectX + b;

			if (intersectX < Math.min(x1, x2)
					|| intersectX > Math.max(x1, x2)) {
				return Float.NaN;
			}

			dist = distance(intersectX, intersectY, px, py);

			return dist;
		}
	}

	public static float pointToSegmentDistance(float x1, float y1, float x2, float y2, float px, float py) {
		float ret;

		if (Float.isNaN(ret = perpendicularDistance(x1, y1, x2, y2, px, py))) {
			return Math.min(distance(x1, y1, px, py),distance(x2, y2, px, py));
		} else {
			return ret;
		}
	}

	public static float getIntersectX() {
		return intersectX;
	}

	public static float getIntersectY() {
		return intersectY;
	}
	
}
