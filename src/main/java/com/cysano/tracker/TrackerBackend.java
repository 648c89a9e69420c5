/*
 * Declares what an analytics backend must provide: setup with a Context, session start and stop,
 * events, the user and screens.
 */
package com.cysano.tracker;

import android.content.Context;

/**
 * Where AnalyticsTracker sends its events.
 */
public abstract class TrackerBackend {
    public abstract void init(Context context);

    public abstract void logEvent(String str);

    public abstract void setUser(String str);

    public abstract void start();

    public abstract void stop();

    public abstract void trackScreen(String str);
}
