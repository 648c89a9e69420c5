/*
 * Mutable hue, saturation and value for one palette entry, bound to the picker that created it.
 */
package com.galnovex.graphics;

class HsvColor {
	public float hue, saturation, value;
	final RandomColorPicker picker;
	
	public HsvColor(RandomColorPicker picker) {
		this.picker = picker;
	}
	
}
