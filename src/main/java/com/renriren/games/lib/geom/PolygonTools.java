/*
 * Generates random simple polygons, fits polygons into screen rectangles, picks well-shaped
 * triangles out of a polygon's segments and scatters random quadrilaterals inside a polygon.
 * randomPolygon retries tryRandomPolygon, which grows a regular polygon one vertex at a time. That
 * method uses isDegenerate to reject crossings and crowded layouts, then has centerAndAlign rotate
 * the polygon about the midpoint of its longest diagonal. generatePolygons takes candidates from
 * generateUntilValid and tryMakeQuad and drops any that contain a centroid of the given triangles.
 * Scaling and shifting go through ViewTransform, which fitToBounds fills and applies.
 */
package com.renriren.games.lib.geom;

import com.renriren.games.lib.ArrayUtils;

import java.util.Random;

public class PolygonTools {
	private PolygonTools() {
	}

	/**
	 * Shared by randomIndices and tryRandomPolygon, so each call's draws depend on how many draws
	 * earlier calls made.
	 */
	static Random random = new Random();

	public static class ViewTransform {
		/**
		 * The defaults are the identity: unit scale about the origin and a zero offset.
		 */
		float centerX, centerY, scaleX = 1, scaleY = 1, offsetX, offsetY;
	}

	/**
	 * Scales about the center first and translates second; translating first would let the scale
	 * stretch the offset as well.
	 */
	public static void applyTransform(Polygon polygon, ViewTransform transform) {
		polygon.scale(transform.centerX, transform.centerY, transform.scaleX, transform.scaleY);
		polygon.translate(transform.offsetX, transform.offsetY);
	}

	public static void applyTransformToTriangle(Triangle triangle, ViewTransform transform) {
		triangle.scale(transform.centerX, transform.centerY, transform.scaleX, transform.scaleY);
		triangle.translate(transform.offsetX, transform.offsetY);
	}

	/**
	 * Reorders the array returned by getSegments in place and returns min(kept, count) entries,
	 * with kept triangles ordered from the largest minimum altitude down.
	 */
	public static Triangle[] selectLargestTriangles(Polygon polygon, int count) {
		Triangle[] triangulation = polygon.getSegments();
		
		int len = triangulation.length - 1;
		// drop thin triangles, sort the rest by descending minimum altitude
		for(int i=0; i<=len; i++) {
			if(triangulation[i].maxAltitude() > triangulation[i].minAltitude() * 3) {
				// The last unchecked triangle moves into this slot and len shrinks; i-- makes the
				// loop test the moved one. Example: altitudes 2 and 8 give a ratio of 4, above 3,
				// so that triangle goes.
				triangulation[i] = triangulation[len--];
				i--;
			} else {
				for(int x=i+1; x<=len; x++) {
					// The second test keeps a thin triangle that has not yet been reached for
					// removal from being swapped forward into a kept slot.
					if(triangulation[i].minAltitude() < triangulation[x].minAltitude()
						&& triangulation[x].maxAltitude() <= triangulation[x].minAltitude() * 3) {
						Triangle temp = triangulation[i];
						triangulation[i] = triangulation[x];
						triangulation[x] = temp;
					}
				}
			}
		}
		
		return ArrayUtils.copyOf(triangulation, len + 1 < count ? len + 1 : count);
	}

	/**
	 * Example on x: xs from 10 to 30 with left 0 and width 100 give centerX 20, scaleX 5 and
	 * offsetX 30, so x 10 maps to (10-20)*5+20+30 = 0 and x 30 to 100. A zero extent on an axis
	 * makes that scale infinite or NaN.
	 */
	public static void fitToBounds(Polygon polygon, ViewTransform transform,
			float left, float top, float width, float height) {
		float xMin = polygon.xs[0],
			xMax = xMin,
			yMin = polygon.ys[0],
			yMax = yMin;
		for (int i = 1; i < polygon.xs.length; i++) {
			if (polygon.xs[i] < xMin) xMin = polygon.xs[i];
			if (polygon.xs[i] > xMax) xMax = polygon.xs[i];
			if (polygon.ys[i] < yMin) yMin = polygon.ys[i];
			if (polygon.ys[i] > yMax) yMax = polygon.ys[i];
		}

		transform.centerX = (xMin + xMax) / 2;
		transform.centerY = (yMin + yMax) / 2;

		transform.scaleX = width / (xMax - xMin);
		transform.scaleY = height / (yMax - yMin);

		// Scaling about the center leaves the center fixed, so this shift alone moves it to the
		// middle of the target rectangle.
		transform.offsetX = width / 2 + left - transform.centerX;
		transform.offsetY = height / 2 + top - transform.centerY;

		applyTransform(polygon, transform);
	}

	/**
	 * The check runs after each call, so the 51st call returns null whatever it produced and only
	 * the first 50 calls can succeed.
	 */
	private static Polygon generateUntilValid(Polygon polygon, Polygon[] completed) {
		Polygon p = null;
		int tries = 0;
		while (p == null) {
			p = tryMakeQuad(polygon, completed);
			tries++;

			if (tries > 50) {
				return null;
			}
		}

		return p;
	}

	private static Polygon tryMakeQuad(Polygon polygon, Polygon[] completed) {
		// A polygon 200 units tall gives maxDist 20 and threshold 10.
		float maxDist = (polygon.maxY() - polygon.minY()) / 10;
		float threshold = maxDist / 2;

		// Picks may repeat; any repeat rejects the whole attempt instead of redrawing.
		int[] indices = randomIndices(polygon, 4);
		if (indices[0] == indices[1] || indices[0] == indices[2] || indices[0] == indices[3]
			|| indices[1] == indices[2] || indices[1] == indices[3]
			|| indices[2] == indices[3]) return null;

		// The first two corners are midpoints of two vertex pairs, and the first must lie inside
		// the polygon.
		float x1 = (polygon.xs[indices[0]] + polygon.xs[indices[1]]) / 2,
			y1 = (polygon.ys[indices[0]] + polygon.ys[indices[1]]) / 2,
			x2 = (polygon.xs[indices[2]] + polygon.xs[indices[3]]) / 2,
			y2 = (polygon.ys[indices[2]] + polygon.ys[indices[3]]) / 2;

		if (!polygon.containsPoint(x1, y1)) {
			return null;
		}

		// theta is perpendicular to the line through the two midpoints; the other two corners come
		// from its cosine and sine scaled by maxDist.
		float theta = Geometry2D.angleBetween(x1, y1, x2, y2) + (float) Math.PI / 2;

		float ax = (float) Math.cos(theta) * maxDist + x2,
			ay = (float) Math.cos(theta) * maxDist + x1,
			bx = (float) Math.sin(theta) * maxDist + y2,
			by = (float) Math.sin(theta) * maxDist + y1;

		float[] xs = new float[] {x1, x2, ax, ay}, ys = new float[] {y1, y2, bx, by};

		// check points
		for (int i = 0; i < 4; i++) {
			// Rejects the quad if one of its edges crosses a polygon edge, one of its corners lies
			// within threshold of a polygon edge, or a polygon vertex lies within threshold of one
			// of its edges; modulo closes both rings.
			for (int j = 0; j < polygon.xs.length; j++) {
				if (Geometry2D.segmentsIntersect(xs[i], ys[i], xs[(i + 1) % 4], ys[(i + 1) % 4],
					polygon.xs[j], polygon.ys[j],
					polygon.xs[(j + 1) % polygon.xs.length], polygon.ys[(j + 1)
						% polygon.ys.length])
					|| Geometry2D.pointToSegmentDistance(polygon.xs[j], polygon.ys[j],
						polygon.xs[(j + 1) % polygon.xs.length], polygon.ys[(j + 1)
							% polygon.ys.length],
						xs[i], ys[i]) < threshold
					|| Geometry2D.pointToSegmentDistance(xs[i], ys[i], xs[(i + 1) % 4],
						ys[(i + 1) % 4], polygon.xs[j],
						polygon.ys[j]) < threshold) return null;
			}
		}

		return new Polygon(xs, ys);
	}

	/**
	 * Each index is drawn independently from the vertex range, so duplicates can occur.
	 */
	public static int[] randomIndices(Polygon polygon, int count) {
		int[] a = new int[count];

		for (int i = 0; i < count; i++) {
			a[i] = random.nextInt(polygon.xs.length);
		}

		return a;
	}

	/**
	 * Returns a transform at its defaults, which applyTransform leaves as a no-op.
	 */
	public static ViewTransform createTransform() {
		new PolygonTools();
		return new ViewTransform();
	}

	/**
	 * A failure, either a null from generateUntilValid or a quad containing a centroid, retries
	 * the same slot and lowers the target by one. Example: amount 3 with one failure on slot 0 and
	 * one on slot 1 ends with one polygon.
	 */
	public static Polygon[] generatePolygons(Polygon polygon, Triangle[] theBestShits, int amount) {
		Polygon[] polygons = new Polygon[amount];

		polygonsLoop: for (int i = 0; i < amount; i++) {
			polygons[i] = generateUntilValid(polygon, polygons);

			// validate: keep only polygons that contain none of the triangle centroids
			if (polygons[i] != null) {
				boolean covered = false;
				for (Triangle t : theBestShits) {
					float tCx = t.centroidX(), tCy = t.centroidY();
					if (polygons[i].containsPoint(tCx, tCy)) {
						covered = true;
						break;
					}
				}
				if (!covered) continue polygonsLoop;
			}
			i--;
			amount--;

			if (amount == 0) break polygonsLoop;
		}
		return ArrayUtils.copyOf(polygons, amount);
	}

	/**
	 * Checks every vertex pair for the farthest one. It then rotates about their midpoint by π/2
	 * minus the angle from A to B, so that direction ends at π/2 as angleBetween measures it.
	 */
	public static void centerAndAlign(Polygon polygon) {
		int markA = 0, markB = 0;
		float distance = 0;
		for (int i = 0; i < polygon.xs.length; i++) {
			for (int j = i + 1; j < polygon.xs.length; j++) {
				float d = Geometry2D.distance(polygon.xs[i], polygon.ys[i], polygon.xs[j],
					polygon.ys[j]);
				if (d > distance) {
					distance = d;
					markA = i;
					markB = j;
				}
			}
		}
		float pointAX = polygon.xs[markA], pointBX = polygon.xs[markB],
			pointAY = polygon.ys[markA], pointBY = polygon.ys[markB];
		polygon.rotate((pointAX + pointBX) / 2, (pointAY + pointBY) / 2, (float) Math.PI / 2
			- Geometry2D.angleBetween(pointAX, pointAY, pointBX, pointBY));
	}

	/**
	 * Retries with no limit until tryRandomPolygon returns a polygon.
	 */
	public static Polygon randomPolygon(int amount, int maxPoints) {
		Polygon polygon = null;
		while (polygon == null) {
			polygon = tryRandomPolygon(amount, maxPoints);
		}

		return polygon;
	}

	private static Polygon tryRandomPolygon(int amount, int maxPoints) {
		float[] xs = new float[maxPoints];
		float[] ys = new float[maxPoints];

		// Starts from a regular amount-gon of radius 50 about the origin; amount 4 gives (50,0),
		// (0,50), (-50,0) and (0,-50).
		float x = 0, y = 0, r = 50;
		int i, attempts = 0;
		for (i = 0; i < amount; i++) {
			double angle = (Math.PI * 2 * i) / amount;
			xs[i] = (float) Math.cos(angle) * r + x;
			ys[i] = (float) Math.sin(angle) * r + y;
		}

		// insert more points
		for (; i < maxPoints; i++) {
			if (attempts > 10) return null;

			// seg falls in 0..i-3, so i must exceed 2 or nextInt throws.
			int seg = random.nextInt(i - 2);
			// The new point lies 0.7 to 1.3 edge lengths from xs[seg], turned off the edge
			// direction by π/3.3 to π/2.7.
			float d = Geometry2D.distance(xs[seg], ys[seg], xs[seg + 1], ys[seg + 1])
				* (0.6f * random.nextFloat() + 0.7f);
			float angle = Geometry2D.angleBetween(xs[seg], ys[seg], xs[seg + 1], ys[seg + 1])
				- ((float) Math.PI / (2.7f + (random.nextFloat() * 0.6f)));

			float px = xs[seg] + (float) Math.cos(angle) * d,
				py = ys[seg] + (float) Math.sin(angle) * d;

			// copy the rest
			for (int j = i; j > seg; j--) {
				xs[j] = xs[j - 1];
				ys[j] = ys[j - 1];
			}

			// insert new point
			xs[seg + 1] = px;
			ys[seg + 1] = py;

			// Only the first i+1 points are tested. A rejected point is removed by shifting the
			// tail back, and i-- retries the same slot. Any coordinates isDegenerate nudged stay
			// nudged.
			if (isDegenerate(xs, ys, i + 1, true, true)) {
				attempts++;
				for (int j = seg + 1; j < i; j++) {
					xs[j] = xs[j + 1];
					ys[j] = ys[j + 1];
				}

				i--;
			}
		}

		if (isDegenerate(xs, ys, maxPoints, true, true)) return null;

		// A RuntimeException from building or aligning becomes null, which randomPolygon treats as
		// one more retry.
		try {
			Polygon polygon = new Polygon(xs, ys);
			centerAndAlign(polygon);
			return polygon;
		} catch (RuntimeException ex) {
			return null;
		}
	}

	/**
	 * Treats the first maxPoints entries as a closed ring. It returns true when non-adjacent edges
	 * cross, when the flags allow, when two vertices lie closer than 15, or when a vertex off an
	 * edge lies within 30 of it by perpendicularDistance.
	 */
	private static boolean isDegenerate(float[] xs2, float[] ys2, int maxPoints,
			boolean checkNearSegments, boolean checkShortEdges) {
		// check for intersecting edges
		for (int i = 0; i < maxPoints; i++) {
			for (int j = i + 2; j < maxPoints; j++) {
				// Skips edge pairs that share a vertex through the wrap; with 5 points, edges 0
				// and 4 share vertex 0.
				if ((j + 1) % maxPoints == i) continue;

				if (Geometry2D.segmentsIntersect(xs2[i], ys2[i], xs2[(i + 1) % maxPoints],
					ys2[(i + 1) % maxPoints], xs2[j], ys2[j], xs2[(j + 1) % maxPoints],
					ys2[(j + 1) % maxPoints])) {
					return true;
				}
			}
		}

		// nudge almost parallel edges apart
		for (int i = 0; i < maxPoints; i++) {
			for (int j = i + 2; j < maxPoints; j++) {
				if ((j + 1) % maxPoints == i) continue;

				float diff = Geometry2D.angleBetween(xs2[i], ys2[i], xs2[(i + 1) % maxPoints],
					ys2[(i + 1) % maxPoints])
					- Geometry2D.angleBetween(xs2[j], ys2[j], xs2[(j + 1) % maxPoints],
						ys2[(j + 1) % maxPoints]);
				// Edges within π/100 of each other move vertex i by (+3, +3) and vertex j by (-3,
				// +3). This writes into the caller's arrays before the distance checks run.
				if (Math.abs(diff) < Math.PI / 100) {
					xs2[i] += 3f;
					ys2[i] += 3f;

					xs2[j] -= 3f;
					ys2[j] += 3f;
				}
			}
		}

		// check for too close points
		if (checkShortEdges) {
			for (int i = 0; i < maxPoints; i++) {
				for (int j = i + 1; j < maxPoints; j++) {
					if (Geometry2D.distance(xs2[i], ys2[i], xs2[j],
						ys2[j]) < 15f) {
						return true;
					}
				}
			}
		}

		if (checkNearSegments) {
			for (int i = 0; i < maxPoints; i++) {
				for (int j = 0; j < maxPoints; j++) {
					if (j == i || j == (i + 1) % maxPoints) continue;

					if (Geometry2D.perpendicularDistance(xs2[i], ys2[i],
						xs2[(i + 1) % maxPoints],
						ys2[(i + 1) % maxPoints], xs2[j],
						ys2[j]) < 30f) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Delegates to fitToBounds, with x and y as the rectangle's left and top.
	 */
	public static void fitToViewport(Polygon polygon, ViewTransform transform, float x, float y,
			float width, float height) {
		fitToBounds(polygon, transform, x, y, width, height);
	}
}
