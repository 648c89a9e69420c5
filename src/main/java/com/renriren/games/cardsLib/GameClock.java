package com.renriren.games.cardsLib;

/**
 * GameScreen.onRender writes this at the start of every frame. DeckLine times taps against it.
 */
public class GameClock {

	/** Utilisé pour rendre le temps égal pour tous les rendus. */
	public static long now;
	
}
