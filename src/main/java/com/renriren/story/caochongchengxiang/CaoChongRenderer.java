/*
 * Draws one frame of a scene, landscape, boat, a coloured figure, two simple characters and a
 * flower, in a fixed 420x265 design space that is scaled to cover the canvas. Figure colours are
 * read from CaoChongStorage into one array at construction, and refreshColors must be called again
 * to show colours changed since. elapsedSeconds is passed to every StoryScene call to drive
 * animation.
 */
package com.renriren.story.caochongchengxiang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class CaoChongRenderer {
    /**
     * One Paint shared by every StoryScene call in draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts with the values of a fresh ColoringState; refreshColors passes this same array to
     * storage.loadParts.
     */
    private final int[] colors = new ColoringState().colors;
    private final CaoChongStorage storage;
    private final ScaleBeam engine = new ScaleBeam();

    public CaoChongRenderer(Context context) {
        storage = new CaoChongStorage(context);
        refreshColors();
    }

    public void refreshColors() {
        storage.loadParts(colors);
    }

    public void draw(Canvas canvas, float width, float height, float elapsedSeconds) {
        // A view with no width or height draws nothing.
        if (width <= 0f || height <= 0f) return;
        // Paired with restore at the end so the translate and scale do not leak to later drawing
        // on the canvas.
        canvas.save();
        // Cover a 420x265 design space, centred on the canvas.
        float scale = Math.max(width / 420f, height / 265f);
        // Example: on 840x400 the scale is max(2, 1.51) = 2, the design becomes 840x530, and the y
        // shift of -65 trims 65 pixels off the top and bottom.
        canvas.translate(
                (width - scale * 420f) * 0.5f,
                (height - scale * 265f) * 0.5f
        );
        canvas.scale(scale, scale);

        StoryScene.drawLandscape(
                canvas,
                paint,
                420f,
                265f,
                elapsedSeconds
        );

        StoryScene.drawBoat(
                canvas,
                paint,
                194f,
                140f,
                141.77501f,
                false,
                0f,
                elapsedSeconds
        );
        // The figure is drawn after the boat so it sits on top of it, with the stored colours and
        // a second animation input running three times faster.
        StoryScene.drawFigure(
                canvas,
                paint,
                196f,
                143f,
                .63f,
                colors,
                elapsedSeconds,
                elapsedSeconds * 3f,
                true
        );
        StoryScene.drawCharacterSimple(
                canvas,
                paint,
                39f,
                160f,
                0.62f,
                elapsedSeconds,
                0,
                true
        );
        StoryScene.drawCharacterSimple(
                canvas,
                paint,
                80f,
                164f,
                0.55f,
                elapsedSeconds,
                1,
                true
        );
        // Flower drawn last, near the lower right of the design space, in a fixed pink.
        StoryScene.drawFlower(
                canvas,
                paint,
                359f,
                207f,
                elapsedSeconds,
                0xFFFFB2C9
        );

        canvas.restore();
    }

}
