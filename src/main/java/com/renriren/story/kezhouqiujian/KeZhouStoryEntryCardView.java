package com.renriren.story.kezhouqiujian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Preview tile for the Ke Zhou Qiu Jian story entry. */
public final class KeZhouStoryEntryCardView extends LinearLayout {
    private final Preview preview;

    public KeZhouStoryEntryCardView(Context context, int headerHeight) {
        super(context);
        setOrientation(VERTICAL);
        final int radius = dp(26);
        setPadding(dp(9), dp(9), dp(9), dp(12));

        GradientDrawable card = new GradientDrawable();
        card.setColor(0xF9FFFEF6);
        card.setCornerRadius(radius);
        setBackground(card);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                if (view.getWidth() <= 0 || view.getHeight() <= 0) outline.setEmpty();
                else outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        setElevation(dp(6));

        setClickable(true);
        setFocusable(true);
        setContentDescription("进入刻舟求剑互动故事");

        preview = new Preview(context);
        preview.setClickable(false);
        addView(preview, new LayoutParams(-1, headerHeight > 0 ? headerHeight : dp(222)));

        TextView title = new TextView(context);
        title.setText("刻舟求剑");
        title.setTextSize(24);
        title.setTextColor(0xFF73517C);
        title.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, dp(65)));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void bind() {
        preview.refresh();
    }

    /** The card's animated picture, drawn by PieceRenderer. */
    private static final class Preview extends View {
        private final PieceRenderer scene;
        private final long startTime = SystemClock.uptimeMillis();

        Preview(Context context) {
            super(context);
            scene = new PieceRenderer(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFBFE3F2);
            background.setCornerRadius(19f * getResources().getDisplayMetrics().density);
            setBackground(background);
            setClipToOutline(true);
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        void refresh() {
            scene.loadPieces();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (getWidth() <= 0 || getHeight() <= 0) return;
            float time = (SystemClock.uptimeMillis() - startTime) / 1000f;
            scene.drawBoard(canvas, getWidth(), getHeight(), time);
            if (getWindowToken() != null) postInvalidateOnAnimation();
        }
    }
}
