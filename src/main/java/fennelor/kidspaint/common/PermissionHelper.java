/*
 * A process-wide singleton that asks for runtime permissions and reports through one stored
 * callback. requestPermissions stores the callback, the dialog text and showSettingsOnDeny, then
 * either calls onGranted at once or asks the system with request code 100. The activity must
 * forward its result to onRequestPermissionsResult. That method calls onGranted or onDenied, or,
 * when showSettingsOnDeny is set, shows a dialog that cannot be cancelled and whose button opens
 * the app's details page in system settings. Only the latest request's callback and settings are
 * kept, so overlapping requests overwrite each other.
 */
package fennelor.kidspaint.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * getInstance creates this lazily, without synchronization.
     */
    private static PermissionHelper instance;

    /**
     * Static and public, and requestPermissions overwrites it on every call.
     * onRequestPermissionsResult reads the value set by the most recent request.
     */
    public static boolean showSettingsOnDeny = true;

    private final int REQUEST_CODE = 100;
    private PermissionCallback callback;
    AlertDialog settingsDialog;

    private int explainMessageRes = R.string.permission_common_explain;

    private PermissionHelper() {
    }

    private void dismissDialog() {
        if (settingsDialog != null) {
            // The field is cleared after cancel, so the next showSettingsDialog builds a fresh
            // dialog with the current message.
            settingsDialog.cancel();
            settingsDialog = null;
        }
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * 显示设置权限提示对话框
     */
    private void showSettingsDialog(final Activity activity) {
        String packageName = activity.getPackageName();

        // Built once and reused for the same activity until dismissDialog clears it. Until then it
        // keeps the activity and package name from the call that built it.
        if (settingsDialog != null && settingsDialog.getOwnerActivity() != activity) {
            settingsDialog = null;
        }
        if (settingsDialog == null) {
            settingsDialog =
                new AlertDialog.Builder(activity)
                    .setMessage(explainMessageRes)
                    .setPositiveButton(
                        R.string.permission_setting_button, new Dialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog();
                                // Builds a URI of the form package:<name> for the details settings
                                // action. packageName comes from the call that built the dialog.
                                Uri packageURI = Uri.parse("package:" + packageName);
                                Intent intent =
                                    new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                // The button only opens settings. Neither onGranted nor onDenied
                                // is called on this path.
                                activity.startActivity(intent);
                            }
                        })
                    .setCancelable(false)
                    .create();
            // Recorded so the next call can tell whether the dialog belongs to the same activity.
            settingsDialog.setOwnerActivity(activity);
        }
        settingsDialog.show();
    }

    /**
     * @param activity Activity
     * @param permissions 需要申请的权限
     * @param explainMessageRes 设置对话框中提示文案的 string id
     * @param callback 授权结果回调
     * @return 权限均已授予时返回 true
     */
    public boolean requestPermissions(
        final Activity activity,
        String[] permissions,
        int explainMessageRes,
        boolean showSettingsOnDeny,
        @NonNull PermissionCallback callback) {
        // Stored before any check, so even a request where everything is already granted replaces
        // the previous caller's callback.
        this.callback = callback;
        this.explainMessageRes = explainMessageRes;
        PermissionHelper.showSettingsOnDeny = showSettingsOnDeny;
        List<String> toApplyList = new ArrayList<String>();

        // The list only decides whether to ask at all. The system is passed the full permissions
        // array.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                toApplyList.add(permissions[i]);
            }
        }
        if (toApplyList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        } else {
            // Called synchronously, before true is returned.
            callback.onGranted();
            return true;
        }
        // false means the system request is pending, and its outcome arrives later through
        // onRequestPermissionsResult.
        return false;
    }

    public void onRequestPermissionsResult(
        Activity activity,
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        // Other request codes are ignored, so an activity can pass every result through here.
        if (REQUEST_CODE == requestCode) {
            boolean result = grantResults.length == 0;
            // A single denial, or an empty result, marks the whole request as denied.
            for (int i = 0; i < grantResults.length; i++)
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) result = true;
            // result means denied. For example, {GRANTED, DENIED} sets it to true, while {GRANTED,
            // GRANTED} leaves it false and leads to onGranted.
            if (result) {
                if (showSettingsOnDeny) {
                    // When the settings dialog is shown, onDenied is not called.
                    showSettingsDialog(activity);
                } else {
                    callback.onDenied();
                }
            } else {
                callback.onGranted();
            }
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
