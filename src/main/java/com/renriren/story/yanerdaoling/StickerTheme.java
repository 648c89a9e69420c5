package com.renriren.story.yanerdaoling;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Preview scene for the entry card: the courtyard and the bell in its frame, painted with the
 * colours the child last gave it in the story.
 */
final class StickerTheme {
    private static final float VIEW_WIDTH = 480f;
    private static final float VIEW_HEIGHT = 420f;

    private final GameStateStore store;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors;

    StickerTheme(Context context) {
        store = new GameStateStore(context);
        // Starts from the story's own first colours; saved colours replace them in applyColors().
        colors = new YanErStoryEngine(null).canvasColors.clone();
        applyColors();
    }

    void applyColors() {
        store.loadColors(colors);
    }

    void render(Canvas canvas, float width, float height, float seconds) {
        float scale = Math.min(width / VIEW_WIDTH, height / VIEW_HEIGHT);
        canvas.save();
        canvas.translate(width * 0.5f, height * 0.5f);
        canvas.scale(scale, scale);
        float h = VIEW_HEIGHT / 0.785f * 0.5f;
        // Ground line sits under the frame's foot (frame feet at +177).
        canvas.save();
        canvas.translate(0f, 190f - h * 0.785f);
        SceneLayers.drawSky(canvas, paint, VIEW_WIDTH * 2f, h * 2f, seconds, 0f);
        SceneLayers.drawGround(canvas, paint, h, seconds, 0f);
        canvas.restore();
        ShapeDrawer.drawFrame(canvas, paint, 0f, 0f, 1f);
        ShapeDrawer.drawFigure(canvas, paint, 0f, 0f, 1f, colors, seconds, 30f, 0f);
        canvas.restore();
    }
}
