package com.renriren.games.gamelib.position;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Represents a position in matrix. <b>x</b> is the column number or (position
 * relative to left border) and <b>y</b> is the line number (position relative
 * to top border).
 * 
 */
public class Position implements Comparable<Position> {
	/**
	 * Indexed [x][y]. Columns are allocated lazily.
	 */
	static private Position[][] cache = null;
	static private int cacheWidth;
	static private int cacheHeight;
	static private PositionComparator byIndex = new PositionComparator();
	/**
	 * position relative to left border
	 */
	public int x;

	/**
	 * position relative to top border
	 */
	public int y;

	/**
	 * Represents the diagonals ( top-left to bottom-right).
	 */
	public int antiDiagonal;

	/** Represents the anti-diagonals (bottom-left to top-right). */
	public int diagonal;

	/**
	 * index of position when transformed in 1-dimensional array.
	 */
	public int index;

	public static Comparator<Position> comparator() {
		return byIndex;
	}

	/**
	 * Reallocates only when the size changes, which drops every cached instance.
	 */
	public static void resetCache(int s1, int s2) {
		if (cache == null || cacheWidth != s1 || cacheHeight != s2) {
			cache = new Position[s1][];
			cacheWidth = s1;
			cacheHeight = s2;
		}
	}

	/**
	 * Inverts the constructor's index. With width 4, index 9 gives (1, 2), whose index is 1 + 2*4
	 * = 9.
	 */
	public static Position fromIndex(int index) {
		int width = GridConfig.width;
		return of(index % width, index / width);
	}

	/**
	 * Positions inside the cache bounds are shared, so their fields must not be mutated. Positions
	 * outside are new on each call. With no size set, a 10x10 cache is used.
	 */
	public static Position of(int x, int y) {
		if (cache == null)
			resetCache(10, 10);

		if (x < cacheWidth && y < cacheHeight && x >= 0 && y >= 0) {
			if (cache[x] == null) {
				cache[x] = new Position[cacheHeight];
				Position p = new Position(x, y);
				cache[x][y] = p;
				return p;
			} else if (cache[x][y] == null) {
				Position p = new Position(x, y);
				cache[x][y] = p;
			}
			return cache[x][y];
		} else
			return new Position(x, y);

	}

	/**
	 * Derived fields are fixed from GridConfig's size at construction. With width and height 4,
	 * (1, 2) gives antiDiagonal 2, diagonal 3 and index 9.
	 */
	public Position(int posX, int posY) {
		super();
		int width = GridConfig.width;
		this.x = posX;
		this.y = posY;
		this.antiDiagonal = posX - posY + (GridConfig.height - 1);
		this.diagonal = posX + posY;
		this.index = posX + posY * width;
	}

	/**
	 * Copies the derived fields instead of recomputing them, and bypasses the cache.
	 */
	public Position(Position other) {
		this.x = other.x;
		this.y = other.y;
		this.diagonal = other.diagonal;
		this.antiDiagonal = other.antiDiagonal;
		this.index = other.index;
	}

	/**
	 * @param p
	 *            position to compute addition
	 * @return instance of a new translated position
	 */
	public Position plus(Position p) {
		return Position.of(p.x + x, p.y + y);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Position)
			return this.sameAs((Position) o);
		else
			return false;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}

	/**
	 * Orders by x, then y, unlike comparator(), which orders by index.
	 */
	@Override
	public int compareTo(Position p) {
		int cc = x - p.x;
		return cc == 0 ? (y - p.y) : cc;
	}

	/**
	 * @param p
	 *            second position
	 * @return the manhattan distance between this position and another.
	 */
	public int manhattanDistance(Position p) {
		return Math.abs(p.x - x) + Math.abs(p.y - y);
	}

	/**
	 * @return a new position where each component is divided by <b>nbr</b>.
	 */
	public Position divide(int nbr) {
		// Integer division truncates toward zero. An nbr of 0 throws ArithmeticException.
		return Position.of(x / nbr, y / nbr);
	}

	/**
	 * 
	 * @param p
	 *            to compare to.
	 * @return Returns true if this position is the same as another.
	 */
	public boolean sameAs(Position p) {
		return p.x == x && p.y == y;
	}

	/**
	 * Returns direction from position this to another
	 */
	public Direction directionTo(Position p) {
		// Equal positions fall through to Top.
		if (x == p.x)
			if (y < p.y)
				return Direction.Bottom; // y increases to bottom
			else
				return Direction.Top;
		else if (y == p.y)
			if (x < p.x)
				return Direction.Right;
			else
				return Direction.Left;
		else if (y < p.y)
			// y toward bottom
			if (x < p.x)
				return Direction.BottomRight;
			else
				return Direction.BottomLeft;
		else if (x < p.x)
			return Direction.TopRight;
		else
			return Direction.TopLeft;
	}

	/**
	 * @return a multiplied vector
	 */
	public Position scale(int c) {
		return of(x * c, y * c);
	}

	public Iterator<Position> neighborIterator() {
		return new NeighborIterator(this);
	}

	@Override
	public String toString() {
		return "" + x + " " + y;
	}
}
