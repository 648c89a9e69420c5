/*
 * Gathers the engine's settings in one place. The screen size is worked out on each call from the
 * current graphics orientation. A large set of public mutable fields carries starting values that
 * other code reads and assigns directly, two static counters are shared across instances, and a
 * helper assembles an ad rotation JSON string. No method here reads the instance fields, so
 * changing a field only affects code elsewhere that reads it.
 */
package com.renriren.engine;

import com.jalreto.game.engine.GameRate;

/**
 * Game configuration values.
 */
public class GameConfig {

    // -----------------------------------------------------------------
    //  Display
    // -----------------------------------------------------------------

    /** Screen width: 480 for orientation 0, otherwise 320. */
    public int getWidth() {
        // The orientation is queried on every call rather than cached, so the width follows
        // rotation changes: orientation 0 gives 480 and any other value gives 320.
        int orient = Graphics.getOrientation();
        return (orient == 0) ? 480 : 320;
    }

    /** Screen height: 320 for orientation 0, otherwise 480. */
    public int getHeight() {
        // Mirrors getWidth with the numbers swapped, so orientation 0 yields a 480 by 320 area
        // that is wider than tall, and every other orientation gives 320 by 480.
        int orient = Graphics.getOrientation();
        return (orient == 0) ? 320 : 480;
    }

    public int getFlags() {
        return 0;
    }

    public String getChannelId() {
        return "";
    }

    public String getExtraInfo() {
        return "";
    }

    public int getRotation() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    /** Short game name; it also names the game's packed data (com.renriren.K + name). */
    public String getDescription() {
        return "";
    }

    // -----------------------------------------------------------------
    //  Fields
    // -----------------------------------------------------------------

    public static int sceneIndex;
    /**
     * Static, so this counter is shared by every GameConfig instance and a change made through one
     * is seen through all of them; clickCount below behaves the same way.
     */
    public static int jumpCount = 2;
    public static int clickCount = 1;

    public String appName;
    public String packageName;
    public String mainClass;
    public String version;
    public long AppVersion;
    public int screenFontSize = 12;
    public String mainActivity;
    public String versionName;
    public int iconSize = 52;
    public boolean fullscreen;
    public String libName;
    public String appIcon;
    public boolean orientationLocked;
    public boolean useTrueColor;
    public String appDescription = null;
    public boolean soundEnabled = false;
    public String lastChannel;
    public boolean pauseOnFocusLost;
    public boolean enableVibration;
    /** Opaque black. */
    public int backgroundColor = -16777216;
    public boolean immersive = true;
    public int windowColor = -1;
    public int textColor = -1;
    public boolean useTouch = false;
    public int width;
    public int height;
    public int xPos;
    public int yPos;
    public int xOffset;
    public int yOffset;
    public boolean retryOnFail = false;
    public boolean exitOnBack;
    public String url;
    public int rotation;
    public boolean vibrateOnHit = true;
    public int gameMode = 0;
    public int forceVolume = -1;
    public float scrollSpeed = 20.0f;
    public int zOrder = 0;
    public GameRate rate = GameRate.normal;
    public boolean trialMode;
    public boolean updateAvailable = true;
    public String description = null;
    public boolean repeatable = true;
    public int gravityMode = 0;
    public GameRenderMode renderMode = GameRenderMode.Realtime;
    public boolean useVsync = true;
    public boolean showFps = true;
    public boolean keyboardEnabled = true;
    public int maxFailures = 15;
    public int displayMode = 0;
    public String title;
    public String iconPath;
    public String fontPath;
    public String bannerId;
    public String interstitialId;
    public boolean paused;
    public String leaderboardId;
    public int brightness;
    public String storeUrl;
    public String overlayText;
    public boolean quitRequested;
    public String genre;
    public String developerName;
    public int historyLimit = 10;
    public int gameVolume = 100;
    public String adUnitId = null;
    public boolean verbose = false;
    public boolean debugOutput = false;
    public String keyword = null;
    public boolean preferNative = true;
    public boolean verboseLogging = false;
    public boolean widescreen = false;
    public boolean wakeLock = true;
    public boolean networkEnabled = false;
    public int iconFontSize;
    public int zoomLevel;
    public int colorDepth;
    public String hudId;
    public String quoteText;
    public int maxRetries;
    public boolean sensorsEnabled;

    // -------------------------------------------------------------------------
    //  Nested types
    // -------------------------------------------------------------------------

    public static class ModeFlags {
        /**
         * These are static but not final, so any code can reassign them at run time, and because
         * they are not compile-time constants they cannot serve as switch case labels.
         */
        public static int MODE_OFF = 0;
        public static int MODE_ON = 1;
    }

    public static class AdConfig {
        /**
         * Builds the ad rotation JSON holding a single AdMob entry.
         */
        public static String buildAdJson(String networkId, String adKey) {
            // networkId and adKey are placed verbatim between quotes, so they must not contain
            // quotes or backslashes for the result to stay valid JSON. Everything else is fixed:
            // white background, black text, a cycle_time of 60 and one rations entry with weight
            // 100 and priority 1. For example, buildAdJson("n1", "k1") contains "nid":"n1" and
            // ends with "key":"k1"}]}.
            return "{\"extra\":{\"location_on\":1,\"background_color_rgb\":{" +
                    "\"red\":255,\"green\":255,\"blue\":255,\"alpha\":1},\"text_color_rgb\":{\"red\":0,\"green\":0,\"blue\":0,\"alpha\":1},\"cycle_time\":60,\"transition\":0},\"rations\":[{" +
                    "\"nid\":\"" + networkId + "\",\"type\":1,\"nname\":\"admob\",\"weight\":100,\"priority\":1,\"key\":\"" + adKey + "\"}]}";
        }
    }

}
