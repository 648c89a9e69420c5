/*
 * Static helpers turn numbers, times and dates into display strings, build Roman numerals, pad,
 * truncate and null-check strings, and measure text with an Android Paint. The unit formatters for
 * meters, speed, seconds and minutes:seconds share one static char buffer. Each one writes its
 * characters right to left from the end of that buffer, then copies the filled tail out with
 * String.copyValueOf, so a returned string does not change when the buffer is reused. The three
 * text measures share one Rect in the same way.
 */
package com.renriren.engine;

import android.graphics.Paint;
import android.graphics.Rect;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TextFormat {
    /**
     * Created on first use with cacheSize slots. The index arithmetic below writes at 16 - i, so
     * it relies on the buffer holding 16 chars.
     */
    private static char[] buffer;
    private static int cacheSize = 16;
    /**
     * Reused by textTop, textHeight and textWidth; each call overwrites it before reading it.
     */
    private static Rect textBounds;

    /**
     * Additive form of one decimal digit: 4 gives four units and 9 gives fives plus four units, so
     * romanDigit(9, 'I', 'V') is "VIIII". A value of 0, or anything outside 1..9, gives an empty
     * string.
     */
    private static String romanDigit(int value, char units, char fives) {
        switch (value) {
        case 1:
            return String.valueOf(units);
        case 2:
            return String.valueOf(units) + units;
        case 3:
            return String.valueOf(units) + units + units;
        case 4:
            return String.valueOf(units) + units + units + units;
        case 5:
            return String.valueOf(fives);
        case 6:
            return String.valueOf(fives) + units;
        case 7:
            return String.valueOf(fives) + units + units;
        case 8:
            return String.valueOf(fives) + units + units + units;
        case 9:
            return String.valueOf(fives) + units + units + units + units;
        }
        return "";
    }

    /**
     * Pads to at least two digits with the sign in front: -5 gives "-05", 7 gives "07", -12 gives
     * "-12", and 345 stays "345".
     */
    public static String formatSignedTwo(int value) {
        if (value < 0) {
            if (value < -9) {
                return "-" + (-value);
            } else {
                return "-0" + (-value);
            }
        } else {
            if (value > 9) {
                return "" + value;
            } else {
                return "0" + value;
            }
        }
    }

    // Digits are written right to left into the shared buffer, ending with the unit suffix.
    public static String formatMeters(long value) {
        if (buffer == null) {
            buffer = new char[cacheSize];
        }
        // i counts filled slots from the end; starting at 2 leaves slot 15 for the 'm' suffix.
        int i = 2;
        long current = Math.abs(value);
        buffer[16 - 1] = 'm';
        // Zero prints as "-m" rather than "0m".
        if (current == 0) {
            buffer[16 - 2] = '-';
            i = 3;
        } else {
            while (current > 0) {
                buffer[16 - i] = (char) ('0' + current % 10);
                current /= 10;
                i++;
            }
        }
        // The text fills slots 17 - i through 15, which is i - 1 chars. For example, 305 puts
        // "305m" in slots 12..15 and leaves i at 5. Math.abs drops the sign.
        return String.copyValueOf(buffer, 17 - i, i - 1);
    }

    /**
     * Truncates the speed toward zero, drops the sign and appends "km/h": 42.7 gives "42km/h", and
     * 0.4 gives "-km/h".
     */
    public static String formatSpeed(float speed) {
        if (buffer == null) {
            buffer = new char[cacheSize];
        }
        // Slots 12..15 hold the four suffix chars, so the digits start at slot 11 (16 - 5).
        int i = 5;
        long current = Math.abs((int)speed);
        buffer[16 - 1] = 'h';
        buffer[16 - 2] = '/';
        buffer[16 - 3] = 'm';
        buffer[16 - 4] = 'k';
        if (current == 0) {
            buffer[16 - i] = '-';
            i++;
        } else {
            while (current > 0) {
                buffer[16 - i] = (char) ('0' + current % 10);
                current /= 10;
                i++;
            }
        }
        return String.copyValueOf(buffer, 17 - i, i - 1);
    }

    public static String formatSeconds(long value) {
        if (buffer == null) {
            buffer = new char[cacheSize];
        }
        int i = 2;
        // The value is divided by 10 before printing, and the sign is dropped.
        long current = Math.abs(value / 10);
        buffer[16 - 1] = 's';
        if (current == 0) {
            buffer[16 - 2] = '-';
            i++;
        } else {
            while (current > 0) {
                buffer[16 - i] = (char) ('0' + current % 10);
                current /= 10;
                i++;
                // Once two digits are written, i reaches 4 and a '.' goes in front of them. Trace
                // for 12345: current is 1234, slots 14 and 13 get "34", slot 12 gets '.', and
                // slots 11 and 10 get "12", giving "12.34s". A one-digit current such as 5 gives
                // "5s" with no point, and 0 gives "-s".
                if (i == 4) {
                    buffer[16 - i] = '.';
                    i++;
                }
            }
        }
        return String.copyValueOf(buffer, 17 - i, i - 1);
    }

    /**
     * Shows milliseconds as MM:SS. The sign is dropped and minutes are taken modulo 60, so whole
     * hours vanish: 65000 gives "01:05" and 754000 gives "12:34".
     */
    public static String formatMinutesSeconds(long value) {
        if (buffer == null) {
            buffer = new char[cacheSize];
        }
        // i = 6 covers the five chars "MM:SS" in slots 11..15.
        int i = 6;
        long temp = value < 0 ? -value : value;
        int current = (int)(temp / 1000);
        int sec = current % 60;
        current /= 60;
        int min = current % 60;
        if (sec > 9) {
            buffer[16 - 1] = (char) ('0' + sec % 10);
            buffer[16 - 2] = (char) ('0' + sec / 10 % 10);
        } else {
            buffer[16 - 1] = (char) ('0' + sec);
            buffer[16 - 2] = '0';
        }
        buffer[16 - 3] = ':';
        if (min == 0) {
            buffer[16 - 4] = '0';
            buffer[16 - 5] = '0';
        } else if (min < 10) {
            buffer[16 - 4] = (char) ('0' + min);
            buffer[16 - 5] = '0';
        } else {
            // Two-digit minutes are written by this loop; for 12 it also ends with i = 6, so the
            // same five slots are copied.
            i = 4;
            while (min > 0) {
                buffer[16 - i] = (char) ('0' + min % 10);
                min /= 10;
                i++;
                if (i == 4) {
                    buffer[16 - i] = '.';
                    i++;
                }
            }
        }
        return String.copyValueOf(buffer, 17 - i, i - 1);
    }

    /**
     * Returns the top edge of the text's bounding box, measured from the baseline origin Paint
     * uses, so it is negative for glyphs that rise above the baseline.
     */
    public static int textTop(String text, Paint paint) {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.top;
    }

    /**
     * Total minutes are not wrapped at 60 and no separator is added: 125000 ms is 2 minutes 5
     * seconds and prints "0205", while 6000000 prints "10000".
     */
    public static String formatMinutes(long time) {
        int i = (int)(time / 1000);
        int i2 = i % 60;
        i /= 60;
        return (i < 10 ? "0" + i : Integer.valueOf(i)) + (new StringBuilder(String.valueOf(i2 < 10 ? "0" + i2 : Integer.valueOf(i2)))).toString();
    }

    /**
     * Each date helper builds a new SimpleDateFormat per call, using the default locale and time
     * zone, so no formatter instance is shared between calls.
     */
    public static String currentDate() {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    }

    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }

    public static String currentTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /**
     * Height and width come from the same bounding box as textTop, so they measure the inked glyph
     * area rather than the advance width.
     */
    public static int textHeight(String text, Paint paint) {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.bottom - textBounds.top;
    }

    public static int textWidth(String text, Paint paint) {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.right - textBounds.left;
    }

    /**
     * 7 gives "007" and 42 gives "042". A string longer than three chars, such as 1000 or -10,
     * gives substring a negative end and it throws.
     */
    public static String padThreeDigits(int value) {
        String f = String.valueOf(value);
        return "000".substring(0, 3 - f.length()) + f;
    }

    /**
     * Two nulls compare equal; a null and a non-null never do.
     */
    public static boolean safeEquals(String a, String b) {
        if (a == null) return (b == null);
        return a.equals(b);
    }

    public static boolean isEmpty(String text) {
        return (text == null || text.length() <= 0);
    }

    public static String truncateWithDots(String text, int maxLen) {
        return truncate(text, maxLen, "...");
    }

    /**
     * Appends the suffix only when the text is longer than maxLen, keeping its first maxLen chars:
     * ("abcdef", 3, "...") gives "abc...". The result can therefore exceed maxLen by the suffix
     * length, and null stays null.
     */
    public static String truncate(String text, int maxLen, String suffix) {
        if (text == null) return null;
        return (text.length() > maxLen) ? text.substring(0, maxLen).concat(suffix) : text;
    }

    /**
     * Subtractive digit form: 4 becomes units plus fives ("IV") and 9 becomes units plus tens
     * ("IX"); the other digits match romanDigit.
     */
    private static String romanDigitSub(int value, char units, char fives, char tens) {
        switch (value) {
        case 1:
            return String.valueOf(units);
        case 2:
            return String.valueOf(units) + units;
        case 3:
            return String.valueOf(units) + units + units;
        case 4:
            return String.valueOf(units) + fives;
        case 5:
            return String.valueOf(fives);
        case 6:
            return String.valueOf(fives) + units;
        case 7:
            return String.valueOf(fives) + units + units;
        case 8:
            return String.valueOf(fives) + units + units + units;
        case 9:
            return String.valueOf(units) + tens;
        }
        return "";
    }

    /**
     * Returns an empty string outside 1..4999, and that range check keeps thousands at 0..4. With
     * hexLike the additive forms are used, otherwise the subtractive ones, so 1994 gives
     * "MDCCCCLXXXXIIII" or "MCMXCIV".
     */
    public static String toRoman(int value, boolean hexLike) {
        if (value < 1 || value > 4999) {
            return "";
        }
        int units = value % 10;
        int tens = value / 10 % 10;
        int hundreds = value / 100 % 10;
        int thousands = value / 1000 % 1000;
        if (hexLike) {
            return (""
                + romanDigit(thousands, 'M', '?')
                + romanDigit(hundreds, 'C', 'D'))
                + romanDigit(tens, 'X', 'L')
                + romanDigit(units, 'I', 'V');
        } else {
            return (("" + romanDigitSub(thousands, 'M', '?', '?')
                 + romanDigitSub(hundreds, 'C', 'D', 'M'))
                 + romanDigitSub(tens, 'X', 'L', 'C'))
                 + romanDigitSub(units, 'I', 'V', 'X');
        }
    }
}
