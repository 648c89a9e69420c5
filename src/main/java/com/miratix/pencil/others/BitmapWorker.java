/*
 * Base for bitmap processing steps: subclasses implement process, and postMessage reports to an
 * optional Handler in one of three encodings picked by its first argument, not by the defaultMode
 * field.
 */
package com.miratix.pencil.others;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public abstract class BitmapWorker {

    Handler handler;
    protected int defaultMode = 2;
    protected Activity activity;
    public BitmapWorker(Activity activity, Handler handler) {
        this.handler = handler;
        this.activity = activity;
    }

    public final void postMessage(int defaultMode, int message, double value, String str) {
        if (this.handler == null) {
            return;
        }
        // Mode 0 sends what=message, arg1=(int)value and arg2=1 when str is non-null, else 0; the
        // string itself is not attached.
        if (defaultMode == 0) {
            this.handler.sendMessage(Message.obtain(this.handler, message, (int) value, str == null ? 0 : 1));
        } else if (defaultMode == 1) {
            this.handler.sendEmptyMessage((int) value);
        } else if (defaultMode == 2) {
            // Example: value 42.9 truncates to 42, so the message sent is 142.
            this.handler.sendEmptyMessage(100 + ((int) value));
        }
    }

    public final void postSimpleMessage(int defaultMode, int message, double value) {
        postMessage(defaultMode, message, value, null);
    }

    public abstract Bitmap process(Bitmap bitmap) throws Throwable;
}
