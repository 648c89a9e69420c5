/*
 * Orders Integers by value with explicit comparisons, returning only -1, 0 or 1.
 */
package com.renriren.games.gamelib.common;

import java.util.Comparator;

public class IntegerComparator implements Comparator<Integer> {

	@Override
	public int compare(Integer o1, Integer o2) {
		int i1=o1.intValue();
		int i2=o2.intValue();
		if (i1<i2) return -1;
		if (i1>i2) return 1;
		return 0;
	}

}
