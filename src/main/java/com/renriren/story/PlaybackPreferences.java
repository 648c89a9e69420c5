/*
 * Stores the background-music on/off setting in app-private SharedPreferences, read and written
 * through the application context.
 */
package com.renriren.story;

import android.content.Context;

/** Persists the background music preference. */
public final class PlaybackPreferences {
    private static final String PREFS_NAME = "story_playback_prefs";
    private static final String MUSIC_ENABLED_KEY = "background_music_enabled";

    private PlaybackPreferences() {
    }

    /**
     * Defaults to enabled when nothing has been saved yet.
     */
    public static boolean isBackgroundMusicEnabled(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(MUSIC_ENABLED_KEY, true);
    }

    public static void setBackgroundMusicEnabled(Context context, boolean enabled) {
        context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(MUSIC_ENABLED_KEY, enabled)
                .apply();
    }
}
