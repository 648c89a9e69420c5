/*
 * Static helpers that turn days, hours, minutes and seconds into milliseconds and back, using long
 * arithmetic and truncating division.
 */
package com.jalreto.game.engine;

/**
 * Conversions between days, hours, minutes, seconds and milliseconds. 
 */
public final class TimeUtils {
  public static final long toMillis(int day, int hour, int minute, int second) {
    // The L suffixes make each product a long, so large day counts do not overflow int. Example:
    // toMillis(1, 2, 0, 5) = 86400000 + 7200000 + 5000 = 93605000.
    return day * 86400000L + hour * 3600000L + minute * 60000L + second * 1000L;
  }

  public static final long toDays(long milliseconds) {
    // Division truncates toward zero, so 86399999 ms gives 0 days and negative inputs round up
    // toward zero.
    return milliseconds / 86400000;
  }

  public static final long toHours(long milliseconds) {
    return milliseconds / 3600000;
  }

  public static final long toMinutes(long milliseconds) {
    return milliseconds / 60000;
  }

  public static final long toSeconds(long milliseconds) {
    return milliseconds / 1000;
  }
}
