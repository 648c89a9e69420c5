package com.renriren.games.cardsLib;

/** in this rule, cards can't be moved */
public class NoMoveRule extends CardRule {
	@Override
	public boolean canDrop(CardPile<?> from, CardPile<?> to, Card card) {
		// Always refuses. Inside a PairRule, this blocks every move.
		return false;
	}

	@Override
	public boolean canMoveStack(CardPile<?> from, CardPile<?> to, Card[] cards, int cardIndex) {
		return false;
	}
}
