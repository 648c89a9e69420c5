/*
 * Constant int codes and string keys. Each int's value equals the digits in its name, and the
 * values fall into blocks by leading digits.
 */
package com.cysano;

public final class ResultCodes {

    /**
     * These are compile-time constants, so their values are copied into the classes that use them.
     * Changing one means recompiling those classes.
     */
    public static final int CODE_10000000 = 10000000;
    public static final int CODE_10000001 = 10000001;

    public static final int CODE_11000000 = 11000000;
    public static final int CODE_11000001 = 11000001;
    public static final int CODE_11000002 = 11000002;
    public static final int CODE_11000003 = 11000003;
    public static final int CODE_11000004 = 11000004;

    public static final int CODE_12000000 = 12000000;

    public static final int CODE_12100000 = 12100000;
    public static final int CODE_12100001 = 12100001;
    public static final int CODE_12100002 = 12100002;
    public static final int CODE_12100003 = 12100003;

    public static final int CODE_12200000 = 12200000;
    public static final int CODE_12200001 = 12200001;
    public static final int CODE_12200002 = 12200002;
    public static final int CODE_12200003 = 12200003;

    /**
     * Lookups must use these exact strings, "tag" and "pname", since they are matched character
     * for character.
     */
    public static final String KEY_TAG = "tag";

    public static final String KEY_PACKAGE_NAME = "pname";

    /**
     * Package name of the debug tool
     */
    public static final String DEBUG_TOOL_PACKAGE = "com.jalreto.debugtool";

}
