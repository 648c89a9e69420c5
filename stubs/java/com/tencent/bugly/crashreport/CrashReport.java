// Stand-in for the Bugly crash reporting SDK (com.tencent.bugly.crashreport).
// Only the member this app calls; it reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
