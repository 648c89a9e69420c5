/*
 * Moves only the top card of the source to the first other pile in piles whose rule accepts it;
 * dropOnly makes it answer drops only, otherwise taps only.
 */
package com.renriren.games.cardsLib;

public class PileMoveRule implements MoveRule {
	CardPile<?>[] piles ;
	boolean dropOnly ;

	public PileMoveRule(CardPile<?>[] piles, boolean dropOnly) {
		this.piles = piles;
		this.dropOnly = dropOnly;
	}

	@Override
	public boolean tryTapMove(DeckLine<?> source, int x, int y) {
		if (dropOnly) return false ;
		return moveToPile(source, x, y) ;
	}

	@Override
	public boolean tryDropMove(DeckLine<?> source, int x, int y) {
		if (dropOnly) return moveToPile(source, x, y) ;
		return false ;
	}

	public boolean moveToPile(DeckLine<?> source, int x, int y) {
		if (source.isEmpty()) return false ;
		if (!source.rule.isEnabled()) return false ;
		Card cardToMove = source.takeLast() ;
		for (CardPile<?> pile : piles) {
			if (pile != source) {
				if (pile.rule.canDrop(source, pile, cardToMove)) {
					// The card leaves the source only after a pile accepts it, so a refused move
					// leaves both untouched.
					source.pop() ;
					pile.push(cardToMove);
					return true ;
				}
			}
		}
		return false ;
	}
}
