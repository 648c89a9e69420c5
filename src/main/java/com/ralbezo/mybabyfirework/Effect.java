/*
 * Contract for effects drawn one frame at a time, with burst callbacks.
 */
package com.ralbezo.mybabyfirework;

import android.graphics.Canvas;

interface Effect {
    interface OnBurstListener {
        void onBurst(float x, float y, float d);
    }

    void onDestroy();
    boolean draw(Canvas canvas);
}
