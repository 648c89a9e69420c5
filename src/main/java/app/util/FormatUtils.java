/*
 * Formats distances, speeds, durations and clock times as short strings by writing digits right to
 * left into one static char buffer, and measures text through one static Rect filled by Paint.
 * Both objects are created on first use and shared by every call, so calls must not overlap across
 * threads. The string helpers compare, test and truncate while tolerating null.
 */
package app.util;

import android.graphics.Paint;
import android.graphics.Rect;

public final class FormatUtils {

    public static String formatMeters(long meters) {
        if (charBuffer == null) {
            charBuffer = new char[BUFFER_SIZE];
        }

        // Digits fill backwards from index BUFFER_SIZE - 2, ahead of the unit, and offset ends one
        // past the last slot written. So 42 writes '2' and then '4', offset ends at 4, and the
        // copy of 3 chars gives "42m". The sign is dropped.
        long number = Math.abs(meters);
        int offset = 2;
        charBuffer[BUFFER_SIZE - 1] = 'm';  // Unit.

        // Zero prints a dash in place of a digit, giving "-m".
        if (number == 0) {
            charBuffer[BUFFER_SIZE - 2] = '-';
            ++offset;
        } else {
            for (; number > 0; number /= 10) {
                charBuffer[BUFFER_SIZE - offset] = (char) ('0' + (number % 10));
                ++offset;
            }
        }

        return String.copyValueOf(charBuffer, BUFFER_SIZE - offset + 1, offset - 1);
    }

    public static String formatSpeedKmh(float speed) {
        if (charBuffer == null) {
            charBuffer = new char[BUFFER_SIZE];
        }

        // The cast truncates before abs, so -7.9 gives "7km/h"; offset starts at 5 because the
        // unit fills four slots.
        int number = Math.abs((int) speed);
        int offset = 5;
        charBuffer[BUFFER_SIZE - 1] = 'h';  // Unit.
        charBuffer[BUFFER_SIZE - 2] = '/';
        charBuffer[BUFFER_SIZE - 3] = 'm';
        charBuffer[BUFFER_SIZE - 4] = 'k';

        if (number == 0) {
            charBuffer[BUFFER_SIZE - 5] = '-';
            ++offset;
        } else {
            for (; number > 0; number /= 10) {
                charBuffer[BUFFER_SIZE - offset] = (char) ('0' + (number % 10));
                ++offset;
            }
        }

        return String.copyValueOf(charBuffer, BUFFER_SIZE - offset + 1, offset - 1);
    }

    public static String formatTenthsSeconds(long tenthsSeconds) {
        if (charBuffer == null) {
            charBuffer = new char[BUFFER_SIZE];
        }

        // Drops tenths: 125 gives "12s", and any value from -9 to 9 prints "-s".
        long number = Math.abs(tenthsSeconds / 10L);
        int offset = 2;
        charBuffer[BUFFER_SIZE - 1] = 's';  // Unit.

        if (number == 0) {
            charBuffer[BUFFER_SIZE - 2] = '-';
            ++offset;
        } else {
            for (; number > 0; number /= 10) {
                charBuffer[BUFFER_SIZE - offset] = (char) ('0' + (number % 10));
                ++offset;
            }
        }

        return String.copyValueOf(charBuffer, BUFFER_SIZE - offset + 1, offset - 1);
    }

    public static String formatClock(long ms) {
        if (charBuffer == null) {
            charBuffer = new char[BUFFER_SIZE];
        }

        // Hours are dropped by the % 60 on minutes, so 3,725,000 ms gives 62 minutes, kept as 2,
        // and "02:05".
        long number = (ms < 0 ? -ms : ms) / 1000;
        int sec = (int) number % 60;
        int min = (int) number / 60 % 60;
        int offset = 4;

        if (sec > 9) {
            charBuffer[BUFFER_SIZE - 1] = (char) ('0' + (sec % 10));
            charBuffer[BUFFER_SIZE - 2] = (char) ('0' + ((sec / 10) % 10));
        } else {
            charBuffer[BUFFER_SIZE - 1] = (char) ('0' + sec);
            charBuffer[BUFFER_SIZE - 2] = '0';
        }

        charBuffer[BUFFER_SIZE - 3] = ':';  // Split.
        number = min;

        if (number == 0) {
            charBuffer[BUFFER_SIZE - 4] = '0';
            charBuffer[BUFFER_SIZE - 5] = '0';
            offset += 2;
        } else if (number < 10) {
            charBuffer[BUFFER_SIZE - 4] = (char) ('0' + number);
            charBuffer[BUFFER_SIZE - 5] = '0';
            offset += 2;
        } else {
            // Minutes from 10 to 59 write two digits: 754 s gives "12:34".
            for (; number > 0; number /= 10) {
                charBuffer[BUFFER_SIZE - offset] = (char) ('0' + (number % 10));
                ++offset;

                if (offset == 4) {
                    charBuffer[BUFFER_SIZE - offset] = '.';
                    ++offset;
                }
            }
        }

        return String.copyValueOf(charBuffer, BUFFER_SIZE - offset + 1, offset - 1);
    }

    public static int textTop(String text, Paint paint) {
        if (bounds == null) {
            bounds = new Rect();
        }

        paint.getTextBounds(text, 0, text.length(), bounds);

        // 此值为负值
        return bounds.top;
    }

    public static int textHeight(String text, Paint paint) {
        if (bounds == null) {
            bounds = new Rect();
        }

        // Bounds come from the glyphs of this exact text, so the result varies with the characters
        // given.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.bottom - bounds.top;
    }

    public static int textWidth(String text, Paint paint) {
        if (bounds == null) {
            bounds = new Rect();
        }

        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.right - bounds.left;
    }

    public static String padThreeDigits(int value) {
        String result = String.valueOf(value);
        // Left-pads to three chars: 7 gives "007". Four or more characters, such as 1000 or -100,
        // throw StringIndexOutOfBoundsException.
        return "000".substring(0, 3 - result.length()) + result;
    }

    public static final boolean equalsSafe(String left, String right) {
        return left == null ? right == null : left.equals(right);
    }

    public static final boolean isNullOrEmpty(String value) {
        return value == null || value.length() <= 0;
    }

    public static final String ellipsize(String value, int length) {
        return truncate(value, length, "...");
    }

    public static final String truncate(String value, int length, String suffix) {
        if (value == null) {
            return null;
        }

        // length is the count of chars kept before the suffix: ellipsize("abcdef", 3) gives
        // "abc...". A negative length throws.
        return value.length() > length ? value.substring(0, length).concat(suffix) : value;
    }

    private static final int BUFFER_SIZE = 16;

    private static char[] charBuffer;

    private static Rect bounds;
}
