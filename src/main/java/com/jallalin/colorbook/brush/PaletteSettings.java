/*
 * Hands out brush types round-robin from a fixed table and sizes a brush according to its type.
 * nextBrushType steps the inherited index field through the table and wraps to the start. applyTo
 * reads the type already stored on the brush and picks a base width and height, along with alpha
 * and sometimes flow or opacity. It then scales both sizes by the inherited scale over 1.33 before
 * calling setSizeRange. applyTo does not depend on nextBrushType having been called.
 */
package com.jallalin.colorbook.brush;

import com.jallalin.studio.draw.preset.BrushPreset;

/**
 * Brush preset: nextBrushType cycles through a fixed table of brush types, and applyTo maps a brush type
 * to a size range, flow and alpha.
 */
public class PaletteSettings extends BrushPreset {

    /**
     * Returned in this order; each of the 15 entries has its own branch in applyTo.
     */
    private static final int[] PALETTE = new int[]{
            53, 39, 272, 608, 129, 40, 51, 512, 268, 784, 262, 81, 528, 96, 624
    };

    @Override
    public int nextBrushType() {

        // Captured before advancing so the call returns the entry at the current index; index must
        // already be in 0..14 or the array read throws.
        int curr = index;

        index++;
        // Wraps after the last entry: with index 14 the call returns 624 and leaves index at 0.
        if (index >= PALETTE.length) {
            index = 0;
        }

        return PALETTE[curr];
    }

    @Override
    public String getName() {
        return "75QR636YF9SM54ZTZ7WB";
    }

    @Override
    public void applyTo(com.jallalin.studio.brush.BaseBrush brush) {
        // Every branch below overwrites both values.
        float width = 5;
        float height = 10;

        // Set before the branches so those that skip alpha end at 255; flow is untouched there, so
        // the brush keeps its earlier flow.
        brush.alpha = 255;

        // Also handles types that nextBrushType never returns; any type not listed falls to the final
        // else, which sets 5 x 12.
        final int type = brush.type;

        if (type == 53) {
            width = 5;
            height = 10;

        } else if (type == 39) {
            width = 4;
            height = 10;

        } else if (type == 512) {
            width = 15;
            height = 35;
            brush.flow = 255;
            brush.alpha = 255;

        } else if (type == 81) {
            width = 3;
            height = 10;

        } else if (type == 51) {
            width = 5;
            height = 12;
            brush.alpha = 255;

        } else if (type == 130) {
            width = 2;
            height = 8;

        } else if (type == 40) {

            width = 3;
            height = 20;

        } else if (type == 96) {

            width = 6;
            height = 14;

        } else if (type == 268) {

            width = 5;
            height = 12;
            brush.setOpacity(220);

        } else if (type == 262) {

            width = 1;
            height = 2;
            brush.setOpacity(200);

        } else if (type == 129) {

            width = 4;
            height = 8;

        } else if (type == 528) {

            width = 30;
            height = 50;

            brush.flow = 255;
            brush.alpha = 220;
        } else if (type == 608) {

            width = 20;
            height = 50;

            brush.flow = 255;
            brush.alpha = 230;

        } else if (type == 624) {

            width = 15;
            height = 40;

            brush.flow = 255;

        }else if (type == 784) {

            width = 35;
            height = 60;

            brush.flow = 255;
            brush.alpha = 240;

        }else if (type == 112) {

            width = 40;
            height = 60;

        } else if (type == 266) {

            width = 1;
            height = 2;

            brush.flow = 220;

        } else if (type == 642) {

            width = 40;
            height = 60;

            brush.flow = 255;
            brush.alpha = 255;

        } else if (type == 785) {

            width = 25;
            height = 45;

            brush.flow = 255;
            brush.alpha = 255;

        } else if (type == 272) {

            width = 2;
            height = 3;

            brush.flow = 120;

        } else {

            width = 5;
            height = 12;

        }

        // The int casts truncate: type 53 at scale 1 gives 5 / 1.33 ≈ 3.76 → 3 wide and 10 / 1.33
        // ≈ 7.52 → 7 high.
        float ratio = 1.33f;
        width = (int) (width * scale / ratio);
        height = (int) (height * scale / ratio);
        // Only width is floored at 1: type 262 at scale 1 gives 0.75 → 0 → 1 wide.
        width = Math.max(1, width);
        brush.setSizeRange(width, height);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPattern() {
        return false;
    }

    @Override
    public int getStyle() {

        return 1;
    }
}
