/*
 * Forwards a rendered splash ad's show, click and close events to the caller's AdShowListener,
 * reading its state from the SplashLoadListener that created it. The shared shown and finished
 * flags let onShow and onClose each fire at most once.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;

class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    private final SplashLoadListener loadListener;

    SplashInteractionListener(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        // The jump button is hidden on every show event, before the once check.
        loadListener.provider.hideView(loadListener.view);

        if (!loadListener.shown.compareAndSet(false, true)) return;
        AdProvider.AdShowListener listener = loadListener.listener;
        if (listener != null) listener.onShow();
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        AdProvider.AdShowListener listener = loadListener.listener;
        if (listener != null) listener.onClick();
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        if (!loadListener.finished.compareAndSet(false, true)) return;

        // The provider's stored ad is cleared and the container emptied before the caller hears
        // onClose.
        loadListener.provider.splashAd = null;

        try {
            loadListener.container.removeAllViews();
        } catch (Throwable ignored) {
        }
        AdProvider.AdShowListener listener = loadListener.listener;
        if (listener != null) listener.onClose();
    }
}
