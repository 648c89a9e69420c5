// Stand-in for the Tencent GDT ad SDK (com.qq.e), which is not on Maven Central.
// Only the members this app calls; it loads no ad.
// Initialising and starting the SDK succeed; ad loads then fail through their listeners.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartSuccess();
        }
    }
}
