// Stand-in for the Umeng analytics SDK (com.umeng.analytics): served, but it reports to Umeng's servers.
// Only the members this app calls; it records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
