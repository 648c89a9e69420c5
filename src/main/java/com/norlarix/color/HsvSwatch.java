/*
 * Holds one hue, saturation and value entry of RandomColorPicker's palette.
 */
package com.norlarix.color;

class HsvSwatch {
    final RandomColorPicker owner;

    public HsvSwatch(RandomColorPicker owner) {
        this.owner = owner;
    }

    public float hue;
    public float value;
    public float saturation;
}
