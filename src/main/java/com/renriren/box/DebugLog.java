package com.renriren.box;

/**
 * Logging hooks. All log methods are no-ops in this build.
 */
public class DebugLog
{
    /** Debug mode flag */
    public static final boolean DEBUG = false;
    
    /**
     * Logs an informational message.
     * 
     * @param tag Log tag for identification
     * @param msg Message to log
     */
    public static void logInfo(String tag, String msg)
    {
    }
    
    /**
     * Logs an error message.
     * 
     * @param tag Log tag for identification
     * @param msg Error message to log
     */
    public static void logError(String tag, String msg)
    {
    }
    
    /**
     * Logs a debug message.
     * 
     * @param tag Log tag for identification
     * @param msg Debug message to log
     */
    public static void logDebug(String tag, String msg)
    {
    }
    
    /**
     * Logs a verbose message.
     * 
     * @param tag Log tag for identification
     * @param msg Verbose message to log
     */
    public static void logVerbose(String tag, String msg)
    {
    }
}
