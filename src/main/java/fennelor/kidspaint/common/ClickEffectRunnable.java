/*
 * Deferred task posted by ClickEffectListener.onFinished. It holds the listener and the view
 * captured then, and hands them to dispatchClick.
 */
package fennelor.kidspaint.common;

import android.view.View;

final class ClickEffectRunnable implements Runnable {

    private final ClickEffectListener owner;
    private final View view;

    ClickEffectRunnable(ClickEffectListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        owner.dispatchClick(view);
    }
}
