package c5;

import android.app.Activity;
import android.content.pm.PackageManager;

import util.ToastUtils;

/**
 * Runs a camera action only while the screen is alive and the device has a camera.
 */
public final class CameraGuard {
    private CameraGuard() {
    }

    public static void runWhenReady(Activity activity, Runnable action) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            ToastUtils.show(activity, "没有找到可以拍照的相机");
            return;
        }
        action.run();
    }
}
