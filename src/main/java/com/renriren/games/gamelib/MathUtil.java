/*
 * Static helpers: a float PI and varargs max and min.
 */
package com.renriren.games.gamelib;

/**
 * Common math helpers.
 */
public final class MathUtil {
	public static final float PI = (float)Math.PI;

	public static int max(int... args){
		// Because the scan starts from args[0], an empty call throws. For max(3, 7, 2), the result
		// starts at 3 and then takes 7.
		int result = args[0];
		for(int i : args){
			if(result < i) result = i;
		}
		return result;
	}

	public static int min(int... args){
		int result = args[0];
		for(int i : args){
			if(result > i) result = i;
		}
		return result;
	}


}
