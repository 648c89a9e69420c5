/*
 * Compares pairs by first element, falling back to the second only on a tie; subclasses supply
 * both comparators, which this constructor fetches once, so those methods run before any subclass
 * field initialisers.
 */
package com.renriren.games.gamelib.common;

import java.util.Comparator;

public abstract class PairComparator<A,B,CA extends Comparator<A>,CB extends Comparator<B>> implements Comparator<Pair<A,B>> {

	CA firstComparator;
	CB secondComparator;
	
	public PairComparator() {
		firstComparator=firstComparator();
		secondComparator=secondComparator();
	}
	
	@Override
	public int compare(Pair<A, B> arg0, Pair<A, B> arg1) {
		int r=firstComparator.compare(arg0.first, arg1.first);
		if (r==0) return secondComparator.compare(arg0.second, arg1.second);
		return r;
	}
	
	public abstract CA firstComparator();
	public abstract CB secondComparator();

}
