/*
 * Shows a progress dialog that cannot be cancelled, with its layout built entirely in code: an
 * icon, a title, a subtitle, a horizontal progress bar and a hint, stacked in a vertical
 * LinearLayout over a rounded gradient. The caller feeds it with updateProgress while work runs,
 * then calls markSuccess or markFailedButContinue. Each of those fills the bar and swaps all the
 * texts. show resizes and dims the window after the base show has displayed it.
 */
package com.renriren.dance.voice;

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
 * 小动物音乐下载中弹窗，进度由 updateProgress() 更新。
 */
public final class DanceVoiceDownloadDialog extends Dialog {

    /**
     * All five views are kept as fields so the state methods can change their text and progress
     * after construction.
     */
    private final ProgressBar progressBar;
    private final TextView iconView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView hintView;

    public DanceVoiceDownloadDialog(@NonNull Context ctx) {
        super(ctx);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dpToPx(ctx, 26), dpToPx(ctx, 24), dpToPx(ctx, 26), dpToPx(ctx, 22));
        // The gradient runs top to bottom through three warm shades. Its 28dp corners are visible
        // only because the window background is made transparent further down.
        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFCF2, 0xFFFFF1C7, 0xFFFFE4A3});
        bg.setCornerRadius(dpToPx(ctx, 28));
        root.setBackground(bg);

        iconView = new TextView(ctx);
        iconView.setText("🎵");
        iconView.setTextSize(34);
        iconView.setGravity(Gravity.CENTER);

        titleView = new TextView(ctx);
        titleView.setText("正在变出小舞台");
        titleView.setTextColor(0xFF7A4A12);
        titleView.setTextSize(21);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(null, android.graphics.Typeface.BOLD);

        subtitleView = new TextView(ctx);
        subtitleView.setText("小动物马上登场啦...");
        subtitleView.setTextColor(0xFF9A6A22);
        subtitleView.setTextSize(15);
        subtitleView.setGravity(Gravity.CENTER);

        hintView = new TextView(ctx);
        hintView.setText("请稍等一下下");
        hintView.setTextColor(0xAAD86E32);
        hintView.setTextSize(13);
        hintView.setGravity(Gravity.CENTER);

        // The horizontal style gives a determinate bar. The default progress style is an
        // indeterminate spinner that ignores setProgress.
        progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 lets every caller pass a plain percentage.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setProgressTintList(android.content.res.ColorStateList.valueOf(0xFFFFB74D));
        progressBar.setProgressBackgroundTintList(
                android.content.res.ColorStateList.valueOf(0x33FFFFFF));

        LinearLayout.LayoutParams iconLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams titleLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = dpToPx(ctx, 4);
        LinearLayout.LayoutParams subtitleLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleLp.topMargin = dpToPx(ctx, 10);
        LinearLayout.LayoutParams pbLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(ctx, 12));
        pbLp.topMargin = dpToPx(ctx, 18);
        LinearLayout.LayoutParams hintLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        hintLp.topMargin = dpToPx(ctx, 12);

        root.addView(iconView, iconLp);
        root.addView(titleView, titleLp);
        root.addView(subtitleView, subtitleLp);
        root.addView(progressBar, pbLp);
        root.addView(hintView, hintLp);

        setContentView(root);
        // Neither the back button nor a touch outside closes the dialog, so whoever shows it must
        // also dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window w = getWindow();
        if (w != null) {
            // A transparent window background removes the default dialog frame, leaving only the
            // rounded gradient visible.
            w.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void show() {
        // The window attributes are overwritten only after the base show. The width is 82% of the
        // screen width: a 1080 px screen gives 885.6, which the int cast truncates to 885. The
        // height wraps the content.
        super.show();
        Window w = getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(w.getAttributes());
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.82f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            w.setAttributes(lp);
            w.setDimAmount(0.32f);
        }
    }

    public void markFailedButContinue() {
        iconView.setText("✨");
        titleView.setText("小舞台准备好啦");
        subtitleView.setText("小动物先用轻轻的音乐陪你玩");
        hintView.setText("一会儿会变得更热闹哦");
        progressBar.setProgress(100);
    }

    public void markSuccess() {
        iconView.setText("🌈");
        titleView.setText("小舞台准备好啦");
        subtitleView.setText("可以开始画画啦");
        hintView.setText("一起和小动物跳舞吧");
        progressBar.setProgress(100);
    }

    public void updateProgress(int done, int total) {
        // Starts at 100, so a total of zero or less shows a full bar together with the ready
        // texts.
        int progress = 100;
        if (total > 0) {
            // Integer percentage clamped to the range 0 to 100. For example, 3 of 7 gives 300 / 7
            // = 42. A done value larger than total still stops at 100.
            progress = Math.min(100, Math.max(0, done * 100 / total));
            titleView.setText("正在变出小舞台");
            subtitleView.setText("小动物正在准备音乐 " + done + "/" + total);
            // The hint switches to the "almost done" text once progress reaches 80.
            hintView.setText(progress < 80 ? "马上就可以开始啦" : "快好啦，准备出发");
        } else {
            titleView.setText("小舞台准备好啦");
            subtitleView.setText("可以开始画画啦");
            hintView.setText("一起和小动物跳舞吧");
        }
        progressBar.setProgress(progress);
    }

    private static int dpToPx(Context ctx, float dp) {
        // Rounds to the nearest pixel. For example, 26dp at density 2.75 gives 71.5 + 0.5 = 72.
        float d = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * d + 0.5f);
    }
}
