/*
 * Wraps a dialog that cannot be cancelled. It shows video export progress, then a finished or
 * failed screen, and passes button taps to an ExportListener. show() resets every view to the
 * starting state before it displays the dialog. setProgress() updates the bar and status text
 * until showComplete() or showFailure() sets the shared finished flag, after which setProgress()
 * calls do nothing. The star view gets a short animation on each progress update and a larger one
 * on completion. Button taps do nothing until setListener() has been called.
 */
package fennelor.kidspaint.video;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fennelor.kidspaint.R;

public class ExportProgressDialog {

    /**
     * Receives the three button taps. The dialog never dismisses itself on close, so the listener
     * decides what closing does, for example calling dismiss().
     */
    public interface ExportListener {
        void onCloseClicked();
        void onPlayClicked();
        void onSaveClicked();
    }

    private final Dialog dialog;
    private final TextView titleView;
    private final TextView statusView;
    private final TextView percentView;
    private final ProgressBar progressBar;
    private final TextView closeButton;
    private final TextView playButton;
    private final TextView saveButton;
    private final LinearLayout buttonsLayout;
    private final TextView tipView;
    private final TextView starView;

    private ExportListener listener;
    /**
     * Set by showComplete() and showFailure(), cleared by resetProgress(). While it is true,
     * setProgress() returns early, so a late progress tick cannot overwrite the final screen.
     */
    private boolean finished = false;

    public ExportProgressDialog(Context context) {
        dialog = new Dialog(context, R.style.CustomDialog);
        // Back presses and outside touches are both blocked, so the dialog closes only through an
        // explicit dismiss().
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(context, R.layout.dialog_video_export_progress, null);
        dialog.setContentView(view);

        titleView = view.findViewById(R.id.tvVideoExportTitle);
        statusView = view.findViewById(R.id.tvVideoExportStatus);
        percentView = view.findViewById(R.id.tvVideoExportPercent);
        progressBar = view.findViewById(R.id.pbVideoExportProgress);
        closeButton = view.findViewById(R.id.tvVideoExportClose);
        playButton = view.findViewById(R.id.btnVideoExportPlay);
        saveButton = view.findViewById(R.id.btnVideoExportSave);
        buttonsLayout = view.findViewById(R.id.layoutVideoExportButtons);
        tipView = view.findViewById(R.id.tvVideoExportTip);
        starView = view.findViewById(R.id.tvVideoExportStar);

        closeButton.setOnClickListener(this::handleCloseClick);
        playButton.setOnClickListener(this::handlePlayClick);
        saveButton.setOnClickListener(this::handleSaveClick);
    }

    private int dp(Context ctx, float value) {
        // Converts dp to pixels, adding 0.5 before truncating so the result rounds. For example,
        // at density 2.75, 350 dp gives 962.5 + 0.5, which becomes 963 px.
        return (int) (ctx.getResources().getDisplayMetrics().density * value + 0.5f);
    }

    private void pulseStar() {
        // The star view alone is null-checked; every other view is used without a check.
        if (starView == null) return;
        // rotationBy adds 25 degrees to the current angle, so each progress tick turns the star
        // further. The scale bounces up to 1.12 and then back to 1 through shrinkStar().
        starView.animate()
                .rotationBy(25f)
                .scaleX(1.12f)
                .scaleY(1.12f)
                .setDuration(120)
                .withEndAction(() -> shrinkStar())
                .start();
    }

    public void setListener(ExportListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The reset runs even when the dialog is already visible, so calling show() again restarts
        // the display at 0%.
        resetProgress();
        if (!dialog.isShowing()) {
            dialog.show();
            // Window attributes are applied after dialog.show(), giving a fixed 350 dp width,
            // centered, with the height wrapping the content.
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                params.width = dp(dialog.getContext(), 350);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }

    public void dismiss() {
        // Any exception from dismissing is swallowed, so callers can dismiss without checking
        // state first.
        try {
            if (dialog.isShowing()) dialog.dismiss();
        } catch (Throwable ignore) {
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setProgress(int progress) {
        if (finished) return;
        // Clamps the value to 0..100; for example, -5 shows 0% and 130 shows 100%.
        int safeProgress = Math.max(0, Math.min(100, progress));
        progressBar.setProgress(safeProgress);
        percentView.setText(safeProgress + "%");
        // The status text switches at set thresholds: below 10, then 10 to 59, then 60 to 94, then
        // 95 and above. For example, 60 shows the third message.
        if (safeProgress < 10) {
            statusView.setText("正在准备小画布…");
        } else if (safeProgress < 60) {
            statusView.setText("小画笔正在认真画出来…");
        } else if (safeProgress < 95) {
            statusView.setText("正在把画画变成视频…");
        } else {
            statusView.setText("马上就完成啦…");
        }
        pulseStar();
    }

    /**
     * Restores the in-progress look. This re-enables close after showCancelling() and hides the
     * play/save row.
     */
    private void resetProgress() {
        finished = false;
        titleView.setText("正在制作小视频");
        statusView.setText("正在准备小画布…");
        percentView.setText("0%");
        progressBar.setProgress(0);
        tipView.setText("请稍等，不要离开画布哦");
        closeButton.setEnabled(true);
        closeButton.setAlpha(1.0f);
        closeButton.setText("×");
        buttonsLayout.setVisibility(View.GONE);
        if (starView != null) {
            starView.setVisibility(View.VISIBLE);
            starView.setRotation(0f);
            starView.setScaleX(1f);
            starView.setScaleY(1f);
        }
    }

    /**
     * Marks the export finished, so later progress is ignored. A null or empty message falls back
     * to a default text. The bar and percent keep their last values, and the play/save row stays
     * hidden.
     */
    public void showFailure(String message) {
        finished = true;
        titleView.setText("制作失败了");
        statusView.setText((message == null || message.isEmpty()) ? "视频生成失败，请稍后再试" : message);
        tipView.setText("可以重新试一次哦");
        closeButton.setEnabled(true);
        closeButton.setAlpha(1.0f);
        buttonsLayout.setVisibility(View.GONE);
    }

    /**
     * Does not set finished, so progress ticks during cancellation still update the display. Close
     * stays disabled at half opacity until show(), showFailure() or showComplete() enables it
     * again.
     */
    public void showCancelling() {
        statusView.setText("正在取消视频生成…");
        tipView.setText("马上就好，请稍等一下");
        closeButton.setEnabled(false);
        closeButton.setAlpha(0.5f);
    }

    /**
     * Forces 100% whatever the last progress value was. This is the only method that makes the
     * play/save row visible.
     */
    public void showComplete() {
        finished = true;
        titleView.setText("视频制作完成");
        statusView.setText("小视频已经做好啦，可以播放或保存");
        percentView.setText("100%");
        progressBar.setProgress(100);
        tipView.setText("保存到手机相册后，可分享到短视频平台哦");
        closeButton.setEnabled(true);
        closeButton.setAlpha(1.0f);
        closeButton.setText("×");
        buttonsLayout.setVisibility(View.VISIBLE);
        if (starView != null) {
            starView.setText("★");
            // Spins the star a full 360 degrees while it grows to 1.25; settleStar() then eases
            // the scale back to 1 over 180 ms, and the rotation is left at the accumulated angle.
            starView.animate()
                    .rotationBy(360f)
                    .scaleX(1.25f)
                    .scaleY(1.25f)
                    .setDuration(350)
                    .withEndAction(() -> settleStar())
                    .start();
        }
    }

    /**
     * Each handler forwards to the listener only when one is set; otherwise the tap is ignored.
     */
    private void handleCloseClick(View view) {
        if (listener != null) listener.onCloseClicked();
    }

    private void handlePlayClick(View view) {
        if (listener != null) listener.onPlayClicked();
    }

    private void handleSaveClick(View view) {
        if (listener != null) listener.onSaveClicked();
    }

    private void shrinkStar() {
        if (starView != null) {
            starView.animate().scaleX(1f).scaleY(1f).setDuration(120).start();
        }
    }

    private void settleStar() {
        if (starView != null) {
            starView.animate().scaleX(1f).scaleY(1f).setDuration(180).start();
        }
    }
}
