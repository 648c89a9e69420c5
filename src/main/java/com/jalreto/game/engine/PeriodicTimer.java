/*
 * Reports the position within a repeating period on the engine clock, counted from construction or
 * the last reset.
 */
package com.jalreto.game.engine;

public final class PeriodicTimer {

	private long startTime = GameEngine.currentTime;
	private int period;

	public PeriodicTimer(int period) {
		this.period = period;
	}

	public int getPeriod() {
		return period;
	}

	public int getPhase() {
		// E.g. period 500 with 1234 elapsed gives 234; a zero period throws ArithmeticException.
		return (int) ((GameEngine.currentTime - startTime) % period);
	}

	public void reset() {
		startTime=GameEngine.currentTime;
	}
	
	public void setPeriod(int value) {
		this.period = value;
	}

}
