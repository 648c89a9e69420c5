package com.renriren.games.cardsLib;

/**
 * Decides which drops and stack moves are allowed. The enabled flag is only stored here; callers
 * check isEnabled.
 */
public abstract class CardRule {

	boolean enabled = true;
	
    public abstract boolean canDrop(CardPile<?> a, CardPile<?> b, Card card);

    /**
     * Si cette methode retourne vrai, alors la carte sera movable, sinon non.
     */
    public abstract boolean canMoveStack(CardPile<?> a, CardPile<?> b,
            Card[] card, int index);

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns this so it can be chained after construction.
	 */
	public CardRule disable() {
		this.enabled = false;
		return this;
	}
	public CardRule enable() {
		this.enabled = true;
		return this;
	}
	
	
}
