/*
 * Stores the current app version under "lastversion" in the default shared preferences. check
 * delegates to checkVersion(false), which saves automatically in three cases: the version is
 * "1.0.0", it already matches the stored one, or GameEngine reports a first run. A positive-button
 * click on a dialog also saves it.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class VersionChecker implements DialogInterface.OnClickListener
{
    protected String version;
    protected Context context;
    protected int checkCount;
    protected int threshold;
    protected int lastCount;
    protected int pendingCount;

    public VersionChecker(Context context, int thresholdSeconds)
    {
        version = AppInfo.getVersion(context);
        this.context = context;
        this.threshold = thresholdSeconds;
    }

    private String getLastVersion()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string when nothing has been saved yet.
        String result = prefs.getString("lastversion", "");
        return result;
    }

    private void saveVersion()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lastversion", version);
        // commit writes synchronously, so the value is stored before this returns.
        editor.commit();
    }

    public void check()
    {
        checkVersion(false);
    }

    public void checkVersion(boolean forced)
    {
        String lastVersion = getLastVersion();
        // A forced check skips every condition and saves nothing.
        if (!forced)
        {
            if (version.equals("1.0.0") || version.equals(lastVersion) || GameEngine.isFirstRun())
            {
                saveVersion();
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            saveVersion();
        }
    }

}
