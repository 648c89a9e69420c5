/*
 * Shared helpers for letter screens: rounded backgrounds, centred text labels and chips built on
 * them, dp conversion, RGB blending, and fitting a 420 by 760 reference layout to the real view
 * size.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

final class LetterViewUtils {

    private LetterViewUtils() {
    }

    static GradientDrawable createRoundedDrawable(int color, float radius, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // A stroke colour of 0 means no border; the border is always 2 px, whatever the density.
        if (strokeColor != 0) {
            drawable.setStroke(2, strokeColor);
        }
        return drawable;
    }

    static TextView createChipView(Context context, String text, int fillColor) {
        TextView chip = createLabel(context, text, 17, 0xFF61483C, true);
        chip.setBackground(createRoundedDrawable(fillColor, dpToPx(context, 24), 0x72FFFFFF));
        chip.setElevation(dpToPx(context, 3));
        return chip;
    }

    static float computeOffset(int dimen, float density) {
        // Converts a pixel length to dp and returns half its excess over 420. For example, 1080 px
        // at density 2.625 is about 411.4 dp, giving about -4.3.
        return (dimen / density - 420.0f) * 0.5f;
    }

    static float computeScale(int widthPx, int heightPx) {
        float scaleX = widthPx / 420.0f;
        float scaleY = heightPx / 760.0f;
        // The smaller ratio keeps the 420 by 760 layout inside both directions, so 840 by 1900
        // gives min(2, 2.5) = 2; the 0.1 floor stops a zero size from giving zero scale.
        return Math.max(0.1f, Math.min(scaleX, scaleY));
    }

    static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static int blendColors(int startColor, int endColor, float progress) {
        // Progress is clamped to the range 0 to 1, and Color.rgb drops alpha, so the result is
        // always fully opaque.
        float ratio = clamp(progress, 0f, 1f);
        int r = (int) (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * ratio);
        int g = (int) (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * ratio);
        int b = (int) (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * ratio);
        return Color.rgb(r, g, b);
    }

    static TextView createLabel(Context context, String text, int sp, int color, boolean bold) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(color);
        label.setTextSize(sp);
        label.setIncludeFontPadding(false);
        label.setGravity(Gravity.CENTER);
        if (bold) {
            label.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        }
        return label;
    }
}
