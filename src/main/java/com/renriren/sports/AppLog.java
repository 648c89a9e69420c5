package com.renriren.sports;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

/** The sports game's log, under one tag. */
public final class AppLog {
    private static final String TAG = "Sports";

    private AppLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    /** The typeface of the game's texts in the given language: the game's one font serves all. */
    public static Typeface createTypeface(Context context, String language) {
        return SportsApp.fontFace;
    }
}
