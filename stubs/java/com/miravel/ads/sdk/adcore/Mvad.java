package com.miravel.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the Mvad ad SDK, which is not part of this tree and no registry here serves: it
 * has no ad to give, so banners and the floating banner leave their place empty and no
 * interstitial is ever shown.
 */
public final class Mvad {

    public enum FLOAT_BANNER_SIZE { SIZE_DEFAULT }

    public enum FLOAT_LOCATION { BOTTOM }

    private Mvad() {
    }

    public static void showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean test) {
    }

    public static void showInterstitial(Activity activity, String adSpaceId, boolean test) {
    }

    public static void showFloatbannerAd(Activity activity, String adSpaceId, boolean test,
            FLOAT_BANNER_SIZE size, FLOAT_LOCATION location) {
    }

    public static void closeInterstitial(Activity activity) {
    }

    public static void activityDestroy(Activity activity) {
    }
}
