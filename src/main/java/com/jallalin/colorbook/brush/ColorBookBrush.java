package com.jallalin.colorbook.brush;

import com.jallalin.studio.brush.BaseBrush;
import com.jallalin.studio.draw.preset.BrushPreset;

/**
 * The colouring book's preset: it starts on the fill brush (144) in plain colour mode on a white
 * page, and gives every other brush a line width scaled by the screen density.
 */
public class ColorBookBrush extends BrushPreset {

    private static final int FILL_BRUSH = 144;

    @Override
    public int nextBrushType() {
        return FILL_BRUSH;
    }

    @Override
    public String getName() {
        return "ColorBook";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void applyTo(BaseBrush brush) {
        brush.alpha = 255;
        if (brush.type == FILL_BRUSH) {
            return;
        }
        float min = Math.max(1, (int) (4 * scale));
        float max = Math.max(min, (int) (60 * scale));
        brush.setSizeRange(min, max);
    }

    @Override
    public int getStyle() {
        return 1;
    }

    @Override
    public boolean isPattern() {
        return false;
    }
}
