// Stand-in for the MSA/MIIT device id SDK (com.bun.miitmdid). Only the member this app calls.
// The device is reported as not supported: InitSdk returns at once and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {
    /** Returned by InitSdk: no id is available and no callback follows. */
    public static final int NOT_SUPPORTED = -1;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean log, IIdentifierListener listener) {
        return NOT_SUPPORTED;
    }
}
