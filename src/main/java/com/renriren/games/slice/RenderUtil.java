/*
 * Draws textured polygons either as one path or as a set of triangles, chosen by the engine's
 * thread mode. In mode 0, renderPolygon passes the whole path to the renderer and
 * renderPolygonShadow draws nothing. In any other mode, both break the polygon into triangles and
 * draw each one with the texture.
 */
package com.renriren.games.slice;

import com.cysano.GameEngine;
import com.cysano.Texture;
import com.renriren.games.lib.geom.Polygon;
import com.renriren.games.lib.geom.Triangle;

public class RenderUtil {

	
	public static void renderPolygon(Polygon polygon, Texture texture) {
		if (GameEngine.getThreadMode() == 0) {
			GameEngine.getRenderer().drawPolygon(texture, polygon.getPath());
			return;
		}
		
		Triangle[] triangles = polygon.getSegments();
		
		for (Triangle t : triangles) {
			renderTriangle(t, texture);
		}
	}
	
	public static void renderPolygonShadow(Polygon polygon, Texture texture, float x, float y) {
		if (GameEngine.getThreadMode() == 0) {
			return;
		}
		
		Triangle[] triangles = polygon.thickSegments(x, y);
		
		for (Triangle t : triangles) {
			renderTriangle(t, texture);
		}
	}

	public static void renderTriangle(Triangle tri, Texture texture) {
		// Vertex coordinates are truncated to int before drawing.
		texture.drawTriangle((int)tri.x1, (int)tri.y1, (int)tri.x2, (int)tri.y2, (int)tri.x3, (int)tri.y3, 0, 0);
	}
	
}
