package com.jalreto.game.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * {@link BroadcastReceiver} that forwards every broadcast intent to
 * {@link BaseGameApp#handleIntent(android.content.Intent)} of the
 * current application instance.
 */
final class BroadcastRelay extends BroadcastReceiver {

    /**
     * Invoked when a broadcast intent is received.
     * 
     * This method is called by the system when a broadcast matching the
     * registered intent filter is received.
     * 
     * @param context The context in which the receiver is running.
     * @param intent The broadcast intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast is dropped silently when no app is current or the intent is null.
        BaseGameApp baseGameApp = GameEngine.currentApp;
        if (baseGameApp == null || intent == null)
            return;

        baseGameApp.handleIntent(intent);
    }
}
