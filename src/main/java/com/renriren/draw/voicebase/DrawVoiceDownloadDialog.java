/*
 * Builds a dialog in code, with no layout resource: a rounded gradient panel stacking an icon, a
 * title, a message, a horizontal progress bar and a hint. updateProgress rewrites the texts and
 * the bar while clips download, and markSuccess or markFailedButContinue switch to a final state
 * with a full bar. The dialog cannot be dismissed by back or outside touches, so the caller has to
 * dismiss it. show sizes the window once it is visible.
 */
package com.renriren.draw.voicebase;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 下载语音资源时展示的轻量弹窗。
 */
public final class DrawVoiceDownloadDialog extends Dialog {

    /**
     * Kept as fields so the update methods can rewrite the texts after construction.
     */
    private final TextView iconView;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView hintView;
    private final ProgressBar progressBar;

    public DrawVoiceDownloadDialog(@NonNull Context context) {
        super(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding is 26dp at the sides, 24dp at the top and 22dp at the bottom, converted for the
        // current screen density.
        int pad = dpToPx(context, 26f);
        root.setPadding(pad, dpToPx(context, 24f), pad, dpToPx(context, 22f));

        // A three-stop vertical gradient with 28dp corners; the corners show only because the
        // window background is later made transparent.
        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFCF2, 0xFFFFF1C7, 0xFFFFE3A2}
        );
        background.setCornerRadius(dpToPx(context, 28f));
        root.setBackground(background);

        iconView = new TextView(context);
        iconView.setText("🎵");
        iconView.setTextSize(34f);
        iconView.setGravity(Gravity.CENTER);

        titleView = new TextView(context);
        titleView.setText("正在准备好听的声音");
        titleView.setTextColor(0xFF7A4A12);
        titleView.setTextSize(21f);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(null, android.graphics.Typeface.BOLD);

        messageView = new TextView(context);
        messageView.setText("马上就准备好啦");
        messageView.setTextColor(0xFF9A6A22);
        messageView.setTextSize(15f);
        messageView.setGravity(Gravity.CENTER);

        hintView = new TextView(context);
        hintView.setText("请稍等一下下");
        hintView.setTextColor(0xAA8D6E32);
        hintView.setTextSize(13f);
        hintView.setGravity(Gravity.CENTER);

        // The horizontal style gives a determinate bar on a 0–100 scale that matches the percent
        // computed in updateProgress.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setProgressTintList(ColorStateList.valueOf(0xFFFFB74D));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(0x33FFFFFF));

        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleLp.topMargin = dpToPx(context, 4f);
        LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        messageLp.topMargin = dpToPx(context, 10f);
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(context, 12f)
        );
        progressLp.topMargin = dpToPx(context, 18f);
        LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        hintLp.topMargin = dpToPx(context, 12f);

        // The order of addView sets the vertical stacking: icon, title, message, bar, then hint.
        root.addView(iconView);
        root.addView(titleView, titleLp);
        root.addView(messageView, messageLp);
        root.addView(progressBar, progressLp);
        root.addView(hintView, hintLp);

        setContentView(root);
        // Back presses and outside touches are ignored, so the dialog stays until code calls
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            // Clears the default window background so that only the rounded gradient panel is
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Rounds to the nearest pixel, for example 26dp at density 2.75 gives 71.5 + 0.5, which
     * truncates to 72.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Fills the bar and tells the user that the device's built-in speech will be used and that
     * drawing and learning are unaffected.
     */
    public void markFailedButContinue() {
        iconView.setText("✨");
        titleView.setText("可以开始啦");
        messageView.setText("先使用设备自带的语音");
        hintView.setText("不会影响画画和学习");
        progressBar.setProgress(100);
    }

    /**
     * Fills the bar and switches all texts to the ready state.
     */
    public void markSuccess() {
        iconView.setText("🌈");
        titleView.setText("声音准备好啦");
        messageView.setText("现在可以开始啦");
        hintView.setText("一起画画和学习吧");
        progressBar.setProgress(100);
    }

    /**
     * Window attributes are changed after super.show(). The width becomes 82% of the screen width,
     * truncated, so a 1080px screen gives 885px; the height wraps the content and the background
     * dims to 0.32.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        int maxWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.82f);
        lp.width = maxWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setDimAmount(0.32f);
    }

    /**
     * Percent uses integer division clamped to 0..100, so 3 of 7 gives 42; a total of zero or less
     * shows 100. The message shows the raw done/total counts.
     */
    public void updateProgress(int done, int total) {
        int percent = total > 0 ? Math.max(0, Math.min(100, (done * 100) / total)) : 100;
        titleView.setText("正在准备好听的声音");
        messageView.setText("正在下载语音 " + done + "/" + total);
        // The hint text changes once progress reaches 80 percent.
        hintView.setText(percent < 80 ? "马上就可以开始啦" : "快好啦，准备出发");
        progressBar.setProgress(percent);
    }
}
