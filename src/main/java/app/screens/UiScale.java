package app.screens;

import com.renriren.sports.SportsApp;

public final class UiScale {
  // Converts a base layout value into screen pixels using the app-wide scale factor.
  public static int scale(int baseValue) {
    // Truncates toward zero: at scale 1.5, scale(33) gives 49, not 49.5.
    return (int) (baseValue * SportsApp.scale);
  }
}
