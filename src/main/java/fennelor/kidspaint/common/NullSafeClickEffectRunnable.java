/*
 * Deferred task posted by NullSafeClickEffectListener.onFinished. It keeps the listener and the
 * clicked view, then calls dispatchClick with them when run.
 */
package fennelor.kidspaint.common;

import android.view.View;

final class NullSafeClickEffectRunnable implements Runnable {

    private final NullSafeClickEffectListener owner;
    private final View view;

    NullSafeClickEffectRunnable(NullSafeClickEffectListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        owner.dispatchClick(view);
    }
}
