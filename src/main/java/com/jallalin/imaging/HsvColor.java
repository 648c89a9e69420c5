/*
 * Mutable HSV triple, tied to the picker that created it.
 */
package com.jallalin.imaging;

class HsvColor {
	public float hue;
	public float saturation;
	public float value; 

	final RandomColorPicker owner;

	public HsvColor(RandomColorPicker o) {
		this.owner = o;
	}
}
