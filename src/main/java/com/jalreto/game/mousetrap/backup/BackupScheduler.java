package com.jalreto.game.mousetrap.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class BackupScheduler {

    static final String LAST_USE_KEY = "backup_last_use";
    
    /**
     * Equals 600,000 ms. isDue needs strictly more than this to return true.
     */
    static final int INTERVAL_MS = 10 * 60 * 1000; // 10 minutes

    /**
     * Mark the game as "used" now in SharedPreferences.
     */
    public static void markUsed(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putLong(LAST_USE_KEY, System.currentTimeMillis()).commit();
    }

    /**
     * Tells whether more than the interval has passed since the last recorded use.
     */
    public static boolean isDue(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as 0, so a game with no recorded use is always due.
        long lastUse = prefs.getLong(LAST_USE_KEY, 0);
        return System.currentTimeMillis() - lastUse > INTERVAL_MS;
    }
}
