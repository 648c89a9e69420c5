/*
 * Draw pile that, when touched, moves up to drawCount cards face up onto its source pile, and when
 * empty takes back every card of the source face down. Its rule refuses all moves and is disabled.
 * Each touch records a GameSnapshot state with the shared timer's elapsed time.
 */
package com.renriren.games.cardsLib;

import com.cysano.GameEngine;

import scene.TouchListener;

public class StockPile extends CardPile<StockPile.NoRuleRule> implements
		TouchListener {
	CardPile<?> source;
	int drawCount = 1;

	class NoRuleRule extends CardRule {

		@Override
		public boolean canDrop(CardPile<?> pile, CardPile<?> b, Card card) {
			return false;
		}

		@Override
		public boolean canMoveStack(CardPile<?> a, CardPile<?> b, Card[] card,
				int index) {
			return false;
		}

	}

	public StockPile(int capacity, CardPile<?> source) {
		// The rule is built after super because the inner NoRuleRule needs this pile as its
		// enclosing instance.
		super("Pioche", capacity, null);
		this.rule = new NoRuleRule();
		rule.disable();

		this.source = source;
	}

	public void align() {
		for (int i = 0; i < count; i++) {
			getCard(i).setPosition(posX, posY);
		}
	}

	public void next() {
		Card card = pop();

		if (card == null) {
			// Recycling pops the source from its top, so the source's top card ends at the bottom
			// of the stock.
			while (!source.isEmpty()) {
				card = source.pop();
				card.snapToTarget();
				push(card);
				card.turnFaceDown();
			}
		} else {
			for (int i = 0; i < drawCount; i++) {
				// The first card was already popped above; the loop stops early once the stock
				// runs out.
				if (i != 0) {
					card = pop();
				}
				card.snapToTarget();
				card.turnFaceUp();
				source.push(card);
				align();

				if (isEmpty()) {
					break;
				}
			}
		}
		GameSnapshot.pushNewState(GameScreen.timer.getElapsed());
	}

	@Override
	public void onActionProc() {
		GameEngine.addTouchListener(this);
	}

	public boolean onProcessTouchDown(int x, int y) {
		if(hit(x,y)) {
			next();
		}
		return false;
	}

	public boolean onProcessTouchMove(int x, int y) {
		return false;
	}

	public boolean onProcessTouchUp(int x, int y) {
		return false;
	}

	public void setDrawCount(int drawCount) {
		this.drawCount = drawCount;
	}

}
