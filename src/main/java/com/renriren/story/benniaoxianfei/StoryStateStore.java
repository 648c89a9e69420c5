/*
 * Stores story progress for the engine in private SharedPreferences and puts it back later. save
 * writes the stage, selected color, paint mask, restart count, bird position, wind cue count, cue
 * flags and every paint color. restore reads these into the engine, clamping each value to its
 * range. It also moves stages from the middle of a sequence back to a section start and places the
 * bird and camera at a start x that depends on the stage.
 */
package com.renriren.story.benniaoxianfei;

import android.content.Context;
import android.content.SharedPreferences;

final class StoryStateStore {
    private static final String PREFS_NAME = "story_benniaoxianfei_v1";
    private final SharedPreferences prefs;

    StoryStateStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    void restore(BenNiaoStoryEngine engine) {
        readColors(engine.paintColors);
        // Clamps to 0..9, so a stored 12 becomes 9 and -3 becomes 0.
        engine.selectedColor = Math.max(0, Math.min(9, prefs.getInt("selected", 0)));
        // Keeps only the low ten bits, so a stored 0x7ff becomes 0x3ff.
        engine.paintMask = prefs.getInt("mask", 0) & 0x3ff;
        engine.restartCount = Math.max(0, prefs.getInt("run", 0));
        BenNiaoStoryEngine.Stage storedStage;
        // A stored name that matches no Stage makes valueOf throw, and the catch falls back to
        // COLORING.
        try {
            storedStage = BenNiaoStoryEngine.Stage.valueOf(
                    prefs.getString("stage", BenNiaoStoryEngine.Stage.COLORING.name()));
        } catch (Exception ex) {
            storedStage = BenNiaoStoryEngine.Stage.COLORING;
        }
        // Stages in the middle of a sequence resume from the start of their section.
        BenNiaoStoryEngine.Stage stage;
        switch (storedStage) {
            case COLOR_TO_WORLD:
            case INVITE:
                stage = BenNiaoStoryEngine.Stage.FIRST_TRY;
                break;
            case EVENING:
            case NIGHT:
            case MORNING:
                stage = BenNiaoStoryEngine.Stage.EARLY_DEPART;
                break;
            case FRIENDS:
            case FREE_FLIGHT:
            case END:
                stage = BenNiaoStoryEngine.Stage.COLORING;
                break;
            default:
                stage = storedStage;
                break;
        }
        engine.stage = stage;
        float startX;
        // Fixed stages start at a fixed x. Every other stage uses the saved flightX clamped to
        // 1780..3950.
        if (stage == BenNiaoStoryEngine.Stage.COLORING || stage == BenNiaoStoryEngine.Stage.FIRST_TRY) {
            startX = 205.0F;
        } else if (stage == BenNiaoStoryEngine.Stage.PRACTICE) {
            startX = 625.0F;
        } else if (stage == BenNiaoStoryEngine.Stage.WIND_PRACTICE) {
            startX = 1010.0F;
        } else if (stage == BenNiaoStoryEngine.Stage.EARLY_DEPART) {
            startX = 1540.0F;
        } else if (stage == BenNiaoStoryEngine.Stage.VALLEY_ARRIVE) {
            startX = 4000.0F;
        } else {
            startX = Math.max(1780.0F, Math.min(3950.0F, prefs.getFloat("flightX", 1780.0F)));
        }
        // Picks y from bands of x: x 1010 gives 419, and exactly 1780 gives 390. Only x beyond
        // 1780 uses the saved flightY, clamped to 210..480.
        float startY = startX <= 625.0F
                ? 443.0F
                : startX <= 1010.0F
                ? 419.0F
                : startX <= 1540.0F
                ? 402.0F
                : startX <= 1780.0F
                ? 390.0F
                : BirdTrail.clamp(prefs.getFloat("flightY", 345.0F), 210.0F, 480.0F);
        // The camera starts at the same x as the bird.
        engine.bird.resetForRun(startX, startY);
        engine.cameraX = startX;
        engine.windCueCount = prefs.getInt("winds", 0);
        engine.waterfallCued = prefs.getBoolean("waterfall", false);
        engine.cloudCued = prefs.getBoolean("cloud", false);
        engine.rainbowCued = prefs.getBoolean("rainbow", false);
        // Always false after restore, whatever was saved.
        engine.arcActive = false;
    }

    void readColors(int[] colors) {
        for (int i = 0; i < colors.length; i++) {
            // A missing color_i key keeps the value already in the array.
            colors[i] = prefs.getInt("color_" + i, colors[i]);
        }
    }

    void save(BenNiaoStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putString("stage", engine.stage.name())
                .putInt("selected", engine.selectedColor)
                .putInt("mask", engine.paintMask)
                .putInt("run", engine.restartCount)
                .putFloat("flightX", engine.bird.birdX)
                .putFloat("flightY", engine.bird.birdY)
                .putInt("winds", engine.windCueCount)
                .putBoolean("free", engine.arcActive)
                .putBoolean("waterfall", engine.waterfallCued)
                .putBoolean("cloud", engine.cloudCued)
                .putBoolean("rainbow", engine.rainbowCued);
        // Uses the same color_i keys that readColors reads.
        for (int i = 0; i < engine.paintColors.length; i++) {
            editor.putInt("color_" + i, engine.paintColors[i]);
        }
        // apply writes in the background, so save returns without waiting for the disk.
        editor.apply();
    }
}
