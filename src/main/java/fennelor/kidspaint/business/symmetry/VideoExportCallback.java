/*
 * Relays video export events to SymmetryActivity. Each ending callback (success, error or cancel)
 * first resets the activity's isExporting flag and exportCancelToken on the calling thread, then
 * posts dialog and toast updates through runOnUiThread. Cancellation is polled through
 * isCancelled, which reads the activity's token, so nulling the token ends the cancelled state.
 * The activity's exportDialog may be null, and each UI helper checks it before use.
 */
package fennelor.kidspaint.business.symmetry;

import android.util.Log;
import android.widget.Toast;

import com.norlarix.video.NoOpExportListener;

/**
 * 负责把编码回调转成弹窗与提示。
 */
class VideoExportCallback extends NoOpExportListener {

    private final SymmetryActivity activity;

    VideoExportCallback(SymmetryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.runOnUiThread(this::showStarted);
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(() -> showProgress(progress));
    }

    @Override
    public void onSuccess(String mp4Path) {
        activity.isExporting = false;
        activity.exportCancelToken = null;
        activity.exportedVideoPath = mp4Path;
        activity.runOnUiThread(this::showSuccess);
    }

    @Override
    public void onError(Throwable t) {
        activity.isExporting = false;
        activity.exportCancelToken = null;
        Log.e("VideoExport", "视频生成失败", t);
        activity.runOnUiThread(() -> showError(t));
    }

    @Override
    public boolean isCancelled() {
        // A null token means no cancellable export is running, so this reports false instead of
        // throwing.
        return activity.exportCancelToken != null && activity.exportCancelToken.isCancelled();
    }

    @Override
    public void onCancel() {
        activity.isExporting = false;
        activity.exportCancelToken = null;
        // The path is read before it is nulled, so the unwanted file can still be passed to
        // discardExportedVideo.
        final String canceledPath = activity.exportedVideoPath;
        activity.exportedVideoPath = null;
        activity.discardExportedVideo(canceledPath);
        activity.runOnUiThread(this::showCancelled);
    }

    private void showStarted() {
        if (activity.exportDialog != null) {
            // Start is shown as progress 1 until the first onProgress value replaces it.
            activity.exportDialog.setProgress(1);
        }
    }

    private void showProgress(int progress) {
        if (activity.exportDialog != null) {
            activity.exportDialog.setProgress(progress);
        }
    }

    private void showSuccess() {
        if (activity.exportDialog != null) {
            activity.exportDialog.showSuccess();
        }
    }

    private void showError(Throwable t) {
        if (activity.exportDialog != null) {
            activity.exportDialog.showError(t.getMessage());
        }
        // The toast runs whether or not a dialog exists, carrying the same message.
        Toast.makeText(activity, "视频生成失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void showCancelled() {
        if (activity.exportDialog != null) {
            activity.exportDialog.showCancelled();
        }
        Toast.makeText(activity, "视频生成已取消", Toast.LENGTH_SHORT).show();
    }
}
