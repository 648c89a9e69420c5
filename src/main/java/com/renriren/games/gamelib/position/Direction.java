/*
 * Names the eight grid directions, maps each to a unit offset where y grows downward, pairs each
 * with its opposite, and supplies iterators over all eight or only the first four, the axis
 * directions.
 */
package com.renriren.games.gamelib.position;

public enum Direction {
	Left, Bottom, Right, Top, TopLeft, TopRight, BottomRight, BottomLeft;

	/**
	 * Indexed by x + 1 then y + 1 of an offset; axis offsets give codes 0 to 3, diagonals and the
	 * centre give -1.
	 */
	public static final int[][] neighborCodes = { { -1, 3, -1 }, { 0, -1, 2 }, { -1, 1, -1 } };
	private static Position leftPosition = new Position(-1, 0);
	private static Position rightPosition = new Position(1, 0);
	private static Position topPosition = new Position(0, -1);
	private static Position bottomPosition = new Position(0, 1);
	private static Position topLeftPosition = new Position(-1, -1);
	private static Position topRightPosition = new Position(1, -1);
	private static Position bottomLeftPosition = new Position(-1, 1);
	private static Position bottomRightPosition = new Position(1, 1);
	public static Direction[] values_ = values();
	public static int count = values_.length;

	public static DirectionIterator getIterator() {
		return new DirectionIterator();
	}

	/**
	 * A limit of 4 covers Left, Bottom, Right and Top, because the enum lists the axis directions
	 * first.
	 */
	public static DirectionIterator getIteratorNoDiag() {
		return new DirectionIterator(4);
	}

	public boolean isHorizontal() {
		return equals(Left) || equals(Right);
	}

	public boolean isVertical() {
		return equals(Top) || equals(Bottom);
	}

	public Direction reverse() {
		switch (this) {
		case BottomLeft:
			return TopRight;
		case BottomRight:
			return TopLeft;
		case Top:
			return Bottom;
		case Right:
			return Left;
		case TopRight:
			return BottomLeft;
		case TopLeft:
			return BottomRight;
		case Bottom:
			return Top;
		case Left:
			return Right;
		default:
			return null;
		}
	}

	/**
	 * Returns shared static instances, so callers must not change their fields.
	 */
	public Position toPosition() {
		switch (this) {
		case Bottom:
			return Direction.bottomPosition;
		case BottomLeft:
			return Direction.bottomLeftPosition;
		case BottomRight:
			return Direction.bottomRightPosition;
		case Left:
			return Direction.leftPosition;
		case Right:
			return Direction.rightPosition;
		case Top:
			return Direction.topPosition;
		case TopLeft:
			return Direction.topLeftPosition;
		case TopRight:
			return Direction.topRightPosition;
		default:
			return null;
		}
	}

	@Override
	public String toString() {
		Position p = toPosition();

		// Top has offset (0, -1), so it reads neighborCodes[1][0], giving "0"; Left reads [0][1],
		// giving "3".
		return (neighborCodes[p.x + 1][p.y + 1]) + "";
	}
}
