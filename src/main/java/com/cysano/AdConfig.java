/*
 * Supplies the engine's default settings through getters that each return a fixed value, null, or
 * an object built on the spot, so a subclass can change one setting by overriding one method. Most
 * string getters return null and most switches return false; animation, sound, auto start and a
 * few others default to true. A few methods reach beyond a constant: getTypeface and
 * getTouchQueueSize read library or engine values, and toJson splices getNetworkId and getAdKey
 * into a fixed JSON string. createScene and the two style getters build a new object on every
 * call.
 */
package com.cysano;

import android.graphics.Typeface;

import com.cysano.node.Scene;

public class AdConfig {
	public String getAppKey() {
		return null;
	}

	public String getAdKey() {
		return null;
	}

	public String getNetworkId() {
		return null;
	}

	public int getScreenWidth() {
		return 480;
	}

	public int getScreenHeight() {
		return 320;
	}

	public int getBackgroundColor() {
		return 0xff000000;
	}

	public float getTextSize() {
		return 20.f;
	}

	public boolean isPortrait() {
		return false;
	}

	public String getLanguage() {
		return "en";
	}

	public String getCountryCode() {
		return null;
	}

	public String getHostName() {
		return null;
	}

	public int getVersionCode() {
		return 0;
	}

	public String getTitle() {
		return null;
	}

	public String getSubtitle() {
		return null;
	}

	public boolean isTransparent() {
		return false;
	}

	public boolean isAnimated() {
		return true;
	}

	public int getRowHeight() {
		return 52;
	}

	public int getColumnCount() {
		return 3;
	}

	public float getButtonHeight() {
		return 52.f;
	}

	public int getTimeout() {
		return 100;
	}

	public int getBitDepth() {
		return 16;
	}

	public float getScale() {
		return 1.f;
	}

	public int getFrameRate() {
		return 15;
	}

	public int getCacheSize() {
		return 256;
	}

	public int getRetryLimit() {
		return 0;
	}

	public boolean isLoggingEnabled() {
		return false;
	}

	public String getRegion() {
		return null;
	}

	/**
	 * These two default to an empty string rather than null, so a caller can concatenate them or
	 * call String methods on them without a null check.
	 */
	public String getBasePath() {
		return "";
	}

	public String getExtraParams() {
		return "";
	}

	public boolean isDebug() {
		return false;
	}

	public int getPadding() {
		return 20;
	}

	public boolean isVerbose() {
		return false;
	}

	public boolean isOfflineMode() {
		return false;
	}

	public boolean isHidden() {
		return false;
	}

	public boolean isFastMode() {
		return false;
	}

	public boolean isFullScreen() {
		return false;
	}

	public boolean isKeepScreenOn() {
		return false;
	}

	public Typeface getTypeface() {
return Typeface.DEFAULT;
	}

	public boolean isAutoStart() {
		return true;
	}

	public int getPreloadCount() {
		return 3;
	}

	public boolean isTestMode() {
		return false;
	}

	public String getUserAgent() {
		return null;
	}

	public String getStoreUrl() {
		return null;
	}

	public boolean isShowSplash() {
		return true;
	}

	public boolean isLocked() {
		return false;
	}

	public int getInitialScore() {
		return 0;
	}

	public int getDefaultSlot() {
		return 0;
	}

	public boolean isSoundEnabled() {
		return true;
	}

	/**
	 * SheetTable appends this after sliceK and its key to name its slice, so with this default the
	 * key 7 gives sliceK7.WAV.
	 */
	public String getSoundExtension() {
		return ".WAV";
	}

	public boolean isSmoothScroll() {
		return true;
	}

	public boolean isMuted() {
		return false;
	}

	/**
	 * Returns a new Scene on each call, so a caller that needs one shared scene must keep the
	 * result itself.
	 */
	public Scene createScene() {
		return new Scene();
	}

	public int getOffsetX() {
		return 0;
	}

	public int getMaxWidth() {
		return 512;
	}

	public int getMaxHeight() {
		return 1024;
	}

	public int getDefaultAnchor() {
		return -1;
	}

	public int getSampleRate() {
		return 1;
	}

	public boolean isCacheEnabled() {
		return true;
	}

	public boolean isRewardEnabled() {
		return false;
	}

	public int getMaxAttempts() {
		return 3;
	}

	public int getThreadCount() {
		return 2;
	}

	public boolean isEnabled() {
		return true;
	}

	public int getStartIndex() {
		return 0;
	}

	public String getPublisherId() {
		return null;
	}

	public String getInterstitialId() {
		return null;
	}

	public String getPackageName() {
		return null;
	}

	public String getTrackingId() {
		return null;
	}

	/**
	 * Each call builds a new FrameRate, so the two styles and repeated calls never share an
	 * instance.
	 */
	public FrameRate getFirstStyle() {
        return new FrameRate(1);
    }

	public FrameRate getSecondStyle() {
        return new FrameRate(1);
    }

	public String getSecretKey() {
		return null;
	}

	public String getApplicationId() {
		return null;
	}

	/**
	 * getNetworkId and getAdKey go into the nid and key fields unescaped, so they must not contain
	 * quotes or backslashes. With the base getters both return null, and string concatenation
	 * writes the text null into those fields.
	 */
	public String toJson() {
        return "{\"extra\":{\"location_on\":1,\"background_color_rgb\":{\"red\":255,\"green\":255,\"blue\":255,\"alpha\":1},\"text_color_rgb\":{\"red\":0,\"green\":0,\"blue\":0,\"alpha\":1},\"cycle_time\":60,\"transition\":0},\"rations\":[{\"nid\":\"" + getNetworkId() + "\",\"type\":1,\"nname\":\"admob\",\"weight\":100,\"priority\":1,\"key\":\"" + getAdKey() + "\"}]}";
    }

	public int getMinSize() {
		return  -1;
	}

	/**
	 * Id of the RelativeLayout in the content layout that receives the game's SurfaceView.
	 */
	public int getGameLayoutId() {
		return 0;
	}

	public boolean isLandscape() {
		return false;
	}

	/**
	 * Milliseconds the touch thread sleeps after queueing an event.
	 */
	public int getTouchDelay() {
		return 0;
	}

	/**
	 * Defers to GameEngine.TOUCH_QUEUE_SIZE, so the base value follows the engine constant while a
	 * subclass can still return its own size.
	 */
	public int getTouchQueueSize() {
		return GameEngine.TOUCH_QUEUE_SIZE;
	}

	public int getMaxTouchListeners() {
		return 16;
	}

	/**
	 * False: the software renderer stretches its backbuffer to the screen.
	 */
	public boolean isUnscaledBlit() {
		return false;
	}

	public int getDefaultTextColor() {
		return 0xff000000;
	}

	/**
	 * Raw id of the sound widgets play on touch; 0 is none.
	 */
	public int getDefaultButtonSound() {
		return 0;
	}
}
