/*
 * Draws a fixed 420×270 scene (backdrop, sprite, character and spear), animated by elapsed seconds
 * and scaled to cover the view. The character's nine colors come from
 * StoryProgressStore.loadShields, and they are copied again only when loadPalette is called.
 */
package com.renriren.story.zixiangmaodun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class StoryRenderer {
    private final StoryProgressStore paletteSource;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] palette = new int[9];

    public StoryRenderer(Context context) {
        paletteSource = new StoryProgressStore(context);
        loadPalette();
    }

    public void loadPalette() {
        // Copies exactly nine values; a shorter array from loadShields makes arraycopy throw.
        System.arraycopy(paletteSource.loadShields(), 0, palette, 0, palette.length);
    }

    public void draw(Canvas canvas, float width, float height, float seconds) {
        if (width <= 0 || height <= 0) return;
        canvas.save();
        // Takes the larger ratio so the scene covers the view and crops overflow. Example: 840×270
        // gives scale 2, x offset 0 and y offset (270−540)/2 = −135, so the top and bottom are
        // cut.
        final float scale = Math.max(width / 420f, height / 270f);
        canvas.translate((width - 420 * scale) * .5f, (height - 270 * scale) * .5f);
        canvas.scale(scale, scale);

        CanvasDrawer.drawBackdrop(canvas, paint, 420, 270, seconds);

        CanvasDrawer.drawSprite(canvas, paint, 104, 259, .97f, seconds,
                1);
        CanvasDrawer.drawCharacter(canvas, paint, 283, 153, .65f, palette, seconds, true,
                0f);
        CanvasDrawer.drawSpear(canvas, paint, 197, 246, .56f, seconds, 0f);
        canvas.restore();
    }
}
