/*
 * Start screen for the painter. It sets the house-ad and interstitial settings, opens the
 * KidooPaintor activity with an action (and, in one variant, a URI), and lets the user pick a
 * picture in KidooThumbnailActivity to open there. initialize runs the interstitial setup first,
 * then the content hook, then the house ads, and calls onInitialized last.
 */
package com.mivimex.studio.preface;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mivimex.ads.house.HouseAds;
import com.mivimex.ads.house.HouseAdsConfig;
import com.mivimex.studio.ads.InterstitialAds;
import com.mivimex.studio.base.preface.BasePrefaceActivity;
import com.mivimex.studio.gallery.KidooThumbnailActivity;
import com.mivimex.studio.paintor.KidooPaintor;
import com.mivimex.studio.paintorcore.paintor.PaintorActions;

import fennelor.kidspaint.R;

public class KidooPreface extends BasePrefaceActivity {
	private int adClickCount = 0;

	@Override
	public void initConfig() {
		HouseAdsConfig.source = "house_ads";
		HouseAdsConfig.appName = "KidsDoodle";
	}

	@Override
	public void openPaintor(String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.setClass(this, KidooPaintor.class);
		startActivity(intent);
	}

	/**
	 * setupAds copies this into HouseAds.excludedIds. It is empty unless it is filled before
	 * setupAds runs.
	 */
	public static int[] excludedIds = {};

	public void onClickAdsFreeButton(View view) {
		handleCommand(119);
	}

	@Override
	public void openPaintorWithUri(String action, Uri uri) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.setData(uri);
		intent.setClass(this, KidooPaintor.class);
		startActivity(intent);
	}

	@Override
	public void initialize() {
		InterstitialAds.reset();
		InterstitialAds.setUnitId("");
		InterstitialAds.setIntervals(480000L, 180000L);
		// initContent only forwards to onInitContent, which does nothing here. Content therefore
		// comes from an override, and it runs after the interstitial settings and before setupAds.
		initContent();
		setupAds();
		onInitialized();
	}

	@Override
	public void showAdIfNeeded() {
		// An interstitial is shown only when none is already showing and HouseAds.canShow allows
		// it for this activity.
		if (!InterstitialAds.isShowing()) {
			if (HouseAds.canShow(this)) {
				InterstitialAds.show();
			}
		}
	}

	@Override
	public void setupContentView() {
		setContentView(R.layout.new_preface);
		firstAdDelay = 600000L;
		adInterval = 600000L;
	}

	@Override
	public void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setClass(this, KidooThumbnailActivity.class);
		// The pick comes back to onActivityResult under request code 400.
		startActivityForResult(intent, 400);
	}

	public void setupAds() {
		HouseAds.excludedIds = excludedIds;
		HouseAds.init(getApplicationContext(), 480000, 300000);
	}

	protected void initContent() {
		onInitContent();
	}

	protected void onInitContent() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. A cancelled pick or any other request code is ignored, and a
		// picked item's URI opens the painter with ACTION_OPEN.
		if (requestCode == 400 && resultCode == -1) {
			Uri uri = data.getData();
			openPaintorWithUri(PaintorActions.ACTION_OPEN, uri);
		}
	}

}
