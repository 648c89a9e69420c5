/*
 * Decides, before a drawing or study screen goes on, whether voice clips must be fetched first.
 * Each preload call stores the chosen library key in DrawVoiceSelection and turns its input into
 * remote keys. It then asks DrawVoiceDownloader which keys are not cached, and either calls onDone
 * at once or shows a progress dialog and downloads them. The busy flag blocks overlapping preloads
 * until runIfAlive or cancel clears it. Comparing the dialog field with the dialog captured at
 * start lets callbacks from a cancelled download be ignored.
 */
package com.renriren.draw.voicebase;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * 语音资源按需下载控制器。
 *
 * <p>只有存在缺失资源且允许下载时才显示进度弹框；下载结束后延迟关闭弹框再继续。
 * 资源已齐或无法下载时直接继续。
 */
public final class DrawVoiceDownloadController {
    /**
     * Pause after the final success or failure state is shown, before the dialog closes and onDone
     * runs.
     */
    private static final long delayMillis = 320L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DrawVoiceDownloader downloader;

    private DrawVoiceDownloadDialog dialog;
    /**
     * True from startDownload until runIfAlive or cancel. While it is true, preload calls are
     * dropped.
     */
    private boolean busy;

    public DrawVoiceDownloadController(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity不能为空");
        }
        this.activity = activity;
        this.downloader = DrawVoiceDownloader.getInstance(activity);
    }

    /**
     * Removing all queued messages drops a pending finishAndContinue, so onDone does not run after
     * cancel. Nulling the dialog makes later download callbacks return early.
     */
    public void cancel() {
        busy = false;
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
    }

    public void preloadSketch(DrawVoiceKeySet keySet, Runnable onDone) {
        // The onDone of a dropped call never runs.
        if (busy) {
            return;
        }
        // The selection is updated even when nothing needs downloading. A null key set clears it
        // to empty.
        DrawVoiceSelection.setSketchKey(keySet == null ? "" : keySet.getPath());
        startDownload(keySet == null ? Collections.emptyList() : DrawSketchVoiceKeys.allRemoteKeys(keySet), onDone);
    }

    public void preloadStudy(DrawStudyVoiceSpec spec, Runnable onDone) {
        if (busy) {
            return;
        }
        DrawVoiceSelection.setStudyKey(spec == null ? "" : spec.getWordId());
        startDownload(spec == null ? Collections.emptyList() : DrawStudyVoiceKeys.allRemoteKeys(spec), onDone);
    }

    public void preloadWord(String word, int typicalCharacterCount, int typicalStrokeCount, Runnable onDone) {
        if (busy) {
            return;
        }
        DrawVoiceSelection.setStudyKey(word);
        startDownload(DrawStudyVoiceKeys.allRemoteKeysForWord(word, typicalCharacterCount, typicalStrokeCount), onDone);
    }

    private void dismissDialog() {
        Dialog current = dialog;
        dialog = null;
        if (current == null) {
            return;
        }
        try {
            if (current.isShowing()) {
                current.dismiss();
            }
        } catch (Throwable ignored) { }
    }

    private void startDownload(List<String> remoteKeys, Runnable onDone) {
        // Each return below either goes through runIfAlive or clears busy itself.
        busy = true;
        if (remoteKeys == null || remoteKeys.isEmpty()) {
            runIfAlive(onDone);
            return;
        }
        List<String> missing = downloader.filterUncached(remoteKeys);
        if (missing.isEmpty()) {
            runIfAlive(onDone);
            return;
        }
        // Without a network the screen goes on with what is cached, and no dialog is shown.
        if (!downloader.isNetworkAvailable()) {
            runIfAlive(onDone);
            return;
        }
        // A finishing or destroyed activity cannot host the dialog, so onDone is skipped here.
        if (activity.isFinishing() || activity.isDestroyed()) {
            busy = false;
            return;
        }

        dialog = new DrawVoiceDownloadDialog(activity);
        dialog.show();
        dialog.updateProgress(0, missing.size());
        // Callbacks compare the current dialog with this one. After cancel the field is null, so
        // stale progress and finish events do nothing.
        final DrawVoiceDownloadDialog shown = dialog;

        downloader.downloadUrls(missing, new DrawVoiceDownloader.DownloadListener() {
            @Override
            public void onProgress(int current, int total) {
                if (dialog == shown && dialog.isShowing()) {
                    dialog.updateProgress(current, total);
                }
            }

            @Override
            public void onFinished(boolean anySuccess) {
                if (dialog != shown) {
                    return;
                }
                if (dialog.isShowing()) {
                    if (anySuccess) {
                        dialog.markSuccess();
                    } else {
                        dialog.markFailedButContinue();
                    }
                }
                // Unless cancel() ran, runs even if the dialog was already dismissed or never
                // reached the success or failure state.
                handler.postDelayed(() -> finishAndContinue(onDone), delayMillis);
            }
        });
    }

    private void finishAndContinue(Runnable onDone) {
        dismissDialog();
        runIfAlive(onDone);
    }

    /**
     * busy is cleared before the liveness check, so the controller can be used again even when
     * onDone is skipped.
     */
    private void runIfAlive(Runnable onDone) {
        busy = false;
        if (activity.isFinishing() || activity.isDestroyed() || onDone == null) {
            return;
        }
        onDone.run();
    }
}
