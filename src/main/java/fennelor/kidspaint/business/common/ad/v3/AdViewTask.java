/*
 * Wraps one call to SplashCallback.failSplashDispatch as a Runnable. The session, index, ad
 * identifiers, listener, activity, container, view and timeout are captured at construction, so
 * the call can run later with exactly those values. The finished and failed flags are the
 * creator's own AtomicBoolean objects, not copies, so changes made inside failSplashDispatch or by
 * anyone else holding them are shared. The task holds strong references to the Activity and views
 * until it is run or dropped.
 */
package fennelor.kidspaint.business.common.ad.v3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

import fennelor.kidspaint.business.common.ad.v3.core.AdProvider;

public final class AdViewTask implements Runnable {
    public final AdRouteDispatcher.SplashCallback session;
    public final int index;
    public final AtomicBoolean finished;
    public final String adKey;
    public final String codeId;
    public final String placement;
    public final String slot;
    public final AtomicBoolean failed;
    public final AdProvider.AdShowListener listener;
    public final Activity activity;
    public final ViewGroup container;
    public final View view;
    public final int timeout;

    public AdViewTask(AdRouteDispatcher.SplashCallback session, int index, AtomicBoolean finished, String adKey, String codeId, String placement, String slot, AtomicBoolean failed, AdProvider.AdShowListener listener, Activity activity, ViewGroup container, View view, int timeout) {
        this.session = session;
        this.index = index;
        this.finished = finished;
        this.adKey = adKey;
        this.codeId = codeId;
        this.placement = placement;
        this.slot = slot;
        this.failed = failed;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        this.view = view;
        this.timeout = timeout;
    }


    @Override
    public final void run() {
        AdRouteDispatcher.SplashCallback.failSplashDispatch(this.session, this.index, this.finished, this.adKey, this.codeId, this.placement, this.slot, this.failed, this.listener, this.activity, this.container, this.view, this.timeout);
    }
}
