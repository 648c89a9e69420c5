/*
 * Keeps two three-slot byte arrays of per-index state, plus nine public byte flags set once in the
 * static initializer. isHeld reads 1 and isReleased reads -1 in curState, isLeftDown is isHeld for
 * slot 0, and an index outside 0..2 throws. clearCurrent zeros only curState, while resetAll zeros
 * both arrays. Within this class prevState is only ever cleared.
 */
package com.renriren.engine;

import java.util.Arrays;

public final class WheelRenderer {
    public static byte[] curState;
    public static byte flagA;
    public static byte flagB;
    public static byte flagC;
    public static byte flagD;
    public static byte flagE;
    public static byte flagF;
    public static byte flagG;
    public static byte flagH;
    public static byte flagI;
    public static byte[] prevState;
    
    static {
        flagA = 0;
        flagB = -1;
        flagC = -1;
        flagD = 0;
        flagE = 2;
        flagF = 1;
        flagG = -1;
        flagH = 0;
        flagI = 1;
        prevState = new byte[3];
        curState = new byte[3];
        resetAll();
    }

    public static void clearCurrent() {
        Arrays.fill(curState, (byte) 0);
    }

    public static boolean isHeld(int index) {
        return curState[index] == 1;
    }

    public static boolean isLeftDown() {
        return curState[0] == 1;
    }

    public static boolean isReleased(int index) {
        return curState[index] == -1;
    }

    public static void resetAll() {
        Arrays.fill(prevState, (byte) 0);
        Arrays.fill(curState, (byte) 0);
    }
}
