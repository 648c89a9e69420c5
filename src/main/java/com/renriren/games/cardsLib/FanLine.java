/*
 * DeckLine variant that stacks all cards at the pile origin and spreads only the top three
 * sideways; only the top card can be grabbed.
 */
package com.renriren.games.cardsLib;

import com.cysano.GameEngine;

/**
 * Comme une DeckLine, mais avec une autre méthode de disposition.
 */
public class FanLine<R extends CardRule> extends DeckLine<R> {

	public FanLine(String name, int capacity, R rule) {
		super(rule,capacity,0,0,0,0);
	}

	public void align() {
		layoutCards(true);
	}
	
	@Override
	public void layoutCards(boolean clip) {
		float x = posX;
		float y = posY;
		for(int i = 0; i < count; i++) {
			if(clip) {
				getCard(i).applyDelta();
			}
			getCard(i).setPosition(x,y);
		}
		int offset = GameEngine.getScaleX(15);
		// Example: five cards leave 0 and 1 at posX and put 2, 3 and 4 at posX plus 0, 1 and 2
		// offsets of 15 scaled units.
		for(int i = Math.max(0,count - 3); i < count; i++) {
			getCard(i).setPosition(x, y);
			x += offset;
		}
	}

	public void grabAt(int x, int y) {
		int lastPos = count-1;
		if(getCard(lastPos).hit(x,y)) {
			grabOffsetX=getCard(lastPos).posX + getCard(lastPos).getWidth()/2;
			grabY=y;
			splitAt(lastPos);
			canMerge = true;
		}
		align();
	}
	

}
