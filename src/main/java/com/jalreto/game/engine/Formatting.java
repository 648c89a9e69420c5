/*
 * Turns numbers and times into short display strings, measures text with a Paint, and offers small
 * string and Roman numeral helpers. The numeric formatters share one lazily created 16-char
 * buffer. Each writes leftward from the buffer's end, with the unit or seconds first and then
 * digits from least significant, and copies out only the filled tail. So each call reuses the
 * buffer but returns its own string.
 */
package com.jalreto.game.engine;

import android.graphics.Paint;
import android.graphics.Rect;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Formatting {
	private static final int BUFFER_SIZE = 16;

	private static char[] buffer = null;
	private static Rect bounds = null;

	/**
	 * Never subtracts: 4 repeats the class four times and 9 is the five-symbol plus four of the
	 * class ("VIIII"). For 6 to 8, the first of digit-4 copies of the class is swapped for the
	 * five-symbol, so 7 gives "VII". A 0 digit yields an empty string.
	 */
	private static String toAdditiveRomanDigit(int digit, char Class, char nextClass) {
		switch (digit) {
		case 1:
		case 2:
		case 3:
			return new String(new char[digit]).replace('\0', Class);
		case 4:
			return String.valueOf(Class) + Class + Class + Class;
		case 5:
			return String.valueOf(nextClass);
		case 6:
		case 7:
		case 8:
			return new String(new char[digit - 4]).replace('\0', Class).replaceFirst(String.valueOf(Class), String.valueOf(nextClass));
		case 9:
			return String.valueOf(nextClass) + Class + Class + Class + Class;
		}
		return "";
	}

	public static final String padTwoDigits(int t) {
		if (t < 0) {
			if (t < 9) {
				return "-" + (-t);
			}
			return "-0" + (-t);
		} else if (t > 9) {
			return "" + t;
		} else {
			return "0" + t;
		}
	}

	/**
	 * Negative input prints its magnitude and zero prints "-m". Example 125: 'm' goes at index 15,
	 * then '5','2','1' at 14 down to 12, leaving i at 5, so four chars from index 12 give "125m".
	 */
	public static String formatMeters(long v) {
		if (buffer == null) {
			buffer = new char[BUFFER_SIZE];
		}
		v = Math.abs(v);

		int i = 2;

		for (buffer[BUFFER_SIZE - 1] = 'm'; v > 0; v /= 10) {
			buffer[BUFFER_SIZE - i] = (char) ((char) '0' + (char) (v % 10));
			i++;
		}

		if (i == 2 && v == 0) {
			buffer[BUFFER_SIZE - 2] = '-';
			i = 3;
		}

		return String.copyValueOf(buffer, BUFFER_SIZE - i + 1, i - 1);
	}

	/**
	 * @return the whole value followed by "km/h"
	 */
	public static String formatKilometers(float v) {
		if (buffer == null) {
			buffer = new char[BUFFER_SIZE];
		}
		// The float is truncated toward zero before formatting, so 42.7 yields "42km/h" and
		// anything below 1 in magnitude yields "-km/h".
		long i = Math.abs((int) v);
		int j = 5;

		buffer[BUFFER_SIZE - 1] = 'h';
		buffer[BUFFER_SIZE - 2] = '/';
		buffer[BUFFER_SIZE - 3] = 'm';
		buffer[BUFFER_SIZE - 4] = 'k';

		for (; i > 0; i /= 10) {
			buffer[BUFFER_SIZE - j] = (char) (i % 10 + '0');
			j++;
		}

		if (j == 5 && i == 0) {
			buffer[BUFFER_SIZE - 5] = '-';
			j = 6;
		}

		return String.copyValueOf(buffer, BUFFER_SIZE - j + 1, j - 1);
	}

	public static String formatTenthsSeconds(long timeInMillis) {
		if (buffer == null) {
			buffer = new char[BUFFER_SIZE];
		}

		// Dividing by 10 keeps hundredths of a second, and a '.' is inserted once two digits are
		// written, so 12345 ms becomes 1234 and prints as "12.34s".
		long time = timeInMillis / 10;

		time = Math.abs(time);

		// Text is written in reverse, from the end of the buffer
		int i = 2;

		// we start by drawing a seconds
		for (buffer[BUFFER_SIZE - 1] = 's'; time > 0; time /= 10) {
			buffer[BUFFER_SIZE - i] = (char) ((char) '0' + (char) (time % 10));
			i++;

			if (i == 4) {
				// separator.
				buffer[BUFFER_SIZE - i] = '.';
				i++;
			}
		}

		if (i == 2) {
			// nothing has been drawn
			buffer[BUFFER_SIZE - i++] = '-';
		}

		return String.copyValueOf(buffer, BUFFER_SIZE - i + 1, i - 1);
	}

	public static String formatMinutesSeconds(long value) {
		int i;

		if (buffer == null) {
			buffer = new char[BUFFER_SIZE];
		}

		if (value < 0l) {
			value = -value;
		}

		// Whole seconds. The seconds part always gets two digits and minutes wrap at 60, so
		// 3725000 ms gives 5 s and 62 % 60 = 2 minutes, "02:05".
		value = (int) (value / 1000);

		// T will hold seconds
		int t = (int)(value % 60);

		// Value is now minutes
		value /= 60;
		value %= 60;

		if (t > 9) {
			buffer[15] = (char) (t % 10 + '0');
			buffer[14] = (char) (t / 10 % 10 + '0');
		} else {
			buffer[15] = (char) (t + '0');
			buffer[14] = '0';
		}

		buffer[13] = ':';

		i = 6;

		if (value == 0) {
			buffer[12] = '0';
			buffer[11] = '0';
		} else if (value < 10) {
			buffer[12] = (char) (value + '0');
			buffer[11] = '0';
		} else {
			i = 4;
			for (; value > 0; value /= 10) {
				buffer[BUFFER_SIZE - i++] = (char) (value % 10 + '0');
				if (i == 4) {
					buffer[BUFFER_SIZE - i++] = '.';
				}
			}
		}

		return String.copyValueOf(buffer, BUFFER_SIZE - i + 1, i - 1);
	}

	/**
	 * Bounds are relative to a baseline at y=0, so top is usually negative: it is how far the
	 * tallest glyph of this string rises above the baseline.
	 */
	public static int getTextTop(String text, Paint paint) {
		if (bounds == null) {
			bounds = new Rect();
		}
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.top;
	}

	/**
	 * m takes the seconds within the minute and s then becomes whole minutes, which are not
	 * wrapped. So 125000 ms gives "02:05" and 6000000 ms gives "100:00".
	 */
	public static String formatClock(long ms) {
		int s = (int) (ms / 1000L);
		int m = s % 60;
		s /= 60;

		return ((s < 10) ? "0" + s : s) + ":" + ((m < 10) ? "0" + m : m);
	}

	public static final String getCurrentDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		return sdf.format(new Date());
	}

	public static final String getCurrentDateTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return sdf.format(new Date());
	}

	public static final String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(new Date());
	}

	public static int measureTextHeight(String text, Paint paint) {
		if (bounds == null) {
			bounds = new Rect();
		}
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.bottom - bounds.top;
	}

	public static int measureTextWidth(String text, Paint paint) {
		if (bounds == null) {
			bounds = new Rect();
		}
		paint.getTextBounds(text, 0, text.length(), bounds);
		return (bounds.right - bounds.left);
	}

	/**
	 * Pads with zeros on the left up to three chars, so 7 gives "007"; the max keeps longer
	 * strings such as "1234" unchanged.
	 */
	public static String padToThreeDigits(int score) {
		final String ret = String.valueOf(score);
		return "000".substring(0, Math.max(0, 3 - ret.length())).concat(ret);
	}

	public final static boolean equalsNullSafe(String s1, String s2) {
		if (s1 == null) {
			return s2 == null;
		} else {
			return s1.equals(s2);
		}
	}

	public final static boolean isNullOrEmpty(String text) {
		return text == null || text.length() <= 0;
	}

	public static final String truncateWithEllipsis(String input, int length) {
		return truncate(input, length, "...");
	}

	/**
	 * A string of exactly length chars comes back unchanged. A longer one is cut and the
	 * alternative appended, so the result exceeds length by the alternative's size.
	 */
	public static final String truncate(String input, int length, String alternative) {
		if (input == null) {
			return null;
		} else if (input.length() > length) {
			return input.substring(0, length).concat(alternative);
		} else {
			return input;
		}
	}

	/**
	 * Subtractive form: 4 is the class then the five-symbol, 9 is the class then nextNextClass,
	 * and 6 to 8 put the five-symbol before the repeated class.
	 */
	private static String toRomanDigit(int digit, char Class, char nextClass, char nextNextClass) {
		switch (digit) {
		case 1:
		case 2:
		case 3:
			return new String(new char[digit]).replace('\0', Class);
		case 4:
			return String.valueOf(Class) + nextClass;
		case 5:
			return String.valueOf(nextClass);
		case 6:
		case 7:
		case 8:
			return String.valueOf(nextClass) + new String(new char[digit - 5]).replace('\0', Class);
		case 9:
			return String.valueOf(Class) + nextNextClass;
		}
		return "";
	}

	public static final String toRoman(int number, boolean additive) {
		if ((number < 1) || (number >= 5000))
			return "";
		// Only 1 to 4999 pass the check above; other input returns an empty string. Example: 1994
		// splits into 1, 9, 9, 4, and the subtractive form gives "M"+"CM"+"XC"+"IV" = "MCMXCIV".
		final int units = number % 10;
		final int tens = (number / 10) % 10;
		final int hundreds = (number / 100) % 10;
		final int thousands = (number / 1000) % 1000;
		if (additive) {
			return toAdditiveRomanDigit(thousands, 'M', '?') + toAdditiveRomanDigit(hundreds, 'C', 'D') + toAdditiveRomanDigit(tens, 'X', 'L')
					+ toAdditiveRomanDigit(units, 'I', 'V');
		}
		return toRomanDigit(thousands, 'M', '?', '?') + toRomanDigit(hundreds, 'C', 'D', 'M') + toRomanDigit(tens, 'X', 'L', 'C')
				+ toRomanDigit(units, 'I', 'V', 'X');
	}
}
