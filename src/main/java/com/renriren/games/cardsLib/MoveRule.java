/*
 * Gesture handlers; each returns true only when cards moved.
 */
package com.renriren.games.cardsLib;

public interface MoveRule {
	boolean tryTapMove(DeckLine<?> source, int x, int y) ;
	boolean tryDropMove(DeckLine<?> source, int x, int y) ;
}
