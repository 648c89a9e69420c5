/*
 * Copies an exported video file into the shared Movies/MagicDraw folder and reports the result
 * through SaveCallback. saveVideoToGallery() first validates the path. Below Android Q, it checks
 * WRITE_EXTERNAL_STORAGE; if the permission is missing, it shows a dialog that requests it and
 * reports failure at once, so a save after the grant needs a new call. On Q and later it inserts a
 * pending MediaStore entry, streams the bytes in and then publishes the entry. Older versions
 * write into the public directory and ask the media scanner to index the file. All copying runs on
 * the calling thread.
 */
package fennelor.kidspaint.video;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GalleryVideoSaver {

    public static final int REQUEST_WRITE_STORAGE = 7012;

    public interface SaveCallback {
        void onSuccess();
        void onFailure(String msg);
    }

    /**
     * From Q onward, saving goes through MediaStore with RELATIVE_PATH and needs no runtime
     * permission. Below Q, writing to the public directory does need it.
     */
    public static boolean needsStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static boolean hasStoragePermission(Context ctx) {
        // On Q and later this returns true without querying the system.
        if (!needsStoragePermission()) return true;
        return ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPermissionDialog(final Activity activity) {
        // The negative button only closes the dialog. The positive one starts the system request,
        // whose result is delivered to the activity with REQUEST_WRITE_STORAGE as the request
        // code.
        new AlertDialog.Builder(activity)
                .setTitle("保存视频到相册")
                .setMessage("需要保存权限，才能把刚生成的视频保存到系统相册。我们只会保存这个视频，不会读取或上传你的相册内容。")
                .setNegativeButton("先不保存", null)
                .setPositiveButton("继续保存", (dialog, which) -> requestStoragePermission(activity, dialog, which))
                .show();
    }

    private static void requestStoragePermission(Activity activity, DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_STORAGE);
    }

    private static String generateFileName() {
        // Names are made unique per millisecond, in the form magic_draw_<millis>.mp4.
        return "magic_draw_" + System.currentTimeMillis() + ".mp4";
    }

    private static void saveViaMediaStore(Activity activity, File src, SaveCallback callback) {
        Uri outputUri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, generateFileName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/MagicDraw");
            // IS_PENDING=1 keeps the entry hidden from other apps while it is written. It is
            // cleared to 0 only after the whole copy succeeds.
            values.put(MediaStore.Video.Media.IS_PENDING, 1);

            ContentResolver resolver = activity.getContentResolver();
            outputUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // A null insert result is turned into an exception, so the shared catch block reports
            // it.
            if (outputUri == null) throw new RuntimeException("创建相册视频失败");

            OutputStream out = resolver.openOutputStream(outputUri);
            FileInputStream in = new FileInputStream(src);
            // Copies in 128 KiB chunks, writing only the len bytes that each read returned.
            byte[] buf = new byte[128 * 1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            in.close();
            out.close();

            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(outputUri, values, null, null);

            if (callback != null) callback.onSuccess();
        } catch (Throwable t) {
            try {
                // On any failure, the partly written entry is deleted so it does not stay in the
                // collection. A failure of that delete is ignored, so the callback still runs.
                if (outputUri != null) activity.getContentResolver().delete(outputUri, null, null);
            } catch (Throwable ignore) {
            }
            if (callback != null) callback.onFailure(t.getMessage());
        }
    }

    @SuppressWarnings("deprecation")
    private static void saveToLegacyStorage(Activity activity, File src, SaveCallback callback) {
        try {
            File moviesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "MagicDraw");
            if (!moviesDir.exists()) moviesDir.mkdirs();
            File dst = new File(moviesDir, generateFileName());

            FileInputStream in = new FileInputStream(src);
            FileOutputStream out = new FileOutputStream(dst);
            byte[] buf = new byte[128 * 1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            in.close();
            out.close();

            // The scan makes the new file visible to gallery apps. With a null listener, success
            // is reported without waiting for the scan to finish.
            MediaScannerConnection.scanFile(activity,
                    new String[]{dst.getAbsolutePath()},
                    new String[]{"video/mp4"},
                    null);

            if (callback != null) callback.onSuccess();
        } catch (Throwable t) {
            if (callback != null) callback.onFailure(t.getMessage());
        }
    }

    public static void saveVideoToGallery(Activity activity, String srcPath, SaveCallback callback) {
        // Blank or whitespace-only paths, and paths that do not exist, fail before any permission
        // check or copy.
        if (srcPath == null || srcPath.trim().isEmpty()) {
            if (callback != null) callback.onFailure("视频路径为空");
            return;
        }
        File src = new File(srcPath);
        if (!src.exists()) {
            if (callback != null) callback.onFailure("视频文件不存在");
            return;
        }

        if (needsStoragePermission() && !hasStoragePermission(activity)) {
            // Nothing is saved on this call, even if the user grants access; the callback receives
            // the waiting message right away.
            showPermissionDialog(activity);
            if (callback != null) callback.onFailure("等待用户授权");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveViaMediaStore(activity, src, callback);
        } else {
            saveToLegacyStorage(activity, src, callback);
        }
    }
}
