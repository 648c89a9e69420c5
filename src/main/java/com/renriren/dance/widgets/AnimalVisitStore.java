/*
 * Keeps a one-way visited flag per positive animal type in a private SharedPreferences file opened
 * through the application context; the code here only ever sets a flag to true and never clears
 * it.
 */
package com.renriren.dance.widgets;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录每种小动物是否已被访问过。
 */
public final class AnimalVisitStore {

    private static final String PREFS_NAME = "DanceAnimalDiscovery";
    private static final String KEY_PREFIX = "visited_animal_";

    private AnimalVisitStore() {
    }

    /**
     * Returns false at once for a null context or a type of zero or below; otherwise type 3 reads
     * key visited_animal_3 and defaults to false.
     */
    public static boolean hasVisited(Context context, int animalType) {
        return context != null && animalType > 0
                && context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_PREFIX + animalType, false);
    }

    public static void markVisited(Context context, int animalType) {
        if (context == null || animalType <= 0) {
            return;
        }
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Already marked, so the apply() write is skipped.
        if (preferences.getBoolean(KEY_PREFIX + animalType, false)) {
            return;
        }
        preferences.edit().putBoolean(KEY_PREFIX + animalType, true).apply();
    }
}
