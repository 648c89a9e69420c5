// Stand-in for the MSA/MIIT device id SDK (com.bun.miitmdid), shipped only as an AAR outside Maven Central.
// Only the member this app calls.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
