/*
 * Card suits; even ordinals (Pique, Trefle) are black, odd ones red.
 */
package com.renriren.games.cardsLib;

public enum Famille {
	Pique, Coeur, Trefle, Carreau ;
	public boolean isBlack() {return this.ordinal() % 2 == 0 ;}
	public boolean isRed() {return !isBlack();}
}
