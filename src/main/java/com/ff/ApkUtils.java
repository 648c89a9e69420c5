package com.ff;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Companion-app helpers of the notice screen and the older start page: where downloaded APKs are
 * kept, whether one is there, whether an app is installed, and the switch for the extra app entries.
 */
public class ApkUtils {

    /** Whether the start page shows the companion-app entries; set by {@link #loadConfig}. */
    public static boolean showExtraApps;

    /** The folder of downloaded APKs, ending with a separator (callers append "name.apk"). */
    public static String getApkDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null)
                : context.getFilesDir(), "apk");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static boolean hasApkFile(Context context, String packageName) {
        return new File(getApkDir(context) + packageName + ".apk").isFile();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Reads the saved switch "showExtraApps" (off until something stores it). */
    public static void loadConfig(Context context) {
        showExtraApps = context.getSharedPreferences("apk_config", Context.MODE_PRIVATE)
                .getBoolean("showExtraApps", false);
    }
}
