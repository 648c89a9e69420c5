// Stand-in for the Tencent GDT ad SDK (com.qq.e), which is not on Maven Central.
// Only the members this app calls; it loads no ad.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }
}
