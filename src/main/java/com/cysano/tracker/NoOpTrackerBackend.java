/*
 * Implements every backend operation as an empty method, so tracking routed through it has no
 * effect.
 */
package com.cysano.tracker;

import android.content.Context;

public final class NoOpTrackerBackend extends TrackerBackend {
    public void init(Context context) {
    }

    public void logEvent(String str) {
    }

    public void setUser(String str) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void trackScreen(String str) {
    }
}
