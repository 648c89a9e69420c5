package com.renriren.games.gamelib.position;

import java.util.Comparator;

/**
 * Orders by row-major index, so with width 4, (3, 0) precedes (0, 1).
 */
class PositionComparator implements Comparator<Position> {

	@Override
	public int compare(Position arg0, Position arg1) {
		return arg0.index - arg1.index;
	}

}
