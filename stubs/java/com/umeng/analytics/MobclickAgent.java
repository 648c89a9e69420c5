// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which is not on Maven Central.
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
