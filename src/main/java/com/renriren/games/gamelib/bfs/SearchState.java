/*
 * Contract for BfsSearch states; apply returning true makes the search discard that state.
 */
package com.renriren.games.gamelib.bfs;

import java.util.List;

public interface SearchState<State extends SearchState<State,Move>,Move> {

	public List<Move> moves();
	public boolean apply(Move m);
	public void print();
	public boolean isSolved();
	public State copy();
	
}
