/*
 * Sends three kinds of messages to this handler's own queue, told apart by their what code, with
 * the AdLayout or data in obj and adId in arg1.
 */
package com.cysano;

import android.os.Handler;
import android.os.Message;

public final class AdHandler extends Handler {

    public void sendAdMessage(int adId, Object data) {
        // obtainMessage takes a Message from the system pool rather than allocating one; arg2 is
        // always 0 here.
        this.sendMessage(this.obtainMessage(131072, adId, 0, data));
    }

    public void sendBannerMessage(AdLayout lnh) {
        this.sendMessage(this.obtainMessage(69632, 0, 0, lnh));
    }

    public void sendLayoutMessage(AdLayout lnh) {
        this.sendMessage(this.obtainMessage(65536, 0, 0, lnh));
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message, whatever its code, goes to GameEngine.handleMessage on this handler's
        // thread.
        GameEngine.handleMessage(msg);
    }
}
