/*
 * A level's stars are cut stars (0 to 2) plus time stars (0 or 1), both scaled by the level's ball
 * count.
 */
package com.renriren.games.slice.inGame.data;

import com.renriren.games.lib.geom.Triangle;
import com.renriren.games.slice.inGame.Pack0;

public class Score {
	public static int getNbStar(int pack, int iniveau, int d, long time) {
		final int length = nBall(pack, iniveau);
		return getNbStarNCut(length, d) + getNbStarTime(length, time);
	}

	public static int getNbStarNCut(int length, int d) {
		// For example, with 3 balls and d of 8: 15/8 = 1. A d of 0 gives 0.
		return d == 0 ? 0 : Math.min((length * 5) / d, 2);
	}

	public static int getNbStarTime(int length, long time) {
		// For example, with 3 balls: a time of 60000 gives 1, and 90000 gives 0.
		return time == 0 ? 0 : Math.min((int) (length * 20000 / time), 1);
	}

	private static int nBall(int pack, int iniveau) {
		Triangle[] t = Pack0.getBalls(pack, iniveau, null);
		return t == null ? 0 : t.length;
	}
}
