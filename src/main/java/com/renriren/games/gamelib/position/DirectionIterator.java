/*
 * Steps through Direction constants in declaration order up to a limit, and acts as its own
 * Iterable, so one instance runs once unless reset rewinds it.
 */
package com.renriren.games.gamelib.position;

import java.util.Iterator;

public class DirectionIterator implements Iterator<Direction>, Iterable<Direction> {
	private static Direction[] DIRECTIONS = Direction.values_;
	private static int DIRECTION_COUNT = DIRECTIONS.length;

	private int index = 0;
	private int limit;

	public DirectionIterator() {
		limit = DIRECTION_COUNT;
	}

	@Override
	public Direction next() {
		return DIRECTIONS[index++];
	}

	@Override
	public void remove() {
	}

	public void reset() {
		index = 0;
	}

	@Override
	public boolean hasNext() {
		return index < limit;
	}

	/**
	 * A limit of 4 yields only the axis directions.
	 */
	public DirectionIterator(int limit) {
		this.limit = limit;
	}

	@Override
	public Iterator<Direction> iterator() {
		return this;
	}
}
