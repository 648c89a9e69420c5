/*
 * Turns a save result from the file layer into main-thread UI and cache updates for PaintActivity.
 * The activity is held through a WeakReference, and every helper rechecks that it is non-null, not
 * finishing and not destroyed, so results that arrive after the screen closes do nothing. Each
 * step catches Throwable on its own, so one failing step does not stop the ones after it. When
 * export is requested, a polling Runnable on the same main Handler watches the export file's size
 * before finishing.
 */
package fennelor.kidspaint.business.colorpaint;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jallalin.studio.painting.Painting;
import com.jallalin.studio.painting.file.FileOpListener;
import com.jallalin.studio.painting.file.PaintFileManager;

import java.io.File;
import java.lang.ref.WeakReference;

import fennelor.kidspaint.business.colorpaint.choose.PaintLocalWorkCache;

/**
 * 保存完成回调统一收口：
 * 1. 保存成功时更新作品缓存
 * 2. 关闭保存弹窗
 * 3. 仅在仍处于网络作品场景时才删除旧缓存
 * 4. 需要导出时等待导出文件大小稳定后再 finish
 * 5. 如果 Activity 已经销毁或正在销毁，不再执行 UI 操作
 */
public class PaintSaveCallback implements FileOpListener {

    /**
     * Export polling runs a check every 120 ms, at most 10 checks, and a file must be larger than
     * 4 * 1024 = 4096 bytes to count as stable. With these values the activity finishes no later
     * than the tenth check, about 9 * 120 = 1080 ms after the first.
     */
    private static final long POLL_DELAY_MS = 120L;
    private static final int MAX_POLL_COUNT = 10;
    private static final long MIN_STABLE_SIZE = 4L * 1024L;

    private final WeakReference<PaintActivity> activityRef;
    private final PaintFileManager fileManager;
    private final boolean exportAfterSave;
    private final boolean cleanupOnSave;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PaintSaveCallback(PaintActivity activity,
                             PaintFileManager fileManager,
                             boolean exportAfterSave,
                             boolean cleanupOnSave) {
        this.activityRef = new WeakReference<>(activity);
        this.fileManager = fileManager;
        this.exportAfterSave = exportAfterSave;
        this.cleanupOnSave = cleanupOnSave;
    }

    /**
     * Posting to the main looper lets the file layer call this from any thread. The saved flag and
     * busy state are updated for both outcomes; on failure the method returns before touching any
     * cache, and both remaining paths dismiss the dialog before their last step.
     */
    @Override
    public void onResult(final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PaintActivity activity = activityRef.get();
                if (!isActivityAlive(activity)) return;

                setSavedFlag(activity, success);
                refreshPaintingState(activity);

                if (!success) {
                    dismissDialog(activity);
                    showToast(activity, "保存失败，请重试");
                    return;
                }

                updateThumbnailCache(activity);
                deleteNetworkCache(activity);

                if (cleanupOnSave) {
                    checkNetworkCache(activity);
                }

                if (exportAfterSave) {
                    dismissDialog(activity);
                    waitForExportFile(activity);
                } else {
                    dismissDialog(activity);
                    showToast(activity, "保存成功");
                }
            }
        });
    }

    /**
     * If fileManager is null, its e() result is null or blank, or e() or b() throws, the activity
     * finishes at once without polling. Otherwise the value from e() is passed to b() and the
     * resulting path becomes the file to watch.
     */
    private void waitForExportFile(final PaintActivity expectedActivity) {
        PaintActivity activity = expectedActivity;
        if (!isActivityAlive(activity)) return;

        final String relativePath;
        try {
            relativePath = fileManager == null ? null : fileManager.e();
        } catch (Throwable ignored) {
            finishActivity(activity);
            return;
        }

        if (relativePath == null || relativePath.trim().isEmpty()) {
            finishActivity(activity);
            return;
        }

        final File exportFile;
        try {
            exportFile = new File(fileManager.b(relativePath));
        } catch (Throwable ignored) {
            finishActivity(activity);
            return;
        }

        // One-element arrays give the anonymous Runnable mutable state it keeps between re-posts,
        // since it can only capture effectively final locals. lastSize starts at -1 so the first
        // check can never count as stable.
        final long[] lastSize = new long[]{-1L};
        final int[] pollCount = new int[]{0};

        Runnable watcher = new Runnable() {
            @Override
            public void run() {
                PaintActivity current = activityRef.get();
                // If the reference was cleared or now points to another activity, polling just
                // stops without finishing anything.
                if (current == null || current != expectedActivity) return;
                if (!isActivityAlive(current)) return;

                long currentSize = 0L;
                try {
                    if (exportFile.exists()) {
                        currentSize = exportFile.length();
                    }
                } catch (Throwable ignored) {
                    currentSize = 0L;
                }

                // Finishes once two checks in a row see the same size above 4096 bytes. Example:
                // readings 0, 9000, 9000 finish on the third check at about 240 ms; a file stuck
                // at 2000 bytes never qualifies and waits for the check limit.
                if (currentSize > MIN_STABLE_SIZE && currentSize == lastSize[0]) {
                    finishActivity(current);
                    return;
                }

                lastSize[0] = currentSize;
                pollCount[0]++;

                if (pollCount[0] >= MAX_POLL_COUNT) {
                    finishActivity(current);
                    return;
                }

                mainHandler.postDelayed(this, POLL_DELAY_MS);
            }
        };
        mainHandler.post(watcher);
    }


    /**
     * isDestroyed is checked as well as isFinishing because an activity can be destroyed without
     * finish having been called.
     */
    private boolean isActivityAlive(Activity activity) {
        if (activity == null) return false;
        if (activity.isFinishing()) return false;
        return !activity.isDestroyed();
    }

    /**
     * pristine follows the save result, so a failed save leaves it false.
     */
    private void setSavedFlag(PaintActivity activity, boolean saved) {
        if (!isActivityAlive(activity)) return;
        try {
            Painting painting = activity.painting;
            if (painting != null) {
                painting.pristine = saved;
            }
        } catch (Throwable ignored) {
        }
    }

    private void refreshPaintingState(PaintActivity activity) {
        if (!isActivityAlive(activity)) return;
        try {
            activity.clearBusy();
        } catch (Throwable ignored) {
        }
    }

    private void dismissDialog(PaintActivity activity) {
        if (!isActivityAlive(activity)) return;
        try {
            activity.dismissLoading();
        } catch (Throwable ignored) {
        }
    }

    /**
     * If the activity's getters throw, paintId falls back to 0 and sourceUrl to null. When there
     * is no fileManager or saving the work entry throws, PaintLocalWorkCache.bumpVersion runs
     * instead. Glide's memory cache is cleared on every path afterwards, which Glide requires to
     * happen on the main thread, as it does here.
     */
    private void updateThumbnailCache(PaintActivity activity) {
        if (!isActivityAlive(activity)) return;
        try {
            if (fileManager != null) {
                String sourcePath = fileManager.e();
                int paintId = 0;
                String sourceUrl = null;
                try {
                    paintId = activity.getPaintId();
                } catch (Throwable ignored) {
                }
                try {
                    sourceUrl = activity.getSourceUrl();
                } catch (Throwable ignored) {
                }
                PaintLocalWorkCache.saveLocalWork(
                        activity.getApplicationContext(),
                        paintId,
                        sourceUrl,
                        sourcePath
                );
            } else {
                PaintLocalWorkCache.bumpVersion();
            }
        } catch (Throwable ignored) {
            try {
                PaintLocalWorkCache.bumpVersion();
            } catch (Throwable ignored2) {
            }
        }
        try {
            Glide.get(activity.getApplicationContext()).clearMemory();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Only names that still start with net_cache_ after trimming are passed on; for example "
     * net_cache_7 " becomes net_cache_7 and is deleted, while a null, blank or other name leaves
     * the cache alone.
     */
    private void deleteNetworkCache(PaintActivity activity) {
        if (!isActivityAlive(activity)) return;
        try {
            if (fileManager == null) return;
            String sourceUrl = activity.getNetCacheName();
            if (sourceUrl == null || sourceUrl.trim().isEmpty()) return;
            sourceUrl = sourceUrl.trim();
            if (!sourceUrl.startsWith("net_cache_")) return;
            fileManager.deleteNetworkCacheOnly(sourceUrl);
        } catch (Throwable ignored) {
        }
    }

    private void checkNetworkCache(PaintActivity activity) {
        if (!isActivityAlive(activity)) return;
        try {
            if (fileManager == null) return;
            String path = fileManager.e();
            if (path == null || path.trim().isEmpty()) return;
        } catch (Throwable ignored) {
        }
    }

    private void showToast(Activity activity, String text) {
        if (!isActivityAlive(activity)) return;
        try {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        } catch (Throwable ignored) {
        }
    }

    private void finishActivity(Activity activity) {
        if (!isActivityAlive(activity)) return;
        try {
            activity.finish();
        } catch (Throwable ignored) {
        }
    }
}
