/*
 * Directed link between two room origins, compared by both endpoints in order, so (a -> b) and (b
 * -> a) are different keys. hashCode combines the endpoint hashes in a way that agrees with
 * equals.
 */
package com.renriren.games.gamelib.gamestates;

public class Edge {

	public Point2 from;
	public Point2 to;

	public Edge (Point2 from, Point2 to) {
		this.from = from;
		this.to = to;
	}
	
	@Override
	public boolean equals(Object arg0) {
		Edge desc = (Edge) arg0;
		return desc.from.equals(from) && to.equals(desc.to);
	}
	
	@Override
	public int hashCode() {
		return from.hashCode() + to.hashCode() * to.hashCode();
	}
	
	@Override
	public String toString() {
		return "(" + from + " -> " + to + ")";
	}
	
	public Edge() {
		from = new Point2();
		to = new Point2();
	}
	
	
}
