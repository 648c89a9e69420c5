/*
 * Mirrors a fixed set of default SharedPreferences keys in static fields. loadSettings fills every
 * field from its key, using a default when the key is missing. saveSettings writes most of them
 * back in one commit, and saveBestScore persists a single score. Callers read and change the
 * fields directly, so loadSettings must run before the cached values mean anything.
 */
package com.renriren.sports;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static cache of preference values: fields keep what loadSettings last read until the next load
 * (saveBestScore also updates bestScore), and saveSettings writes them back.
 */
public final class Settings2 {
    /**
     * Stays empty until loadSettings runs, which reads "0" when the key is absent; saveSettings
     * never writes this field back.
     */
    public static String lastVersion = "";
    public static boolean aboutAtStart;
    public static int volumeLevel = 15;
    /**
     * Guards saveSettings against a nested call: while it is true, a second call returns without
     * writing anything.
     */
    private static boolean saving = false;
    public static final int defaultLevel = 15;
    public static boolean arcadeUnlocked = false;
    public static int bestScoreArcade = 0;
    public static int bestLevelArcade = 0;
    public static int startCount = 0;
    public static int gameCount = 0;
    public static int askedMarketCount = 0;
    public static boolean rateNeverAskAgain = false;
    /**
     * Persisted only by saveBestScore under its own key, never by saveSettings.
     */
    public static int bestScore = 0;

    public static boolean migrationSql;
    public static int migrationSqlTryCount;

    public static void loadSettings(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        lastVersion = sharedPreferences.getString("LastVersion", "0");
        // A missing key reads as true, so a first run starts with aboutAtStart enabled.
        aboutAtStart = sharedPreferences.getBoolean("AboutAtStart", true);
        volumeLevel = sharedPreferences.getInt("prefVolumeLevel", defaultLevel);
        arcadeUnlocked = sharedPreferences.getBoolean("prefArcadeUnlocked", false);
        bestScoreArcade = sharedPreferences.getInt("prefBestScoreArcade", 0);
        bestLevelArcade = sharedPreferences.getInt("prefBestLevelArcade", 0);
        startCount = sharedPreferences.getInt("prefStartCount", 0);
        gameCount = sharedPreferences.getInt("prefGameCount", 0);
        askedMarketCount = sharedPreferences.getInt("prefAskedMarketCount", 0);
        rateNeverAskAgain = sharedPreferences.getBoolean("prefAsk4RateNeverAskAgain", false);
        bestScore = sharedPreferences.getInt("prefscr", 0);

        migrationSql = sharedPreferences.getBoolean("prefMigrationSQL", false);
        migrationSqlTryCount = sharedPreferences.getInt("prefMigrationSQLTryCount", 0);
    }

    public static void saveSettings(Context context) {
        if (!saving) {
            saving = true;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("AboutAtStart", aboutAtStart);
            editor.putInt("prefVolumeLevel", volumeLevel);
            editor.putInt("prefBestScoreArcade", bestScoreArcade);
            editor.putInt("prefBestLevelArcade", bestLevelArcade);
            editor.putBoolean("prefArcadeUnlocked", arcadeUnlocked);
            editor.putInt("prefStartCount", startCount);
            editor.putInt("prefGameCount", gameCount);
            editor.putInt("prefAskedMarketCount", askedMarketCount);
            editor.putBoolean("prefAsk4RateNeverAskAgain", rateNeverAskAgain);

            editor.putBoolean("prefMigrationSQL", migrationSql);
            editor.putInt("prefMigrationSQLTryCount", migrationSqlTryCount);

            // commit writes synchronously before returning; its boolean result is ignored here.
            editor.commit();
            saving = false;
        }
    }

    public static void saveBestScore(Context context, int i) {
        // Compares with the cached value, so without a prior loadSettings any positive score beats
        // 0. Example: with 120 cached, i = 90 writes nothing, i = 150 writes 150 and updates the
        // cache, and a tie writes nothing.
        if (i > bestScore) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt("prefscr", i);
            editor.commit();
            bestScore = i;
        }
    }
}
