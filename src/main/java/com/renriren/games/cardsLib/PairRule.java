/*
 * Combines two rules so that a move is allowed only when both allow it; the second rule is not
 * consulted when the first refuses.
 */
package com.renriren.games.cardsLib;

/** in this rule, both specified rules must be followed. */
public class PairRule<R1 extends CardRule, R2 extends CardRule> extends CardRule {
	public R1 first;
	public R2 second;

	public PairRule(R1 first, R2 second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean isEnabled() {
		// Enabled only when this rule and both of its parts are enabled.
		return enabled && first.isEnabled() && second.isEnabled();
	}

	@Override
	public boolean canDrop(CardPile<?> from, CardPile<?> to, Card card) {
		return first.canDrop(from, to, card) &&
				second.canDrop(from, to, card);
	}

	@Override
	public boolean canMoveStack(CardPile<?> from, CardPile<?> to, Card[] cards, int cardIndex) {
		return first.canMoveStack(from, to, cards, cardIndex) &&
				second.canMoveStack(from, to, cards, cardIndex);
	}

	@Override
	public CardRule disable() {
		// Disabling and enabling pass to both parts before this rule's own flag changes, which
		// keeps isEnabled consistent.
		first.disable();
		second.disable();
		super.disable();
		return this;
	}

	@Override
	public CardRule enable() {
		first.enable();
		second.enable();
		super.enable();
		return this;
	}

}
