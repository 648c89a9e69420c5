/*
 * Shows a short coloured label in a non-touchable popup just above a tapped view, then animates it
 * up and out. The popup and text view are built once and reused, so each show first dismisses any
 * popup still on screen and resets the text's alpha and offset left by the last animation.
 */
package fennelor.kidspaint.business.common.customerviews;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short floating text ("+1", "-1") that rises from a tapped view and fades out.
 */
public class ClickEffectHelper {

    private static final long DURATION = 600L;
    private final Activity activity;
    private final TextView textView;
    private final PopupWindow popup;

    public ClickEffectHelper(Activity activity) {
        this.activity = activity;
        textView = new TextView(activity);
        textView.setTextColor(Color.rgb(255, 64, 129));
        textView.setTextSize(20);
        textView.setGravity(Gravity.CENTER);
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not touchable, so taps go through to the views under the label.
        popup.setTouchable(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** Shows the text over the anchor, lets it rise and fade, then closes it. */
    public void show(View anchor) {
        // A popup needs an attached anchor window, so it is skipped when the anchor has no window
        // token or the activity is finishing.
        if (anchor == null || activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        if (popup.isShowing()) {
            popup.dismiss();
        }
        // The previous animation leaves the text faded and lifted, so both are restored before it
        // shows again.
        textView.setAlpha(1f);
        textView.setTranslationY(0f);
        // The x offset of half the anchor's width and the y offset of minus its height move the
        // drop-down from below the anchor up to its top.
        popup.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight());
        // The text rises 60 px while it fades over 600 ms, and the end action checks isShowing
        // because a newer show may already have closed the popup.
        textView.animate().translationY(-60f).alpha(0f).setDuration(DURATION).withEndAction(() -> {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }).start();
    }
}
