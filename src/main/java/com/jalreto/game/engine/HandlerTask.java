/*
 * post() queues this task on GameEngine.handler; subclasses override the empty run().
 */
package com.jalreto.game.engine;

public class HandlerTask implements Runnable {
	public void post() {
		GameEngine.handler.post(this);
	}
	@Override
	public void run() { }
}
