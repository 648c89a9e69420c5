package com.renriren.engine;

import android.graphics.Paint;
import android.util.Log;

/**
 * Simplified log reporting.
 */
public final class EngineLog {

	private static String TAG = "-= Engine =-";

	/** Fill paint. */
	public static Paint fillPaint;

	/** Stroke paint. */
	public static Paint strokePaint;

	public static boolean debugEnabled;

	public static boolean errorEnabled;

	public static boolean infoEnabled;

	public static boolean traceEnabled;

	public static boolean warningEnabled;

	public static boolean verboseEnabled;

	public static boolean renderLogging;

	public static boolean touchLogging;

	public static boolean sensorLogging;

	public static boolean soundLogging;

	public static boolean layoutLogging;

	public static boolean stateLogging;

	public static boolean inputLogging;

	public static boolean assetLogging;

	public static boolean timingLogging;

	public static boolean frameLogging;

	public static boolean paintLogging;

	static {
		fillPaint = new Paint();

		strokePaint = new Paint();
		// Outline colour for 1 px stroked rectangles.
		strokePaint.setColor(0xFF0000FF);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(1);

		// Alpha 0x80 makes the fill half transparent, so ClickableSprite.drawShadow leaves the
		// bitmap visible underneath.
		fillPaint.setColor(0x80FF00FF);
	}

	private EngineLog() {
		// Static class.
	}

	/**
	 * Builds an informational message; nothing is written to the log.
	 */
	public static void logInfo(String message) {
		new StringBuilder().append(callerLocation()).append(message);
	}

	/**
	 * Writes an error message to the log.
	 */
	public static void logError(String message) {
		Log.e(TAG, callerLocation() + message);
	}

	private static String callerLocation() {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		// The fixed index assumes exactly one log method sits between the real caller and this
		// helper. Adding another wrapper layer shifts which frame is reported.
		StackTraceElement caller = stackTrace[4];
		String callerFile = caller.getFileName();
		// Frames without file information log the message with no location prefix.
		if (callerFile == null)
			return "";
		return "[" + callerFile + caller.getLineNumber() + "] ";
	}

	/**
	 * Builds a debug message; nothing is written to the log.
	 */
	public static void logDebug(String message) {
		new StringBuilder().append(callerLocation()).append(message);
	}

	/**
	 * Builds a verbose message; nothing is written to the log.
	 */
	public static void logVerbose(String message) {
		new StringBuilder().append(callerLocation()).append(message);
	}

	/**
	 * Writes a warning message to the log.
	 */
	public static void logWarning(String message) {
		Log.w(TAG, callerLocation() + message);
	}

}
