/*
 * Triple of comparable values ordered lexicographically: first decides, second breaks ties in
 * first, and third breaks ties in both; e.g. (1,2,9) sorts before (1,3,0).
 */
package com.renriren.games.gamelib.common;

public class Triple <A extends Comparable<A>,B extends Comparable<B>,C extends Comparable<C>> implements Comparable<Triple<A,B,C>> {

	public A first;
	public B second;
	public C third;
	
	public Triple(A first,B second, C third) {
		this.first=first;
		this.second=second;
		this.third=third;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int compareTo(Triple<A, B,C> arg0) {
		int comp=first.compareTo(arg0.first);
		if (comp==0) comp=second.compareTo(arg0.second);
		if (comp==0) comp=third.compareTo(arg0.third);
		return comp;
	}
	
}
