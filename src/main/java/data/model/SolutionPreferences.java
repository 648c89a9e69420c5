/*
 * Tracks in default shared preferences which solutions have been shown and when one was last
 * offered, and mirrors that time in LevelDatabase. markSolutionAsked stamps the current time in
 * both stores. shouldAskSolution allows a new offer once that stamp is more than a day old.
 * saveLastAsked copies the database time back into preferences.
 */
package data.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renriren.sports.AppLog;
import com.renriren.sports.Settings2;
import com.renriren.sports.utils.sql.LevelDatabase;

import java.util.Date;

public class SolutionPreferences {

    public static boolean isSolutionShown(Context context, String solvation) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Key is prefsol followed by the given id; an unset key means not shown.
        return settings.getBoolean("prefsol" + solvation, false);

    }

    public static boolean shouldAskSolution(Context context) {


        long proposed = getLastAskedTime(context);

        // Zero is the default for a missing key, so no stored time means ask.
        if (proposed == 0) {
            return true;
        }

        // 86400000 ms = one day
        AppLog.log(String.valueOf(proposed) + "/" + (new Date().getTime() - (86400000L)));
        AppLog.log(String.valueOf(new Date(proposed).toLocaleString() + "/" + (new Date(new Date().getTime() - (86400000L))).toLocaleString()));
        AppLog.log(String.valueOf(proposed - (new Date().getTime() - (86400000L))));

        // Ask when the stamp is more than 24 hours before now, e.g. stamped at 10:00 yesterday and
        // checked at 11:00 today.
        if (proposed < (new Date().getTime() - (86400000L)))
            return true;

        return false;
    }

    public static void loadSolutionFlag(Context context) {


        Settings2.arcadeUnlocked = LevelDatabase.isFirstPackReady(context);


    }

    public static void saveLastAsked(Context context) {

        long dt = LevelDatabase.getLastDts(context);

        // A non-positive database time is skipped so the stored preference is not overwritten.
        if (dt > 0) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();

            editor.putLong("prefLastAskedSolution", dt);

            editor.commit();
        }
    }

    public static long getLastAskedTime(Context context) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getLong("prefLastAskedSolution", 0);

    }

    public static void markSolutionAsked(Context context, String solvation) {

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        long dt = (new Date().getTime());

        editor.putLong("prefLastAskedSolution", dt);
        editor.putBoolean("prefsol" + solvation, true);

        editor.commit();

        LevelDatabase.setLastDts(context, dt);

        AppLog.log("dt : " + dt);

    }
}
