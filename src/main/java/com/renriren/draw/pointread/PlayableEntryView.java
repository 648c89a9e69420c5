/*
 * A clickable card for one drawing entry: a full-size preview with an optional speaker badge
 * pinned to the top-right corner. bind reads the entry's key and name, seeds the preview's paper
 * style from the key, and sets the accessibility text. applyState switches background, elevation,
 * scale and position either at once or through a 210 ms animation, and records the state in
 * highlighted so that repeated instant calls do nothing. setPulsing runs a looping wobble, grow
 * and fade on the badge and restores its rest state when stopped; setSpeakerEnabled and reset both
 * stop the pulse.
 */
package com.renriren.draw.pointread;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renriren.draw.entry.DrawEntry;
import com.renriren.draw.widgets.DrawEntryPreviewView;

final class PlayableEntryView extends FrameLayout {
        private final DrawEntryPreviewView preview;
        private final TextView speakerBackground;
        /**
         * Instance initializers run after super() but before the constructor body, so density is
         * ready for the dp calls below.
         */
        private final float density = getResources().getDisplayMetrics().density;
        private String word = "";
        private String label = "";
        private boolean highlighted;
        private AnimatorSet pulseSet;

        PlayableEntryView(Context context) {
            super(context);
            // Turning off clipping lets the scaled card and the pulsing badge, which sits only 2dp
            // from the corner, draw past the bounds.
            setClipChildren(false);
            setClipToPadding(false);
            setPadding(dp(5), dp(5), dp(5), dp(5));
            setClickable(true);
            setFocusable(true);
            setBackground(createBackground(false));

            preview = new DrawEntryPreviewView(context);
            preview.setSoftBackgroundAlpha(22);
            preview.setPlayfulDefaultArtworkEnabled(true);
            addView(preview, new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));

            speakerBackground = new TextView(context);
            speakerBackground.setText("🔊");
            // isTablet means a smallest screen width of at least 600dp; tablets get 20sp text and
            // a 46dp badge, and phones get 16sp and 36dp.
            speakerBackground.setTextSize(isTablet() ? 20 : 16);
            speakerBackground.setGravity(Gravity.CENTER);
            speakerBackground.setIncludeFontPadding(false);
            speakerBackground.setClickable(true);
            speakerBackground.setFocusable(true);
            speakerBackground.setElevation(dp(2));
            speakerBackground.setVisibility(GONE);
            GradientDrawable speakerBackgroundShape =
                    new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                            new int[]{0x8CFFF3B0, 0x70FFD66E});
            speakerBackgroundShape.setCornerRadius(dp(22));
            speakerBackground.setBackground(speakerBackgroundShape);
            int speakerSize = dp(isTablet() ? 46 : 36);
            LayoutParams speakerParams =
                    new LayoutParams(speakerSize, speakerSize, Gravity.TOP | Gravity.END);
            speakerParams.topMargin = dp(2);
            speakerParams.rightMargin = dp(2);
            addView(speakerBackground, speakerParams);
        }

        private GradientDrawable createBackground(boolean active) {
            GradientDrawable drawable = new GradientDrawable();
            // Active cards get a warm tint and a 3dp orange stroke; inactive cards are transparent
            // with a faint 1dp stroke.
            drawable.setColor(active ? 0x26FFF7D1 : Color.TRANSPARENT);
            drawable.setCornerRadius(dp(24));
            drawable.setStroke(dp(active ? 3 : 1), active ? 0xFFFFA62E : 0x18FFFFFF);
            return drawable;
        }

        private int dp(float value) {
            // Rounds to whole pixels, e.g. dp(5) at density 2.75 is 13.75, which rounds to 14.
            return Math.round(value * density);
        }

        private boolean isTablet() {
            return getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }

        private String trimOrEmpty(String value) {
            return value == null ? "" : value.trim();
        }

        void bind(DrawEntry entry) {
            // A null entry or item leaves the previous word, label and preview untouched.
            if (entry == null || entry.item == null) {
                return;
            }
            word = trimOrEmpty(entry.item.getDrawingKey());
            label = trimOrEmpty(entry.item.getDrawingName());
            // The seed comes from the trimmed key, so the same key gets the same seed on every
            // bind.
            preview.setPaperStyleSeed(word.hashCode());
            // The work is passed only when the entry marks it complete; otherwise null is sent.
            preview.setData(entry.instance, entry.isWorkComplete ? entry.work : null);
            setContentDescription(label + "，点击点读，可以拖动位置");
        }

        void setSpeakerEnabled(boolean enabled, View.OnClickListener speakerClickListener) {
            // The pulse is stopped while the badge is still visible; its description, restored
            // there, is then cleared below when disabling.
            if (!enabled) {
                setPulsing(false);
            }
            speakerBackground.setVisibility(enabled ? VISIBLE : GONE);
            speakerBackground.setOnClickListener(enabled ? speakerClickListener : null);
            speakerBackground.setContentDescription(enabled ? "播放" + label + "的声音" : null);
        }

        String getWord() {
            return word;
        }

        void reset() {
            // Stops the pulse and any pending property animation, but leaves highlighted, scale
            // and position as they are.
            setPulsing(false);
            animate().cancel();
            preview.resetPreview();
        }

        void setPreviewActive(boolean active) {
            preview.setPreviewActive(active);
        }

        void setHighlighted(boolean active, boolean animate) {
            // Keeps the current x and y, so only scale, background and elevation change; active
            // cards grow to 1.13×.
            applyState(active, animate, active ? 1.13f : 1f, getX(), getY());
        }

        void applyState(boolean active, boolean animate, float targetScale, float targetX, float targetY) {
            // An instant call that leaves active unchanged is ignored entirely, including its
            // target position; animated calls always run.
            if (highlighted == active && !animate) {
                return;
            }
            highlighted = active;
            setBackground(createBackground(active));
            setElevation(dp(active ? 8 : 1));
            // Cancelling first keeps a running animation from overwriting the new instant values
            // or racing the new targets.
            animate().cancel();
            // Inactive cards always return to 1×; active ones never shrink, so a target of 0.9
            // becomes 1.
            float scale = active ? Math.max(1f, targetScale) : 1f;
            if (animate) {
                animate().scaleX(scale).scaleY(scale).x(targetX).y(targetY).setDuration(210).start();
            } else {
                setScaleX(scale);
                setScaleY(scale);
                setX(targetX);
                setY(targetY);
            }
        }

        void setPulsing(boolean active) {
            // Cancelling leaves the animated properties mid-cycle, so each one is reset to its
            // rest value here.
            if (!active) {
                if (pulseSet != null) {
                    pulseSet.cancel();
                    pulseSet = null;
                }
                speakerBackground.setRotation(0f);
                speakerBackground.setScaleX(1f);
                speakerBackground.setScaleY(1f);
                speakerBackground.setAlpha(1f);
                speakerBackground.setElevation(dp(2));
                if (speakerBackground.getVisibility() == VISIBLE) {
                    speakerBackground.setContentDescription("播放" + label + "的声音");
                }
                return;
            }
            // Nothing starts while the badge is hidden or a pulse is already running, so two sets
            // never stack.
            if (speakerBackground.getVisibility() != VISIBLE || pulseSet != null) {
                return;
            }
            speakerBackground.setContentDescription(label + "正在发出声音");
            speakerBackground.setElevation(dp(5));
            ObjectAnimator rotate = ObjectAnimator.ofFloat(
                    speakerBackground, ROTATION, -8f, 8f);
            // At 240 ms against 480 ms for the others, the badge swings between -8° and 8° twice
            // for each grow-and-fade cycle.
            rotate.setDuration(240);
            rotate.setRepeatCount(ValueAnimator.INFINITE);
            rotate.setRepeatMode(ValueAnimator.REVERSE);

            ObjectAnimator growX = ObjectAnimator.ofFloat(
                    speakerBackground, SCALE_X, 1f, 1.13f);
            growX.setDuration(480);
            growX.setRepeatCount(ValueAnimator.INFINITE);
            growX.setRepeatMode(ValueAnimator.REVERSE);

            ObjectAnimator growY = ObjectAnimator.ofFloat(
                    speakerBackground, SCALE_Y, 1f, 1.13f);
            growY.setDuration(480);
            growY.setRepeatCount(ValueAnimator.INFINITE);
            growY.setRepeatMode(ValueAnimator.REVERSE);

            ObjectAnimator fade = ObjectAnimator.ofFloat(
                    speakerBackground, ALPHA, 1f, .74f);
            fade.setDuration(480);
            fade.setRepeatCount(ValueAnimator.INFINITE);
            fade.setRepeatMode(ValueAnimator.REVERSE);

            pulseSet = new AnimatorSet();
            // The interpolator set on the AnimatorSet is applied to all four child animators.
            pulseSet.setInterpolator(new AccelerateDecelerateInterpolator());
            pulseSet.playTogether(rotate, growX, growY, fade);
            pulseSet.start();
        }

        void setPlaybackTime(long positionMs) {
            preview.advanceTime(positionMs);
        }
    }
