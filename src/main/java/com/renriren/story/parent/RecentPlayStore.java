/*
 * Keeps the last time each story was played as one SharedPreferences long per story id in a
 * private file, with 0 meaning never played.
 */
package com.renriren.story.parent;

import android.content.Context;
import android.content.SharedPreferences;

public final class RecentPlayStore {
    private static final String PREF_NAME = "story_recent_play_v1";

    private RecentPlayStore() {
    }

    public static void recordPlay(Context context, String storyId) {
        // A null context or a null or empty id is ignored and nothing is stored.
        if (context == null || storyId == null || storyId.isEmpty()) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // apply writes in the background, and a later play overwrites the earlier time.
        prefs.edit().putLong(storyId, System.currentTimeMillis()).apply();
    }

    public static long getPlayTime(Context context, String storyId) {
        // Bad input returns 0, the same as a story never recorded.
        if (context == null || storyId == null || storyId.isEmpty()) {
            return 0L;
        }
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(storyId, 0L);
    }
}
