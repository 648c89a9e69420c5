/*
 * Packs the arguments for one interstitial timeout check into a Runnable, so it can be scheduled
 * and later call AdRouteDispatcher.onInterstitialTimeout with exactly these values. The done flag
 * is the caller's own AtomicBoolean, so whatever that method or any other holder sets on it is
 * seen by all of them.
 */
package fennelor.kidspaint.business.common.ad.v3;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdShowTask implements Runnable {
    public final AdRouteDispatcher manager;
    public final AtomicBoolean done;
    public final String slotKey;
    public final String adKey;
    public final String codeId;
    public final Activity activity;
    public final int requestType;

    public AdShowTask(AdRouteDispatcher manager, AtomicBoolean done, String slotKey, String adKey, String codeId, Activity activity, int requestType) {
        this.manager = manager;
        this.done = done;
        this.slotKey = slotKey;
        this.adKey = adKey;
        this.codeId = codeId;
        this.activity = activity;
        this.requestType = requestType;
    }


    @Override
    public final void run() {
        AdRouteDispatcher.onInterstitialTimeout(this.manager, this.done, this.slotKey, this.adKey, this.codeId, this.activity, this.requestType);
    }
}
