package com.norlarix.color;

/**
 * Brightness of the colors built by RandomColorPicker.
 */
public enum PaletteStyle {
    /**
     * BRIGHT_COLOR swatches use HSV value 1.0; other styles use 0.92.
     */
    BRIGHT_COLOR,
    DARK_COLOR
}
