/*
 * Saves and restores one story session's progress in private SharedPreferences. restoreState
 * starts from a fresh PaintState's default colors, overlays each saved value, and clamps every
 * number into range. It then makes the stage and the progress fields agree, so a resumed session
 * never mixes a late stage with early progress. saveState writes the same keys back in one batched
 * edit, so the key strings in both methods must match.
 */
package com.renriren.story.wangmeizhike;

import android.content.Context;
import android.content.SharedPreferences;

public final class StoryStateStore {
    private static final String PREFS_NAME = "story_wangmeizhike_v1";
    private final SharedPreferences prefs;

    public StoryStateStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads "color_0" onward for as many slots as a new PaintState has, keeping the default for
     * any key that was never saved.
     */
    public int[] loadColors() {
        int[] colors = new PaintState().colors;
        for (int i = 0; i < colors.length; i++) {
            colors[i] = prefs.getInt("color_" + i, colors[i]);
        }
        return colors;
    }

    public void restoreState(WangMeiStoryEngine m) {
        PaintState p = m.paint;
        int[] savedColors = loadColors();
        // p.colors must be at least as long as the default array, or arraycopy throws.
        System.arraycopy(savedColors, 0, p.colors, 0, savedColors.length);
        // Clamps into the palette range: a stored -3 becomes 0, and a value past the end becomes
        // the last index.
        p.colorIndex = Math.min(Math.max(0, prefs.getInt("selected", 0)), WangMeiCopy.COLOR_VALUES.length - 1);
        p.painted = prefs.getInt("painted", 0);
        p.fill = clampFloat(prefs.getFloat("fill", 0.12f), 1f);
        m.track.distance = Math.max(355.0f, Math.min(2170.0f, prefs.getFloat("world_x", 355.0f)));
        // Masking with 7 keeps only the low three bits, so a stored 13 comes back as 5.
        m.swing.swallowMask = prefs.getInt("imagined", 0) & 7;
        m.plumScore = clampFloat(prefs.getFloat("plum_moves", 0), 999f);
        m.pour.pourCount = Math.min(2, Math.max(0, prefs.getInt("shared", 0)));
        m.waterChecked = prefs.getBoolean("checked", false);
        m.springFound = prefs.getBoolean("spring", false);
        m.restartCount = prefs.getInt("play_count", 0);
        m.streamProgress = clampFloat(prefs.getFloat("stream_reveal", 0f), 1f);
        try {
            // An unknown stored name makes valueOf throw, and the session falls back to COLORING.
            m.stage = WangMeiStoryEngine.Stage.valueOf(prefs.getString("stage", WangMeiStoryEngine.Stage.COLORING.name()));
        } catch (Exception ignored) {
            m.stage = WangMeiStoryEngine.Stage.COLORING;
        }
        // A finished story restarts at COLORING with its progress reset, but keeps colors,
        // painted, fill, plumScore and restartCount.
        if (m.stage == WangMeiStoryEngine.Stage.COMPLETE) {
            m.stage = WangMeiStoryEngine.Stage.COLORING;
            m.track.distance = 355.0f;
            m.pour.pourCount = 0;
            m.waterChecked = false;
            m.springFound = false;
            m.streamProgress = 0f;
            m.swing.swallowMask = 0;
        }
        if (m.stage == WangMeiStoryEngine.Stage.FIND_STREAM) m.stage = WangMeiStoryEngine.Stage.FOLLOW_STREAM;
        // Later stages imply that earlier steps were done, so these flags follow the stage ordinal
        // rather than the stored booleans.
        if (m.stage.ordinal() > WangMeiStoryEngine.Stage.WATER_EMPTY.ordinal()) m.waterChecked = true;
        if (m.stage.ordinal() > WangMeiStoryEngine.Stage.FIND_SPRING.ordinal()) m.springFound = true;
        if (m.stage.ordinal() >= WangMeiStoryEngine.Stage.FOLLOW_STREAM.ordinal()) {
            m.track.distance = Math.max(m.track.distance, 1295.0f);
            m.streamProgress = 1f;
        } else if (m.stage.ordinal() < WangMeiStoryEngine.Stage.HEAR_WATER.ordinal()) {
            m.streamProgress = 0f;
        }
        // This runs after the flags above, and for FIND_SPRING itself springFound still holds its
        // stored value.
        if (m.stage == WangMeiStoryEngine.Stage.FIND_SPRING) {
            m.track.distance = m.springFound ? 2170.0f : Math.max(m.track.distance, 1940.0f);
        }
        if (m.stage.ordinal() > WangMeiStoryEngine.Stage.FIND_SPRING.ordinal()) m.track.distance = 2170.0f;
    }

    public void saveState(WangMeiStoryEngine m) {
        PaintState p = m.paint;
        SharedPreferences.Editor e = prefs.edit()
                .putString("stage", m.stage.name())
                .putInt("play_count", m.restartCount)
                .putInt("selected", p.colorIndex)
                .putInt("painted", p.painted)
                .putFloat("fill", p.fill)
                .putFloat("world_x", m.track.distance)
                .putInt("imagined", m.swing.swallowMask)
                .putFloat("plum_moves", m.plumScore)
                .putInt("shared", m.pour.pourCount)
                .putBoolean("checked", m.waterChecked)
                .putBoolean("spring", m.springFound)
                .putFloat("stream_reveal", m.streamProgress);
        for (int i = 0; i < p.colors.length; i++) e.putInt("color_" + i, p.colors[i]);
        // apply saves the batch in memory at once and writes to disk in the background.
        e.apply();
    }

    private static float clampFloat(float value, float max) {
        // NaN and infinite values become 0; otherwise 1.5 with max 1 gives 1, and -0.2 gives 0.
        if (Float.isNaN(value) || Float.isInfinite(value)) return 0f;
        return Math.max(0f, Math.min(max, value));
    }
}
