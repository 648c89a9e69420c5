package com.renriren.box;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renriren.engine.Graphics;

/** Load and store user preferences and game progress */
public class PrefsStore
{
    /** Last version of the game that is saved in the preferences */
    public static String lastVersion = "";

    /** Indicate if the about screen must be shown on start */
    public static boolean showAboutAtStart = false;

    /** Indicate the number of times the application has been started */
    public static int startCount = 0;
    /** Indicate the number of times the application has been played */
    public static int gameCount = 0;
    /** Indicate the number of times the user has been asked to rate the app */
    public static int askedMarketCount = 0;
    /** Indicate whether the user never wants to be asked to rate the app again */
    public static boolean askRateNeverAgain = false;

    /** Prevent concurrent preferences update */
    private static boolean saving = false;

    /** Load the user preferences into the global game state object */
    public static void loadPreferences(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        lastVersion = preferences.getString("LastVersion", "0");
        showAboutAtStart = preferences.getBoolean("AboutAtStart", true);
        startCount = preferences.getInt("prefStartCount", 0);
        gameCount = preferences.getInt("prefGameCount", 0);
        askedMarketCount = preferences.getInt("prefAskedMarketCount", 0);
        askRateNeverAgain = preferences.getBoolean("prefAsk4RateNeverAskAgain", false);
        Graphics.setMusicEnabled(preferences.getBoolean("Music", true));
        // Load the progress of every level in every pack
        for (int i = 0; i < GameState.packCount; i++)
        {
            for (int j = 0; j < 100; j++)
            {
                GameState.levelProgress[i][j] = preferences.getInt(("Pack" + i) + ("Level" + j), -1);
            }
        }
        if (GameState.levelProgress[0][0] == -1)
        {
            GameState.levelProgress[0][0] = 0;
        }
        // Arcade
        GameState.arcadeScore = preferences.getInt("scoreArcade", 0);
        // Best level
        GameState.bestPack = preferences.getInt("BestPack", 0);
        GameState.bestLevel = preferences.getInt("BestLevel", 0);
        GameState.hintInApp = preferences.getBoolean("hintInApp", false);
        GameState.hintCount = preferences.getInt("nbHint", 1);
        GameState.hintTimer = preferences.getLong("timerHintL", 0);
    }

    /** Save the users' preferences and the progress of one level to default shared preferences */
    public static void saveLevel(int pack, int level)
    {
        // If the preferences are already being saved, we don't want to save again
        if (saving == true)
        {
            return;
        }
        saving = true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Graphics.getContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AboutAtStart", showAboutAtStart);
        editor.putInt("prefStartCount", startCount);
        editor.putInt("prefGameCount", gameCount);
        editor.putInt("prefAskedMarketCount", askedMarketCount);
        editor.putBoolean("prefAsk4RateNeverAskAgain", askRateNeverAgain);
        editor.putBoolean("Music", Graphics.isMusicEnabled());
        editor.putInt(("Pack" + pack) + ("Level" + level), GameState.levelProgress[pack][level]);
        // Arcade
        editor.putInt("scoreArcade", GameState.arcadeScore);
        // Best level
        editor.putInt("BestPack", GameState.bestPack);
        editor.putInt("BestLevel", GameState.bestLevel);
        editor.putLong("timerHintL", GameState.hintTimer);
        editor.putInt("nbHint", GameState.hintCount);
        editor.putBoolean("hintInApp", GameState.hintInApp);
        editor.commit();
        saving = false;
    }

    /** Save the users' preferences without level progress to default shared preferences */
    public static void savePreferences(Context context)
    {
        // If the preferences are already being saved, we don't want to save again
        if (saving == true)
        {
            return;
        }
        saving = true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AboutAtStart", showAboutAtStart);
        editor.putInt("prefStartCount", startCount);
        editor.putInt("prefGameCount", gameCount);
        editor.putInt("prefAskedMarketCount", askedMarketCount);
        editor.putBoolean("prefAsk4RateNeverAskAgain", askRateNeverAgain);
        editor.putBoolean("Music", Graphics.isMusicEnabled());
        // Arcade
        editor.putInt("scoreArcade", GameState.arcadeScore);
        // Best level
        editor.putInt("BestPack", GameState.bestPack);
        editor.putInt("BestLevel", GameState.bestLevel);
        editor.putLong("timerHintL", GameState.hintTimer);
        editor.putInt("nbHint", GameState.hintCount);
        editor.putBoolean("hintInApp", GameState.hintInApp);
        editor.commit();
        saving = false;
    }

    /** Save the users' preferences and the progress of all levels to default shared preferences */
    public static void saveAllLevels(Context context)
    {
        // If the preferences are already being saved, we don't want to save again
        if (saving == true)
        {
            return;
        }
        saving = true;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AboutAtStart", showAboutAtStart);
        editor.putInt("prefStartCount", startCount);
        editor.putInt("prefGameCount", gameCount);
        editor.putInt("prefAskedMarketCount", askedMarketCount);
        editor.putBoolean("prefAsk4RateNeverAskAgain", askRateNeverAgain);
        editor.putBoolean("Music", Graphics.isMusicEnabled());
        // Store the progress of every level in every pack
        for (int i = 0; i < GameState.packCount; i++)
        {
            for (int j = 0; j < 100; j++)
            {
                editor.putInt(("Pack" + i) + ("Level" + j), GameState.levelProgress[i][j]);
            }
        }
        // Arcade
        editor.putInt("scoreArcade", GameState.arcadeScore);
        // Best level
        editor.putInt("BestPack", GameState.bestPack);
        editor.putInt("BestLevel", GameState.bestLevel);
        editor.putLong("timerHintL", GameState.hintTimer);
        editor.putInt("nbHint", GameState.hintCount);
        editor.putBoolean("hintInApp", GameState.hintInApp);
        editor.commit();
        saving = false;
    }
}
