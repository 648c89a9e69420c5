package fennelor.kidspaint.other;

import android.app.Activity;
import android.view.HapticFeedbackConstants;

/**
 * The feel of a finger put down on the older colouring page: a short haptic tick.
 */
public final class TouchFeedback {

	private TouchFeedback() {
	}

	public static void perform(Activity activity) {
		activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
	}
}
