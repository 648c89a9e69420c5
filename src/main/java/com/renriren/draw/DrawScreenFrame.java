package com.renriren.draw;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renriren.dance.DanceImmersiveActivity;

/** The draw academy's small list screens: a column with a close button and a centred title on top. */
public final class DrawScreenFrame {

    private DrawScreenFrame() {
    }

    public static LinearLayout create(DanceImmersiveActivity activity, int background, CharSequence text, int titleColor) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(background);
        root.setPadding(activity.dp(12), activity.dp(12), activity.dp(12), activity.dp(12));

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = new TextView(activity);
        close.setText("✕");
        close.setTextSize(22f);
        close.setGravity(Gravity.CENTER);
        close.setContentDescription("关闭");
        close.setOnClickListener(v -> activity.finish());
        bar.addView(close, new LinearLayout.LayoutParams(activity.dp(48), activity.dp(48)));
        TextView title = new TextView(activity);
        title.setText(text);
        title.setTextSize(20f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(titleColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, activity.dp(48), 1f));
        root.addView(bar);
        return root;
    }
}
