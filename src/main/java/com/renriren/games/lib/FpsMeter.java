/*
 * Keeps the last ten frame timestamps in a static ring buffer. push records one timestamp per
 * frame, and reportFps turns the samples from the last second into a rate for the engine's render
 * timing; both create the buffer on first use.
 */
package com.renriren.games.lib;

import com.cysano.GameEngine;

public class FpsMeter {
	static long[] timestamps;
	static int writeIndex;

	public static void push(long tick) {
		if (timestamps == null) {
			init();
		}
		timestamps[writeIndex % timestamps.length] = tick;
		writeIndex++;
	}

	public static void init() {
		timestamps = new long[10];
		writeIndex = 0;		
	}

	public static void reportFps(long now) {

		
		if (timestamps == null) {
			init();
		}
		
		int index = writeIndex;
		if (index > timestamps.length) {
			// walk back to the oldest sample still inside the buffer and the last second
			while (true) {
				// Stops before leaving the ten retained samples or reaching one more than 1000
				// ticks older than now.
				if (index - 1 < writeIndex - timestamps.length) {
					break;
				}
				if ((now - timestamps[(index - 1) % timestamps.length]) > 1000) {
					break;
				}
				index--;
			}
			// With writeIndex 25 and index 18, seven samples over 200 ticks since sample 18 give
			// 1000*7/200 = 35.
			float fps = 1000f
					* (writeIndex - index)
					/ (float) (now - timestamps[index
							% timestamps.length]);
			if (fps > 12) {
				new StringBuilder()
						.append("from = ").append(index).append(" index = ")
						.append(writeIndex);
				new StringBuilder().append("fps = ").append(fps);
			}
			if (fps > 35)
				fps = 35;
			GameEngine.getRenderTiming().setFps(fps);
		}
		return;
	}

}
