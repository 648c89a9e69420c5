/*
 * Saves and restores the story engine's progress in a private SharedPreferences file. buildEditor
 * copies the paint board, stage, timers, horse and camera positions, animation progress and
 * archery state into one editor. saveAsync and saveNow differ only in how that editor is written.
 * restoreState reads the values back, clamping several of them, and returns true only when a valid
 * stage other than COMPLETE was stored. Colors, mask, selection and success count are restored
 * even when it returns false. Many keys differ from their field names (for example "attempts"
 * holds successCount), so any key must be changed in buildEditor and restoreState together.
 */
package com.renriren.story.yijianshuangdiao;

import android.content.Context;
import android.content.SharedPreferences;

final class YiJianStoryStorage {
    private final SharedPreferences prefs;
    YiJianStoryStorage(Context context) {
        // The application context is used so this object does not keep a reference to whatever
        // context was passed in.
        prefs = context.getApplicationContext()
                .getSharedPreferences("story_yijianshuangdiao_v1", Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor buildEditor(YiJianStoryEngine engine) {
        SharedPreferences.Editor editor = prefs.edit()
                .putInt("mask", engine.paintBoard.paintedMask)
                .putInt("selected", engine.paintBoard.selectedIndex)
                .putInt("attempts", engine.successCount)
                .putString("stage", engine.stage.name())
                .putFloat("time", engine.elapsed)
                .putFloat("elapsed", engine.stageTime)
                .putFloat("horseX", engine.horseX)
                .putFloat("cameraX", engine.cameraX)
                .putFloat("rideDistance", engine.stride)
                .putFloat("runSpeed", engine.bounce)
                .putBoolean("everDragged", engine.moved)
                .putBoolean("returningTouched", engine.ready)
                .putFloat("historyArrow", engine.historyProgress)
                .putFloat("eagleFlight", engine.animationTime)
                .putFloat("chiefArrival", engine.eaglesProgress)
                .putInt("targetRound", engine.archery.level)
                .putInt("targetSelected", engine.archery.phase)
                .putFloat("targetAim", engine.archery.slope)
                .putFloat("targetOriginX", engine.archery.originX)
                .putFloat("targetOriginY", engine.archery.originY)
                .putFloat("targetFlight", engine.archery.slashProgress)
                .putBoolean("targetFired", engine.archery.finished)
                .putBoolean("targetNearHit", engine.archery.hitFirst)
                .putBoolean("targetFarHit", engine.archery.hitSecond)
                .putInt("targetReached", engine.archery.hitFlags);
        // Colors are stored as keys c0 to c6, so colors must have at least seven entries or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 7; i++) editor.putInt("c" + i, engine.paintBoard.colors[i]);
        return editor;
    }
    void saveAsync(YiJianStoryEngine engine) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no result.
        buildEditor(engine).apply();
    }
    void saveNow(YiJianStoryEngine engine) {
        // commit writes to disk on the calling thread before returning; its boolean result is not
        // used here.
        buildEditor(engine).commit();
    }
    void restoreColors(int[] colors) {
        // Math.min lets shorter arrays pass: an array of 5 reads only c0 to c4. A missing key
        // keeps the value already in the array.
        for (int i = 0; i < Math.min(colors.length, 7); i++) colors[i] = prefs.getInt("c" + i, colors[i]);
    }
    boolean restoreState(YiJianStoryEngine engine) {
        restoreColors(engine.paintBoard.colors);
        engine.paintBoard.paintedMask = prefs.getInt("mask", 0);
        // The stored selection is clamped to 0 to 9, so a saved 12 becomes 9 and -1 becomes 0.
        engine.paintBoard.selectedIndex = Math.max(0, Math.min(9, prefs.getInt("selected", 0)));
        engine.successCount = prefs.getInt("attempts", 0);
        String restoredStage = prefs.getString("stage", null);
        // These early returns come after the paint board and success count have already been
        // overwritten.
        if (restoredStage == null) return false;
        YiJianStoryEngine.Stage stage;
        try {
            stage = YiJianStoryEngine.Stage.valueOf(restoredStage);
        } catch (IllegalArgumentException ignored) {
            return false;
        }
        // A finished story starts over at the coloring stage.
        if (stage == YiJianStoryEngine.Stage.COMPLETE) {
            engine.stage = YiJianStoryEngine.Stage.COLORING;
            return false;
        }
        engine.stage = stage;
        engine.elapsed = Math.max(0f, prefs.getFloat("time", 0f));
        engine.stageTime = Math.max(0f, prefs.getFloat("elapsed", 0f));
        engine.horseX = prefs.getFloat("horseX", 230f);
        // With no saved camera position, the camera starts on the restored horseX, which itself
        // defaults to 230.
        engine.cameraX = prefs.getFloat("cameraX", engine.horseX);
        engine.stride = prefs.getFloat("rideDistance", 0f);
        engine.bounce = prefs.getFloat("runSpeed", 0f);
        engine.moved = prefs.getBoolean("everDragged", false);
        engine.ready = prefs.getBoolean("returningTouched", false);
        engine.historyProgress = prefs.getFloat("historyArrow", 0f);
        engine.animationTime = prefs.getFloat("eagleFlight", 0f);
        engine.eaglesProgress = prefs.getFloat("chiefArrival", 0f);
        int restoredLevel = Math.max(0, Math.min(2, prefs.getInt("targetRound", 0)));
        // The level is clamped to 0 to 2. setLevel and resetTolerances run before the aim and
        // origin reads, so saved values override anything those calls set, and the values they set
        // become the fallbacks.
        engine.archery.setLevel(restoredLevel);
        engine.archery.resetTolerances();
        engine.archery.phase = Math.max(0, Math.min(2, prefs.getInt("targetSelected", 0)));
        engine.archery.slope = prefs.getFloat("targetAim", engine.archery.slope);
        engine.archery.originX = prefs.getFloat("targetOriginX", engine.archery.originX);
        engine.archery.originY = prefs.getFloat("targetOriginY", engine.archery.originY);
        // Flight progress is kept within 0 to 1, so a stored 1.4 becomes 1.
        engine.archery.slashProgress = Math.max(0f, Math.min(1f,
                prefs.getFloat("targetFlight", 0f)));
        engine.archery.finished = prefs.getBoolean("targetFired", false);
        engine.archery.hitFirst = prefs.getBoolean("targetNearHit", false);
        engine.archery.hitSecond = prefs.getBoolean("targetFarHit", false);
        engine.archery.hitFlags = prefs.getInt("targetReached", 0);
        return true;
    }
}
