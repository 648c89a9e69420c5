/*
 * Mutable two-field holder whose equality compares both fields with equals and whose hash adds the
 * first hash to the square of the second.
 */
package com.renriren.games.gamelib.common;

public class Pair<A,B> {

	public A first;
	public B second;
	
	public Pair(A first,B second) {
		this.first=first;
		this.second=second;
	}

	@Override
	public boolean equals(Object o) {
		Pair<A,B> p=(Pair<A, B>)o;
		return p.first.equals(first) && p.second.equals(second);
	}

	@Override
	public int hashCode() {
		int h1=first.hashCode();
		int h2=second.hashCode();
		return h1+h2*h2;
	}
	
	@Override
	public String toString() {
		return "("+first+", "+second+")";
	}

}
