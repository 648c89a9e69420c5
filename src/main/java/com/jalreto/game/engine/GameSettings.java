/*
 * Holds a game's configuration as public mutable fields with defaults that callers set directly.
 * The screen size getters pick a fixed landscape or portrait size from GameEngine's current
 * orientation, and a nested helper builds an ad configuration JSON string.
 */
package com.jalreto.game.engine;

import com.renriren.engine.GameRenderMode;

public class GameSettings {

	/**
	 * Plain numeric constants; nothing in this class gives them behavior.
	 */
	public static final int VALUE_ZERO = 0;
	public static final int VALUE_TWO = 2;
	public static final int VALUE_ONE = 1;

	public static class Orientation {
		public static final int ZERO = 0;
		public static final int ONE = 1;
	}

	public int animationFps = 12, tileSize = 52, startScene = -1;
	public boolean paused = false, debug, debugDraw = false, portraitEnabled = true;
	public boolean showSplash;
	public boolean showFps = true;
	public boolean sleepOnPause;
	public boolean keepScreenOn;
	public boolean lockOrientation;
	public boolean soundEnabled;
	public boolean autoRotate = true;
	public boolean fixedAspect;
	public boolean fullscreen;
	public long startTime;
	public int volume=0;
	public int logicalWidth;
	public int logicalHeight;
	public int minWidth, minHeight, maxWidth, maxHeight;
	public int targetSceneIndex=-1;
	public int targetFps;
	public int retryCount;
	public int bannerPosition;
	public boolean resumeOnFocus;
	/** Whether SensorHub listens to the device's sensors. */
	public boolean sensorsEnabled;
	
	public float textSize=20;
	/**
	 * Packed ARGB, so the default is opaque white.
	 */
	public int defaultTextColor=0xFFFFFFFF;
	public int gravity=0;
	public GameRate rate = GameRate.normal;

	public String appName, updateUrl ,bannerAdKey, adKey, versionName, supportEmail, publisher, storeUrl;
	public String titleSuffix, tagSuffix;
	public String splashText;
	public String shareText;
	public String helpText;
	public String copyright;
	public String author;
	public String homeUrl;
	public String genre;
	public String keyword;
	public String label;
	public String fontName;
	public String iconName;
	public String packageName, outputPath;
	public String cacheName;
	
	public boolean useTouch = false;
	public boolean useKeys = true;
	public boolean useTrackball = false;
	
	public boolean useVsync = true;
	public boolean useAntialias = true;
	public boolean useFiltering= true;
	
	public GameRenderMode renderMode=GameRenderMode.Realtime;
	public String customUrl=null;
	public int updateInterval=15;
	public int idleTimeout=0;
	
	public boolean useCache = false;
	public boolean useNetwork = false;
	public boolean useSound = true;
	public boolean useMusic = false;;
	
	public int gridSize=10;
	public int maxLength=100;

	/**
	 * description and getStartupFlags return an empty string and 0 unless a subclass overrides
	 * them.
	 */
	public String description() {
		return "";
	}

	public int getScreenWidth() {
		// Orientation.ZERO yields 480 wide and any other value 320; getScreenHeight mirrors this,
		// so the pair is 480 by 320 or 320 by 480.
		return (GameEngine.getOrientation() == Orientation.ZERO ? 480 : 320);
	}

	public int getScreenHeight() {
		return (GameEngine.getOrientation() == Orientation.ZERO ? 320 : 480);
	}
	
	public int getStartupFlags() {
		return 0;
	}
	
	public static class AdConfigJson {
		/**
		 * Builds a one-entry rations list with weight 100 and priority 1, plus fixed display
		 * extras such as a cycle_time of 60; both arguments are inserted verbatim without
		 * escaping, so a quote or backslash in either yields invalid JSON.
		 */
		public static String buildAdConfigJson(String adAppCode, String adKey){
			return "{\"extra\":"
			+"{\"location_on\":1,"
			+"\"background_color_rgb\":{\"red\":255,\"green\":255,\"blue\":255,\"alpha\":1},"
			+"\"text_color_rgb\":{\"red\":0,\"green\":0,\"blue\":0,\"alpha\":1},"
			+"\"cycle_time\":60,"
			+"\"transition\":0},"
			+"\"rations\":["
			+"{\"nid\":\""+adAppCode+"\","
			+"\"type\":1,"
			+"\"nname\":\"admob\","
			+"\"weight\":100,"
			+"\"priority\":1,"
			+"\"key\":\""+adKey+"\""
			+"}]}";
		}
	}
	
}
