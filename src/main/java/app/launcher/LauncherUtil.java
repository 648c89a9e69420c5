/*
 * Sorts settings entries by whether their label names a package with a launcher activity, and
 * records that activity's class name for those that do. Both lookups share one static cached
 * result of a MAIN/LAUNCHER intent query, which is built on first use and never refreshed. Scans
 * delete system-app entries from that cache as they meet them, so system packages always read as
 * not launchable.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.model.Setting;

import java.util.ArrayList;
import java.util.List;

public class LauncherUtil {

    private static List<ResolveInfo> launcherActivities;

    public static boolean isLauncherPackage(Context context, String packageName) {

        if (launcherActivities == null) {
            Intent launcher = new Intent(Intent.ACTION_MAIN, null);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            final PackageManager pm = context.getPackageManager();
            launcherActivities = pm.queryIntentActivities(launcher, 0);
        }


        // Scans until the first non-system match; entries past that point stay in the cache
        // unchecked until a later scan reaches them.
        for (int i = 0; i < launcherActivities.size(); i++) {

            if (isSystemApp(launcherActivities.get(i))) {
                launcherActivities.remove(i);
                // Stay on this index, the next entry has moved into it.
                i--;
            } else if (launcherActivities.get(i).activityInfo.packageName.equals(packageName)) {

                return true;

            }

        }

        return false;

    }

    private static String findLauncherActivityName(Context context, String packageName) {

        if (launcherActivities == null) {
            Intent launcher = new Intent(Intent.ACTION_MAIN, null);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            final PackageManager pm = context.getPackageManager();
            launcherActivities = pm.queryIntentActivities(launcher, 0);
        }

        for (int i = 0; i < launcherActivities.size(); i++) {

            if (isSystemApp(launcherActivities.get(i))) {
                launcherActivities.remove(i);
                // Stay on this index, the next entry has moved into it.
                i--;
            } else if (launcherActivities.get(i).activityInfo.packageName.equals(packageName)) {

                return launcherActivities.get(i).activityInfo.name;

            }

        }

        // Empty string when no non-system launcher activity matches.
        return "";

    }

    public static Setting[] markLauncherApps(Context context, Setting[] apps) {

        ArrayList<Setting> applications = new ArrayList<>();
        int lastDisabled = 0;

        for (int i = 0; i < apps.length; i++) {
            // The label is used as the package name for both lookups.
            if (isLauncherPackage(context, apps[i].label)) {
                apps[i].enabled = true;
                apps[i].key = findLauncherActivityName(context, apps[i].label);
                applications.add(apps[i]);
            } else {
                apps[i].enabled = false;
                // Disabled entries are inserted at the front, in their original order, ahead of
                // all enabled ones; for example A(on) B(off) C(on) D(off) becomes B, D, A, C.
                applications.add(lastDisabled, apps[i]);
                lastDisabled++;
            }

        }

        Setting[] appArray = new Setting[applications.size()];

        for (int i = 0; i < applications.size(); i++) {
            appArray[i] = applications.get(i);
        }
        return appArray;

    }

    private static boolean isSystemApp(ResolveInfo appInfo) {

        final int mask = ApplicationInfo.FLAG_SYSTEM;

        // Tests the FLAG_SYSTEM bit of the owning application's flags.
        return (appInfo.activityInfo.applicationInfo.flags & mask) != 0;

    }


}
