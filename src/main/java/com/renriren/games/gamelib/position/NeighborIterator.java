/*
 * Yields the in-grid positions around an origin in eight directions, holding one found position
 * ahead so hasNext is a null check.
 */
package com.renriren.games.gamelib.position;

import java.util.Iterator;

class NeighborIterator implements Iterator<Position> {

	Iterator<Direction> directionIterator = Direction.getIterator();
	Position nextPos = null;
	Position origin;

	public NeighborIterator(Position origin) {
		this.origin = origin;
		// Primes nextPos; the initial null this returns is dropped.
		next();
	}

	@Override
	public boolean hasNext() {
		return nextPos != null;
	}

	@Override
	public Position next() {
		// Hands back the position found earlier and searches on, skipping offsets outside
		// GridConfig's bounds.
		Position ret = nextPos;
		while (true)
			if (directionIterator.hasNext()) {
				Direction dir = directionIterator.next();
				Position p = origin.plus(dir.toPosition());
				if (GridConfig.isInside(p)) {
					nextPos = p;
					return ret;
				}
			} else {
				nextPos = null;
				return ret;
			}
	}

	@Override
	public void remove() {
	}

}
