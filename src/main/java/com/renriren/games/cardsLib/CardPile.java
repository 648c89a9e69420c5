/*
 * Keeps an ordered pile of cards in a fixed-size array; the first count slots are live, with index
 * 0 at the bottom and count-1 on top. Each pile registers itself in the static allPiles list when
 * it is built. GameScreen walks that list to draw piles and cards, and DeckLine walks it to find
 * drop targets. push gives a moved card the next global layer and tells its previous pile through
 * onCardRemoved. align and onCardRemoved are empty hooks that subclasses fill in.
 */
package com.renriren.games.cardsLib;

import android.graphics.Rect;

import com.cysano.Texture;
import com.cysano.node.Node;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class CardPile<R extends CardRule> extends Node implements Iterable<Card> {

    public static LinkedList<CardPile<?>> allPiles = new LinkedList<CardPile<?>>();
    public float posX = 0;
    public float posY = 0;
    public int capacity;
    public R rule;
    public int count;
    protected Card[] cards;
    MoveRule listener;
    Texture texture = TextureRegistry.getBackTexture();
    String name;
    Rect bounds = new Rect();

    /**
     * The array length fixes how many cards fit; a push beyond it throws
     * ArrayIndexOutOfBoundsException.
     */
    public CardPile(String name, int capacity, R rule) {
        cards = new Card[capacity];
        allPiles.add(this);
        this.rule = rule;
        this.name = name;
    }

    /**
     * Empties each registered pile and moves it to -1000,-1000, then drops every pile from the
     * registry, so piles built later start a new list.
     */
    public static void clearAll() {
        for (CardPile<?> pile : allPiles) {
            pile.clear();
            pile.posX = -1000;
            pile.posY = -1000;
        }
        allPiles.clear();
    }

    /**
     * Returns the smallest card layer strictly between ileft and iright across the given piles, or
     * -1 if there is none; iright shrinks each time a closer layer turns up. Example: layers 7, 4,
     * 9 with ileft 3 and iright MAX_VALUE set iright to 7, then to 4, skip 9, and return 4.
     */
    public static int findNearestOrder(LinkedList<CardPile<?>> allPiles,
                                       int ileft, int iright) {

        boolean first = false;
        for (CardPile<?> p : allPiles) {
            for (int i = 0; i < p.count; i++) {
                int order = p.cards[i].layer;
                if (order > ileft && order < iright) {
                    first = true;
                    iright = order;
                }
            }
        }
        if (first)
            return iright;

        return -1;
    }

    /**
     * Asks this pile's rule whether the cards of pile from index i upward may move onto this pile.
     */
    public boolean canAccept(CardPile<?> pile, int i) {
        return rule.canMoveStack(pile, this, pile.cards, i);
    }

    public void push(Card card) {

        cards[count++] = card;

        // The previous pile only gets the onCardRemoved notification and its count is not lowered
        // here, so callers moving cards between piles must shrink the source themselves.
        CardPile<?> otherPile = card.pile;
        if (otherPile != null) {
            otherPile.onCardRemoved(card);
        }
        card.pile = this;
        // On demande un réarrangement des piles
        RedrawThrottle.playPileSound();

        // A fresh global maximum layer makes the pushed card draw above every card already shown.
        card.setLayer(++Card.maxLayer);

        align();
    }

    /**
     * Bounds en DP.
     */
    public void computeBounds(Rect bounds) {
        // Spans from the first card's target position to the top card's, then widens by one card
        // size; an empty pile collapses to its posX,posY point. Example: first at (10,20), top at
        // (10,80) and a 60x90 texture give left 10, top 20, right 70, bottom 170.
        float x1, y1;
        float x2, y2;

        if (isEmpty()) {
            x1 = posX;
            y1 = posY;
            x2 = x1;
            y2 = y1;
        } else {
            x1 = getFirst().getTargetX();
            y1 = getFirst().getTargetY();
            x2 = takeLast().getTargetX();
            y2 = takeLast().getTargetY();
        }

        // Card size comes from the pile texture when set, else from the first card, else 0 for an
        // empty pile.
        int offXDp = (texture == null) ? ((getFirst() != null) ? getFirst()
                .getWidth() : 0) : texture.getWidth();
        int offYDp = (texture == null) ? ((getFirst() != null) ? getFirst()
                .getHeight() : 0) : texture.getHeight();

        bounds.left = (int) Math.min(x1, x2);
        bounds.top = (int) Math.min(y1, y2);
        bounds.right = (int) Math.max(x1, x2) + offXDp;
        bounds.bottom = (int) Math.max(y1, y2) + offYDp;
    }

    public void clear() {
        count = 0;
    }

    public Card getCard(int i) {
        if (i < 0 || i >= count) {
            throw new RuntimeException("size is " + count + " or you want to get " + i);
        }
        return cards[i];
    }

    public Card[] getCards() {
        return cards;
    }

    public Card getFirst() {
        if (count == 0) {
            return null;
        }
        return cards[0];
    }

    public boolean intersects(Rect rect) {
        // Rect.intersect overwrites bounds with the overlap, which is why bounds are recomputed
        // before every test.
        computeBounds(bounds);
        return bounds.intersect(rect);

    }

    public boolean hit(int x, int y) {
        computeBounds(bounds);
        return bounds.contains(x, y);
    }

    public Card takeLast() {
        return count == 0 ? null : cards[count - 1];
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<Card> iterator() {
        // Captures count and the array when created and walks slots 0 to count-1 from bottom to
        // top; cards pushed during iteration are not visited.
        return new Iterator<Card>() {
            Card[] items;
            int size;
            int index;

            @Override
            public boolean hasNext() {
                return index != size;
            }

            @Override
            public void remove() {

            }

            @Override
            public Card next() {
                return items[index++];
            }

            public Iterator<Card> init(int csize, Card[] cards) {
                index = 0;
                this.size = csize;
                this.items = cards;
                return this;
            }

        }.init(count, cards);
    }

    /**
     * Appelé quand une carte est retirée de la pile. Ne pas appeler
     * directement.
     */
    protected void onCardRemoved(Card card) {

    }

    /**
     * GameScreen calls this once per distinct layer on every pile, so cards across all piles draw
     * in layer order.
     */
    public void renderCardsOf(int order) {
        for (int i = 0; i < count; i++) {
            Card card = cards[i];
            if (card.layer == order) {
                card.onRender();
            }
        }
    }

    /**
     * Clears the card's pile link, runs the onCardRemoved hook and nulls the freed slot; an empty
     * pile returns null.
     */
    public Card pop() {

        Card card;
        if (isEmpty()) {
            return null;
        }
        card = cards[--count];
        card.pile = null;
        onCardRemoved(card);
        cards[count] = null;
        return card;
    }

    public void reverse() {
        for (int i = 0; i < count / 2; i++) {
            Card temp = cards[i];
            cards[i] = cards[count - i - 1];
            cards[count - i - 1] = temp;
        }
    }

    public void setListener(MoveRule listener) {
        this.listener = listener;
    }

    @Override
    public void onAction() {
        onActionProc();
        for (int i = 0; i < count; i++) {
            cards[i].onAction();
        }
    }

    public void align() {

    }

    @Override
    public void onRenderProc() {
        if (texture != null) {
            texture.drawAt((int) posX, (int) posY);
        }
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
    }

    /**
     * L'ancienne carte, si non nulle, est écrasée.
     */
    public void setCard(int i, Card card) {
        if (i < 0 || i >= count) {
            CardPile<?> prevPile = card.pile;
            if (prevPile != null) {
                prevPile.onCardRemoved(card);
            }
            card.pile = this;
            throw new RuntimeException("size is " + count + " or you want to get " + i);
        }

        cards[i] = card;

        // A card put into slot i > 0 copies the layer of the card in slot i-1; at slot 0 its layer
        // is left as it is.
        if (card != null) {
            if (i != 0 && cards != null) {
                Card prevCard = cards[i - 1];
                if (prevCard != null) {
                    card.setLayer(prevCard.layer);
                }
            }
        }

    }

    public void shuffle() {
        shuffleWith(new Random());
    }

    public void shuffleWith(Random random) {
        for (int i = 0; i < count; i++) {
            // Forward Fisher-Yates: slot i swaps with a random slot from i to count-1. Example:
            // count 4 and i 1 call nextInt(3), so j is 1, 2 or 3.
            int j = i + random.nextInt(count - i);
            Card a, b;
            a = getCard(i);
            b = getCard(j);

            setCard(i, b);
            setCard(j, a);
        }
    }

    public int size() {
        return count;
    }

    public void swapCards(CardPile<?> other) {
        // Only the arrays and counts are exchanged; the cards' pile fields and layers are not
        // touched here.
        Card tCards[] = cards;
        cards = other.cards;
        other.cards = tCards;

        int temp = count;
        count = other.count;
        other.count = temp;
    }

    public String toString() {
        return "[-" + name + "-]";
    }

}
