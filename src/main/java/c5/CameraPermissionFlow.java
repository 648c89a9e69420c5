package c5;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Before the camera permission is asked for, says what it is for; with the permission already given it goes on
 * at once.
 */
public final class CameraPermissionFlow {
    private CameraPermissionFlow() {
    }

    public static void run(Activity activity, Runnable next) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            next.run();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("需要使用相机")
                .setMessage("给作品拍一张清楚的照片，就能把它送去画展啦")
                .setNegativeButton("先不拍", null)
                .setPositiveButton("好的", (dialog, which) -> next.run())
                .show();
    }
}
