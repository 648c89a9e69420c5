package com.renriren.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * {@link Handler} that forwards every message to
 * {@link Graphics#dispatchMessage(Message)}.
 */
public final class MessageHandler extends Handler {

    /** Bound to the main thread, whichever thread first touches the engine (the loading screen polls from its own). */
    public MessageHandler() {
        super(Looper.getMainLooper());
    }

    /** Sends a message with what = 7 carrying the given text. */
    public void postStatus(String txt) {
        // The message carries what = 7, arg1 and arg2 = 0, and obj = txt. It is handled later on
        // the thread whose Looper this handler was bound to.
        sendMessage(obtainMessage(7, 0, 0, txt));
    }

    // -----------------------------------------------------------------
    //  Handler.handleMessage — forward to Graphics
    // -----------------------------------------------------------------

    @Override
    public void handleMessage(Message msg) {
        // Every message is forwarded unfiltered, including the ones postStatus sends.
        Graphics.dispatchMessage(msg);
    }
}
