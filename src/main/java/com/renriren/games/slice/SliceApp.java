/*
 * Application singleton that configures the engine for this game and builds its first scene. It
 * reports fixed settings such as a 1024 by 1024 atlas and debug mode off, and it picks orientation
 * and engine mode from the SDK version. getRoot loads sounds, creates the home scene and makes it
 * the current scene.
 */
package com.renriren.games.slice;

import android.app.Application;
import android.content.pm.ActivityInfo;

import com.cysano.GameEngine;
import com.cysano.node.Scene;
import com.renriren.games.lib.GameApplication;
import com.renriren.games.slice.uiNode.HomeScene;

public final class SliceApp extends GameApplication {
private static volatile SliceApp instance= null;
	
	private SliceApp() {
		System.out.println("SliceApp instance created!");
	}

	public static SliceApp getInstance() {
		// Double-checked locking. The volatile field lets threads that skip the lock see a fully
		// constructed instance, and the second null test inside the lock stops two threads from
		// both creating one.
		if(instance == null) {
			synchronized(SliceApp.class) {
				if (instance == null) {
					instance = new SliceApp();
				}
			}
		}
		return instance;
	}
	@Override
	public String AMAZON_APPKEY() {
		return "YOUR_AMAZON_APP_KEY";
	}
	@Override
	public boolean AMAZON_FORCE_DEBUG() {
		return false;
	}
	@Override
	public String getAnalyticsChannel() {
		return "YOUR_ANALYTICS_ID";
	}

	@Override
	public int getAppOrientation() {
		// SDK 14 and later use sensor-driven portrait; older versions leave orientation
		// unspecified.
		return (GameEngine.getSdkVersion() >= 14 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	@Override
	public int getAtlasHeight() {
		return 1024;
	}

	@Override
	public int getAtlasWidth() {
		return 1024;
	}

	@Override
	public boolean isDebugMode() {
		return false;
	}

	@Override
	public int getEngineMode() {
		// Mode 1 on SDK 5 and later, 0 below that.
		return (GameEngine.getSdkVersion() >= 5 ? 1 : 0);
	}

	@Override
	public boolean hd() {
		return false;
	}

	HomeScene home;

	@Override
	public String mmusiaRefComplement() {
		return "-Slice";
	}

	@Override
	public void onCreate(Application app) {
		super.onCreate(app);
	}

	@Override
	public Scene getRoot() {
		Snds.load();
		home = new HomeScene();
		GameEngine.setScene(home);
	
		return home;
	}

	public static void hideAds() {
		
	}

	public static void hideBannerAds() {

		
	}

	public static void showBannerAds() {
		
	}

	public static void showBottomAds() {
		
	}

	public static void showCenterAds() {
		
	}

	
}
