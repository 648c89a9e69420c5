/*
 * Holds one ribbon particle's position, last step, drag and decay.
 */
package com.jallalin.studio.brush;

public class RibbonPoint {

	final RibbonBrush2 owner;
	float prevX;
	float prevY;

	float x;
	float y;

	float drag;
	float decay;

	public RibbonPoint(RibbonBrush2 owner) {
		this.owner = owner;
	}

}
