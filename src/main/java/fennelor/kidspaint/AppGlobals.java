package fennelor.kidspaint;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * State shared by the older screens: the screen mode they lay out for (1 portrait, 0 landscape;
 * picks the portrait or landscape picture lists), the screen's portrait size, and the picture
 * picked last in a gallery for the colouring page.
 */
public final class AppGlobals {

	public static int screenMode = 1;

	public static int screenWidth = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels,
			Resources.getSystem().getDisplayMetrics().heightPixels);

	public static int screenHeight = Math.max(Resources.getSystem().getDisplayMetrics().widthPixels,
			Resources.getSystem().getDisplayMetrics().heightPixels);

	public static String selectedImagePath;

	private AppGlobals() {
	}

	/** Turns the activity to the screen mode and notes the screen's portrait width and height. */
	public static void applyScreenMode(Activity activity) {
		activity.setRequestedOrientation(screenMode == 1
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
		screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
	}
}
