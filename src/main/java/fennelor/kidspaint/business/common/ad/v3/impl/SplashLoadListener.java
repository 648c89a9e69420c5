/*
 * Handles splash load and render results from the SDK for one loadSplash call, and holds that
 * call's provider, listener, jump button, container and flags for SplashInteractionListener. Every
 * failure path reports onError only if it wins the finished flag. Since onClose uses the same
 * flag, at most one of onError and onClose reaches the listener. A successful render stores the ad
 * on the provider, attaches the interaction listener and puts the splash view into the container.
 */
package fennelor.kidspaint.business.common.ad.v3.impl;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;

class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    final PangleAdProvider provider;
    final AtomicBoolean finished;
    final AdProvider.AdShowListener listener;
    final View view;
    final AtomicBoolean shown;
    final ViewGroup container;

    SplashLoadListener(PangleAdProvider provider, AtomicBoolean finished, AdProvider.AdShowListener listener, View view, AtomicBoolean shown, ViewGroup container) {
        this.provider = provider;
        this.finished = finished;
        this.listener = listener;
        this.view = view;
        this.shown = shown;
        this.container = container;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        if (!finished.compareAndSet(false, true)) return;
        if (listener != null) listener.onError("pangle splash load fail");
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        if (ad == null) {
            if (!finished.compareAndSet(false, true)) return;
            if (listener != null) listener.onError("pangle splash null");
            return;
        }

        provider.splashAd = ad;
        // The interaction listener is attached before the view enters the container.
        ad.setSplashAdListener(new SplashInteractionListener(this));

        try {
            View splashView = ad.getSplashView();
            if (splashView == null) {
                if (finished.compareAndSet(false, true) && listener != null) {
                    listener.onError("pangle splash view null");
                }
                return;
            }

            // Any earlier children are removed so the splash view is the only one shown.
            container.removeAllViews();
            container.addView(splashView);
        } catch (Throwable e) {
            // An exception while getting or adding the view is reported as onError, once.
            if (finished.compareAndSet(false, true) && listener != null) {
                listener.onError("pangle splash show exception:" + e.getMessage());
            }
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        if (!finished.compareAndSet(false, true)) return;
        if (listener != null) listener.onError("pangle splash render fail");
    }
}
