package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

/**
 * Logging facility for the engine's internals.
 * 
 * Error and warning messages are written to Android's log, prefixed with the
 * caller's file name and line number. The other levels only format the
 * message. The class also holds the engine's debug flags and debug paints.
 * 
 * This class cannot be instantiated.
 */
public final class EngineLog {
    private EngineLog() {
    }

    /** Tag used when logging to Android's log system. */
    private final static String logTag = "-= Engine =-";

    /* Debug switches, all off. */
    public final static boolean debugFlagA = false;

    public final static boolean debugFlagB = false; 

    public final static boolean debugFlagC = false;

    public final static boolean debugFlagD = false;

    public final static boolean debugFlagE = false;

    public final static boolean debugFlagF = false;

    public final static boolean debugFlagG = false;

    public final static boolean debugFlagH = false;

    public final static boolean debugFlagI = false;

    public final static boolean debugFlagJ = false;

    public final static boolean debugFlagK = false;

    public final static boolean debugFlagL = false;

    public final static boolean debugFlagM = false;

    public final static boolean debugFlagN = false;

    public final static boolean debugFlagO = false;

    public final static boolean debugFlagP = false;

    public final static boolean debugFlagQ = false;

    /** Paint used to outline rectangles for debug purposes. */
    public static Paint strokePaint = new Paint();

    /** Paint used to fill a rectangle for debug purposes. */
    public static Paint fillPaint = new Paint();
    
    static {
        EngineLog.strokePaint.setColor(Color.BLUE);
        EngineLog.strokePaint.setStyle(Paint.Style.STROKE);
        EngineLog.strokePaint.setStrokeWidth(1);
        // ARGB value: alpha 0x80 is about half opacity over magenta, so fills drawn with it leave
        // what lies below visible.
        EngineLog.fillPaint.setColor(0x80ff00ff);
    }
    
    /** Returns "[file:line] " of the code that called the logging method. */
    private static final String callerLocation() {
        // Index 4 skips the stack-walking frames, this method and the public log method, landing
        // on the code that called logWarning or its siblings. Calling this from any other depth
        // reports the wrong frame.
        StackTraceElement se = Thread.currentThread().getStackTrace()[4];
        String fn = se.getFileName();
        // Frames without debug info have no file name, so the location prefix is dropped instead
        // of printing "null".
        if (fn == null) return "";
        return "[" + fn + ":" + se.getLineNumber() + "] ";
    }
    
    /**
     * Logs a warning message.
     *
     * @param message The message to log.
     */
    public static final void logWarning(String message) {
        // Only warnings and errors reach Android's log; the other levels below build the same
        // string and discard it.
        Log.w(logTag, callerLocation() + message);
    }

    /**
     * Logs an error message.
     *
     * @param message The message to log.
     */
    public static final void logError(String message) {
        Log.e(logTag, callerLocation() + message);
    }

    /**
     * Logs an informational message.
     *
     * @param message The message to log.
     */
    public static final void logInfo(String message) {
        // Output is disabled; the message is only formatted.
        String line = callerLocation() + message;
    }

    /**
     * Logs a trace message.
     *
     * @param message The message to log.
     */
    public static final void logTrace(String message) {
        // Output is disabled; the message is only formatted.
        String line = callerLocation() + message;
    }

    /**
     * Logs a debug message.
     *
     * @param message The message to log.
     */
    public static final void logDebug(String message) {
        // Output is disabled; the message is only formatted.
        String line = callerLocation() + message;
    }
}
