/*
 * Draws a static, scaled snapshot of the story scene from saved progress rather than live play.
 * The constructor opens the saved preferences and loadPrefs copies stored colours, channel flags
 * and the water level into a PlayerState and an engine. draw then renders the scene and hero from
 * that state into a fixed 420 by 265 design frame.
 */
package com.renriren.story.dayuzhishui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Canvas snapshot renderer of the story scene, restored from saved progress.
 */
public final class DaYuStoryView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PlayerState state = new PlayerState();
    private final SharedPreferences prefs;
    /**
     * The callbacks do nothing, and isLineFinished always reports true, so the engine never waits
     * on narration here.
     */
    private final DaYuStoryEngine engine = new DaYuStoryEngine(new DaYuStoryEngine.StoryCallbacks() {
        @Override public void showLineText(DaYuCopy.Line line) { }

        @Override public boolean isLineFinished(DaYuCopy.Line line) { return true; }

        @Override public void saveProgress() { }

        @Override public void playMusic(DaYuStoryEngine.Music music) { }

        @Override public void playEffect(DaYuStoryEngine.Fx effect) { }
    });

    public DaYuStoryView(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("story_dayuzhishui_v1", Context.MODE_PRIVATE);
        loadPrefs();
    }

    public void draw(Canvas canvas, float width, float height, float density) {
        // Taking the larger ratio covers the view and crops any overflow; for an 840 by 265 view
        // the scale is max(2, 1) = 2, the 840 by 530 frame is centred, and y shifts by (265 - 530)
        // / 2 = -132.5.
        float scale = Math.max(width / 420f, height / 265f);
        canvas.save();
        canvas.translate((width - 420f * scale) * 0.5f, (height - 265f * scale) * 0.5f);
        canvas.scale(scale, scale);
        canvas.save();
        // Raising the 780-tall scene by 343 units brings its band from 343 to 608 into the
        // 265-unit frame; the -65 horizontal shift below applies to the scene and hero but not to
        // the sky.
        canvas.translate(0f, -343f);
        DaYuSceneDrawer.drawSkyBase(canvas, paint, 420f, 780f, density, 0f);
        canvas.translate(-65f, 0f);
        DaYuSceneDrawer.drawScene(canvas, paint, 780f, density, engine);
        DaYuSceneDrawer.drawHero(canvas, paint, 267f, 576f, 1.13f, state, density, false);
        canvas.restore();
        // Pairs with the first save, so the caller's canvas matrix is left unchanged.
        canvas.restore();
    }

    public void loadPrefs() {
        // Missing keys fall back to the defaults, so a first run shows the default palette.
        for (int index = 0; index < PlayerState.COLOR_COUNT; index++) {
            state.colors[index] = prefs.getInt("color_" + index, PlayerState.DEFAULT_COLORS[index]);
        }
        for (int index = 0; index < 4; index++) {
            engine.paint.done[index] = prefs.getBoolean("channel_" + index, false);
        }
        // The four paint channels map onto build slots 0, 2, 3 and 4; build slot 1 is not set from
        // saved data.
        engine.build.completed[0] = engine.paint.done[0];
        engine.build.completed[2] = engine.paint.done[1];
        engine.build.completed[3] = engine.paint.done[2];
        engine.build.completed[4] = engine.paint.done[3];
        float level = prefs.getFloat("water_0", 620f);
        // The saved level is clamped to the range 0 to 620, and 620 is used when no level has been
        // stored.
        engine.build.levels[0] = Math.max(0f, Math.min(620f, level));
    }
}
