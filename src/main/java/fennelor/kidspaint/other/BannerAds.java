package fennelor.kidspaint.other;

import android.app.Activity;
import android.view.ViewGroup;

import fennelor.kidspaint.business.common.ad.AdScheduler;

/**
 * The banner of the older screens: the app's banner ad (AdScheduler) in the screen's container.
 */
public final class BannerAds {

	private BannerAds() {
	}

	/** Shows the banner in the view containerId of the activity; false when no ad is shown. */
	public static boolean show(Activity activity, int containerId) {
		return AdScheduler.showBanner(activity, (ViewGroup) activity.findViewById(containerId));
	}
}
