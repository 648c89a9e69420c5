// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not on Maven Central.
// Only the members this app calls; it loads no ad.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
