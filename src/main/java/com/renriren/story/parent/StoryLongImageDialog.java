/*
 * Builds and shows a dialog that lays out four saved story photos in a two-by-two grid with
 * captions, then lets the parent render them into one long image to share or save. The builder
 * method creates the whole view tree up front and wires both buttons, which both go through
 * generateLongImage. Rendering runs on one shared low-priority background thread, so taps are
 * queued and handled in order. Results or errors come back to the main thread through one
 * main-looper handler. Tablet mode is decided once per dialog and passed to every later step, so
 * decoding, sizing and the preview all follow the same mode.
 */
package com.renriren.story.parent;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StoryLongImageDialog {
    /**
     * Shared by every dialog. Because it has a single thread, a second tap queues a second render
     * that starts only after the first one finishes.
     */
    private static final ExecutorService imageExecutor = Executors.newSingleThreadExecutor(StoryLongImageDialog::newThread);
    /**
     * Carries render outcomes from the worker thread back to the UI thread, where the views may be
     * touched.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StoryLongImageDialog() {}

    /**
     * Returns after a toast when the store reports no album. The grid below indexes files and
     * timeline moments 0 to 3, so both must hold at least four entries.
     */
    public static void showLongImageDialog(Activity activity, String storyId, String title, String story, StoryScript timeline) {
        MemoryStore store = new MemoryStore(activity, timeline);
        if (!store.hasAlbum()) { showToast(activity, "还没有完整的故事成长影像"); return; }
        // Tablet mode requires both a smallest width of at least 600dp and a current pixel width
        // of at least 600dp converted at this density.
        boolean isTablet = activity.getResources().getConfiguration().smallestScreenWidthDp >= 600
                && activity.getResources().getDisplayMetrics().widthPixels >= dpToPx(activity, 600);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setPadding(dpToPx(activity, 18), dpToPx(activity, 18), dpToPx(activity, 18), dpToPx(activity, 16));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(roundedBackground(0xFFFFF8EE, dpToPx(activity, 22)));
        TextView heading = createTextView(activity, title + " · 成长影像", 20, 0xFF704D38, true);
        heading.setGravity(Gravity.CENTER);
        heading.setPadding(dpToPx(activity, 32), 0, dpToPx(activity, 32), 0);
        root.addView(heading);

        TextView subtitle = createTextView(activity, "孩子亲手创作的四个瞬间，把成长分享给家人", 13, 0xFF9B795E, false);
        subtitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subtitleLp = new LinearLayout.LayoutParams(-1, -2);
        subtitleLp.topMargin = dpToPx(activity, 7);
        root.addView(subtitle, subtitleLp);

        ScrollView scrollView = new ScrollView(activity);
        // On tablets the gallery is stretched to the viewport so the weighted rows can share its
        // height. On phones the rows keep their natural height and scroll.
        scrollView.setFillViewport(isTablet);
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout gallery = new LinearLayout(activity);
        gallery.setOrientation(LinearLayout.VERTICAL);
        gallery.setPadding(0, dpToPx(activity, 12), 0, dpToPx(activity, 12));
        scrollView.addView(gallery);
        // A height of 0 with weight 1 gives the scroll area whatever height remains after the
        // headings, hint and buttons.
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1));

        List<File> files = store.getAlbumFiles();
        StoryScript.StoryMoment[] moments = timeline.moments;
        for (int row = 0; row < 2; row++) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < 2; column++) {
                // Cells fill row by row, so row 1, column 0 gives index 2.
                int index = row * 2 + column;
                LinearLayout card = new LinearLayout(activity);
                card.setOrientation(LinearLayout.VERTICAL);
                card.setPadding(dpToPx(activity, isTablet ? 4 : 5), dpToPx(activity, isTablet ? 5 : 6), dpToPx(activity, isTablet ? 4 : 5), dpToPx(activity, isTablet ? 6 : 8));
                card.setBackground(roundedBackground(0xFFFFFFFF, dpToPx(activity, 12)));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Phones decode at reduced resolution to keep four photos in memory. Tablets
                // decode at full size but use RGB_565, which takes two bytes per pixel instead of
                // four.
                options.inSampleSize = isTablet ? 1 : 3;
                if (isTablet) options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap photo = BitmapFactory.decodeFile(files.get(index).getAbsolutePath(), options);
                ImageView image = new ImageView(activity);
                // On phones the view fits its bounds to the photo within a fixed 245dp height. On
                // tablets it fills the weighted card, and the layout listener picks the scale
                // type.
                image.setAdjustViewBounds(!isTablet);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (photo != null) image.setImageBitmap(photo);
                if (isTablet) {
                    image.setBackgroundColor(0xFFF9F7F2);
                    if (photo != null) {
                        // Width-to-height ratio of the decoded photo. The max(1, ...) keeps the
                        // division defined.
                        float ratio = (float) photo.getWidth() / Math.max(1, photo.getHeight());
                        // Runs on every layout pass, because the view's real size is known only
                        // after layout.
                        image.addOnLayoutChangeListener((view, lft, top, rgt, btm, ol, ot, or, ob) -> updateScaleType(ratio, image, view, lft, top, rgt, btm, ol, ot, or, ob));
                    }
                    card.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
                } else {
                    card.addView(image, new LinearLayout.LayoutParams(-1, dpToPx(activity, 245)));
                }
                TextView label = createTextView(activity, moments[index].hint, isTablet ? 13 : 12, 0xFF7C5B45, false);
                label.setGravity(Gravity.CENTER);
                if (isTablet) label.setPadding(0, dpToPx(activity, 5), 0, dpToPx(activity, 2));
                card.addView(label);

                // Width 0 with weight 1 splits each row equally between its two cards. On tablets
                // the cards also fill the row's height.
                LinearLayout.LayoutParams columnLp = new LinearLayout.LayoutParams(0, isTablet ? -1 : -2, 1);
                columnLp.setMargins(dpToPx(activity, 3), dpToPx(activity, 3), dpToPx(activity, 3), dpToPx(activity, 3));
                line.addView(card, columnLp);
            }
            // Tablet rows start at 284dp and, with weight 1 inside the viewport-filling gallery,
            // also share any spare height. Phone rows wrap their content.
            LinearLayout.LayoutParams lineLp = isTablet
                    ? new LinearLayout.LayoutParams(-1, dpToPx(activity, 284), 1)
                    : new LinearLayout.LayoutParams(-1, -2);
            gallery.addView(line, lineLp);
        }

        // Hidden until a render finishes. showResult then fills it with the generated image below
        // the grid.
        ImageView preview = new ImageView(activity);
        preview.setAdjustViewBounds(true);
        preview.setVisibility(View.GONE);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams previewLp = new LinearLayout.LayoutParams(-1, -2);
        previewLp.topMargin = dpToPx(activity, 14);
        gallery.addView(preview, previewLp);

        TextView hint = createTextView(activity, "点击下方按钮，生成可以分享的成语成长长图", 12, 0xFF9D8166, false);
        hint.setGravity(Gravity.CENTER);
        root.addView(hint);

        LinearLayout actions = new LinearLayout(activity);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        View share = StoryParentActionButton.createActionButton(activity, "✦ 生成并分享", StoryParentActionButton.Style.SHARE);
        View save = StoryParentActionButton.createActionButton(activity, "↓ 保存到相册", StoryParentActionButton.Style.SAVE);
        LinearLayout.LayoutParams shareLp = new LinearLayout.LayoutParams(0, dpToPx(activity, 54), 1);
        shareLp.setMargins(0, dpToPx(activity, 12), dpToPx(activity, 4), 0);
        actions.addView(share, shareLp);
        LinearLayout.LayoutParams saveLp = new LinearLayout.LayoutParams(0, dpToPx(activity, 54), 1);
        saveLp.setMargins(dpToPx(activity, 4), dpToPx(activity, 12), 0, 0);
        actions.addView(save, saveLp);
        root.addView(actions);

        FrameLayout overlay = new FrameLayout(activity);
        overlay.addView(root, new FrameLayout.LayoutParams(-1, -1));
        View close = StoryParentActionButton.createCloseButton(activity);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(dpToPx(activity, 44), dpToPx(activity, 44), Gravity.TOP | Gravity.RIGHT);
        closeLp.topMargin = dpToPx(activity, 6);
        closeLp.rightMargin = dpToPx(activity, 6);
        overlay.addView(close, closeLp);
        // Dismissing does not cancel a queued render. Its result is dropped by the isShowing
        // checks in showResult and showError.
        close.setOnClickListener(view -> dismissDialog(dialog, view));

        dialog.setContentView(overlay);
        // A transparent window background lets the root's rounded corners show.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // For example, on a 1080 by 2400 pixel phone the window becomes 1004 by 2112 pixels.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    (int) (activity.getResources().getDisplayMetrics().widthPixels * (isTablet ? 0.95f : 0.93f)),
                    (int) (activity.getResources().getDisplayMetrics().heightPixels * (isTablet ? 0.93f : 0.88f)));
        }

        // Both buttons capture the same store and views, so every render reports into this
        // dialog's hint and preview.
        share.setOnClickListener(view -> shareLongImage(activity, dialog, store, title, story, hint, preview, gallery, isTablet, view));
        save.setOnClickListener(view -> saveLongImage(activity, dialog, store, title, story, hint, preview, gallery, isTablet, view));
    }

    /**
     * Example: at density 2.75, 18dp gives 49.5, which rounds to 50 pixels.
     */
    private static int dpToPx(Activity activity, float dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    private static GradientDrawable roundedBackground(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static TextView createTextView(Activity activity, String text, int size, int color, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return view;
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Minimum priority keeps rendering from competing with the UI thread.
     */
    private static Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "StoryLongImage");
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }

    private static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    private static void showError(Dialog dialog, Activity activity, TextView hint, Exception exception) {
        // Skips the update once the dialog is closed or the activity is ending.
        if (!dialog.isShowing() || activity.isFinishing()) return;
        hint.setText("生成失败：" + exception.getMessage());
    }

    /**
     * Crops to fill when the photo and view shapes differ by at most 10 percent, and otherwise
     * fits the whole photo. Example: a 4:3 photo (ratio 1.333) in a 1.25 view gives 1.067, so
     * CENTER_CROP. In a square view it gives 1.333, so FIT_CENTER.
     */
    private static void updateScaleType(float ratio, ImageView image, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        // Zero sizes appear before the first real layout and would divide by zero.
        if (width <= 0 || height <= 0) return;
        float ratioRatio = (float) width / height;
        float diff = Math.max(ratio / ratioRatio, ratioRatio / ratio);
        ImageView.ScaleType type = diff <= 1.10f ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
        // Setting the scale type only when it changes avoids redundant invalidation on every
        // layout pass.
        if (image.getScaleType() != type) image.setScaleType(type);
    }

    private static void showResult(Activity activity, Dialog dialog, File imageFile, boolean isTablet, ImageView preview, LinearLayout gallery, boolean share, TextView hint) {
        if (activity.isFinishing() || !dialog.isShowing()) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the on-screen copy is shrunk. The file that is shared or saved is not changed.
        options.inSampleSize = 3;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap != null) {
            // Runs only on tablets and only before the first preview. Each weighted row is frozen
            // at its current height, with a minimum of 180dp, and loses its weight. The preview
            // added below then extends the scroll content instead of squeezing the grid.
            if (isTablet && preview.getVisibility() != View.VISIBLE) {
                for (int i = 0; i < Math.min(2, gallery.getChildCount()); i++) {
                    View row = gallery.getChildAt(i);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) row.getLayoutParams();
                    lp.height = Math.max(dpToPx(activity, 180), row.getHeight());
                    lp.weight = 0;
                    row.setLayoutParams(lp);
                }
            }
            preview.setImageBitmap(bitmap);
            preview.setVisibility(View.VISIBLE);
        }
        // A failed decode skips the preview but still shares the file or reports the save.
        if (share) {
            hint.setText("长图已生成，可以分享到微信或其他应用");
            try {
                Uri uri = StoryMemoryShareProvider.getShareUri(activity, imageFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The clip data and the read-grant flag together give the receiving app read
                // access to the content URI.
                intent.setClipData(ClipData.newRawUri("成长长图", uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "分享故事成长影像"));
            } catch (Exception exception) {
                // Any exception from building the URI or starting the chooser ends here and only
                // changes the hint.
                hint.setText("分享失败，请检查分享 Provider 的清单配置");
            }
        } else {
            hint.setText("长图已保存到系统相册");
            showToast(activity, "保存成功");
        }
    }

    /**
     * Runs on the UI thread. It sets the progress hint and then queues the render. The share flag
     * decides whether the result goes to the chooser or is saved to the gallery.
     */
    private static void generateLongImage(Activity activity, Dialog dialog, MemoryStore store, String title, String story, TextView hint, ImageView preview, LinearLayout gallery, boolean isTablet, boolean share) {
        hint.setText("正在整理成长故事…");
        imageExecutor.execute(() -> renderAndPost(activity, store, title, story, share, dialog, isTablet, preview, gallery, hint));
    }

    private static void shareLongImage(Activity activity, Dialog dialog, MemoryStore store, String title, String story, TextView hint, ImageView preview, LinearLayout gallery, boolean isTablet, View view) {
        generateLongImage(activity, dialog, store, title, story, hint, preview, gallery, isTablet, true);
    }

    private static void saveLongImage(Activity activity, Dialog dialog, MemoryStore store, String title, String story, TextView hint, ImageView preview, LinearLayout gallery, boolean isTablet, View view) {
        generateLongImage(activity, dialog, store, title, story, hint, preview, gallery, isTablet, false);
    }

    /**
     * Runs on the render thread, so the gallery save happens off the UI thread and only for the
     * save path. Both success and failure are posted back to the main thread, because views may
     * only be changed there.
     */
    private static void renderAndPost(Activity activity, MemoryStore store, String title, String story, boolean share, Dialog dialog, boolean isTablet, ImageView preview, LinearLayout gallery, TextView hint) {
        try {
            File file = StoryMemoryPoster.renderMemoryImage(activity, store, title, story);
            if (!share) StoryMemoryPoster.saveToGallery(activity,file);
            mainHandler.post(() -> showResult(activity, dialog, file, isTablet, preview, gallery, share, hint));
        } catch (Exception exception) {
            mainHandler.post(() -> showError(dialog, activity, hint, exception));
        }
    }
}
