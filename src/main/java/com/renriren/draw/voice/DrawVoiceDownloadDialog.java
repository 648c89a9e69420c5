/*
 * Shows a modal card that cannot be cancelled while voice clips download, built in code as a
 * vertical stack of emoji, title, subtitle, progress bar and hint on a rounded gradient
 * background. After show, the caller reports progress through updateProgress with success and
 * total counts. It then finishes with markSuccess or markFailedButContinue, both of which fill the
 * bar to 100. The dialog never dismisses itself. Its views are public fields, so callers can also
 * change them directly.
 */
package com.renriren.draw.voice;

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

public final class DrawVoiceDownloadDialog extends Dialog {

    public final TextView emojiView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final ProgressBar progressBar;

    public DrawVoiceDownloadDialog(@NonNull Context context) {
        super(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dpToPx(context, 26), dpToPx(context, 24), dpToPx(context, 26), dpToPx(context, 22));

        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFCF2, 0xFFFFF1C7, 0xFFFFE3A2}
        );
        background.setCornerRadius(dpToPx(context, 28));
        root.setBackground(background);

        emojiView = new TextView(context);
        emojiView.setText("🎵");
        emojiView.setTextSize(34f);
        emojiView.setGravity(Gravity.CENTER);
        root.addView(emojiView);

        titleView = new TextView(context);
        titleView.setText("正在准备好听的声音");
        titleView.setTextColor(0xFF7A4A12);
        titleView.setTextSize(21f);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(null, android.graphics.Typeface.BOLD);
        root.addView(titleView, params(context, 4));

        subtitleView = new TextView(context);
        subtitleView.setText("马上就准备好啦");
        subtitleView.setTextColor(0xFF9A6A22);
        subtitleView.setTextSize(15f);
        subtitleView.setGravity(Gravity.CENTER);
        root.addView(subtitleView, params(context, 10));

        hintView = new TextView(context);
        hintView.setText("请稍等一下下");
        hintView.setTextColor(0xAA8D6E32);
        hintView.setTextSize(13f);
        hintView.setGravity(Gravity.CENTER);

        // The horizontal style attribute makes this a bar that fills from 0 to 100 rather than a
        // spinner. The hint is added after it so it appears below the bar.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setProgressTintList(ColorStateList.valueOf(0xFFFFB74D));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(0x33FFFFFF));
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(context, 12)
        );
        progressParams.topMargin = dpToPx(context, 18);
        root.addView(progressBar, progressParams);
        root.addView(hintView, params(context, 12));

        setContentView(root);
        // Back presses and outside taps cannot close the dialog, so the caller must dismiss it
        // when the download ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded gradient corners show in place of
            // the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void show() {
        // These attributes are set after super.show() so they replace the ones the window was
        // shown with. The card is centered at 82% of the screen width, e.g. 885 px on a display
        // 1080 px wide, with a light dim behind it.
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.82f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setDimAmount(0.32f);
    }

    public void updateProgress(int success, int total) {
        // The percent uses integer division clamped to 0-100, so 3 of 8 gives 37. A total of zero
        // or less counts as complete (100). Below 80 percent one hint text is shown, and from 80
        // up another.
        int percent = total > 0 ? Math.max(0, Math.min(100, success * 100 / total)) : 100;
        titleView.setText("正在准备好听的声音");
        subtitleView.setText("正在下载语音 " + success + "/" + total);
        hintView.setText(percent < 80 ? "马上就可以开始啦" : "快好啦，准备出发");
        progressBar.setProgress(percent);
    }

    public void markSuccess() {
        emojiView.setText("🌈");
        titleView.setText("声音准备好啦");
        subtitleView.setText("现在可以开始啦");
        hintView.setText("一起画画和学习吧");
        progressBar.setProgress(100);
    }

    public void markFailedButContinue() {
        emojiView.setText("✨");
        titleView.setText("可以开始啦");
        subtitleView.setText("先使用设备自带的语音");
        hintView.setText("不会影响画画和学习");
        progressBar.setProgress(100);
    }

    /**
     * Builds full-width, wrap-height child params with a top margin given in dp.
     */
    private static LinearLayout.LayoutParams params(Context context, int topMarginDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.topMargin = dpToPx(context, topMarginDp);
        return params;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 26 dp at density 2.75 is 71.5,
     * which gives 72.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
