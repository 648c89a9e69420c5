package com.renriren.games.cardsLib;

/**
 * this rule allows each card stack to have an “Ace at bottom” format. If the cardPile is empty,
 * an Ace will be accepted but nothing else.
 * The next card must belong to the same suit, with rank one higher than the top card. Only the
 * last card of a pile can be moved.
 */
public class AscendingSameSuitRule extends CardRule {

    @Override
    public boolean canDrop(CardPile<?> from, CardPile<?> to, Card card) {
        // Piles build upward by suit, e.g. the 5 of a suit goes only on the 4 of the same suit.
        Card last = to.takeLast();
        if(last != null){
            return last.suit.equals(card.suit) &&
                    last.rank == card.rank - 1;
        } else return card.rank == 1;
    }

    @Override
    public boolean canMoveStack(CardPile<?> from, CardPile<?> to, Card[] cards, int cardIndex) {
        // Stacks cannot move; only the top card may, under the same rule as a drop.
        if(cardIndex == from.count - 1) {
            return canDrop(from, to, cards[cardIndex]);
        } else return false;
    }

}
