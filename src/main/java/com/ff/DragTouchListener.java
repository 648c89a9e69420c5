package com.ff;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touches on the notice picture: a drag is left to DragImageView (false), a tap takes up the offered app (true):
 * opens it when installed, installs its downloaded APK through NotifyView's "pkname" path, else opens its download
 * address. The notice closes after a tap.
 */
public class DragTouchListener implements View.OnTouchListener {
    private final Activity activity;
    private final NotifyData data;
    private float downX;
    private float downY;

    public DragTouchListener(Activity activity, NotifyData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return false;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                    return false;
                }
                open();
                return true;
            default:
                return false;
        }
    }

    private void open() {
        String pkg = data.getPkgName();
        Intent intent = null;
        if (ApkUtils.isAppInstalled(activity, pkg)) {
            intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        } else if (ApkUtils.hasApkFile(activity, pkg)) {
            intent = new Intent(activity, NotifyView.class).putExtra("pkname", pkg);
        } else if (data.getDownloadUrl() != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadUrl()));
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
