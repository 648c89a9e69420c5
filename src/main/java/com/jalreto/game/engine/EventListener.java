/*
 * Callback that receives the TextBox which raised an event.
 */
package com.jalreto.game.engine;

public interface EventListener {
	public void onEvent(TextBox source);
}
