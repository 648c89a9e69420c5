/*
 * Draws a small red oval with the count in white. It stays hidden until a positive count is set.
 */
package fennelor.kidspaint.common.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A small red count badge (the "updated" mark on a button); a count of 0 hides it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // Starts hidden, so a badge with no count never shows.
        setVisibility(View.GONE);
    }

    public void setBadgeNumber(int number) {
        // Zero or negative counts clear the text and hide the badge.
        setText(number > 0 ? String.valueOf(number) : "");
        setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }
}
