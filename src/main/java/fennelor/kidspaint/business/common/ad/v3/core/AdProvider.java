/*
 * Defines what one ad platform offers to the dispatch code: banner and splash display into a
 * container, interstitial load and show, and rewarded load and show. Banner, splash and
 * interstitial loading must be implemented. Interstitial showing and both rewarded calls default
 * to reporting not_support through the load callback, so a platform without them fails at once
 * rather than leaving the caller waiting.
 */
package fennelor.kidspaint.business.common.ad.v3.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import fennelor.kidspaint.business.common.ad.AdCompleteCallback;

public interface AdProvider {

    interface AdShowListener {
        void onShow();

        /**
         * Does nothing by default, so a listener needs to handle only show, close and error.
         */
        default void onClick() {
        }

        void onClose();

        void onError(String error);
    }

    String getPlatformName();

    void showBanner(Activity activity, ViewGroup container, String codeId, AdLoadCallback callback);

    void loadInterstitial(Activity activity, String codeId, AdLoadCallback callback);


    /**
     * The failure is reported synchronously on the caller's thread. With a null callback the call
     * does nothing.
     */
    default void showInterstitial(Activity activity, String codeId, AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailure("not_support");
        }
    }


    /**
     * Banner 展示。
     */
    void showSplash(Activity activity, ViewGroup container, View adView, String codeId, AdShowListener listener);

    /**
     * 默认不支持，回调 {@code not_support}。
     */
    default void loadRewardAd(Activity activity, String adKey, AdCompleteCallback completeCallback, AdLoadCallback load) {
        if (load != null) {
            load.onFailure("not_support");
        }
    }

    /**
     * 默认不支持，回调 {@code not_support}。
     */
    default void showRewardAd(Activity activity, String codeId, AdCompleteCallback completeCallback, AdLoadCallback load) {
        // Like loadRewardAd, this only reports "not_support" and shows nothing.
        if (load != null) {
            load.onFailure("not_support");
        }
    }

    /**
     * 清空容器内的视图，忽略异常。
     */
    default void clearContainer(Activity activity, ViewGroup container) {
        if (container == null) {
            return;
        }
        // Any exception from removeAllViews is swallowed, so views may be left in place without
        // notice.
        try {
            container.removeAllViews();
        } catch (Throwable ignore) {
        }
    }

    interface AdLoadCallback {
        void onSuccess();

        void onFailure(String error);
    }
}
