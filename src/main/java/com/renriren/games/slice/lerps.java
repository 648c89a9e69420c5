/*
 * Easing curves built on f(1−f), which is 0 at 0 and 1 and peaks at 0.25 when f is 0.5.
 */
package com.renriren.games.slice;

public class lerps {
	public static float lerp0(float f) {
		return f * (1f - f);
	}

	public static float lerpAnimSelector(float f) {
		// This adds a bump sized to be 0.30 at f = 0.8, so 0.8 maps to 1.1 and the curve
		// overshoots before settling at 1.
		return f + lerp0(f) / lerp0(0.8f) * 0.30f;
	}
	public static float lerpAnimGoodJob(float f) {
		return f + lerp0(f) / lerp0(0.9f) * 0.25f;
	}
	
	public static float lerpBoard(float f) {
		return f + lerp0(f) / lerp0(0.8f) * 0.30f;
	}

	public static float lerpAngular(float f) {
		// Gives 0 at both ends and 1 at f = 0.5.
		return lerp0(f) / lerp0(0.5f);
	}
}
