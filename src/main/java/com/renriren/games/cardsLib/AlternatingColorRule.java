package com.renriren.games.cardsLib;

/** in this rule, cards must be stacked with alternating colors */
public class AlternatingColorRule extends CardRule {
	/** if true, only kings can be dropped into empty stacks */
	public boolean kingOnlyOnEmpty;

	@Override
	public boolean canDrop(CardPile<?> from, CardPile<?> to, Card card) {
		// A face-down card is never accepted, even onto an empty pile.
		if(card.isFaceDown()) return false;
		Card last = to.takeLast();
		// The colors must differ and the dropped card must rank one below the top card, e.g. a red
		// 6 on a black 7.
		if(last != null)
			return last.suit.isBlack() == card.suit.isRed() &&
					last.rank == card.rank + 1;
		else return !kingOnlyOnEmpty || card.rank == 13 ;
	}

	@Override
	public boolean canMoveStack(CardPile<?> from, CardPile<?> to, Card[] cards, int cardIndex) {
		// Every pair above cardIndex must be face up, alternate in color and descend by one rank.
		for(int i = cardIndex + 1; i < from.count; i++){
			Card cur = cards[i], last = cards[i - 1];
			if(last.isFaceDown() || cur.isFaceDown()
					|| cur.suit.isBlack() == last.suit.isBlack() ||
					cur.rank != last.rank - 1){
				return false;
			}
		}
		// Once the run is valid, only its bottom card has to fit the target pile.
		return canDrop(from, to, cards[cardIndex]);
	}

}
