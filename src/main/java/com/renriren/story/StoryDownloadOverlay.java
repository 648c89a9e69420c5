/*
 * Builds a full-screen overlay that takes all touches and centers a rounded card on it, holding a
 * close button, a drawn and animated mascot, a title and message, a progress bar with a percent
 * label, and a retry button. The owner switches it among three states with showChecking,
 * showPreparing and showError, and calls updateProgress while preparing. The preparing flag is the
 * state they share: it gates both progress updates and retry taps. Close and retry taps go through
 * StoryClickFeedback and end in the two Runnables given to the constructor, either of which may be
 * null.
 */
package com.renriren.story;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renriren.story.widgets.StoryClickFeedback;

/** 故事资源下载遮罩，内置进度条与失败状态。 */
public final class StoryDownloadOverlay extends FrameLayout {
    /**
     * Runs after a retry tap has already reset the overlay to the preparing state; when null, a
     * tap only resets the UI.
     */
    private final Runnable retryCallback;
    /**
     * Runs on every close tap whatever the state; when null, the close button does nothing past
     * its feedback.
     */
    private final Runnable closeCallback;
    private final MascotView mascot;
    private final TextView titleText;
    private final TextView messageText;
    private final ProgressView progressBar;
    private final TextView percentText;
    private final TextView retryButton;
    /**
     * True while checking or preparing, false only after showError; it gates updateProgress and
     * onRetryClick.
     */
    private boolean preparing = true;

    public StoryDownloadOverlay(Context context, Runnable retryCallback, Runnable closeCallback) {
        super(context);
        this.retryCallback = retryCallback;
        this.closeCallback = closeCallback;
        setBackgroundColor(0xA1223859);
        // Clickable and focusable so taps on the dimmed backdrop are taken here and never reach
        // the views underneath.
        setClickable(true);
        setFocusable(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        setContentDescription("正在准备故事");

        // The card is the screen width less 28dp, at least 1 px and at most 384dp; a 360dp-wide
        // screen gives 332dp, a 480dp screen gives 384dp.
        int maxCardWidth = Math.max(1, getResources().getDisplayMetrics().widthPixels - dp(28));
        int cardWidth = Math.min(dp(384), maxCardWidth);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(dp(19), dp(14), dp(19), dp(24));
        GradientDrawable bg = roundedBackground(0xFFFFF9EC, 30);
        bg.setStroke(dp(2), 0xFFFFE1AC);
        card.setBackground(bg);
        card.setElevation(dp(15));
        addView(card, new LayoutParams(cardWidth, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        FrameLayout closeRow = new FrameLayout(context);
        // -1 is MATCH_PARENT; this 46dp row only exists to pin the 44dp close button to the card's
        // top-right corner.
        card.addView(closeRow, new LinearLayout.LayoutParams(-1, dp(46)));
        TextView closeButton = new TextView(context);
        closeButton.setText("×");
        closeButton.setTextSize(30); closeButton.setTextColor(0xFF87678A); closeButton.setGravity(Gravity.CENTER);
        closeButton.setBackground(roundedBackground(0xFFF4EBE8, 22));
        closeButton.setContentDescription("关闭下载，返回故事列表"); closeButton.setClickable(true); closeButton.setFocusable(true);
        closeRow.addView(closeButton, new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.TOP | Gravity.RIGHT));
        // The shared StoryClickFeedback instance is handed the button, the CLOSE kind and
        // onCloseClick as the action.
        StoryClickFeedback.getInstance(context).attachFeedback(
                closeButton,
                StoryClickFeedback.Kind.CLOSE,
                v -> onCloseClick(v),
                90);

        mascot = new MascotView(context);
        LinearLayout.LayoutParams mascotParams = new LinearLayout.LayoutParams(-1, dp(145));
        // The negative margin pulls the mascot 6dp up into the close row so the drawing sits
        // higher in the card.
        mascotParams.topMargin = dp(-6);
        card.addView(mascot, mascotParams);

        titleText = new TextView(context);
        titleText.setTextSize(25); titleText.setTextColor(0xFF655080);
        titleText.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        titleText.setGravity(Gravity.CENTER);
        card.addView(titleText, new LinearLayout.LayoutParams(-1, dp(42)));

        messageText = new TextView(context);
        messageText.setTextSize(15); messageText.setTextColor(0xFF927F91);
        messageText.setGravity(Gravity.CENTER); messageText.setMaxLines(2);
        card.addView(messageText, new LinearLayout.LayoutParams(-1, dp(42)));

        progressBar = new ProgressView(context);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, dp(22));
        progressParams.setMargins(dp(12), dp(9), dp(12), 0);
        card.addView(progressBar, progressParams);

        percentText = new TextView(context);
        percentText.setTextColor(0xFF728C7D); percentText.setTextSize(16);
        percentText.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        percentText.setGravity(Gravity.CENTER);
        card.addView(percentText, new LinearLayout.LayoutParams(-1, dp(36)));

        retryButton = new TextView(context);
        retryButton.setText("再试一次"); retryButton.setTextSize(19); retryButton.setTextColor(Color.WHITE);
        retryButton.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        retryButton.setGravity(Gravity.CENTER);
        GradientDrawable retryBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFF6BC3AB, 0xFF4EADBD});
        retryBackground.setCornerRadius(dp(22)); retryButton.setBackground(retryBackground); retryButton.setElevation(dp(3));
        retryButton.setFocusable(true); retryButton.setClickable(true);
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(-1, dp(54));
        retryParams.setMargins(dp(12), dp(9), dp(12), dp(0));
        card.addView(retryButton, retryParams);
        // Wired the same way as the close button, with the RETRY kind and onRetryClick as the
        // action.
        StoryClickFeedback.getInstance(context).attachFeedback(
                retryButton,
                StoryClickFeedback.Kind.RETRY,
                v -> onRetryClick(v),
                80);
        // Sets every view to its first state, progress at 0% and retry hidden, before the overlay
        // is shown.
        showPreparing();
    }

    private int dp(float value) {
        // Converts density-independent units to whole pixels, rounded; 14dp at density 3 gives 42
        // px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void onCloseClick(View view) {
        if (closeCallback != null) {
            closeCallback.run();
        }
    }

    private void onRetryClick(View view) {
        // The button is hidden in these states, and this check also drops any tap that lands after
        // a state switch, so retryCallback runs at most once per showError.
        if (preparing) {
            return;
        }
        // The state is reset before the callback so that any updateProgress the callback makes at
        // once is not dropped by the preparing check.
        showPreparing();
        if (retryCallback != null) {
            retryCallback.run();
        }
    }

    private GradientDrawable roundedBackground(int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    /**
     * Hides progress, percent and retry but keeps preparing true, so retry taps are ignored and
     * updateProgress still moves the hidden bar.
     */
    public void showChecking() {
        preparing = true;
        mascot.setReady(false);
        titleText.setText("魔法书检查中");
        messageText.setText("看看故事有没有准备好～");
        progressBar.setVisibility(View.GONE);
        percentText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        setContentDescription("正在检查故事资源");
    }

    public void showPreparing() {
        preparing = true;
        mascot.setReady(false);
        titleText.setText("故事准备中");
        messageText.setText("会动的故事快来啦～");
        progressBar.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        // Called after preparing is set, otherwise the reset would be dropped when coming from the
        // error state; 0 of 100 gives 0%.
        updateProgress(0L, 100L, 0, 0);
        setContentDescription("故事准备中");
    }

    /**
     * Picks the text by comparing against string literals, so a null or unknown kind is safe and
     * falls through to the network message.
     */
    public void showError(String errorKind) {
        preparing = false;
        // Ready stops the mascot's redraw loop and switches its star colour and mouth.
        mascot.setReady(true);
        progressBar.setVisibility(View.GONE);
        percentText.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        if ("CONFIG".equals(errorKind)) {
            titleText.setText("故事还没准备好");
            messageText.setText("请家长更新故事资源后再试");
        } else if ("SPACE".equals(errorKind) || "SAVE".equals(errorKind)) {
            titleText.setText("小口袋装满啦");
            messageText.setText("请家长帮忙清理空间");
        } else if ("VERIFY".equals(errorKind) || "SERVER".equals(errorKind)) {
            titleText.setText("故事还没装好");
            messageText.setText("休息一下，再试一次吧");
        } else {
            titleText.setText("网络迷路啦");
            messageText.setText("连好网络，再试一次吧");
        }
        // Title and message are joined for screen readers, since the card's texts change with the
        // error kind.
        setContentDescription(titleText.getText() + "。" + messageText.getText());
    }

    public void updateProgress(long downloaded, long total, int completed, int targetCount) {
        // Late reports after showError are dropped, leaving the bar and label as they were.
        if (!preparing) {
            return;
        }
        // Computed in double so downloaded times 100 cannot overflow a long, then clamped to 0..99
        // and truncated: 512 of 2048 gives 25, 1999 of 2000 gives 99, and a full or overshooting
        // download still shows 99; a total of zero or less gives 0.
        int percent = total <= 0L ? 0 : (int) Math.max(0d, Math.min(99d, (downloaded * 100d) / total));
        progressBar.setProgress(percent);
        percentText.setText(percent + "%");
    }

    /**
     * Draws in a fixed 300 by 145 design space scaled to fit the view; the ready flag changes the
     * star and mouth and stops the animation.
     */
    private final class MascotView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean ready;

        MascotView(Context context) {
            super(context);
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        void setReady(boolean value) {
            ready = value;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            final float designWidth = 300f;
            final float designHeight = 145f;
            // The smaller ratio keeps the aspect; a 600 by 145 px view gives scale 1 and a 150 px
            // left offset to center the drawing.
            float scale = Math.min(getWidth() / designWidth, getHeight() / designHeight);
            canvas.save();
            canvas.translate((getWidth() - designWidth * scale) / 2f, (getHeight() - designHeight * scale) / 2f);
            canvas.scale(scale, scale);

            long time = SystemClock.uptimeMillis();
            // The phase runs once around 0..2π every 2400 ms of uptime, so the motion follows the
            // clock and not the frame rate.
            float phase = (time % 2400L) / 2400f * 6.283185f;
            float lift = (float) Math.sin(phase) * 3f;

            paint.setShader(null);
            paint.setColor(0x50C6DECF); canvas.drawOval(70, 123, 230, 141, paint);
            paint.setColor(0xFFECDFEF); canvas.drawCircle(55, 62, 11, paint);
            canvas.drawCircle(243, 43, 7, paint);

            // Everything up to the matching restore, the four page shapes, the centre line and the
            // star, bobs up and down by up to 3 units.
            canvas.save(); canvas.translate(0, lift);
            path.reset(); path.moveTo(150, 116); path.cubicTo(115, 102, 84, 104, 49, 109);
            path.lineTo(49, 61); path.cubicTo(88, 57, 119, 61, 150, 79); path.close();
            paint.setColor(0xFF74C2DA); canvas.drawPath(path, paint);

            path.reset(); path.moveTo(150, 116); path.cubicTo(185, 102, 216, 104, 251, 109);
            path.lineTo(251, 61); path.cubicTo(212, 57, 181, 61, 150, 79); path.close();
            paint.setColor(0xFFF8C374); canvas.drawPath(path, paint);

            path.reset(); path.moveTo(150, 109); path.cubicTo(119, 97, 83, 96, 55, 100);
            path.lineTo(55, 50); path.cubicTo(88, 45, 122, 55, 150, 71); path.close();
            paint.setColor(0xFFFFFDF3); canvas.drawPath(path, paint);

            path.reset(); path.moveTo(150, 109); path.cubicTo(181, 97, 217, 96, 245, 100);
            path.lineTo(245, 50); path.cubicTo(212, 45, 178, 55, 150, 71); path.close();
            paint.setColor(0xFFFFF9E4); canvas.drawPath(path, paint);
            // The style goes back to fill at once because the star drawn next relies on filled
            // shapes.
            paint.setColor(0xFFE6D4BD); paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(1.7f); canvas.drawLine(150, 73, 150, 110, paint); paint.setStyle(Paint.Style.FILL);

            // The star's origin moves to its centre so it can sway up to 5 degrees either way
            // around that point.
            canvas.save(); canvas.translate(151, 44); canvas.rotate((float) Math.sin(phase) * 5f);
            path.reset();
            // Ten points at 36-degree steps starting straight up, alternating radius 27 and 13,
            // trace a five-pointed star.
            for (int i = 0; i < 10; i++) {
                float angle = (float) (-Math.PI / 2d + i * Math.PI / 5d);
                float radius = i % 2 == 0 ? 27f : 13f;
                float x = (float) Math.cos(angle) * radius;
                float y = (float) Math.sin(angle) * radius;
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close(); paint.setColor(ready ? 0xFFF8CDA3 : 0xFFFFD66F); canvas.drawPath(path, paint);
            paint.setColor(0xFF68506B); canvas.drawCircle(-6, -1, 2.3f, paint); canvas.drawCircle(6, -1, 2.3f, paint);
            paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(2f); paint.setStrokeCap(Paint.Cap.ROUND);
            // The ready arc spans 195 to 345 degrees, the upper half of its oval; the waiting arc
            // spans 20 to 160, the lower half, with angles measured clockwise from three o'clock.
            if (ready) { canvas.drawArc(-6, 7, 6, 17, 195, 150, false, paint); }
            else { canvas.drawArc(-7, 0, 7, 10, 20, 140, false, paint); }
            paint.setStyle(Paint.Style.FILL); canvas.restore();
            canvas.restore();

            if (!ready) {
                paint.setColor(0xFF8BCDC5);
                float sparkleLift = (float) Math.sin(phase) * 4f;
                drawCross(canvas, 85, 24 + sparkleLift, 5);
                drawCross(canvas, 221, 25 - sparkleLift, 6);
                paint.setColor(0xFFFFCA91);
                drawCross(canvas, 266, 78 + sparkleLift, 4);
                // The view reschedules itself every 55 ms only while not ready and attached, so
                // the loop ends on setReady(true) or on detach; setReady(false) invalidates and so
                // restarts it.
                if (isAttachedToWindow()) {
                    postInvalidateDelayed(55);
                }
            }
            canvas.restore();
        }

        /**
         * Each cross is two 2-unit-thick rounded bars, one upright and one level, drawn with the
         * caller's colour.
         */
        private void drawCross(Canvas canvas, float x, float y, float size) {
            paint.setStrokeWidth(2f); paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawRoundRect(x - 1, y - size, x + 1, y + size, 1, 1, paint);
            canvas.drawRoundRect(x - size, y - 1, x + size, y + 1, 1, 1, paint);
        }
    }

    private final class ProgressView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int progress;

        ProgressView(Context context) {
            super(context);
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        void setProgress(int value) {
            // Values outside 0..100 are clamped, so the fill never runs past the track.
            progress = Math.max(0, Math.min(100, value));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float width = getWidth();
            float height = getHeight();
            float pad = dp(2);
            // Half the inner height makes both ends of the track a full semicircle.
            float radius = (height - pad * 2) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFE2E8DC);
            canvas.drawRoundRect(pad, pad, width - pad, height - pad, radius, radius, paint);
            float trackWidth = width - pad * 2f;
            float fillWidth = progress * trackWidth / 100f;
            if (fillWidth > 0f) {
                // The gradient spans the whole view width, so each colour stays fixed to a
                // position and is revealed as the fill grows, not stretched with it.
                paint.setShader(new LinearGradient(0, 0, width, 0,
                        new int[]{0xFF82DBBD, 0xFF5BC5C5, 0xFF7CA7E9}, null, Shader.TileMode.CLAMP));
                // The right edge is at least pad plus one full cap, twice the radius capped at the
                // track width, so small progress shows a round cap and not a sliver; at 300 by 66
                // px and density 3, pad is 6 and radius 27, so 5% (14.4 px) is drawn out to 60 px.
                canvas.drawRoundRect(pad, pad,
                        Math.min(width - pad, pad + Math.max(fillWidth, Math.min(radius * 2f, trackWidth))),
                        height - pad, radius, radius, paint);
                // Cleared so the next frame's track draws in its plain colour instead of the
                // gradient.
                paint.setShader(null);
            }
        }
    }
}
