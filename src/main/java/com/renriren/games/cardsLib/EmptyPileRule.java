package com.renriren.games.cardsLib;

/** in this rule, cards can only be dropped onto empty piles, and only the last card can be moved */
public class EmptyPileRule extends CardRule {

    /**
     * Any card may drop here as long as the target pile is empty, whatever the card's face state
     * or rank.
     */
    @Override
    public boolean canDrop(CardPile<?> from, CardPile<?> to, Card card) {
        return to.isEmpty();
    }

    @Override
    public boolean canMoveStack(CardPile<?> from, CardPile<?> to, Card[] cards, int cardIndex) {
        // Only the top card (index count - 1) may move, and only onto an empty pile.
        return to.isEmpty() && cardIndex == from.count - 1;
    }

}
