/*
 * Returns slices samples of value*sin, stepping degrees from fromAngle, toAngle excluded; 4 slices
 * of 100 over 0–360 give 0, 100, 0, -100.
 */
package com.ralbezo.utility;

public class SineTable {
	public static int[] sineValues(
			int slices,
			float value,
			float fromAngle,
			float toAngle
	) {
        int[] ret = new int[slices];
        float step = (toAngle - fromAngle) / slices;
        for (int i = 0; i < slices; i++) {
            ret[i] = (int) (value * Math.sin(Math.toRadians(fromAngle)));
            fromAngle += step;
        }
        return ret;
	}

}
