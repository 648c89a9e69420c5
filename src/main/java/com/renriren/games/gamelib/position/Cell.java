/*
 * Holds one grid square: its position, a caller-supplied infos payload, and neighbor slots indexed
 * by Direction ordinal, filled through link.
 */
package com.renriren.games.gamelib.position;

public class Cell<Infos> {

	public Cell<Infos>[] neighbors;
	public Cell<Infos>[] reverseNeighbors;

	public Infos infos;
	public Position pos;

	@SuppressWarnings("unchecked")
	public Cell(Position pos, Infos infos) {
		super();
		neighbors = new Cell[Direction.count];
		reverseNeighbors = new Cell[Direction.count];
		this.infos = infos;
		this.pos = pos;
	}

	/**
	 * Returns null where nothing was linked, as beyond grid edges.
	 */
	public Cell<Infos> neighbor(Direction n) {
		return neighbors[n.ordinal()];
	}

	public void link(Direction n, Cell<Infos> neighbor) {
		neighbors[n.ordinal()] = neighbor;
		reverseNeighbors[n.reverse().ordinal()] = neighbor;
	}
}
