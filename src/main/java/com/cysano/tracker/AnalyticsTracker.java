/*
 * Keeps a tracking backend alive between onStart and onStop, and on onError creates a fresh
 * backend and logs the message on a new thread. Failures are printed and swallowed, so tracking
 * problems never reach the caller.
 */
package com.cysano.tracker;

import com.cysano.Tracker;
import com.cysano.GameEngine;

public final class AnalyticsTracker extends Tracker {
    protected String tag;
    private TrackerBackend backend;

    public AnalyticsTracker(String str) {
        this.tag = str;
    }

    /**
     * Each call replaces backend with a new instance. If init throws, the new instance stays
     * assigned.
     */
    private void startBackend() {
        try {
            this.backend = new NoOpTrackerBackend();
            this.backend.init(GameEngine.getEngineCallback().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoad(int i, String str, String str2, int i2) {
        new Thread() {
            public void run() {
            }
        }.start();
    }

    public void onStart() {
        startBackend();
    }

    public void onStop() {
        try {
            if (this.backend != null) {
                this.backend.stop();
                this.backend = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onError(final String str) {
        try {
            // Creating a backend here lets errors be logged even when onStart was never called.
            startBackend();
            if (this.backend != null) {
                new Thread() {
                    public void run() {
                        try {
                            // The field is checked again inside the thread because onStop may have
                            // cleared it before the thread runs.
                            if (AnalyticsTracker.this.backend != null) {
                                AnalyticsTracker.this.backend.logEvent(str);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
