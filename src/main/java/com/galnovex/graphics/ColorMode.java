/*
 * Selects full value (1.0) or dimmed value (0.92) for RandomColorPicker palette colors.
 */
package com.galnovex.graphics;

public	enum ColorMode {
	BRIGHT_COLOR,
	DARK_COLOR
	};
