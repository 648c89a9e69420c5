/*
 * An AdLayout that shows one centred image from the autopromo_banner drawable. A tap opens a view
 * intent and then records a tracking event named from the ad type and the optional suffix.
 */
package com.cysano;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class AutoPromoLayout extends AdLayout {

	public AutoPromoLayout(Context context, AdType adType, String trackingName) {
		super(context);

		ImageView imageView = new ImageView(context);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		this.suffix = trackingName;
		this.adType = adType;

		int drawableId = 0;

		// Smart banners take -1 for both sides, which AdLayoutManager turns into match-parent
		// width and wrap-content height; every other type is 320 by 50 dp.
		if (adType == AdType.SMARTBANNER) {
			width = -1;
			height = -1;
			drawableId = GameEngine.getDrawableId("autopromo_banner");
		} else {
			width = 320;
			height = 50;
			drawableId = GameEngine.getDrawableId("autopromo_banner");
		}

		if (drawableId == 0)
			throw new RuntimeException("'RES\\DRAWABLE\\AUTOPROMO.PNG' NOT FOUND");

		imageView.setImageResource(drawableId);

		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception is swallowed, and because tracking comes after startActivity, a
				// launch that fails records nothing.
				try {
					getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://promo.example/autopromo")));
					GameEngine.getTracker().track("autopromo_" + getTrackingName());
				} catch (Exception ex) {

				}
			}
		});

		setGravity(Gravity.CENTER);

		addView(imageView, layoutParams);

	}

	private LinearLayout.LayoutParams layoutParams;
	private AdType adType;
	private String suffix;

	public String getTrackingName() {
		String type;
		switch (adType) {
		case BANNER:
			type = "_banner";
			break;
		case SQUARE:
			type = "_square";
			break;
		case SMARTBANNER:
			type = "_smartbanner";
			break;
		default:
			type = "_unspecified";
			break;
		}
		// BANNER with the suffix menu gives _banner_menu; a null suffix gives just _banner.
		return type + (suffix != null ? ("_" + suffix) : "");
	}
}
