// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not on Maven Central.
// Only the members this app calls; it loads no ad.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return false;
    }
}
