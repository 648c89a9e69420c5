/*
 * Moves a run of cards, from the card under the touch point up to the top of the source, onto the
 * first other pile in piles whose rule accepts it; dropOnly makes it answer drops only, otherwise
 * taps only.
 */
package com.renriren.games.cardsLib;

public class ChainMoveRule implements MoveRule {
	protected CardPile<?>[] piles ;
	boolean dropOnly ;

	public ChainMoveRule(CardPile<?>[] piles, boolean dropOnly) {
		this.piles = piles;
		this.dropOnly = dropOnly;
	}

	@Override
	public boolean tryTapMove(DeckLine<?> source, int x, int y) {
		if (dropOnly) return false ;
		return moveChain(source, x, y) ;
	}

	@Override
	public boolean tryDropMove(DeckLine<?> source, int x, int y) {
		if (dropOnly) return moveChain(source, x, y) ;
		return false ;
	}

	protected boolean moveChain(DeckLine<?> source, int x, int y) {
		if (source.isEmpty()) return false ; 
		if (!source.rule.isEnabled()) return false ;
		try {
			int chainBottom = 0 ;
			Card chainBottomCard = null ;
			// Scanning from the top card down lets the uppermost card under the point win where
			// cards overlap.
			for (int i = source.count - 1; i >= 0; i--) {
				Card card = source.getCard(i) ;
				if (card.hit(x, y)) {
					chainBottomCard = source.getCard(i) ; 
					chainBottom = i ;
					break ;
				}
			}
			if (chainBottomCard == null) return false ;
			for (CardPile<?> pile : piles) {
				if (pile != source) {
					int start = chainBottom ;
					if (pile.rule.canMoveStack(source, pile, source.getCards(), start)) {
						// Cards are pushed bottom-first to keep their order, then the source is
						// popped down to start; an exception is printed and reported as no move.
						for (int i = start; i < source.count; i++) pile.push(source.getCard(i)) ;
						while (source.count != start) source.pop() ;
						return true ;
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace() ;
		}
		return false ;
	}
}
