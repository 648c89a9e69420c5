/*
 * Models a closed polygon as parallel public arrays xs and ys, where vertex i joins vertex i+1 and
 * the last vertex joins the first. Queries such as containsPoint, containsEdge and castRay walk
 * those edges, while splitByChord and clipAgainst cut the ring into new Polygon pieces using
 * intersection points read from Geometry2D. Three lazy caches hang off the vertices: the
 * triangulator built by getPath, the triangles of getSegments and the edge triangles of
 * thickSegments. rotate, scale and translate move the vertices and patch those caches in place,
 * whereas inflate and toStroke drop them.
 */
package com.renriren.games.lib.geom;

import com.cysano.PolygonTriangulator;
import com.renriren.games.lib.ArrayUtils;

public class Polygon {
	// reflects the velocity about the hit edge and notifies the listener
	private void bounce(Vector2 orig, Vector2 vel, float dist, float x1, float y1,
							  float x2, float y2,
							  float ix, float iy, HitListener li) {
		float velAngle = Geometry2D.angle(vel.x, vel.y);
		float surfaceAngle = Geometry2D.angleBetween(x1, y1, x2, y2) - (float) Math.PI/2;
		// The listener sees the hit point and surfaceAngle before the velocity is changed.
		li.hit(ix, iy, surfaceAngle);
		float velMag = (float) Math.sqrt(vel.x*vel.x+vel.y*vel.y);
		// Simplifies to 2·surfaceAngle − velAngle + π. If angleBetween gives the edge direction e,
		// that is 2e − velAngle, the mirror of the velocity across the edge line; the magnitude
		// from above is kept.
		float newAngle = surfaceAngle - (velAngle - surfaceAngle - (float)Math.PI);
		vel.x = (float) Math.cos(newAngle) * velMag;
		vel.y = (float) Math.sin(newAngle) * velMag;
	}

	public static Polygon[] clipAll(Polygon[] shapes,
			float x1, float y1, float x2, float y2) {
		// Counts the pieces per shape first so the flat result can be sized exactly, then copies
		// them in shape order; an empty input gives an empty array.
		Polygon[][] cliparr = new Polygon[shapes.length][];
		int n = 0;
		for (int i = 0; i < shapes.length; i++) {
			cliparr[i] = shapes[i].clipAgainst(x1, y1, x2, y2);
			n += cliparr[i].length;
		}
		Polygon[] ret = new Polygon[n];
		int ps = 0;
		for (int i = 0; i < cliparr.length; i++) {
			Polygon[] another = cliparr[i];
			for (Polygon pp : another) {
				ret[ps] = pp;
				ps++;
			}
		}
		return ret;
	}

	private static float cross(float x1, float y1,
			float x2, float y2, float x3, float y3) {
		// Sign of the cross product of (x3−x2, y3−y2) with (x1−x2, y1−y2); it is positive when
		// (x1,y1) lies left of the directed line from (x2,y2) to (x3,y3). Example: line
		// (0,0)→(1,0) and point (0,1) give 1·1 − 0·0 = 1.
		return (x3-x2)*(y1-y2) - (x1-x2)*(y3-y2);
	}

	/**
	 * Cached by getPath; point i must stay vertex i, because the transforms move points in place
	 * by index.
	 */
	PolygonTriangulator triangulator;

	/**
	 * Vertices run (x,y),(x+w,y),(x+w,y+h),(x,y+h); rect(1,2,3,4) gives xs {1,4,4,1} and ys
	 * {2,2,6,6}.
	 */
	public static Polygon rect(float x, float y, float w, float h) {
		float x2 = w + x;
		float y2 = h + y;
		return new Polygon(new float[]{x, x2, x2, x}, new float[]{y, y, y2, y2});
	}

	/**
	 * Places arcs vertices evenly at angle i·2π/arcs, starting at (oX+size, oY). With arcs 4 and
	 * size 10 at the origin, this gives about (10,0),(0,10),(−10,0),(0,−10).
	 */
	public static Polygon circle(int oX, int oY, int arcs, int size) {
		float[] xs = new float[arcs];
		float[] ys = new float[arcs];
		for (int i = 0; i < arcs; i++) {
			float r = size;
			double a = i * Math.PI*2 / arcs;
			float sinX = (float) Math.cos(a) * r;
			float sinY = (float) Math.sin(a) * r;
			xs[i] = oX + sinX;
			ys[i] = oY + sinY;
		}
		return new Polygon(xs, ys);
	}

	/**
	 * Triangulation cache filled by getSegments; it is nulled only by inflate and toStroke.
	 */
	Triangle[] segments;
	/**
	 * Two triangles per edge, built by thickSegments.
	 */
	Triangle[] strokeSegments;
	/**
	 * Set by rotate and cleared by thickSegments; scale and translate move strokeSegments directly
	 * and leave it alone.
	 */
	boolean dirty;
	public float[] xs;
	public float[] ys;

	/**
	 * Plain mean of the vertex coordinates, not the area centroid; with no vertices it divides 0
	 * by 0 and yields NaN.
	 */
	public float centerX() {
		float x = 0;
		for (int i = 0; i < xs.length; i++) {
			x += xs[i];
		}
		return x / xs.length;
	}

	public float centerY() {
		float y = 0;
		for (int i = 0; i < xs.length; i++) {
			y += ys[i];
		}
		return y / xs.length;
	}

	/**
	 * The new Polygon starts with no caches, so its triangulation is rebuilt on first use.
	 */
	public Polygon copy() {
		return new Polygon(ArrayUtils.copyOf(xs, xs.length),
				ArrayUtils.copyOf(ys, ys.length));
	}

	public float maxX() {
		// Seeds from vertex 0, so an empty polygon throws ArrayIndexOutOfBoundsException; the same
		// holds for minX, maxY and minY.
		float max = xs[0];
		for (int i = 1; i < xs.length; i++) {
			if (xs[i] > max) {
				max = xs[i];
			}
		}
		return max;
	}

	public float minX() {
		float min = xs[0];
		for (int i = 1; i < xs.length; i++) {
			if (xs[i] < min) {
				min = xs[i];
			}
		}
		return min;
	}

	public float maxY() {
		float max = ys[0];
		for (int i = 1; i < xs.length; i++) {
			if (ys[i] > max) {
				max = ys[i];
			}
		}
		return max;
	}

	public float minY() {
		float min = ys[0];
		for (int i = 1; i < xs.length; i++) {
			if (ys[i] < min) {
				min = ys[i];
			}
		}
		return min;
	}

	/**
	 * An edge of the ring that matches the segment exactly, in either direction, counts at once.
	 * Otherwise the segment's midpoint and both quarter points must be inside and it must cross no
	 * edge, so an interior diagonal also qualifies.
	 */
	public boolean containsEdge(float x1, float y1, float x2, float y2) {
		for (int i = 0; i < xs.length; i++) {
			float tX1 = xs[i];
			float tY1 = ys[i];
			float tX2 = xs[(i + 1) % xs.length];
			float tY2 = ys[(i + 1) % xs.length];

			if (tX1 == x1 && tY1 == y1 && tX2 == x2 && tY2 == y2) {
				return true;
			}
			if (tX2 == x1 && tY2 == y1 && tX1 == x2 && tY1 == y2) {
				return true;
			}
		}
		boolean mid = containsPoint((x2 + x1) / 2, (y2 + y1) / 2);
		boolean s1 = containsPoint((x1 * 3 + x2) / 4, (3 * y1 + y2) / 4);
		boolean s3 = containsPoint((x2 * 3 + x1) / 4, (y2 * 3 + y1) / 4);
		// intersectsSegment skips edges that share an endpoint, so a diagonal between two vertices
		// is not rejected for touching them.
		boolean in = !intersectsSegment(x1, y1, x2, y2);
		return mid && s3 && s1 && in;
	}

	/**
	 * Adds up the areas of the getSegments triangles, so the result is the area they cover; the
	 * first call builds the triangulation.
	 */
	public float perimeter() {
		float res = 0;
		for (Triangle t : getSegments()) {
			res += t.area();
	}
	return res;
	}

	/**
	 * Adding the length lets indices from −length up to 2·length−1 wrap; with 4 vertices, −1 maps
	 * to 3 and 4 maps to 0.
	 */
	public float wrappedY(int i) {
		return ys[(i + xs.length) % xs.length];
	}

	public float wrappedX(int i) {
		return xs[(i + xs.length) % xs.length];
	}

	/**
	 * Triangulates once and caches the result; the transforms then move these triangles in place
	 * rather than triangulating again.
	 */
	public Triangle[] getSegments() {
		if (segments != null) {
			return segments;
		}
		PolygonTriangulator path = getPath();
		path.triangulate();
		segments = new Triangle[path.triangles.size()];
		for (int i = 0; i < segments.length; i++) {
			segments[i] = new Triangle(path.triangles.get(i));
		}
		return segments;
	}

	/**
	 * Cuts the ring along a segment that crosses exactly two edges and returns the two sides, or a
	 * single copy otherwise; identical endpoints throw.
	 */
	public Polygon[] splitByChord(float x1, float y1, float x2, float y2) {
		if (x1 == x2 && y1 == y2) {
			throw new RuntimeException();
		}
		int hits = 0;
		float ix1 = 0;
		float iy1 = 0;
		float ix2 = 0;
		float iy2 = 0;
		int edge1 = 0;
		int edge2 = 0;
		for (int i = 0; i < xs.length; i++) {

			float wx = xs[(i + 1) % xs.length];
			float wy = ys[(i + 1) % xs.length];
			float ox = xs[i];
			float oy = ys[i];
			// Edges are visited in ring order, so edge1 < edge2. The intersection getters take no
			// arguments and are read straight after the call that found the hit.
			if (Geometry2D.segmentsIntersect(wx, wy, ox, oy, x1, y1, x2, y2)) {
				if (hits == 0) {
					ix1 = Geometry2D.getIntersectX();
					iy1 = Geometry2D.getIntersectY();
					edge1 = i;
				}
				if (hits == 1) {
					ix2 = Geometry2D.getIntersectX();
					iy2 = Geometry2D.getIntersectY();
					edge2 = i;
				}
				hits++;
			}
		}
		// a chord ending in an existing vertex is not split
		for (int i = 0; i < xs.length; i++) {
			float ox = xs[i];
			float oy = ys[i];
			if (ix1 == ox && iy1 == oy) {
				hits = 1;
			}
			if (ix2 == ox && iy2 == oy) {
				hits = 1;
			}
		}
		// Zero, one or more than two crossings, or a crossing that lands on a vertex, all return
		// an unchanged copy.
		if (hits != 2) {
			return new Polygon[]{copy()};
		}

		// The first piece holds ix1, vertices edge1+1..edge2 and ix2; the second walks from ix2
		// round the rest of the ring back to ix1. Example: square (0,0),(4,0),(4,4),(0,4) cut by
		// (2,−1)→(2,5) hits edge 0 at (2,0) and edge 2 at (2,4), giving (2,0),(4,0),(4,4),(2,4)
		// and (2,4),(0,4),(0,0),(2,0).
		int pts1 = edge2 - edge1 + 2;
		int pts2 = xs.length - pts1 + 4;
		float[] xs1 = new float[pts1];
		float[] ys1 = new float[pts1];
		float[] xs2 = new float[pts2];
		float[] ys2 = new float[pts2];
		xs1[0] = ix1;
		ys1[0] = iy1;
		int n = 1;
		for (int i = edge1+1; i <= edge2; i++) {
			xs1[n] = xs[i];
			ys1[n] = ys[i];
			n++;
		}
		xs1[n] = ix2;
		ys1[n] = iy2;
		n++;
		// Guards the size arithmetic, so a count mismatch throws instead of leaving unfilled
		// slots.
		if (n != pts1) {
			throw new RuntimeException("n="+n+" pts2="+pts1);
		}
		xs2[0] = ix2;
		ys2[0] = iy2;
		n = 1;
		// The modulo wraps past the last vertex, and the walk stops at vertex edge1+1, which
		// already belongs to the first piece.
		for (int i = edge2 + 1; i % xs.length != edge1 + 1; i++) {
			xs2[n] = xs[i % xs.length];
			ys2[n] = ys[i % xs.length];
			n++;
		}
		xs2[n] = ix1;
		ys2[n] = iy1;
		n++;
		if (n != pts2) {
			throw new RuntimeException("n=" + n + " pts1=" + pts2);
		}
		return new Polygon[]{new Polygon(xs2, ys2), new Polygon(xs1, ys1)};
	}

	/**
	 * Orders the endpoints by x, so the hits below are ranked from the left end of the line.
	 */
	public Polygon[] clipAgainst(float x1, float y1, float x2, float y2) {
		if (x1 > x2) {
			float tmpX = x1;
			float tmpY = y1;
			x1 = x2;
			y1 = y2;
			x2 = tmpX;
			y2 = tmpY;
		}
		Polygon[] pieces = new Polygon[]{copy()};
		// Sized by vertex count, since each edge adds at most one hit.
		float[] ax = new float[xs.length];
		float[] ay = new float[ys.length];
		int hits = 0;
		for (int i = 0; i < xs.length; i++) {
			float wx = xs[(i + 1) % xs.length];
			float wy = ys[(i + 1) % xs.length];
			float ox = xs[i];
			float oy = ys[i];
			if (Geometry2D.segmentsIntersect(wx, wy, ox, oy, x1, y1, x2, y2)) {
				ax[hits] = Geometry2D.getIntersectX();
				ay[hits] = Geometry2D.getIntersectY();
				hits++;
			}
		}
		if (hits < 2) {
			return pieces;
		}
		// Hits are sorted by position along the line from (x1,y1) to (x2,y2).
		for (int i = 0; i < hits; i++) {
			for (int j = i + 1; j < hits; j++) {
				// Swaps when hit i lies further along the line than hit j, judged by the dot
				// product with the line direction. On (0,0)→(10,0), hits at x=7 then x=3 give
				// (7−3)·10 > 0, so they are swapped.
				if ((ax[i] - ax[j]) * (x2 - x1) + (ay[i] - ay[j]) * (y2 - y1) > 0) {
					float tt = ax[i];
					ax[i] = ax[j];
					ax[j] = tt;
					tt = ay[i];
					ay[i] = ay[j];
					ay[j] = tt;
				}
			}
		}
		// An endpoint inside the polygon is replaced by the midpoint of its two nearest hits, and
		// the nearest hit is dropped; the end point is handled the same way with the last two
		// hits.
		if (containsPoint(x1, y1)) {
			x1 = (ax[0] + ax[1]) / 2;
			y1 = (ay[0] + ay[1]) / 2;
			for (int i = 0; i < hits - 1; i++) {
				ay[i] = ay[i + 1];
				ax[i] = ax[i + 1];
			}
			hits--;
		}
		if (hits < 2) {
			return pieces;
		}
		if (containsPoint(x2, y2)) {
			x2 = (ax[hits - 2] + ax[hits - 1]) / 2;
			y2 = (ay[hits - 2] + ay[hits - 1]) / 2;
			hits--;
		}
		if (hits < 2) {
			return pieces;
		}
		// Packs the waypoints: ax[0] becomes x1, each following slot the midpoint of a consecutive
		// hit pair, and ax[hits/2] becomes x2. With 6 hits, ax[1] = mid(hit1,hit2), ax[2] =
		// mid(hit3,hit4) and ax[3] = x2.
		for (int i = 1; i < hits - 2; i += 2) {
			ax[i / 2 + 1] = (ax[i] + ax[i + 1]) / 2;
			ay[i / 2 + 1] = (ay[i] + ay[i + 1]) / 2;
		}
		ax[0] = x1;
		ay[0] = y1;
		ax[hits/2] = x2;
		ay[hits/2] = y2;
		if (hits < 2) {
			return pieces;
		}
		if (hits == 2) {
			// chord
			return splitByChord(x1, y1, x2, y2);
		}
		// Each waypoint pair is a chord applied to every current piece. Pieces the chord misses
		// come back as single copies, so the list never shrinks. An odd count above two leaves
		// pieces as the one copy.
		if (hits % 2 == 0) {
			for (int j = 0; j < hits/2; j++) {
				Polygon[][] a = new Polygon[pieces.length][];
				int n1 = 0;
				for (int i = 0; i < pieces.length; i++) {
					Polygon p = pieces[i];
					a[i] = p.splitByChord(ax[j], ay[j], ax[j + 1], ay[j + 1]);
					n1 += a[i].length;
				}
				int n = 0;
				pieces = new Polygon[n1];
				for (Polygon[] strip : a) {
					for (Polygon st : strip) {
						pieces[n] = st;
						n++;
					}
				}
			}
		}
		return pieces;
	}

	public boolean containsPoint(float xc, float yc) {
		// winding number
		int wn = 0;
		int l = xs.length;
		for (int i = 0; i < l; i++) {
			int j = (i + 1) % l;
			float tX1 = xs[i];
			float tY1 = ys[i];
			float tX2 = xs[j];
			float tY2 = ys[j];
			// The half-open test tY1 ≤ yc < tY2 counts a vertex level with the point only once. An
			// upward edge with the point on its left adds one, and a downward edge with the point
			// on its right subtracts one.
			if (tY1 <= yc) {
				if (tY2 > yc && cross(xc,yc, tX1,tY1, tX2,tY2) > 0) {
					wn++;
				}
			} else {
				if (tY2 <= yc && cross(xc,yc, tX1,tY1, tX2,tY2) < 0) {
					wn--;
				}
			}
		}
		// Nonzero rule, so the result does not depend on the vertex orientation.
		return wn != 0;
	}

	/**
	 * Returns true on the first edge the segment crosses, ignoring any edge that shares an
	 * endpoint exactly with it.
	 */
	public boolean intersectsSegment(float x1, float y1, float x2, float y2) {
		for (int i = 0; i < xs.length; i++) {
			float tX1 = xs[i];
			float tY1 = ys[i];
			if (x1 == tX1 && y1 == tY1) {
				continue;
			}
			if (x2 == tX1 && y2 == tY1) {
				continue;
			}
			float tX2 = xs[(i + 1) % xs.length];
			float tY2 = ys[(i + 1) % xs.length];
			if (x1 == tX2 && y1 == tY2) {
				continue;
			}
			if (x2 == tX2 && y2 == tY2) {
				continue;
			}
			if (Geometry2D.segmentsIntersect(x1, y1, x2, y2, tX1, tY1, tX2, tY2)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param origin start point of the ray
	 * @param velocity direction of ray
	 * @param distance length added to the ray along its direction
	 * @param listener notified of the nearest hit, may be null
	 * @return squared distance to the nearest hit, or 0 if nothing is hit
	 */
	public float castRay(Vector2 origin, Vector2 velocity, float distance, HitListener listener) {
		// The probe ends at origin, plus distance along the unit direction of velocity, plus
		// velocity itself. Every edge is tested, and the crossing nearest origin by squared
		// distance wins; ties keep the earlier edge.
		float velAngle = Geometry2D.angle(velocity.x, velocity.y);
		float xv = (float) Math.cos(velAngle) * distance;
		float yv = (float) Math.sin(velAngle) * distance;
		int hitIndex = -1;
		float minSqdistance = 0;
		float hx = 0;
		float hy = 0;
		for (int i = 0; i < xs.length; i++) {
			float x1 = origin.x;
			float y1 = origin.y;
			float x2 = x1 + xv + velocity.x;
			float y2 = velocity.y + y1 + yv;
			float tX1 = xs[i];
			float tY1 = ys[i];
			float tX2 = xs[(i + 1) % xs.length];
			float tY2 = ys[(i + 1) % xs.length];
			if (Geometry2D.segmentsIntersect(x1,y1,x2,y2,tX1,tY1,tX2,tY2)) {
				float ix = Geometry2D.getIntersectX();
				float iy = Geometry2D.getIntersectY();
				float sqd = (origin.x - ix)*(origin.x - ix) + (origin.y - iy)*(origin.y - iy);
				if (hitIndex == -1 || sqd < minSqdistance) {
					hitIndex = i;
					minSqdistance = sqd;
					hx = ix;
					hy = iy;
				}

			}
		}
		if (hitIndex == -1) {
			// A hit exactly at origin also returns 0.
			return 0;
		}
		float x1 = xs[hitIndex];
		float y1 = ys[hitIndex];
		if (listener == null) {
			return minSqdistance;
		}
		// bounce overwrites velocity in place, so the caller's Vector2 leaves with the reflected
		// direction.
		bounce(origin, velocity, distance, x1, y1, xs[(hitIndex + 1) % xs.length], ys[(hitIndex + 1) % xs.length], hx, hy, listener);
		return minSqdistance;
	}

	public void rotate(float oX, float oY, float angle) {
		for (int i = 0; i < xs.length; i++) {
			float x = xs[i];
			float y = ys[i];
			float xo = x - oX;
			float yo = y - oY;
			float dist = (float) Math.sqrt(xo*xo+yo*yo);
			// Moves each vertex in polar form about (oX,oY), keeping its distance and adding
			// angle. Rotating (1,0) about the origin by π/2 gives (0,1) if angleBetween measures
			// (1,0) as 0.
			float a = Geometry2D.angleBetween(oX, oY, xs[i], ys[i]) + angle;
			float xn = oX + (float) Math.cos(a) * dist;
			float yn = oY + (float) Math.sin(a) * dist;
			xs[i] = xn;
			ys[i] = yn;
			// Keeps triangulator point i matched to vertex i, so a later triangulate sees the new
			// position.
			if (triangulator != null) {
				PolygonTriangulator.Point2 p = triangulator.getPoint(i);
				p.x = xn;
				p.y = yn;
			}
		}
		if (segments != null) {
			for (Triangle seg : segments) {
				seg.rotate(oX, oY, angle);
			}
		}
		// strokeSegments are not rotated; this flag makes the next thickSegments call rebuild
		// them.
		dirty = true;
	}

	public void scale(float oX, float oY, float sX, float sY) {
		for (int i = 0; i < xs.length; i++) {
			float x = xs[i];
			float y = ys[i];
			float xo = x - oX;
			float yo = y - oY;
			// Example: scaling (3,1) about (1,1) by 2 gives (5,1); the caches are scaled in place
			// and dirty is left unchanged.
			xs[i] = oX + xo * sX;
			ys[i] = oY + yo * sY;
			if (triangulator != null) {
				PolygonTriangulator.Point2 p = triangulator.getPoint(i);
				p.x = xs[i];
				p.y = ys[i];
			}
		}
		if (segments != null) {
			for (Triangle seg : segments) {
				seg.scale(oX, oY, sX, sY);
			}
		}
		if (strokeSegments != null) {
			for (Triangle seg : strokeSegments) {
				seg.scale(oX, oY, sX, sY);
			}
		}
	}

	public void translate(float oX, float oY) {
		for (int i = 0; i < xs.length; i++) {
			xs[i] += oX;
			ys[i] += oY;
			if (triangulator != null) {
				PolygonTriangulator.Point2 p = triangulator.getPoint(i);
				p.x = xs[i];
				p.y = ys[i];
			}
		}
		if (segments != null) {
			for (Triangle seg : segments) {
				seg.translate(oX, oY);
			}
		}
		if (strokeSegments != null) {
			for (Triangle seg : strokeSegments) {
				seg.translate(oX, oY);
			}
		}
	}

	/**
	 * @param wallThickness distance to offset all edges
	 * @param startAngle direction of the offset
	 * @return triangles covering each edge swept along the offset
	 */
	public Triangle[] thickSegments(float wallThickness, float startAngle) {
		// While not dirty, the cached triangles come back even if wallThickness or startAngle
		// differ from the call that built them.
		if (strokeSegments != null && !dirty) {
			return strokeSegments;
		}
		if (strokeSegments == null) {
			// Allocated once with two slots per edge; later rebuilds reuse the Triangle objects
			// through setVertices.
			strokeSegments = new Triangle[xs.length * 2];
		}
		dirty = false;
		// One offset vector serves every edge, rather than a per-edge normal.
		float startX = (float) Math.cos(startAngle) * wallThickness;
		float startY = (float) Math.sin(startAngle) * wallThickness;
		for (int i = 0; i < xs.length; i++) {
			float ox = wrappedX(i);
			float oy = wrappedY(i);
			float wx = wrappedX(i + 1);
			float wy = wrappedY(i + 1);

			// Edge o→w and its copy shifted by the offset form a parallelogram, split into
			// (o,w,w+off) and (o,w+off,o+off). Edge (0,0)→(2,0) with thickness 1 and angle π/2
			// gives about (0,0),(2,0),(2,1) and (0,0),(2,1),(0,1).
			float intX = wx + startX;
			float intY = wy + startY;
			float extX = ox + startX;
			float extY = oy + startY;

			Triangle left = strokeSegments[i * 2];
			if (left == null) {
				strokeSegments[i * 2] = new Triangle(ox, oy,
						wx, wy,
						intX, intY);
			} else {
				left.setVertices(ox, oy,
						wx, wy,
						intX, intY);
			}
			Triangle right = strokeSegments[i * 2 + 1];
			if (right == null) {
				strokeSegments[i * 2 + 1] = new Triangle(ox, oy,
						intX, intY,
						extX, extY);
			} else {
				right.setVertices(ox, oy,
						intX, intY,
						extX, extY);
			}
		}
		return strokeSegments;
	}

	public Polygon inflate(float lineWidth) {
		float[] xs1 = new float[xs.length];
		float[] ys2 = new float[ys.length];
		for (int i = 0; i < xs.length; i++) {
			float ox = wrappedX(i);
			float oy = wrappedY(i);
			// Averages the angles toward the previous and next vertex and pushes the vertex
			// lineWidth along that direction; if that lands inside this polygon it pushes the
			// opposite way. For corner (0,0) with neighbours (0,4) and (4,0) at 90° and 0°, it
			// first tries (0.71,0.71), which is inside, then takes (−0.71,−0.71).
			float a1 = Geometry2D.angleBetween(ox, oy, wrappedX(i - 1), wrappedY(i - 1));
			float a2 = Geometry2D.angleBetween(ox, oy, wrappedX(i + 1), wrappedY(i + 1));
			float a = (a1 + a2) / 2;
			xs1[i] = xs[i] + (float) Math.cos(a) * lineWidth;
			ys2[i] = ys[i] + (float) Math.sin(a) * lineWidth;
			if (containsPoint(xs1[i], ys2[i])) {
				xs1[i] = xs[i] - (float) Math.cos(a) * lineWidth;
				ys2[i] = ys[i] - (float) Math.sin(a) * lineWidth;
			}
		}
		// Clears this polygon's own caches, not the result's; they are rebuilt on next use.
		triangulator = null;
		strokeSegments = null;
		segments = null;
		return new Polygon(xs1, ys2, false);
	}

	public Polygon[] toStroke(float lineWidth) {
		// inflate
		Polygon b = inflate(lineWidth);
		float[] xs2 = b.xs;
		float[] ys2 = b.ys;

		// stroke: concatenate two polygons
		float[] xs1 = new float[xs.length * 2];
		float[] ys1 = new float[ys.length * 2];

		// original vertices go reversed into the first half, inflated ones into the second
		for (int i = 1; i < xs.length; i++) {
			// Traced with 4 vertices, the ring is v1,v2,v3,v0 then w0,w3,w2,w1, where w are the
			// inflated vertices. Closing back to v1 leaves the strip between v0 and v1 uncovered,
			// and the quad (v0,v1,w1,w0) returned first fills it.
			xs1[xs.length - i - 1] = xs[xs.length - i];
			ys1[xs.length - i - 1] = ys[xs.length - i];

			xs1[xs.length + i] = xs2[xs.length - i];
			ys1[xs.length + i] = ys2[xs.length - i];
		}
		xs1[xs.length - 1] = xs[0];
		ys1[xs.length - 1] = ys[0];

		xs1[xs.length] = xs2[0];
		ys1[xs.length] = ys2[0];

		triangulator = null;
		strokeSegments = null;
		segments = null;
		// Reads xs[1], so a polygon with fewer than two vertices throws here.
		return new Polygon[] {
				new Polygon(new float[]{
						xs[0], xs[1], xs2[1], xs2[0]
				}, new float[]{
						ys[0], ys[1], ys2[1], ys2[0]
				}, false),
				new Polygon(xs1, ys1, false)
		};
	}

	/**
	 * Builds the triangulator once, appending vertices in index order so point i is vertex i;
	 * later calls return the same object.
	 */
	public PolygonTriangulator getPath() {
		if (triangulator != null) {
			return triangulator;
		}
		triangulator = new PolygonTriangulator();
		for (int i = 0; i < xs.length; i++) {
			triangulator.appendVertex(xs[i], ys[i]);
		}
		return triangulator;
	}

	public Polygon(float[] xs1, float[] ys1) {
		this(xs1, ys1, true);
	}

	/**
	 * Throws when the arrays differ in length, and stores them as given, so the caller's arrays
	 * and this polygon share storage.
	 */
	public Polygon(float[] xs1, float[] ys1, boolean correctOrientation) {
		if (xs1.length != ys1.length) {
			throw new RuntimeException();
		}
		xs = xs1;
		ys = ys1;
	}
}
