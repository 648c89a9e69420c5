/*
 * Draws one animated scene laid out in a fixed 420 by 270 unit space and scaled to whatever size
 * it is given. The scene is a backdrop panel, six small figures in a fixed colour set, one larger
 * figure in this renderer's own palette, and five bobbing notes. The palette starts as a copy of
 * CharacterPose's colours and is handed to LanYuSaveStore.loadArtwork at construction and on each
 * applyPalette call; drawScene reads that same array every frame.
 */
package com.renriren.story.lanyuchongshu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class NoteSceneRenderer {
    private final int[] palette;
    private final LanYuSaveStore paletteStore;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    NoteSceneRenderer(Context context) {
        palette = new CharacterPose().colors.clone();
        paletteStore = new LanYuSaveStore(context);
        applyPalette();
    }

    void applyPalette() {
        paletteStore.loadArtwork(palette);
    }

    void drawScene(Canvas canvas, float width, float height, float seconds) {
        canvas.save();
        // The scale can differ per axis; an 840 by 270 target gives 2 across and 1 down, so every
        // coordinate below stays in 420 by 270 units.
        canvas.scale(width / 420f, height / 270f);

        ScenePainter.drawRoundedRect(
                canvas, paint, 0f, 0f, 420f, 270f, 0f, 0xFFEEE0B9);
        ScenePainter.drawRoundedRect(
                canvas, paint, 22f, 16f, 399f, 253f, 22f, 0xFFF6E6C6);

        for (int index = 0; index < 6; index++) {
            final int[] timid = {
                    0xFFB69B80, 0xFFF5E0C2, 0xFF93A98C, 0xFF9DB69F,
                    0xFF96744C, 0xFF765B52, 0xFF735B4E
            };
            ScenePainter.drawPalettedFigure(canvas, paint, 64f + index * 58f, 226f,
                    0.55f, timid, seconds + index * 0.31f, true, false);
        }
        ScenePainter.drawPalettedFigure(canvas, paint, 213f, 237f, 1.03f, palette, seconds, true, false);

        for (int index = 0; index < 5; index++) {
            // Each note's phase is offset by its index; at seconds 0, note 0 sits at y 50 and note
            // 1 at about 57.6.
            final float y = 50f + (float) Math.sin(seconds * 1.3 + index) * 9f;
            ScenePainter.drawText(canvas, paint, "♪", 70f + index * 69f, y, 19f, 0xD6D6A257);
        }
        canvas.restore();
    }
}
