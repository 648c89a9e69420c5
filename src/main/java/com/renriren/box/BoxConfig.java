package com.renriren.box;

import com.renriren.engine.GameConfig;
import com.renriren.engine.Graphics;

/**
 * Game configuration for the Box application.
 * Defines window dimensions, colors, text, and layout preferences.
 */
public final class BoxConfig extends GameConfig
{
    /** Logical window heights in pixels (HD: 480, otherwise: 320) */
    public static final int WINDOW_HEIGHT_LANDSCAPE = 320;
    public static final int WINDOW_HEIGHT_PORTRAIT = 480;

    /** Logical window widths in pixels (HD: 720, otherwise: 480) */
    public static final int WINDOW_WIDTH_LANDSCAPE = 480;
    public static final int WINDOW_WIDTH_PORTRAIT = 720;

    /** Initialize game configuration with platform-specific values */
    public BoxConfig()
    {
        hudId = "-BubbleBlastBoxes";
        repeatable = true;
        quoteText = "YOUR_ANALYTICS_TRACKING_ID";
        overlayText = "YOUR_APP_KEY";
        pauseOnFocusLost = false;
        preferNative = true;

        // Values depending on the API level
        sceneIndex = Graphics.getApiLevel() <= 4 ? 1 : 0;
        maxRetries = Graphics.getApiLevel() > 11 ? 1 : 0;
        windowColor = Graphics.getApiLevel() < 14 ? -1 : 7;
        backgroundColor = -6723563;
        textColor = -1;
        // Activity layout and its game and top containers
        xOffset = R.layout.box_activity;
        yOffset = R.id.gameLayout;
        zoomLevel = R.id.topLinearLayout;
    }

    /** Returns the logical width of the game window */
    @Override
    public int getWidth()
    {
        return Graphics.isHd() ? WINDOW_WIDTH_PORTRAIT : WINDOW_WIDTH_LANDSCAPE;
    }
    /** Returns the logical height of the game window */
    @Override
    public int getHeight()
    {
        return Graphics.isHd() ? WINDOW_HEIGHT_PORTRAIT : WINDOW_HEIGHT_LANDSCAPE;
    }

    /** Returns 2 above API level 4, otherwise 1 */
    @Override
    public int getRotation()
    {
        return Graphics.getApiLevel() > 4 ? 2 : 1;
    }

    /** Returns the window title suffix — "HD" if the HD mode is active */
    @Override
    public String getTitle()
    {
        return Graphics.isHd() ? "HD" : "";
    }

    /** Returns the short game identifier */
    @Override
    public String getDescription()
    {
        return "box";
    }
}
