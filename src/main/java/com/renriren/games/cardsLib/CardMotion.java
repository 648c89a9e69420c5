/*
 * Per-frame card animation; Card.onAction drops it once step returns true.
 */
package com.renriren.games.cardsLib;

public interface CardMotion {
	void resume() ;
	void pause() ;
	public boolean step(Card card) ;
}
