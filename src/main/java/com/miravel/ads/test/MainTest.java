package com.miravel.ads.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miravel.ads.sdk.adcore.Mvad;
import com.miravel.ads.sdk.adcore.Mvad.FLOAT_BANNER_SIZE;
import com.miravel.ads.sdk.adcore.Mvad.FLOAT_LOCATION;

/**
 * Test screen that shows a banner, an interstitial and a floating banner as soon as it is created.
 */
public class MainTest extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout rl = new LinearLayout(this);
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rl.setOrientation(LinearLayout.VERTICAL);
		this.setContentView(rl, rlp);
		RelativeLayout ctl = new RelativeLayout(this);
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The banner container spans the full width at the top of the vertical layout.
		rl.addView(ctl, lllp);

		Mvad.showBanner(ctl, this, "11", true);
		Mvad.showInterstitial(this, "123123213", true);
		Mvad.showFloatbannerAd(this, "123", true,
				FLOAT_BANNER_SIZE.SIZE_DEFAULT, FLOAT_LOCATION.BOTTOM);

	}

	@Override
	public void onClick(View v) {
		// Only Buttons with a non-null tag may use this listener; any other view fails the cast or
		// the tag comparison.
		Button b = (Button) v;
		if (b.getTag().equals("Close")) {
			Mvad.closeInterstitial(this);
		} else if (b.getTag().equals("Show")) {
			Mvad.showInterstitial(this, "1111", true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each activity that shows ads reports its destruction to Mvad.
		Mvad.activityDestroy(this);
	}

}
