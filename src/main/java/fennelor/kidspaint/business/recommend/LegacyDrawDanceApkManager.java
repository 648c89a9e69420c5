/*
 * Guides the user to a separate app: it checks whether that package is installed, downloads its
 * installer with the system DownloadManager, and hands the finished file to the system package
 * installer. Shared state lives in private SharedPreferences (the enqueued download id and a
 * pending-install flag) and in a weak reference to the last Activity passed in. This state lets
 * openEntry, the DownloadCompleteReceiver and resumePendingInstall each pick up the flow at a
 * different time. openEntry turns install and download status into an EntryState and builds the
 * dialog in code; its confirm button then launches, installs or starts a download, depending on
 * that state.
 */
package fennelor.kidspaint.business.recommend;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Holds only static state and helpers; the private constructor keeps it from being instantiated.
 */
public final class LegacyDrawDanceApkManager {

    /**
     * Package whose presence decides the INSTALLED state and whose launch intent is started.
     */
    private static final String TARGET_PACKAGE = "fennelor.kidstest";
    /**
     * Source handed to DownloadManager; the saved file name comes from APK_FILE_NAME, not from
     * this URL's path.
     */
    private static final String APK_URL = "https://media.example/legacy/draw_dance_legacy.m4a";
    /**
     * Name of the file in the app's external Downloads directory; startDownload deletes any
     * existing file with this name before it enqueues a new request.
     */
    private static final String APK_FILE_NAME = "draw_dance_legacy.apk";
    /**
     * Used both on the download request and on the ACTION_VIEW intent that opens the installer.
     */
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * Private preferences file that keeps the download id and pending flag across process
     * restarts.
     */
    private static final String PREFS_NAME = "legacy_draw_dance_apk";
    private static final String KEY_DOWNLOAD_ID = "download_id";
    /**
     * True while a successful download waits for the user to finish installing;
     * resumePendingInstall acts only while it is set.
     */
    private static final String KEY_PENDING_INSTALL = "pending_install";

    /**
     * Weak, so a finished Activity can still be collected; it starts empty, so get() returns null
     * until rememberActivity runs.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

    private LegacyDrawDanceApkManager() {
    }

    /**
     * Reads the current state at call time, so the dialog always reflects the latest install and
     * download status.
     */
    public static void openEntry(Activity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }
        rememberActivity(activity);
        showEntryDialog(activity, getEntryState(activity));
    }

    /**
     * Compares identity, so a call from an older Activity does not drop a newer one that was
     * remembered since.
     */
    public static void forgetActivity(Activity activity) {
        if (activityRef.get() == activity) {
            activityRef.clear();
        }
    }

    /**
     * Each guard returns silently, and the install is attempted only when all of these hold: the
     * app is absent, the pending flag is set, a positive id is saved, the download succeeded, and
     * (on O+) install permission is granted. It passes fromUiFlow false, so a user who comes back
     * without granting permission is not sent to settings again.
     */
    public static void resumePendingInstall(Activity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }
        rememberActivity(activity);
        // An install finished while away clears the flag, so later calls stop at the
        // hasPendingInstall check.
        if (isLegacyAppInstalled(activity)) {
            setPendingInstall(activity, false);
            return;
        }
        if (!hasPendingInstall(activity)) {
            return;
        }
        long downloadId = getDownloadId(activity);
        if (downloadId <= 0L) {
            return;
        }
        int status = queryDownloadStatus(activity, downloadId);
        if (status != DownloadManager.STATUS_SUCCESSFUL) {
            return;
        }
        // Returns without touching the flag, so the next call after the user grants permission can
        // still go ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            return;
        }
        // While the flag stays set and the app is still absent, each call here opens the system
        // installer again.
        installDownloadedApk(activity, downloadId, false);
    }

    /**
     * Receives the application context from the receiver. The -1 used when the extra is missing,
     * and any id that is not the saved one, are both ignored.
     */
    static void onDownloadComplete(Context context, long downloadId) {
        long savedDownloadId = getDownloadId(context);
        if (downloadId <= 0L || downloadId != savedDownloadId) {
            return;
        }
        if (isLegacyAppInstalled(context)) {
            setPendingInstall(context, false);
            return;
        }
        int status = queryDownloadStatus(context, downloadId);
        // A failed, removed or unknown download clears both keys, so the next openEntry shows
        // NOT_DOWNLOADED and offers a fresh download.
        if (status != DownloadManager.STATUS_SUCCESSFUL) {
            clearDownloadState(context);
            return;
        }
        // The flag is set before the focus check, so a missed moment is picked up later by
        // resumePendingInstall or by the dialog.
        setPendingInstall(context, true);
        Activity activity = activityRef.get();
        // Installs at once only when the remembered Activity is alive and focused; passing that
        // Activity means no NEW_TASK flag is added, and fromUiFlow true may open the permission
        // settings.
        if (isActivityAlive(activity) && activity.hasWindowFocus()) {
            installDownloadedApk(activity, downloadId, true);
        }
    }

    private static void startDownloadOrInstall(Activity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }
        rememberActivity(activity);
        if (isLegacyAppInstalled(activity)) {
            setPendingInstall(activity, false);
            launchLegacyApp(activity);
            return;
        }

        long downloadId = getDownloadId(activity);
        if (downloadId > 0L) {
            int status = queryDownloadStatus(activity, downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                setPendingInstall(activity, true);
                installDownloadedApk(activity, downloadId, true);
                return;
            }
            if (status == DownloadManager.STATUS_PENDING
                    || status == DownloadManager.STATUS_PAUSED
                    || status == DownloadManager.STATUS_RUNNING) {
                Toast.makeText(activity, "安装包正在后台下载，下载完成后会进入安装流程", Toast.LENGTH_LONG).show();
                return;
            }
            clearDownloadState(activity);
        }
        startDownload(activity);
    }

    /**
     * Shows a toast on each outcome: service unavailable, download started, or enqueue failure.
     */
    private static void startDownload(Activity activity) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            Toast.makeText(activity, "当前手机无法启动下载服务", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clean-up failures are swallowed so that a leftover file never blocks a new request.
        try {
            File oldFile = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (oldFile != null) {
                File oldApk = new File(oldFile, APK_FILE_NAME);
                if (oldApk.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    oldApk.delete();
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(APK_URL));
            request.setTitle("绘画跳舞独立版");
            request.setDescription("正在下载安装包，可继续使用孩子画画");
            request.setMimeType(APK_MIME_TYPE);
            // App-specific external directory, the same one the clean-up step above deletes from.
            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, APK_FILE_NAME);
            // Keeps the notification shown while running and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setAllowedOverRoaming(false);
            request.setAllowedOverMetered(true);

            // The returned id is the key that ties a later completion broadcast to this request.
            long downloadId = downloadManager.enqueue(request);
            saveDownloadId(activity, downloadId);
            // A fresh request clears any earlier pending flag; onDownloadComplete sets it again on
            // success.
            setPendingInstall(activity, false);
            Toast.makeText(activity, "已开始后台下载，可继续使用孩子画画", Toast.LENGTH_LONG).show();
        } catch (Throwable error) {
            Toast.makeText(activity, "下载启动失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs a positive id. On O+ it first checks the unknown-sources permission, then resolves the
     * file through DownloadManager and starts the installer. fromUiFlow decides whether a missing
     * permission opens the settings screen or just leaves the flag set.
     */
    private static void installDownloadedApk(Context context, long downloadId, boolean fromUiFlow) {
        if (downloadId <= 0L) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()) {
            // The flag is kept set so that resumePendingInstall can finish the install after the
            // user grants permission.
            setPendingInstall(context, true);
            if (fromUiFlow) {
                try {
                    Intent permissionIntent = new Intent(
                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + context.getPackageName()));
                    // A non-Activity context, such as the application context, needs NEW_TASK to
                    // start an activity.
                    if (!(context instanceof Activity)) {
                        permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(permissionIntent);
                    Toast.makeText(context, "请允许《孩子画画》安装独立版应用，授权后返回即可继续安装", Toast.LENGTH_LONG).show();
                } catch (Throwable ignored) {
                }
            }
            return;
        }

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return;
        }
        // Returns null when the download did not finish or its file is gone; both keys are then
        // cleared so the user downloads again.
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri == null) {
            Toast.makeText(context, "安装包读取失败，请重新下载", Toast.LENGTH_SHORT).show();
            clearDownloadState(context);
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, APK_MIME_TYPE);
            // Lets the installer read the content URI without holding any storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Set before startActivity so the state is recorded even if the user leaves the
            // installer part way.
            setPendingInstall(context, true);
            context.startActivity(intent);
        } catch (Throwable ignored) {
            // Failure to start the installer keeps the flag and id, so the user can retry from the
            // dialog.
            Toast.makeText(context, "无法打开系统安装页面，请在下载通知中找到安装包后安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a toast when the package has no launch intent or the start throws.
     */
    private static void launchLegacyApp(Activity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }
        try {
            android.content.pm.PackageManager packageManager = activity.getPackageManager();
            // Null when the package has no launcher entry, although it is installed.
            Intent intent = packageManager.getLaunchIntentForPackage(TARGET_PACKAGE);
            if (intent == null) {
                Toast.makeText(activity, "独立版已经安装，但暂时无法找到启动入口", Toast.LENGTH_LONG).show();
                return;
            }
            // Starts the other app in its own task, not on top of this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Throwable ignored) {
            Toast.makeText(activity, "打开独立版失败，请从手机桌面启动", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any exception, including the name-not-found case, counts as not installed; a null context is
     * also reported as not installed.
     */
    private static boolean isLegacyAppInstalled(Context context) {
        if (context == null) {
            return false;
        }
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        try {
            // API 33 and later use the PackageInfoFlags overload; older releases use the int-flag
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(TARGET_PACKAGE,
                        android.content.pm.PackageManager.PackageInfoFlags.of(0));
            } else {
                //noinspection deprecation
                packageManager.getPackageInfo(TARGET_PACKAGE, 0);
            }
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Has side effects. It clears the pending flag when the app is found, and it clears both keys
     * when the saved download failed or can no longer be queried. Example: saved id 42 with
     * STATUS_FAILED, or with status -1 because the row is gone, clears the prefs and returns
     * NOT_DOWNLOADED.
     */
    private static EntryState getEntryState(Context context) {
        if (isLegacyAppInstalled(context)) {
            setPendingInstall(context, false);
            return EntryState.INSTALLED;
        }
        long downloadId = getDownloadId(context);
        // The -1 default from getDownloadId means no download was ever saved.
        if (downloadId <= 0L) {
            return EntryState.NOT_DOWNLOADED;
        }
        int status = queryDownloadStatus(context, downloadId);
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            return EntryState.DOWNLOADED;
        }
        if (status == DownloadManager.STATUS_PENDING
                || status == DownloadManager.STATUS_PAUSED
                || status == DownloadManager.STATUS_RUNNING) {
            return EntryState.DOWNLOADING;
        }
        clearDownloadState(context);
        return EntryState.NOT_DOWNLOADED;
    }

    /**
     * Builds the whole card in code; the chosen state fixes the texts, the accent colors and what
     * the confirm button does.
     */
    private static void showEntryDialog(Activity activity, EntryState state) {
        if (!isActivityAlive(activity)) {
            return;
        }

        final String title;
        final String badgeText;
        final String bodyText;
        final String noteText;
        final String secondaryText;
        final String primaryText;
        final int accentColor;
        final int softColor;
        // Each branch assigns all eight finals; default shares the NOT_DOWNLOADED texts, so every
        // state gets complete values.
        switch (state) {
            case DOWNLOADED:
                title = "安装包已准备好";
                badgeText = "✓ 下载完成";
                bodyText = "绘画跳舞独立版已经下载完成，无需再次下载。\n\n"
                        + "点击“立即安装”后，手机会进入系统安全安装页面。";
                noteText = "部分手机第一次安装时，可能需要开启“允许此来源安装应用”。";
                secondaryText = "暂不安装";
                primaryText = "立即安装";
                accentColor = 0xFF4C91D8;
                softColor = 0xFFEAF4FF;
                break;
            case DOWNLOADING:
                title = "正在下载独立版";
                badgeText = "↓ 后台下载中";
                bodyText = "安装包正在后台下载，您可以继续使用《孩子画画》。\n\n"
                        + "安装包较大（100MB+），建议保持网络连接。";
                noteText = "下载完成后，系统通知栏会显示下载结果。";
                secondaryText = "关闭";
                primaryText = "继续后台下载";
                accentColor = 0xFF5796D3;
                softColor = 0xFFEAF4FF;
                break;
            case INSTALLED:
                title = "绘画跳舞独立版";
                badgeText = "✓ 已安装";
                bodyText = "独立版已经安装在这台手机上。\n"
                        + "您之前购买的权益继续保留，现在可以直接打开使用。";
                noteText = "以后也可以直接从手机桌面打开独立版。";
                secondaryText = "取消";
                primaryText = "立即打开应用";
                accentColor = 0xFF4FA76F;
                softColor = 0xFFEAF8EF;
                break;
            case NOT_DOWNLOADED:
            default:
                title = "“绘画跳舞”已升级";
                badgeText = "老会员权益保留";
                bodyText = "由于产品业务调整，“绘画跳舞”已经从《孩子画画》中独立出来。\n\n"
                        + "您之前购买的权益仍然保留，可以下载安装独立版继续使用。";
                noteText = "安装包约 100MB+，建议使用 Wi-Fi 下载。下载和安装过程中，请以手机系统的安全提示为准。";
                secondaryText = "稍后再说";
                primaryText = "下载并安装";
                accentColor = 0xFFF09A38;
                softColor = 0xFFFFF4E3;
                break;
        }

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(activity, 24), dpToPx(activity, 22), dpToPx(activity, 24), dpToPx(activity, 20));
        // Vertical gradient from white to a warm off-white behind the rounded card.
        GradientDrawable cardBackground = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFFFF, 0xFFFFFCF7}
        );
        cardBackground.setCornerRadius(dpToPx(activity, 28));
        // The stroke color carries a low alpha byte, which gives a faint border.
        cardBackground.setStroke(dpToPx(activity, 1), 0x18A5845E);
        root.setBackground(cardBackground);

        TextView icon = new TextView(activity);
        icon.setText(state == EntryState.INSTALLED ? "✓" : "🎨");
        icon.setTextSize(state == EntryState.INSTALLED ? 28f : 31f);
        icon.setGravity(Gravity.CENTER);
        GradientDrawable iconBg = new GradientDrawable();
        iconBg.setShape(GradientDrawable.OVAL);
        iconBg.setColor(softColor);
        // withAlpha keeps the accent's RGB and sets alpha to 85; for example, 0xFF4FA76F becomes
        // 0x554FA76F.
        iconBg.setStroke(dpToPx(activity, 1), withAlpha(accentColor, 85));
        icon.setBackground(iconBg);
        icon.setTextColor(accentColor);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                dpToPx(activity, 66),
                dpToPx(activity, 66)
        );
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(icon, iconParams);

        TextView titleView = createLabel(activity, title, 22f, 0xFF443A36, true);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleParams.topMargin = dpToPx(activity, 14);
        root.addView(titleView, titleParams);

        TextView badgeView = createLabel(activity, badgeText, 13.5f, accentColor, true);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setPadding(dpToPx(activity, 13), dpToPx(activity, 6), dpToPx(activity, 13), dpToPx(activity, 6));
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(softColor);
        badgeBg.setCornerRadius(dpToPx(activity, 20));
        badgeView.setBackground(badgeBg);
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        badgeParams.gravity = Gravity.CENTER_HORIZONTAL;
        badgeParams.topMargin = dpToPx(activity, 9);
        root.addView(badgeView, badgeParams);

        TextView body = createLabel(activity, bodyText, 16f, 0xFF625952, false);
        body.setGravity(Gravity.START);
        body.setLineSpacing(dpToPx(activity, 4), 1f);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        bodyParams.topMargin = dpToPx(activity, 18);
        root.addView(body, bodyParams);

        LinearLayout tipRow = new LinearLayout(activity);
        tipRow.setOrientation(LinearLayout.HORIZONTAL);
        tipRow.setGravity(Gravity.CENTER_VERTICAL);
        tipRow.setPadding(dpToPx(activity, 13), dpToPx(activity, 11), dpToPx(activity, 13), dpToPx(activity, 11));
        GradientDrawable tipBg = new GradientDrawable();
        tipBg.setColor(0xFFF8F7F3);
        tipBg.setCornerRadius(dpToPx(activity, 16));
        tipRow.setBackground(tipBg);

        TextView tipIcon = createLabel(activity, "🔒", 18f, 0xFF776D65, false);
        LinearLayout.LayoutParams tipIconParams = new LinearLayout.LayoutParams(
                dpToPx(activity, 30),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tipRow.addView(tipIcon, tipIconParams);

        TextView tipText = createLabel(activity, noteText, 13.5f, 0xFF827870, false);
        tipText.setLineSpacing(dpToPx(activity, 2), 1f);
        // Zero width with weight 1 makes the note fill the rest of the row beside the fixed 30dp
        // icon.
        tipRow.addView(tipText, new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        ));

        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tipParams.topMargin = dpToPx(activity, 15);
        root.addView(tipRow, tipParams);

        LinearLayout buttonRow = new LinearLayout(activity);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.CENTER);

        TextView cancelButton = createButton(activity, secondaryText, false, accentColor, softColor);
        TextView confirmButton = createButton(activity, primaryText, true, accentColor, softColor);

        // The weights 1 and 1.25 split the row's width after margins, giving the confirm button
        // 1.25/2.25, about 56%.
        LinearLayout.LayoutParams leftButtonParams = new LinearLayout.LayoutParams(
                0,
                dpToPx(activity, 52),
                1f
        );
        leftButtonParams.rightMargin = dpToPx(activity, 6);
        LinearLayout.LayoutParams rightButtonParams = new LinearLayout.LayoutParams(
                0,
                dpToPx(activity, 52),
                1.25f
        );
        rightButtonParams.leftMargin = dpToPx(activity, 6);

        buttonRow.addView(cancelButton, leftButtonParams);
        buttonRow.addView(confirmButton, rightButtonParams);
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        buttonRowParams.topMargin = dpToPx(activity, 20);
        root.addView(buttonRow, buttonRowParams);

        cancelButton.setOnClickListener(v -> dialog.dismiss());
        // Captures the state for the lambda; the dialog acts on the state it was built with, not
        // on one re-checked at click time.
        EntryState accentState = state;
        confirmButton.setOnClickListener(v -> {
            dialog.dismiss();
            switch (accentState) {
                case INSTALLED:
                    launchLegacyApp(activity);
                    break;
                case DOWNLOADED:
                    // Re-reads the id at click time, because the prefs may have been cleared while
                    // the dialog was open, for example by onDownloadComplete.
                    long downloadId = getDownloadId(activity);
                    if (downloadId > 0L) {
                        setPendingInstall(activity, true);
                        installDownloadedApk(activity, downloadId, true);
                    } else {
                        clearDownloadState(activity);
                        Toast.makeText(activity, "安装包状态已失效，请重新下载", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case DOWNLOADING:
                    Toast.makeText(activity, "正在后台下载，完成后即可安装", Toast.LENGTH_SHORT).show();
                    break;
                case NOT_DOWNLOADED:
                default:
                    // Starts a new request; startDownload deletes any old file of the same name
                    // first.
                    startDownload(activity);
                    break;
            }
        });

        dialog.setContentView(root);
        // Window settings are changed after show(), once the dialog window exists.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.42f;
            window.setAttributes(lp);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            // Width is the smaller of 520dp and 88% of the screen; example: 1080px wide at density
            // 3 gives min(1560, 950) = 950px.
            window.setLayout(Math.min(dpToPx(activity, 520), Math.round(width * 0.88f)), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    private static TextView createLabel(Context context, String text, float sizeSp, int color, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        // Dropping font padding keeps the dp margins between labels close to the visible text.
        view.setIncludeFontPadding(false);
        if (bold) {
            view.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    /**
     * Primary buttons are filled with the accent color and use white text; secondary ones use the
     * soft fill, an accent stroke at alpha 102 and accent text.
     */
    private static TextView createButton(
            Context context,
            String text,
            boolean primary,
            int accentColor,
            int softColor
    ) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15.5f);
        button.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        button.setFocusable(true);

        GradientDrawable bg = new GradientDrawable();
        if (primary) {
            bg.setColor(accentColor);
            button.setTextColor(0xFFFFFFFF);
        } else {
            bg.setColor(softColor);
            bg.setStroke(dpToPx(context, 1), withAlpha(accentColor, 102));
            button.setTextColor(accentColor);
        }
        bg.setCornerRadius(dpToPx(context, 18));
        button.setBackground(bg);
        // Every branch returns false so the event still reaches the click listener; the listener
        // only adds a press-scale animation.
        button.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.97f).scaleY(0.95f).setDuration(90).start();
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(130).start();
                    return false;
                default:
                    return false;
            }
        });
        return button;
    }

    /**
     * Clamps alpha into 0..255 and replaces the top byte; an input of 300 becomes 255.
     */
    private static int withAlpha(int color, int alpha) {
        int safeAlpha = Math.max(0, Math.min(255, alpha));
        return (safeAlpha << 24) | (color & 0x00FFFFFF);
    }

    private enum EntryState {
        NOT_DOWNLOADED,
        DOWNLOADING,
        DOWNLOADED,
        INSTALLED
    }

    /**
     * Rounds to the nearest pixel; for example, 24dp at density 2.75 gives 66px.
     */
    private static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static boolean isActivityAlive(Activity activity) {
        // Treats finishing or destroyed Activities as unusable for dialogs and activity starts.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static void rememberActivity(Activity activity) {
        // Replaces the reference each time, so only the most recent Activity is reachable from
        // onDownloadComplete.
        activityRef = new WeakReference<Activity>(activity);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static long getDownloadId(Context context) {
        // The -1 default marks "no download", and callers test for values of 0 or less.
        return getPrefs(context).getLong(KEY_DOWNLOAD_ID, -1L);
    }

    private static void saveDownloadId(Context context, long downloadId) {
        // apply() writes asynchronously, but the in-memory prefs show the new value at once to
        // later reads in this process.
        getPrefs(context).edit().putLong(KEY_DOWNLOAD_ID, downloadId).apply();
    }

    /**
     * Both keys go together, so a pending flag never outlives the download it refers to.
     */
    private static void clearDownloadState(Context context) {
        getPrefs(context).edit()
                .remove(KEY_DOWNLOAD_ID)
                .remove(KEY_PENDING_INSTALL)
                .apply();
    }

    private static boolean hasPendingInstall(Context context) {
        return getPrefs(context).getBoolean(KEY_PENDING_INSTALL, false);
    }

    private static void setPendingInstall(Context context, boolean pending) {
        getPrefs(context).edit().putBoolean(KEY_PENDING_INSTALL, pending).apply();
    }

    /**
     * Returns the DownloadManager status column, or -1 when the service is missing, the id is not
     * positive, no row matches, the column is absent or the query throws. The cursor is closed in
     * every path.
     */
    private static int queryDownloadStatus(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null || downloadId <= 0L) {
            return -1;
        }
        Cursor cursor = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            cursor = downloadManager.query(query);
            // An empty cursor, for example after the user removes the download, falls through to
            // -1.
            if (cursor != null && cursor.moveToFirst()) {
                int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (statusIndex >= 0) {
                    return cursor.getInt(statusIndex);
                }
            }
        } catch (Throwable ignored) {
            return -1;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return -1;
    }

    /**
     * Forwards completion broadcasts to onDownloadComplete, which does the id matching and state
     * updates.
     */
    public static final class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores null intents and any action other than download-complete.
            if (intent == null || !DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                return;
            }
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            // Passes the application context, so the flow does not hold on to the receiver's
            // context.
            onDownloadComplete(context.getApplicationContext(), downloadId);
        }
    }
}
