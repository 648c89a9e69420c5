/*
 * Builds styled TextView buttons in code: action buttons whose gradient colors depend on a Style,
 * and a round close button that paints its own X. Both use the same helpers: dp conversion,
 * removing elevation, a touch listener that shrinks the view while pressed and restores it on
 * release, and StateListDrawable backgrounds made of rounded two-color gradients with a border.
 * setButtonEnabled pairs with that press animation by resetting scale and translation when a
 * button is disabled.
 */
package com.renriren.story.parent;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public final class StoryParentActionButton {
    /**
     * Picks the gradient set in createStyleBackground; QUIET also switches the text to a dark
     * color.
     */
    public enum Style { SHARE, SAVE, PLAY, QUIET }

    /**
     * Private constructor; only the static factory methods are used.
     */
    private StoryParentActionButton() {
    }

    public static TextView createActionButton(final Activity activity, final String label, final Style style) {
        final TextView button = new TextView(activity);
        button.setText(label);
        button.setTextSize(15f);
        button.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        final int content = style == Style.QUIET ? 0xff866b56 : 0xffffffff;
        // Disabled buttons get grey text; the empty state set matches every other state and gives
        // the style's content color.
        button.setTextColor(new ColorStateList(
                new int[][] {{-android.R.attr.state_enabled}, new int[0]},
                new int[] {0xff89847d, content}));
        button.setGravity(Gravity.CENTER);
        button.setSingleLine(true);
        button.setEllipsize(TextUtils.TruncateAt.END);
        // Only horizontal padding is set; height comes from the 50dp minimum.
        button.setPadding(dp(activity, 9f), 0, dp(activity, 9f), 0);
        button.setMinHeight(dp(activity, 50f));
        button.setBackground(createStyleBackground(activity, style));
        button.setClickable(true);
        button.setFocusable(true);
        disableElevation(button);
        // Action buttons shrink to 96.5% while pressed; the close button uses 91%.
        attachPressFeedback(activity, button, 0.965f);
        return button;
    }

    public static TextView createCloseButton(final Activity activity) {
        final TextView button = new TextView(activity) {
            private final Paint x = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void drawableStateChanged() {
                // Invalidating on state change redraws the X so its pressed color shows
                // immediately.
                super.drawableStateChanged();
                invalidate();
            }

            @Override
            protected void onDraw(final Canvas canvas) {
                super.onDraw(canvas);
                final float cx = getWidth() * .5f;
                final float cy = getHeight() * .5f;
                // Half-length of each X arm, e.g. 14 px at density 2, so each diagonal spans 28
                // px.
                final float r = dp(activity, 7f);
                x.setStyle(Paint.Style.STROKE);
                x.setStrokeCap(Paint.Cap.ROUND);
                x.setStrokeWidth(dp(activity, 2.7f));
                x.setColor(isPressed() ? 0xff714a36 : 0xff886048);
                canvas.drawLine(cx - r, cy - r, cx + r, cy + r, x);
                canvas.drawLine(cx + r, cy - r, cx - r, cy + r, x);
            }
        };
        // The X is drawn rather than set as text, so this description gives screen readers a
        // label.
        button.setContentDescription("关闭");
        button.setGravity(Gravity.CENTER);
        // Both dimensions are held to at least 44dp, giving a square touch target.
        button.setMinWidth(dp(activity, 44f));
        button.setMinHeight(dp(activity, 44f));
        button.setBackground(createStateBackground(activity));
        button.setClickable(true);
        button.setFocusable(true);
        disableElevation(button);
        attachPressFeedback(activity, button, .91f);
        return button;
    }

    public static void setButtonEnabled(final TextView button, final boolean enabled) {
        button.setEnabled(enabled);
        if (!enabled) {
            // The touch listener ignores disabled views and would never restore them, so any
            // running press animation is cancelled and scale and offset are reset here.
            button.animate().cancel();
            button.setScaleX(1f);
            button.setScaleY(1f);
            button.setTranslationY(0f);
        }
    }

    private static int dp(final Activity activity, final float value) {
        // Converts dp to pixels and rounds, e.g. 9dp at density 2.625 is 23.625, which becomes 24
        // px.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private static void disableElevation(final View view) {
        view.setElevation(0f);
        view.setTranslationZ(0f);
        // A null StateListAnimator removes any default press elevation animation, keeping the
        // buttons flat.
        view.setStateListAnimator(null);
    }

    private static void attachPressFeedback(final Activity activity, final TextView button, final float pressedScale) {
        button.setOnTouchListener((view, event) -> {
            // Disabled views get no animation.
            if (!view.isEnabled()) return false;
            final int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                view.animate().cancel();
                view.animate().scaleX(pressedScale).scaleY(pressedScale)
                        .translationY(0f).setDuration(85L)
                        .setInterpolator(new DecelerateInterpolator()).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.animate().cancel();
                view.animate().scaleX(1f).scaleY(1f).translationY(0f)
                        .setDuration(125L)
                        .setInterpolator(new DecelerateInterpolator()).start();
            }
            // Returning false leaves the event unconsumed, so normal press state and click
            // handling still run.
            return false;
        });
    }

    private static Drawable createStyleBackground(final Activity activity, final Style style) {
        final int normalTop;
        final int normalBottom;
        final int pressedTop;
        final int pressedBottom;
        final int normalEdge;
        final int pressedEdge;
        switch (style) {
            case SHARE:
                normalTop = 0xffffcc76;
                normalBottom = 0xffff925c;
                pressedTop = 0xfff09d62;
                pressedBottom = 0xffe67c4e;
                normalEdge = 0xffffe5ae;
                pressedEdge = 0xfffcc087;
                break;
            case SAVE:
                normalTop = 0xff8cdcc4;
                normalBottom = 0xff48ae9e;
                pressedTop = 0xff5cb9a6;
                pressedBottom = 0xff329889;
                normalEdge = 0xffc5f0da;
                pressedEdge = 0xff8cd8c4;
                break;
            case PLAY:
                normalTop = 0xff83cdeb;
                normalBottom = 0xff4c9ccb;
                pressedTop = 0xff59acd0;
                pressedBottom = 0xff3386b5;
                normalEdge = 0xffc5edfa;
                pressedEdge = 0xff8bc8e6;
                break;
            case QUIET:
            default:
                normalTop = 0xfffffcf3;
                normalBottom = 0xfff8ebdd;
                pressedTop = 0xfff0e3d5;
                pressedBottom = 0xffead9c6;
                normalEdge = 0xfff3e2cd;
                pressedEdge = 0xffe6ceb4;
                break;
        }
        // StateListDrawable uses the first matching state set, so the disabled entry is checked
        // first (a disabled view stays grey even if pressed) and the empty set is added last as
        // the fallback.
        final StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {-android.R.attr.state_enabled},
                createGradient(activity, 0xffe7e6e2, 0xffd5d2cb, 0xfff1efec, 19));
        states.addState(new int[] {android.R.attr.state_pressed},
                createGradient(activity, pressedTop, pressedBottom, pressedEdge, 19));
        // Selected buttons reuse the pressed look.
        states.addState(new int[] {android.R.attr.state_selected},
                createGradient(activity, pressedTop, pressedBottom, pressedEdge, 19));
        states.addState(new int[0],
                createGradient(activity, normalTop, normalBottom, normalEdge, 19));
        return states;
    }

    private static Drawable createStateBackground(final Activity activity) {
        final StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed},
                createGradient(activity, 0xfff2dbbf, 0xffeac9a6, 0xffffedd7, 99));
        states.addState(new int[0],
                createGradient(activity, 0xfffffcf6, 0xfff8ebdd, 0xffeed9c1, 99));
        return states;
    }

    private static GradientDrawable createGradient(final Activity activity,
                                                   final int top,
                                                   final int bottom,
                                                   final int edge,
                                                   final int radiusDp) {
        final GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {top, bottom});
        drawable.setCornerRadius(dp(activity, radiusDp));
        // Every background gets a 2dp border in the edge color.
        drawable.setStroke(dp(activity, 2f), edge);
        return drawable;
    }
}
