package com.cysano;

import android.util.Log;

/**
 * Logging helpers; only errors and warnings reach the Android log, under LOG_TAG.
 */
@SuppressWarnings("unused")
public final class Debug {

    /**
     * These are compile-time constants, so an if on a false one lets javac leave the guarded code
     * out.
     */
    public static final boolean FLAG_A = false;
    public static final boolean FLAG_B = false;
    public static final boolean FLAG_C = false;
    public static final boolean FLAG_D = false;
    public static final boolean FLAG_E = false;
    public static final boolean FLAG_F = false;
    public static final boolean FLAG_G = false;
    public static final boolean FLAG_H = false;
    public static final boolean FLAG_I = false;
    public static final boolean FLAG_J = false;
    public static final boolean FLAG_K = false;
    public static final boolean FLAG_L = false;
    public static final boolean FLAG_M = false;
    public static final boolean FLAG_N = false;
    public static final boolean FLAG_O = false;
    public static final boolean FLAG_P = false;
    public static final boolean FLAG_Q = false;
    /*
     * Tag used in logs
     */
    private static final String LOG_TAG = "-= Furnace =-";

    /**
     * Static use only.
     */
    private Debug() {
    }

    /**
     * Builds a debugging message; it is not logged.
     */
    public static final void logDebug(String msg) {
        new StringBuilder().append(tag()).append(msg);
    }

    /**
     * Log an error.
     */
    public static final void logError(String msg) {
        Log.e(LOG_TAG, tag() + msg);
    }

    /*
     * Builds a tag
     */
    private static final String tag() {
        // Empty, so logged messages carry no prefix.
        return "";
    }

    /**
     * Builds an information message; it is not logged.
     */
    public static final void logInfo(String msg) {
        new StringBuilder().append(tag()).append(msg);
    }

    /**
     * Builds a verbose message; it is not logged.
     */
    public static final void logVerbose(String msg) {
        new StringBuilder().append(tag()).append(msg);
    }

    /**
     * Log a warning.
     */
    public static final void logWarning(String msg) {
        Log.w(LOG_TAG, tag() + msg);
    }
}
