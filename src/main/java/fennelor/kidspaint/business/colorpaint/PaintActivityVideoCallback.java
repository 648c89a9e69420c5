/*
 * Relays a video export's lifecycle to PaintActivity: the cancel check reads the activity's
 * exportCancelToken, and each finishing callback first resets videoExporting and exportCancelToken
 * on the calling thread, then posts dialog and toast updates with runOnUiThread. Every UI step
 * checks that exportDialog is non-null before using it. On success the resulting path is kept in
 * pendingVideoPath; on cancel the pending path is cleared and deleted.
 */
package fennelor.kidspaint.business.colorpaint;

import android.util.Log;
import android.widget.Toast;

import com.jallalin.colorbook.video.SimpleDrawVideoExportCallback;

class PaintActivityVideoCallback extends SimpleDrawVideoExportCallback {
    final PaintActivity outer;

    PaintActivityVideoCallback(final PaintActivity outer) {
        this.outer = outer;
    }

    /**
     * Returns false when no token is set, so export goes on unless a token exists and reports
     * cancellation.
     */
    @Override
    public boolean isCancelled() {
        return outer.exportCancelToken != null && outer.exportCancelToken.isCancelled();
    }

    private void onVideoCancelledUi() {
        if (outer.exportDialog != null) {
            outer.exportDialog.dismiss();
        }
        Toast.makeText(outer, "视频生成已取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        outer.videoExporting = false;
        outer.exportCancelToken = null;
        // The path is read and the field cleared before deleteTempVideo runs, so the activity no
        // longer points at the file being removed.
        String tmp = outer.pendingVideoPath;
        outer.pendingVideoPath = null;
        outer.deleteTempVideo(tmp);
        outer.runOnUiThread(this::onVideoCancelledUi);
    }

    /**
     * A null throwable gives the dialog a null message and the toast a fixed unknown-error text
     * instead of throwing.
     */
    private void onVideoErrorUi(Throwable throwable) {
        if (outer.exportDialog != null) {
            outer.exportDialog.showFailure(throwable == null ? null : throwable.getMessage());
        }
        Toast.makeText(outer, "视频生成失败：" + (throwable == null ? "未知错误" : throwable.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable throwable) {
        outer.videoExporting = false;
        outer.exportCancelToken = null;
        Log.e("ColorBookVideoExport", "涂色视频生成失败", throwable);
        outer.runOnUiThread(() -> onVideoErrorUi(throwable));
    }

    private void onVideoProgressUi(int progress) {
        if (outer.exportDialog != null) {
            outer.exportDialog.setProgress(progress);
        }
    }

    @Override
    public void onProgress(int progress) {
        new StringBuilder().append("progress=").append(progress);
        outer.runOnUiThread(() -> onVideoProgressUi(progress));
    }

    /**
     * Setting progress to 1 makes the dialog show a non-zero value as soon as export begins.
     */
    private void onVideoStartUi() {
        if (outer.exportDialog != null) {
            outer.exportDialog.setProgress(1);
        }
    }

    @Override
    public void onStart() {
        outer.runOnUiThread(this::onVideoStartUi);
    }

    private void onVideoSuccessUi() {
        if (outer.exportDialog != null) {
            outer.exportDialog.showComplete();
        }
    }

    @Override
    public void onSuccess(String mp4Path) {
        outer.videoExporting = false;
        outer.exportCancelToken = null;
        outer.pendingVideoPath = mp4Path;
        new StringBuilder().append("mp4Path=").append(mp4Path);
        new StringBuilder().append("adb pull \"").append(mp4Path).append("\" ./");
        outer.runOnUiThread(this::onVideoSuccessUi);
    }
}
