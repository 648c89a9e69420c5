/*
 * Shows a drawing in a preview dialog and shares a screenshot of its artwork area. When the WeChat
 * app is detected, the screenshot goes to WeChat friends or moments; otherwise it goes through the
 * system share sheet. Every public entry point ends in showPreviewDialog, and remote pictures are
 * first loaded as bitmaps by Glide. A share click restyles the QR strip, waits 80 ms, then
 * captures and downscales the artwork view on the main thread. Encoding runs on a background
 * executor, and a main-thread after-runnable then recycles bitmaps and restores the strip. The
 * static pendingStarAnim flag is read by an app-wide lifecycle callback that plays a 60-second
 * star overlay when the owning activity resumes while the dialog is open.
 */
package fennelor.kidspaint.share;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renriren.track.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.common.HealthSignInStarAnimView;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.WindowUtils;

/**
 * 统一作品预览 + 分享组件
 *
 * <p>分享流程：
 * <ol>
 *   <li>用户点击分享 -> 临时调整二维码区域样式 -> 截图</li>
 *   <li>微信分享，或保存缓存文件 -> 系统分享</li>
 *   <li>恢复样式</li>
 * </ol>
 *
 * <p>星星动画：{@link #pendingStarAnim} 为 true 时，分享面板所在 Activity 回到前台会显示“飞星”动画。</p>
 */
public class ShareHelper {

    public static final int SHARE_REQUEST_CODE = 0x7311;
    public static final int SHARE_RESULT_CODE  = 0x7312;

    /**
     * 为 true 时，分享面板所在 Activity 在 onResume 时显示星星，并将其置回 false。
     * 点击微信渠道分享时会先置为 false。
     */
    public static volatile boolean pendingStarAnim = false;

    /**
     * Every method has an empty default, so callers override only the events they need. In this
     * class onConfirm always receives an empty string, onSave fires from the colorPic button, and
     * onFailed fires only when a remote picture fails to load.
     */
    public interface ShareCallback {
        default void onSave() {}
        default void onConfirm(@NonNull String username) {}
        default void onCancel() {}
        default void onFailed(@NonNull String error) {}
    }

    /**
     * 基础预览
     */
    public static void showPreview(@NonNull Activity activity,
                                   @NonNull Bitmap bitmap,
                                   @Nullable ShareCallback callback,
                                   @Nullable Handler backgroundHandler) {
        // Plain preview with no colorPic button, no confirm button and no id label.
        showPreviewWithOptions(activity, bitmap, false, false, null, callback, backgroundHandler);
    }

    /**
     * 普通流程入口
     *
     * @param showColorPic true => 显示 colorPic 按钮
     */
    public static void showPreviewWithFlag(@NonNull Activity activity,
                                           @NonNull Bitmap bitmap,
                                           boolean showColorPic,
                                           @Nullable ShareCallback callback,
                                           @Nullable Handler backgroundHandler) {
        // Same as showPreview, except the colorPic button is shown when showColorPic is true.
        showPreviewWithOptions(activity, bitmap, showColorPic, false, null, callback, backgroundHandler);
    }

    /**
     * Forwards every argument to showPreviewDialog, with subtitle fixed to null.
     */
    public static void showPreviewWithTitle(@NonNull Activity activity,
                                            @NonNull Bitmap bitmap,
                                            boolean showColorPic,
                                            boolean showConfirmOrRandomButton,
                                            @Nullable String title,
                                            @Nullable String userId,
                                            @Nullable ShareCallback callback,
                                            @Nullable Handler backgroundHandler) {
        // The title is passed through and userId still controls the id label under the picture.
        showPreviewDialog(activity, bitmap, showColorPic, showConfirmOrRandomButton, title, null, userId, callback, backgroundHandler);
    }

    public static void showPreviewWithOptions(@NonNull Activity activity,
                                              @NonNull Bitmap bitmap,
                                              boolean showColorPic,
                                              boolean showConfirmOrRandomButton,
                                              @Nullable String userId,
                                              @Nullable ShareCallback callback,
                                              @Nullable Handler backgroundHandler) {
        // Neither title nor subtitle is set on this path, so the dialog shows only the picture,
        // the buttons and the optional id label.
        showPreviewDialog(activity, bitmap, showColorPic, showConfirmOrRandomButton, null, null, userId, callback, backgroundHandler);
    }

    public static void showRemotePreview(@NonNull Activity activity,
                                         @NonNull String url,
                                         @Nullable String title,
                                         @Nullable String subtitle,
                                         @Nullable String userId,
                                         @Nullable ShareCallback callback,
                                         @Nullable Handler backgroundHandler) {
        // title and subtitle are not forwarded. userId fills the slot that
        // loadAndShowRemotePreview calls title, and that method passes it on as the id label, so
        // the label still reads userId followed by 号.
        loadAndShowRemotePreview(activity, url, userId, callback, backgroundHandler);
    }

    /**
     * Loads the url as a bitmap with Glide and opens the preview once it arrives. The parameter
     * named title is what the dialog finally shows as its id label.
     */
    public static void loadAndShowRemotePreview(@NonNull Activity activity,
                                                @NonNull String url,
                                                @Nullable String title,
                                                @Nullable ShareCallback callback,
                                                @Nullable Handler backgroundHandler) {
        // An empty or null url only shows a toast; the callback is not told, unlike the
        // load-failure path below.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "图片地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Glide.with(activity) ties the request to the activity lifecycle, so a load still running
        // when the activity is destroyed is cleared rather than delivered.
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // A dialog cannot be attached to a finishing or destroyed activity, so a
                        // late result is dropped here without notifying the callback.
                        if (activity.isFinishing()) return;
                        if (activity.isDestroyed()) return;
                        // The loaded bitmap is passed into the dialog's ImageView, and the value
                        // named title becomes the userId argument that drives the id label.
                        showPreviewWithOptions(activity, resource, false, false, title, callback, backgroundHandler);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // no-op
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The failure is reported twice: a toast for the user and onFailed for the
                        // caller, when a callback is given.
                        Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show();
                        if (callback != null) callback.onFailed("image load failed");
                    }
                });
    }

    /**
     * 核心：dialog_artwork_preview 预览 + 分享按钮 + 二维码区域
     */
    public static void showPreviewDialog(@NonNull Activity activity,
                                         @NonNull Bitmap bitmap,
                                         boolean showColorPic,
                                         boolean showConfirmOrRandomButton,
                                         @Nullable String title,
                                         @Nullable String subtitle,
                                         @Nullable String userId,
                                         @Nullable ShareCallback callback,
                                         @Nullable Handler backgroundHandler) {

        // The dialog is cancelable by back press and outside touch. Those paths only dismiss it,
        // so onCancel is called only from the cancel button.
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_artwork_preview);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // --- 查找 View（均可能为 null） ---
        ViewGroup rootView = dialog.findViewById(R.id.rootView);
        // findViewById may return null for any of these, and every later use is guarded, so a
        // layout without one of the ids still opens.
        View mainLayout = dialog.findViewById(R.id.mainLayout);
        ImageView ivArtwork = dialog.findViewById(R.id.imageView);
        View tipBottomLayout = dialog.findViewById(R.id.tipBottomLayout);
        View colorPicBtn = dialog.findViewById(R.id.colorPic);
        View confirmBtn = dialog.findViewById(R.id.confirm);
        TextView tvArtworkId = dialog.findViewById(R.id.tvArtworkId);
        View artworkAreaRoot = dialog.findViewById(R.id.artworkArea);

        // 屏幕信息
        int pxHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int pxWidth = activity.getResources().getDisplayMetrics().widthPixels;

        int minSide = Math.min(pxWidth, pxHeight);
        int maxSide = Math.max(pxWidth, pxHeight);
        boolean isLandscape = pxWidth > pxHeight;
        // A smallest width of 600 dp or more counts as a tablet here. The same test is repeated
        // for the window width and for the QR size during capture.
        boolean isTablet = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;

        // 调整预览区高度
        if (mainLayout != null) {
            ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
            int minDp = isTablet ? 420 : 300;
            int maxDp = isTablet ? 560 : 420;

            int targetHeight;
            if (isLandscape) {
                // The height is a fraction of screen height: 56% or 50% in landscape, 52% or 48%
                // in portrait. It is then clamped to a dp range.
                targetHeight = (int) (pxHeight * (isTablet ? 0.56f : 0.50f));
            } else {
                targetHeight = (int) (pxHeight * (isTablet ? 0.52f : 0.48f));
            }

            // Clamp to [minDp, maxDp]. For example, a phone at 2340 px tall in portrait with
            // density 2.75 gives 2340 × 0.48 = 1123 px, which lies between 300 dp (825 px) and 420
            // dp (1155 px), so it stays. The same phone in landscape gives 1080 × 0.50 = 540 px,
            // which is raised to 825 px.
            targetHeight = Math.max(dpToPx(activity, minDp), Math.min(targetHeight, dpToPx(activity, maxDp)));

            params.height = targetHeight;
            mainLayout.setLayoutParams(params);
        }

        if (ivArtwork != null) {
            // FIT_CENTER scales the whole picture into the resized area without cropping, whatever
            // its aspect ratio.
            ivArtwork.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivArtwork.setImageBitmap(bitmap);
        }

        // The QR strip is forced visible because it is part of the captured image.
        // styleViewForCapture sets it visible again just before each capture.
        if (tipBottomLayout != null) tipBottomLayout.setVisibility(View.VISIBLE);

        if (confirmBtn != null) {
            confirmBtn.setVisibility(showConfirmOrRandomButton ? View.VISIBLE : View.GONE);
        }
        if (colorPicBtn != null) {
            colorPicBtn.setVisibility(showColorPic ? View.VISIBLE : View.GONE);
        }

        // A null or empty userId hides the label. Otherwise the label shows the id with the 号
        // suffix, for example "123" becomes "123号".
        if (tvArtworkId != null) {
            if (TextUtils.isEmpty(userId)) {
                tvArtworkId.setVisibility(View.GONE);
            } else {
                tvArtworkId.setVisibility(View.VISIBLE);
                tvArtworkId.setText(userId + "号");
            }
        }

        // 绑定点击事件
        View cancelBtn = dialog.findViewById(R.id.cancel);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new ClickEffectListener(activity) {
                @Override
                public void onEffectClick(@NonNull View view) {
                    // Each button handler dismisses first and then notifies. Dismissing also
                    // removes the lifecycle callback through the dismiss listener set below.
                    dialog.dismiss();
                    if (callback != null) callback.onCancel();
                }
            });
        }

        // The confirm listener is attached only when the button is shown, and the same holds for
        // colorPic below.
        if (showConfirmOrRandomButton && confirmBtn != null) {
            confirmBtn.setOnClickListener(new ClickEffectListener(activity) {
                @Override
                public void onEffectClick(@NonNull View view) {
                    dialog.dismiss();
                    if (callback != null) callback.onConfirm("");
                }
            });
        }

        if (showColorPic && colorPicBtn != null) {
            colorPicBtn.setOnClickListener(new ClickEffectListener(activity) {
                @Override
                public void onEffectClick(@NonNull View view) {
                    dialog.dismiss();
                    if (callback != null) callback.onSave();
                }
            });
        }

        // 微信分享逻辑
        IWXAPI api = WXAPIFactory.createWXAPI(KidsApplication.Companion.getContext(), wxAppId, true);
        // A fresh API instance is created and registered each time a dialog opens;
        // shareBitmapToWeChat creates its own again when sharing.
        api.registerApp(wxAppId);

        View shareFriend = dialog.findViewById(R.id.tweixin);
        View shareMoments = dialog.findViewById(R.id.tpengyouquan);
        View systemShare = dialog.findViewById(R.id.tsystemshare);

        // Any throwable from the install check leaves canWechat false, which falls back to the
        // system share button.
        boolean canWechat = false;
        try {
            canWechat = api.isWXAppInstalled();
        } catch (Throwable ignore) {
        }

        // Exactly one route is offered: the two WeChat buttons when WeChat is installed, otherwise
        // only the system share button. The hidden buttons also lose their listeners.
        if (canWechat) {
            if (shareFriend != null) {
                shareFriend.setVisibility(View.VISIBLE);
                shareFriend.setOnClickListener(new ClickEffectListener(activity) {
                    @Override
                    public void onEffectClick(@NonNull View view) {
                        // The star flag is cleared before a WeChat share starts, so a resume
                        // caused by returning from WeChat does not play the stars unless the flag
                        // is set again afterwards. Within this class the flag is only ever
                        // cleared.
                        pendingStarAnim = false;
                        Tracker.track("0003", "分享裂变", "微信朋友");
                        // artworkAreaRoot is the view that gets captured, and tipBottomLayout is
                        // the QR strip restyled around the capture. The scene selects a friend
                        // chat here, or moments in the handler below.
                        shareViewToWeChat(activity, dialog, artworkAreaRoot, tipBottomLayout, SendMessageToWX.Req.WXSceneSession);
                    }
                });
            }
            if (shareMoments != null) {
                shareMoments.setVisibility(View.VISIBLE);
                shareMoments.setOnClickListener(new ClickEffectListener(activity) {
                    @Override
                    public void onEffectClick(@NonNull View view) {
                        pendingStarAnim = false;
                        Tracker.track("0003", "分享裂变", "朋友圈");
                        shareViewToWeChat(activity, dialog, artworkAreaRoot, tipBottomLayout, SendMessageToWX.Req.WXSceneTimeline);
                    }
                });
            }
            if (systemShare != null) {
                systemShare.setVisibility(View.GONE);
                systemShare.setOnClickListener(null);
            }
        } else {
            if (shareFriend != null) {
                shareFriend.setVisibility(View.GONE);
                shareFriend.setOnClickListener(null);
            }
            if (shareMoments != null) {
                shareMoments.setVisibility(View.GONE);
                shareMoments.setOnClickListener(null);
            }
            if (systemShare != null) {
                systemShare.setVisibility(View.VISIBLE);
                systemShare.setOnClickListener(new ClickEffectListener(activity) {
                    @Override
                    public void onEffectClick(@NonNull View view) {
                        Tracker.track("0003", "分享裂变", "系统分享");
                        // The system route does not touch pendingStarAnim, unlike the WeChat
                        // buttons.
                        shareViewToSystem(activity, artworkAreaRoot, tipBottomLayout);
                    }
                });
            }
        }

        // 生命周期监听：分享面板所在 Activity 回到前台且有待显示标记时播放星星
        final boolean[] starAlreadyShown = {false};
        Application app = activity.getApplication();
        // The app-wide callback keeps only a weak reference, so it alone does not keep the
        // activity alive if the dialog is never dismissed.
        final WeakReference<Activity> wr = new WeakReference<>(activity);
        // Registered on the Application, so it sees every activity's events; the checks in
        // onActivityResumed narrow them to the owning one.
        Application.ActivityLifecycleCallbacks cb = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(@NonNull Activity a) {
                Activity owner = wr.get();
                if (owner == null) return;
                if (a != owner) return; // 关键：只在分享面板所在 Activity 出星星
                // A resume while the dialog is closed does nothing and leaves pendingStarAnim
                // untouched for a later check.
                if (!dialog.isShowing()) return;
                if (rootView == null) return; // 基本保护
                // The one-element array lets the lambdas change the flag. It stops a second
                // overlay from stacking while one is still running during its 60 s.
                if (pendingStarAnim && !starAlreadyShown[0]) {
                    starAlreadyShown[0] = true;
                    pendingStarAnim = false; // 消费标记
                    // 60_000 ms is 60 seconds. onFinish clears both flags so a later resume can
                    // show stars again.
                    showStarAnimation(owner, dialog, 60_000L, () -> {
                        starAlreadyShown[0] = false;
                        pendingStarAnim = false;
                    });
                }
            }

            @Override public void onActivityCreated(@NonNull Activity a, Bundle b) {}
            @Override public void onActivityStarted(@NonNull Activity a) {}
            @Override public void onActivityPaused(@NonNull Activity a) {}
            @Override public void onActivityStopped(@NonNull Activity a) {}
            @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {}
            // Also removes itself when the owning activity is destroyed without the dialog being
            // dismissed first.
            @Override public void onActivityDestroyed(@NonNull Activity a) {
                if (a == wr.get()) a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        };
        // The callback is registered app-wide before show(). It is removed on dismiss, which also
        // fires after cancel by back press or an outside touch, or when the owning activity is
        // destroyed. Another setOnDismissListener call would replace this one.
        app.registerActivityLifecycleCallbacks(cb);
        // The dismiss listener unregisters through the activity's Application, which is the same
        // object the callback was registered on above.
        dialog.setOnDismissListener(d -> unregisterLifecycleCallbacks(activity, cb, d));

        // The 开始 tracking event fires once per opened dialog, after show().
        dialog.show();
        Tracker.track("0003", "分享裂变", "开始");

        // 窗口属性
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams wmlp = window.getAttributes();
            // Repeats the 600 dp tablet test from above.
            boolean isTablet2 = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
            int maxCap = activity.getResources().getDimensionPixelSize(R.dimen.artwork_preview_dialog_max_width);
            int minFloor = activity.getResources().getDimensionPixelSize(R.dimen.artwork_preview_dialog_width);
            int target = (int) (pxWidth * (isTablet2 ? 0.62f : 0.88f));
            // The width is 62% (tablet) or 88% (phone) of screen width, capped by the max dimen
            // and then raised to the min dimen. Because the floor is applied last, it wins if it
            // exceeds the cap. For example, a 1080 px wide phone targets 950 px before clamping.
            wmlp.width = Math.max(Math.min(target, maxCap), minFloor);
            wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.CENTER;
            wmlp.dimAmount = 0.45f;
            window.setAttributes(wmlp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // Called after the manual attributes, so anything it sets on the window is applied last.
        WindowUtils.setupDialogWindow(dialog.getWindow());
    }

    /* ======================= 核心分享流程（微信 / 系统） ======================= */

    private static void shareViewToSystem(@NonNull Activity activity,
                                          @Nullable View root,
                                          @Nullable View tipBottomLayoutToRestore) {
        // Without a capture root nothing is restyled, so no restore is needed.
        if (root == null) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // state is null when there is no QR strip; restoreViewState then does nothing.
        ViewState state = styleViewForCapture(activity, tipBottomLayoutToRestore);

        // The 80 ms delay lets the restyled QR strip go through layout and draw before the view is
        // captured on the main thread.
        root.postDelayed(() -> {
            Bitmap bmp = null;
            try {
                bmp = captureView(root);
                // The long edge is capped at 2400 px. scaleBitmap recycles the full-size capture
                // when it creates a smaller copy, so only the returned bitmap stays valid.
                bmp = scaleBitmap(bmp, 2400);

                final Bitmap finalBmp = bmp;
                // 缩放成功后由分享流程负责回收
                bmp = null;
                shareBitmapToSystem(activity, finalBmp, () ->
                        recycleAndRestoreAfterSystemShare(finalBmp, activity, tipBottomLayoutToRestore, state));
            } catch (Throwable t) {
                recycleBitmap(bmp);
                restoreViewState(activity, tipBottomLayoutToRestore, state);
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }, 80);
    }

    private static void shareViewToWeChat(@NonNull Activity activity,
                                          @NonNull Dialog dialog,
                                          @Nullable View root,
                                          @Nullable View tipBottomLayoutToRestore,
                                          int scene) {
        if (root == null) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ViewState state = styleViewForCapture(activity, tipBottomLayoutToRestore);

        root.postDelayed(() -> {
            Bitmap bmp = null;
            try {
                // Same capture steps as the system route; only the final hand-off differs, using
                // the chosen WeChat scene.
                bmp = captureView(root);
                bmp = scaleBitmap(bmp, 2400);

                final Bitmap finalBmp = bmp;
                // 缩放成功后由分享流程负责回收
                bmp = null;
                shareBitmapToWeChat(activity, finalBmp, scene, () ->
                        recycleAndRestoreAfterWeChatShare(finalBmp, activity, tipBottomLayoutToRestore, state));
            } catch (Throwable t) {
                recycleBitmap(bmp);
                restoreViewState(activity, tipBottomLayoutToRestore, state);
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }, 80);
    }

    private static void shareBitmapToSystem(@NonNull Activity activity,
                                            @NonNull Bitmap bmp,
                                            @Nullable Runnable after) {
        // Encoding and the file write run on the background executor. Every outcome posts the
        // after-runnable to the main thread, because it restores views.
        BaseSingleton.instance.get().background().execute(() -> {
            try {
                // The timestamped name gives each share its own PNG in cache/share_images; this
                // class never deletes these files.
                File file = saveBitmapToCache(activity, bmp, "system_share_" + System.currentTimeMillis() + ".png");
                if (file == null || !file.exists()) {
                    BaseSingleton.instance.get().mainThread().execute(() -> {
                        Toast.makeText(activity, "生成分享图片失败", Toast.LENGTH_SHORT).show();
                        if (after != null) after.run();
                    });
                    return;
                }

                // getFileUri prefers a FileProvider content Uri and falls back to a file Uri.
                Uri uri = getFileUri(activity, file);

                BaseSingleton.instance.get().mainThread().execute(() -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/png");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // The read grant lets the app chosen in the sheet open the content Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        activity.startActivity(Intent.createChooser(intent, "分享作品"));
                    } catch (Throwable t) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    } finally {
                        // finally runs the after-runnable whether or not startActivity throws, so
                        // the bitmap is recycled and the strip restored in both cases.
                        if (after != null) after.run();
                    }
                });
            } catch (Throwable t) {
                BaseSingleton.instance.get().mainThread().execute(() -> {
                    Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    if (after != null) after.run();
                });
            }
        });
    }

    /**
     * Checks the install again at share time, encodes the full image and a thumbnail in the
     * background, then sends on the main thread.
     */
    private static void shareBitmapToWeChat(@NonNull Activity activity,
                                            @NonNull Bitmap bmp,
                                            int scene,
                                            @Nullable Runnable after) {
        IWXAPI api = WXAPIFactory.createWXAPI(KidsApplication.Companion.getContext(), wxAppId, true);
        api.registerApp(wxAppId);
        // This early exit runs the after-runnable directly on the calling thread, which is the
        // main thread from the delayed capture task.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
            if (after != null) after.run();
            return;
        }

        BaseSingleton.instance.get().background().execute(() -> {
            byte[] data = null;
            Bitmap thumb = null;
            try {
                data = compressForWeChat(bmp);
                // A null or empty result from compressForWeChat ends the share with a toast and
                // the after-runnable.
                if (data == null || data.length == 0) {
                    BaseSingleton.instance.get().mainThread().execute(() -> {
                        Toast.makeText(activity, "生成分享图片失败", Toast.LENGTH_SHORT).show();
                        if (after != null) after.run();
                    });
                    return;
                }

                WXImageObject imgObj = new WXImageObject();
                imgObj.imageData = data;

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // Thumbnail with a long edge of 240 px, for example 2400×1200 becomes 240×120.
                // Smaller sources are halved instead, as scaleThumbnail shows.
                thumb = scaleThumbnail(bmp, 240);
                msg.thumbData = KidsPaintUtils.compressBitmapToData(thumb);

                // Ownership of the thumbnail passes to sendWeChatRequest, which recycles it in its
                // finally block.
                final Bitmap finalBmp = thumb;
                BaseSingleton.instance.get().mainThread().execute(() ->
                        sendWeChatRequest(msg, scene, api, activity, finalBmp, after));
            } catch (Throwable t) {
                // On failure the thumbnail is recycled here, because it never reached
                // sendWeChatRequest.
                recycleBitmap(thumb);
                BaseSingleton.instance.get().mainThread().execute(() -> {
                    Toast.makeText(activity, "微信分享异常", Toast.LENGTH_SHORT).show();
                    if (after != null) after.run();
                });
            }
        });
    }

    /**
     * Runs on the main thread. A false result from sendReq shows a toast, and cleanup runs either
     * way.
     */
    private static void sendWeChatRequest(WXMediaMessage msg,
                                          int scene,
                                          IWXAPI api,
                                          Activity activity,
                                          Bitmap toRecycle,
                                          @Nullable Runnable after) {
        try {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is the prefix img plus the current milliseconds.
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            boolean ok = api.sendReq(req);
            if (!ok) Toast.makeText(activity, "微信分享失败", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            Toast.makeText(activity, "微信分享异常", Toast.LENGTH_SHORT).show();
        } finally {
            // Recycling the thumbnail after sendReq returns assumes the message already holds its
            // compressed bytes in thumbData.
            recycleBitmap(toRecycle);
            if (after != null) after.run();
        }
    }

    /* ======================= 截图用临时样式 ======================= */

    private static class ViewState {
        /**
         * Alpha and padding of the QR strip. The image fields stay zero when the strip has no
         * qrImg, and restore treats zero sizes as use the default dimension.
         */
        float alpha;
        int paddingLeft, paddingTop, paddingRight, paddingBottom;

        int imageWidth, imageHeight;
        int imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom;
        float imageAlpha;
    }

    /**
     * 截图前临时调整二维码区域样式（背景、7dp 内边距、二维码尺寸与 2dp 内边距），
     * 并保存原状态以便之后恢复。
     */
    private static ViewState styleViewForCapture(@NonNull Activity activity, @Nullable View tipBottomLayout) {
        // null means there is nothing to restore; the callers pass it on unchanged.
        if (tipBottomLayout == null) return null;

        ViewState s = new ViewState();
        // A throwable part-way through is swallowed, so the returned state may hold only the
        // fields captured before the failure.
        try {
            s.alpha = tipBottomLayout.getAlpha();
            s.paddingLeft = tipBottomLayout.getPaddingLeft();
            s.paddingTop = tipBottomLayout.getPaddingTop();
            s.paddingRight = tipBottomLayout.getPaddingRight();
            s.paddingBottom = tipBottomLayout.getPaddingBottom();

            tipBottomLayout.setVisibility(View.VISIBLE);
            tipBottomLayout.setAlpha(1f);
            // The original background is not saved; restoreViewState always sets the floating QR
            // background instead.
            tipBottomLayout.setBackgroundResource(R.drawable.bg_artwork_preview_qr_share);

            // For example, 7 dp at density 3.0 is 21 px on every side.
            int pad = dpToPx(activity, 7);
            tipBottomLayout.setPadding(pad, pad, pad, pad);

            ImageView qrImg = tipBottomLayout.findViewById(R.id.qrImg);
            if (qrImg != null) {
                ViewGroup.LayoutParams lp = qrImg.getLayoutParams();

                // lp.width and lp.height may be negative constants such as WRAP_CONTENT (-2);
                // restore replaces non-positive values with the default QR size dimension.
                s.imageWidth = lp.width;
                s.imageHeight = lp.height;
                s.imagePaddingLeft = qrImg.getPaddingLeft();
                s.imagePaddingTop = qrImg.getPaddingTop();
                s.imagePaddingRight = qrImg.getPaddingRight();
                s.imagePaddingBottom = qrImg.getPaddingBottom();
                s.imageAlpha = qrImg.getAlpha();

                boolean isTablet = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;

                // The QR image is captured at 64 dp on tablets and 52 dp on phones, on a white
                // background with 2 dp padding.
                int size = isTablet ? dpToPx(activity, 64) : dpToPx(activity, 52);
                lp.width = size;
                lp.height = size;
                qrImg.setLayoutParams(lp);

                qrImg.setAlpha(1.0f);
                qrImg.setBackgroundColor(Color.WHITE);

                int p = dpToPx(activity, 2);
                qrImg.setPadding(p, p, p, p);
                qrImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            // requestLayout only schedules a pass, which is why the callers wait 80 ms before
            // capturing.
            tipBottomLayout.requestLayout();
            tipBottomLayout.invalidate();
        } catch (Throwable ignore) {}

        return s;
    }

    private static void restoreViewState(@NonNull Activity activity,
                                         @Nullable View tipBottomLayout,
                                         @Nullable ViewState s) {
        if (tipBottomLayout == null || s == null) return;
        try {
            float ta = s.alpha;
            // A saved alpha of 0 or less comes back as 0.82, so a strip that was fully transparent
            // ends up partly visible after a share.
            if (ta <= 0f) ta = 0.82f;
            tipBottomLayout.setAlpha(ta);

            tipBottomLayout.setBackgroundResource(R.drawable.bg_artwork_preview_qr_float);

            tipBottomLayout.setPadding(s.paddingLeft, s.paddingTop, s.paddingRight, s.paddingBottom);

            ImageView qrImg = tipBottomLayout.findViewById(R.id.qrImg);
            if (qrImg != null) {
                ViewGroup.LayoutParams lp = qrImg.getLayoutParams();

                int defaultSize = activity.getResources().getDimensionPixelSize(R.dimen.artwork_preview_qr_size);
                // For example, a saved width of -2 (WRAP_CONTENT) becomes the
                // artwork_preview_qr_size dimension.
                lp.width = (s.imageWidth > 0) ? s.imageWidth : defaultSize;
                lp.height = (s.imageHeight > 0) ? s.imageHeight : defaultSize;

                qrImg.setLayoutParams(lp);

                qrImg.setPadding(s.imagePaddingLeft, s.imagePaddingTop, s.imagePaddingRight, s.imagePaddingBottom);
                // The white background is set again rather than restored, since its earlier value
                // was never saved.
                qrImg.setBackgroundColor(Color.WHITE);

                float ia = s.imageAlpha;
                // A saved image alpha of 0 or less becomes fully opaque.
                if (ia <= 0f) ia = 1f;
                qrImg.setAlpha(ia);

                qrImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            tipBottomLayout.requestLayout();
            tipBottomLayout.invalidate();
        } catch (Throwable ignore) {}
    }

    private static void recycleAndRestoreAfterSystemShare(Bitmap bmp,
                                                          Activity activity,
                                                          View tipBottomLayout,
                                                          ViewState s) {
        // Must run on the main thread because restoreViewState changes views. Recycling comes
        // first, as the shared image is no longer needed.
        recycleBitmap(bmp);
        restoreViewState(activity, tipBottomLayout, s);
    }

    private static void recycleAndRestoreAfterWeChatShare(Bitmap bmp,
                                                         Activity activity,
                                                         View tipBottomLayout,
                                                         ViewState s) {
        // Same two steps as the system-share variant: recycle the captured image, then restore the
        // QR strip.
        recycleBitmap(bmp);
        restoreViewState(activity, tipBottomLayout, s);
    }

    /* ======================= 飞星动画 ======================= */

    private static void showStarAnimation(@NonNull Activity activity,
                                          @NonNull Dialog dialog,
                                          long durationMs,
                                          @NonNull Runnable onFinish) {
        // Each early return still runs onFinish, so the lifecycle callback's flags are always
        // reset.
        if (activity.isFinishing()) {
            onFinish.run();
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            onFinish.run();
            return;
        }

        View decorView = window.getDecorView();
        if (!(decorView instanceof ViewGroup)) {
            onFinish.run();
            return;
        }
        // The overlay goes into the dialog's decor view, so it covers the dialog and not the
        // activity behind it.
        ViewGroup container = (ViewGroup) decorView;

        HealthSignInStarAnimView starAnimView = new HealthSignInStarAnimView(activity);
        starAnimView.setClickable(false);
        starAnimView.setFocusable(false);
        starAnimView.setAlpha(1f);

        starAnimView.bringToFront();
        // MATCH_PARENT fills the decor view. Being the last child added, it is drawn above the
        // dialog content; the bringToFront calls only reinforce that order.
        container.addView(starAnimView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        starAnimView.bringToFront();
        container.bringChildToFront(starAnimView);

        // The main-thread handler stops and removes the overlay after durationMs. Each step is
        // guarded so a detached view cannot block onFinish.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try { starAnimView.stopAnimation(); } catch (Throwable ignore) {}
            try { container.removeView(starAnimView); } catch (Throwable ignore) {}
            onFinish.run();
        }, durationMs);
    }

    /* ======================= 文件保存 / FileProvider Uri ======================= */

    private static Uri getFileUri(@NonNull Activity activity, @NonNull File file) {
        try {
            // The authority is the package name plus .fileprovider and has to match a provider
            // declared for this app. If the call throws, a plain file Uri is returned.
            return FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    file);
        } catch (Throwable t) {
            return Uri.fromFile(file);
        }
    }

    @Nullable
    private static File saveBitmapToCache(@NonNull Activity activity,
                                          @NonNull Bitmap src,
                                          @NonNull String fileName) throws IOException {
        File dir = new File(activity.getCacheDir(), "share_images");
        // The mkdirs result is not checked; a failure surfaces as an IOException from
        // FileOutputStream, which propagates to the caller.
        if (!dir.exists()) dir.mkdirs();
        File out = new File(dir, fileName);

        Bitmap safeBmp = null;
        FileOutputStream fos = null;
        try {
            // Drawing onto a white ARGB_8888 canvas turns transparent pixels white in the saved
            // PNG.
            safeBmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(safeBmp);
            c.drawColor(Color.WHITE);
            c.drawBitmap(src, 0, 0, null);

            fos = new FileOutputStream(out);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            safeBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (Exception ignore) {}
            }
            // The white copy is always recycled, because only the file on disk is needed after
            // this.
            if (safeBmp != null && safeBmp != src && !safeBmp.isRecycled()) {
                safeBmp.recycle();
            }
        }
        return out;
    }

    /* ======================= 图片处理 / 压缩 ======================= */

    private static int dpToPx(@NonNull Activity a, float dp) {
        DisplayMetrics dm = a.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel, for example 7 dp × 2.75 = 19.25, which gives 19 px.
        return Math.round(dp * dm.density);
    }

    private static Bitmap captureView(@NonNull View v) {
        // Bitmap.createBitmap rejects zero sizes, so a view that has not been laid out is captured
        // as a 1×1 bitmap.
        int w = Math.max(1, v.getWidth());
        int h = Math.max(1, v.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // draw renders the view and all its children as currently laid out, including the restyled
        // QR strip.
        v.draw(c);
        return bmp;
    }

    private static void recycleBitmap(@Nullable Bitmap b) {
        if (b != null && !b.isRecycled()) b.recycle();
    }

    @Nullable
    private static Bitmap scaleBitmapSafely(@NonNull Bitmap src, int maxSide) {
        try {
            int w = src.getWidth();
            int h = src.getHeight();
            if (w <= 0 || h <= 0) return null;
            int max = Math.max(w, h);
            if (max <= maxSide) return src;
            // For example, 3000×2000 with maxSide 2200 gives k ≈ 0.733 and a 2200×1467 result.
            float k = (maxSide * 1.0f) / max;
            int nw = Math.max(1, Math.round(w * k));
            int nh = Math.max(1, Math.round(h * k));
            return Bitmap.createScaledBitmap(src, nw, nh, true);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Unlike scaleBitmapSafely, this recycles src whenever it returns a new bitmap, so the
     * caller's old reference must not be used again.
     */
    private static Bitmap scaleBitmap(@NonNull Bitmap src, int longEdge) {
        int w = src.getWidth(), h = src.getHeight();
        int max = Math.max(w, h);
        if (max <= longEdge) return src;
        // For example, 3000×1500 with longEdge 2400 gives k = 0.8 and a 2400×1200 result.
        float k = (longEdge * 1.0f) / max;
        int newW = Math.max(1, Math.round(w * k));
        int newH = Math.max(1, Math.round(h * k));
        Bitmap out = Bitmap.createScaledBitmap(src, newW, newH, true);
        if (out != src) recycleBitmap(src);
        return out;
    }

    private static void shareImage(@NonNull Activity activity, @NonNull Bitmap bmp) {
        shareBitmapToSystem(activity, bmp, null);
    }

    @Nullable
    private static byte[] compressForWeChat(@NonNull Bitmap src) {
        // 8 × 1024 × 1024 = 8,388,608 bytes, the ceiling checked for every PNG and JPEG attempt
        // before the final fallback.
        final int MAX_BYTES = 8 * 1024 * 1024;
        ByteArrayOutputStream bao = null;
        Bitmap normalized = null;
        try {
            // 归一化为白底不透明画布。
            normalized = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas nc = new Canvas(normalized);
            nc.drawColor(Color.WHITE);
            nc.drawBitmap(src, 0, 0, null);

            // 优先使用 PNG 无损。
            bao = new ByteArrayOutputStream();
            normalized.compress(Bitmap.CompressFormat.PNG, 100, bao);
            if (bao.size() > 0 && bao.size() <= MAX_BYTES) {
                return bao.toByteArray();
            }

            // PNG 超限再尝试高质量 JPEG。
            for (int q = 96; q >= 82; q -= 4) {
                bao.reset();
                normalized.compress(Bitmap.CompressFormat.JPEG, q, bao);
                if (bao.size() > 0 && bao.size() <= MAX_BYTES) {
                    return bao.toByteArray();
                }
            }

            // JPEG 仍超限则按像素降级，每一档都从归一化图缩放。
            int[] edges = new int[]{2200, 1900, 1600};
            Bitmap scaled = normalized;
            for (int edge : edges) {
                Bitmap next = scaleBitmapSafely(normalized, edge);
                // On a null result the loop stops and scaled keeps the last usable bitmap for the
                // fallback.
                if (next == null) break;
                // The previous scaled copy is recycled only when it is a separate bitmap;
                // normalized itself is recycled in finally.
                if (scaled != normalized && scaled != next && !scaled.isRecycled()) {
                    scaled.recycle();
                }
                scaled = next;

                // Quality 94, 90, 86 and 82 at each of the long edges 2200, 1900 and 1600.
                for (int q = 94; q >= 82; q -= 4) {
                    bao.reset();
                    scaled.compress(Bitmap.CompressFormat.JPEG, q, bao);
                    if (bao.size() > 0 && bao.size() <= MAX_BYTES) {
                        return bao.toByteArray();
                    }
                }
            }

            // 兜底：JPEG 80，不再检查大小上限。
            if (!scaled.isRecycled()) {
                bao.reset();
                scaled.compress(Bitmap.CompressFormat.JPEG, 80, bao);
                if (bao.size() > 0) {
                    return bao.toByteArray();
                }
            }
            return null;
        } catch (Throwable t) {
            return null;
        } finally {
            if (bao != null) {
                try { bao.close(); } catch (Throwable ignore) {}
            }
            // normalized is always a new bitmap, so it is recycled here on every path, including
            // early returns.
            if (normalized != null && normalized != src && !normalized.isRecycled()) {
                normalized.recycle();
            }
        }
    }

    private static Bitmap scaleThumbnail(@NonNull Bitmap src, int longEdge) {
        int w = src.getWidth(), h = src.getHeight();
        int max = Math.max(w, h);
        // Images already within longEdge are halved rather than kept, for example 200×100 becomes
        // 100×50. Larger ones are scaled so the long edge equals longEdge.
        float k = (max <= longEdge) ? 0.5f : (longEdge * 1.0f) / max;
        int newW = Math.max(1, Math.round(w * k));
        int newH = Math.max(1, Math.round(h * k));
        return Bitmap.createScaledBitmap(src, newW, newH, true);
    }

    private static void unregisterLifecycleCallbacks(@NonNull Activity activity,
                                                     @NonNull Application.ActivityLifecycleCallbacks cb,
                                                     @NonNull DialogInterface d) {
        // Any throwable is swallowed; the DialogInterface argument is not used.
        try {
            Application appCtx = activity.getApplication();
            appCtx.unregisterActivityLifecycleCallbacks(cb);
        } catch (Throwable ignore) {}
    }

    /** 微信 AppId */
    private static final String wxAppId = "YOUR_WECHAT_APP_ID";


    /** Shares an exhibition work (com.galratia): its picture in the preview with the share buttons. */
    public static void shareWork(@NonNull Activity activity, @Nullable String exhibitionCode,
                                 @NonNull com.galratia.common.model.KaCommonModels.WorkItem work) {
        // The detail image is preferred, falling back to the thumbnail when detailUrl is null or
        // empty.
        String url = TextUtils.isEmpty(work.detailUrl) ? work.thumbUrl : work.detailUrl;
        // The work id goes in the slot that ends up as the dialog's id label, so the dialog shows
        // the id followed by 号. No callback or handler is attached.
        loadAndShowRemotePreview(activity, url, String.valueOf(work.id), null, null);
    }

    public static void shareWork(@NonNull Activity activity, @NonNull com.galratia.common.model.KaCommonModels.WorkItem work) {
        // Uses the work's own exhibitionCode and then follows the same path as the method above.
        shareWork(activity, work.exhibitionCode, work);
    }
}
