/*
 * Keeps the app version read through AppInfo together with a context and dialog title and message.
 * check delegates to checkVersion(false), which reads the "lastversion" entry from the default
 * shared preferences. A positive-button click on a dialog writes the current version under that
 * key.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@Deprecated
public final class LegacyVersionChecker implements DialogInterface.OnClickListener
{
    private String version;
    private Context context;
    private int count;
    private String title;
    private String message;
    
    public LegacyVersionChecker(Context context, int ticCount, String title, String message)
    {
        version = AppInfo.getVersion(context);
        this.context = context;
        count = ticCount;
        this.title = title;
        this.message = message;
    }

    /**
     * Both strings are resolved from resources at construction, so an invalid id fails here rather
     * than when they are used.
     */
    public LegacyVersionChecker(Context context, int ticCount, int titleStringId, int messageStringId)
    {
        version = AppInfo.getVersion(context);
        this.context = context;
        count = ticCount;
        this.title = context.getString(titleStringId);
        this.message = context.getString(messageStringId);
    }

    public void check()
    {
        checkVersion(false);
    }
    
    
    /**
     * An absent entry reads as an empty string. The comparison runs only when not forced and the
     * current version differs from "1.0.0".
     */
    public void checkVersion(boolean forced)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String lastVersion = prefs.getString("lastversion", "");
        if (!forced && !version.equals("1.0.0"))
        {
            version.equals(lastVersion);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only the positive button is handled. commit writes synchronously before returning, and
        // any other button leaves the stored version unchanged.
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("lastversion", version);
                editor.commit();
            break;
        }
    }
}
