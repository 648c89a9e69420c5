/*
 * Builds the unlock screen for a locked letter on top of the shared VipUnlockTransitionView. The
 * constructor sets header texts from the letter's animal and installs a rounded gradient stage
 * holding an animated stone figure as the card frame. The figure view draws a background gradient,
 * a glow, a pedestal shadow and a pulsing ring, then has AnimalRenderer paint the animal on top.
 * It redraws about every 75 ms while attached and visible, and renderer callbacks also request a
 * redraw on the next animation frame.
 */
package com.renriren.story.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renriren.base.VipUnlockTransitionView;

final class VipUnlockOverlay extends VipUnlockTransitionView {
    VipUnlockOverlay(Context context, int letterIndex,
                     VipUnlockTransitionView.VipUnlockListener listener) {
        // The super call has to come first in Java, so the index check can only run after it.
        super(context, listener);
        // Checked before AnimalConfig.getAnimal, so a bad index fails with its value in the
        // message.
        if (letterIndex < 0 || letterIndex >= 26) {
            throw new IllegalArgumentException("Invalid letter index: " + letterIndex);
        }
        AnimalConfig.AnimalInfo animal = AnimalConfig.getAnimal(letterIndex);
        setEyebrowText("和我的小怪兽一起学ABC");
        setTitleText("复活" + animal.chineseName + "吧");
        setCloseContentDescription("返回ABC奇遇记");

        // Screens at least 600 dp wide get a 226 dp tall figure; narrower ones get 174 dp.
        boolean wideLayout = getResources().getConfiguration().screenWidthDp >= 600;
        FrameLayout stage = new FrameLayout(context);
        stage.setClipChildren(false);
        stage.setClipToPadding(false);
        GradientDrawable stageBackground = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFE7DFFF, 0xFFFFFFFF, 0xFFFFEDCB});
        stageBackground.setCornerRadius(dp(28));
        stageBackground.setStroke(dp(3), 0xFFFFE9AD);
        stage.setBackground(stageBackground);
        stage.setPadding(dp(7), dp(7), dp(7), dp(7));
        stage.setElevation(dp(15));

        StoneLetterView stoneLetter = new StoneLetterView(context, letterIndex);
        stoneLetter.setContentDescription(
                "石化的" + animal.chineseName + "，等待复活");
        stage.addView(stoneLetter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp(wideLayout ? 226 : 174),
                Gravity.CENTER));
        setCardFrame(stage);
    }

    private int dp(float dp) {
        // Converts dp to pixels with rounding, e.g. dp(28) at density 2.0 gives 56.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Animated stone figure of the locked animal. */
    private static final class StoneLetterView extends View {
        private final AnimalRenderer renderer;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Fixed at construction; animation time is measured from here, so the pulse restarts for
         * each new view.
         */
        private final long startedAt = SystemClock.uptimeMillis();

        StoneLetterView(Context context, int letterIndex) {
            super(context);
            setWillNotDraw(false);
            // The renderer can request frames itself through scheduleRedraw, in addition to the
            // delayed loop in onDraw.
            renderer = new AnimalRenderer(context, letterIndex, this::scheduleRedraw);
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        private int dp(float dp) {
            return Math.round(dp * getResources().getDisplayMetrics().density);
        }

        private void scheduleRedraw() {
            postInvalidateOnAnimation();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float width = getWidth();
            float height = getHeight();
            // Nothing is drawn before layout gives the view a size.
            if (width <= 0f || height <= 0f) return;
            long now = SystemClock.uptimeMillis();
            float time = (now - startedAt) / 1000f;
            float cx = width * 0.5f;
            float stageY = height * 0.52f;
            // pulse swings between -1 and 1 with a period of about 3.14 s, moving the ring radius
            // by up to ±3 dp.
            float pulse = (float) Math.sin(time * 2f);

            // The paint is shared by every pass, so it is reset each frame and its shader is
            // cleared before the solid-colour shapes.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new LinearGradient(
                    0f, 0f, width, height,
                    new int[]{0xFFFBF7FF, 0xFFF0F0FF, 0xFFE2F4FC},
                    null, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(0f, 0f, width, height, dp(19), dp(19), paint);
            paint.setShader(new RadialGradient(
                    cx, stageY, Math.max(width, height) * 0.49f,
                    new int[]{0xAAFFFFFF, 0x558F7BE7, 0x00A8B5EC},
                    null, Shader.TileMode.CLAMP));
            canvas.drawCircle(cx, stageY, Math.max(width, height) * 0.49f, paint);
            paint.setShader(null);

            // Pedestal shadow under the figure.
            paint.setColor(0x3357618D);
            canvas.drawOval(cx - width * 0.29f, height * 0.84f,
                    cx + width * 0.29f, height * 0.94f, paint);
            paint.setColor(0x55D0B4FF);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2));
            // The radius fits both dimensions, e.g. a 600 by 348 view gives min(180, 153.12) =
            // 153.12 plus the pulse.
            canvas.drawCircle(cx, height * 0.51f,
                    Math.min(width * 0.30f, height * 0.44f) + dp(3) * pulse, paint);
            paint.setStyle(Paint.Style.FILL);

            // Draw the animal figure on top of the stage.
            renderer.draw(canvas, cx, height * 0.55f,
                    Math.min(width * 0.72f, height * 0.91f),
                    0f, false, false, true);
            // The loop stops once the view is detached (no window token) or hidden; it starts
            // again on the next draw.
            if (getWindowToken() != null && getVisibility() == View.VISIBLE) {
                postInvalidateDelayed(75L);
            }
        }
    }
}
