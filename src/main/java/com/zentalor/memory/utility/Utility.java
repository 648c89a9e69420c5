/*
 * Holds shared game constants and a static color cycle. pickRandomColorIndex sets the index at
 * random and advanceColor steps it, while currentColor maps it to a Color.
 */
package com.zentalor.memory.utility;

import java.util.Random;

public class Utility {
    public static final int MIN_LEVEL = 10;
    public static final int MAX_LEVEL = 23;
    public static final int TIMEOUT = 120;
    public static final int MIN_COUNT = 10;
    public static final int ANGLE_270 = 270;
    public static final int PADDING = 20;
    public static final int ANGLE_195 = 195;
    public static final int MARGIN = 15;
    public enum Color {BLUE, GREEN, YELLOW, ORANGE};

    private static int colorIndex;

    public static int randomInRange(int lower, int higher) {
        Random random = new Random();
        if( lower > higher) {
            int tmp = lower;
            lower = higher;
            higher = tmp;
        }
        // Both bounds are inclusive and reversed bounds are swapped: (3, 1) yields 1 to 3. A span
        // past Integer.MAX_VALUE overflows, and nextInt then throws.
        return random.nextInt(higher - lower + 1) + lower;
    }

    public static void pickRandomColorIndex() {
        // Five values from 0 to 4, where 0 and 4 both map to GREEN.
        colorIndex = randomInRange(0, 4);
    }

    public static Color currentColor() {
        switch (colorIndex%4){
            case 0:
                return Color.GREEN;
            case 1:
                return Color.BLUE;
            case 2:
                return Color.ORANGE;
            case 3:
                return Color.YELLOW;
        }

        // Reached only when colorIndex has overflowed to a negative value, since the remainder is
        // then negative.
        return Color.GREEN;
    }

    public static void advanceColor() {
        colorIndex += 1;
    }
}
