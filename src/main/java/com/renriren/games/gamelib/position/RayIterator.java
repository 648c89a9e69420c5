/*
 * Walks from an origin one step at a time in a direction, yielding each position until the walk
 * leaves the grid.
 */
package com.renriren.games.gamelib.position;

import java.util.Iterator;

public class RayIterator implements Iterator<Position> {

	Position current;
	Position step;
	Position last;

	public RayIterator(Position origin, Direction d) {
		init(origin, d);
	}

	@Override
	public Position next() {
		Position ret = last = Position.of(current.x, current.y);

		current.x += step.x;
		current.y += step.y;
		return ret;
	}

	public void init(Position p, Direction d) {
		// A copy, since current is changed in place and p may be a shared cached instance.
		current = new Position(p);
		step = d.toPosition();
		// Skips the origin: from (2, 2) going Right, the first next returns (3, 2).
		next();
	}

	@Override
	public boolean hasNext() {
		return GridConfig.isInside(current);
	}

	@Override
	public void remove() {
	}

}
