/*
 * Drives the path from tapping a drawing-book entry to opening the drawing screen, building all of
 * its UI as plain views stacked on the supplied root layout. A tap opens a choice dialog. Its
 * buttons either show a sample preview, animated by a main-thread ticker, or preload the
 * template's voice keys and then launch DrawMainActivity with the drawing key and a restart flag.
 * Each of the choice, loading and preview overlays is tracked in its own field, and guards on
 * those fields refuse to stack a second copy. A request counter turns the callbacks of superseded
 * or released loads into no-ops, and after release the entry methods do nothing.
 */
package com.renriren.draw.entry;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.draw.DrawMainActivity;
import com.renriren.draw.base.DrawOpenMode;
import com.renriren.draw.base.DrawTemplate;
import com.renriren.draw.voicebase.DrawVoiceDownloadController;
import com.renriren.draw.voicebase.DrawVoiceKeySet;
import com.renriren.draw.widgets.DrawEntryPreviewView;

public final class DrawEntryController {
    /**
     * Callback fired by openDrawing with the trimmed, non-empty drawing key, just before
     * DrawMainActivity is started.
     */
    @FunctionalInterface
    public interface DrawKeyListener {
        void onKeyReady(String drawingKey);
    }

    /**
     * Delay between preview frames, so the sample animates at roughly 15 frames per second.
     */
    private static final long frameIntervalMs = 66L;
    /**
     * How long a voice preload may run before the loading dialog is shown, so fast loads never
     * flash a dialog.
     */
    private static final long loadTimeoutMs = 180L;

    private final DanceImmersiveActivity activity;
    private final FrameLayout rootLayout;
    private final DrawKeyListener listener;
    /**
     * Bound to the main looper, so the tickers and the load timeout all run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DrawVoiceDownloadController voiceLoader;
    private FrameLayout choiceOverlay;
    private FrameLayout loadingOverlay;
    private TextView loadingHint;
    private FrameLayout previewOverlay;
    private DrawEntryPreviewView previewView;
    /**
     * True from the start of startVoiceLoad until the load finishes, fails or release runs; while
     * set, new choice dialogs, previews and loads are refused.
     */
    private boolean loading;
    /**
     * Once set, it is never cleared, so every guarded method becomes a no-op for the rest of this
     * controller's life.
     */
    private boolean released;
    /**
     * Keeps the preview ticker from being started twice; the ticker clears it when it finds it
     * should stop.
     */
    private boolean previewRunning;
    /**
     * Generation counter: each load takes a new value, and release bumps it too, so callbacks
     * carrying an older value are ignored.
     */
    private int requestId;
    private int dotCount;
    /**
     * Runs once per frame while a preview is open; it keeps rescheduling itself until a stop
     * condition is met.
     */
    private final Runnable previewTicker = new Runnable() {
        @Override
        public void run() {
            // Any of these means the preview is gone, so the flag is reset and the chain ends
            // without reposting.
            if (released || !previewRunning || previewOverlay == null || previewView == null || isActivityGone()) {
                previewRunning = false;
                return;
            }
            // Time is only advanced while the view is visible and attached, but the ticker keeps
            // rescheduling so it resumes when the view is shown again.
            if (previewView.isShown() && previewView.getWindowToken() != null) {
                previewView.advanceTime(SystemClock.uptimeMillis());
            }
            handler.postDelayed(this, frameIntervalMs);
        }
    };

    /**
     * Animates the hint text while the loading dialog is up; it stops by itself once loading ends
     * or the hint view is dropped.
     */
    private final Runnable loadingDotsTicker = new Runnable() {
        @Override
        public void run() {
            if (released || !loading || loadingHint == null) {
                return;
            }
            // Cycles through 0 to 3 dots; for example, with dotCount at 1 the next tick makes it 2
            // and the hint ends in " · ·", and after 3 it wraps back to none.
            dotCount = (dotCount + 1) % 4;
            StringBuilder dots = new StringBuilder();
            for (int index = 0; index < dotCount; index++) {
                dots.append(" ·");
            }
            loadingHint.setText("第一次使用需要准备少量声音资源" + dots);
            handler.postDelayed(this, 380L);
        }
    };

    /**
     * The listener may be null, because openDrawing checks it before use; the voice loader belongs
     * to this controller and is cancelled in release.
     */
    public DrawEntryController(DanceImmersiveActivity activity, FrameLayout rootLayout, DrawKeyListener listener) {
        if (activity == null) {
            throw new IllegalArgumentException("activity不能为空");
        }
        if (rootLayout == null) {
            throw new IllegalArgumentException("root不能为空");
        }
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.listener = listener;
        this.voiceLoader = new DrawVoiceDownloadController(activity);
    }

    /**
     * Returns true only when a preview overlay actually exists after the call; showPreview can
     * still bail out, for example if the activity is finishing, and then this returns false.
     */
    public boolean showPreviewIfPossible(DrawEntry entry) {
        if (released || isActivityGone() || entry == null || entry.item == null || !entry.hasTemplate
                || entry.instance == null || loading || previewOverlay != null) {
            return false;
        }
        showPreview(entry);
        return previewOverlay != null;
    }

    /**
     * Closes the topmost overlay first, preview before choice, since the preview can sit above an
     * open choice dialog. While a load is running it returns true without doing anything, which
     * swallows the back press.
     */
    public boolean handleBackPressed() {
        if (previewOverlay != null) {
            dismissPreview();
            return true;
        }
        if (choiceOverlay != null) {
            dismissChoiceOverlay(choiceOverlay);
            return true;
        }
        return loading;
    }

    /**
     * Safe to call more than once. Bumping requestId makes any pending load callback stale, and
     * clearing every handler message stops both tickers and the load timeout in one step.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        requestId++;
        loading = false;
        handler.removeCallbacksAndMessages(null);
        previewRunning = false;
        // Errors from the preview view are swallowed here so that teardown always gets as far as
        // removing the overlays and cancelling the loader.
        if (previewView != null) {
            try {
                previewView.setPreviewActive(false);
                previewView.resetPreview();
            } catch (Throwable ignored) {
            }
            previewView = null;
        }
        // Overlays are removed at once rather than faded out, because no animation should outlive
        // release.
        if (previewOverlay != null) {
            safeRemoveView(rootLayout, previewOverlay);
            previewOverlay = null;
        }
        if (choiceOverlay != null) {
            safeRemoveView(rootLayout, choiceOverlay);
            choiceOverlay = null;
        }
        if (loadingOverlay != null) {
            safeRemoveView(rootLayout, loadingOverlay);
            loadingOverlay = null;
        }
        loadingHint = null;
        try {
            voiceLoader.cancel();
        } catch (Throwable ignored) {
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Entries without a template only get a toast. Otherwise taps are ignored while any overlay is
     * open or a load is running, so one tap opens exactly one dialog.
     */
    public void onEntryClicked(DrawEntry entry) {
        if (released || isActivityGone() || entry == null || entry.item == null) {
            return;
        }
        if (!entry.hasTemplate) {
            Toast.makeText(activity, "这个画本还在准备中", Toast.LENGTH_SHORT).show();
            return;
        }
        if (loading || choiceOverlay != null || previewOverlay != null) {
            return;
        }
        showChoiceDialog(entry);
    }

    /**
     * Builds the choice dialog. Which buttons it shows depends on the entry's work state: a single
     * start button when there is no work, or open/continue plus restart when there is.
     */
    private void showChoiceDialog(DrawEntry entry) {
        if (released || entry == null || entry.item == null) {
            return;
        }
        final FrameLayout overlay = new FrameLayout(activity);
        choiceOverlay = overlay;
        overlay.setBackgroundColor(0x59000000);
        // A clickable full-screen backdrop keeps taps from reaching the views underneath.
        overlay.setClickable(true);
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout dialog = new LinearLayout(activity);
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setPadding(dp(26F), dp(24F), dp(26F), dp(20F));
        dialog.setBackground(createDialogBackground());
        dialog.setClickable(true);
        dialog.setElevation(dp(10F));
        // The dialog starts transparent and at 92% scale; the animation at the end of this method
        // grows it to full size.
        dialog.setAlpha(0F);
        dialog.setScaleX(0.92F);
        dialog.setScaleY(0.92F);

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Uses 21dp of margin on each side, capped at 370dp. For example, at density 2 on a
        // 720px-wide screen: 720 - 84 = 636 against 740, giving 636px.
        int dialogWidth = Math.min(screenWidth - dp(42F), dp(370F));
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogWidth, -2);
        dialogParams.gravity = Gravity.CENTER;
        overlay.addView(dialog, dialogParams);

        TextView title = new TextView(activity);
        title.setText(entry.item.getDrawingName());
        title.setTextSize(25F);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFF654321);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        dialog.addView(title, new LinearLayout.LayoutParams(-1, dp(42F)));

        TextView message = new TextView(activity);
        // Three cases: no work yet, a finished work, or an unfinished work to continue.
        if (!entry.hasWork) {
            message.setText("可以先看看示范，也可以马上开始画");
        } else if (entry.isWorkComplete) {
            message.setText("看看自己的作品，或者参考示范再画一幅");
        } else {
            message.setText("继续上次创作，也可以先看看示范");
        }
        message.setTextSize(14F);
        message.setTextColor(0xAA7A5B3D);
        message.setGravity(Gravity.CENTER);
        message.setIncludeFontPadding(false);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(-1, dp(52F));
        messageParams.topMargin = dp(4F);
        messageParams.bottomMargin = dp(14F);
        dialog.addView(message, messageParams);

        if (!entry.hasWork) {
            TextView createButton = createActionButton("✎  开始创作", 0xFFFFAD24);
            dialog.addView(createButton, createButtonParams());
            createButton.setOnClickListener(v -> onCreateClicked(overlay, entry, v));
        } else {
            // Both labels lead to onResumeClicked, and that opens the drawing without the restart
            // flag.
            TextView continueButton = createActionButton(entry.isWorkComplete ? "▶  打开我的作品" : "✎  继续上次创作", 0xFF4CA7D8);
            dialog.addView(continueButton, createButtonParams());
            continueButton.setOnClickListener(v -> onResumeClicked(overlay, entry, v));

            TextView restartButton = createActionButton("↻  重新创作", 0xFFFFAE28);
            LinearLayout.LayoutParams restartParams = createButtonParams();
            restartParams.topMargin = dp(10F);
            dialog.addView(restartButton, restartParams);
            restartButton.setOnClickListener(v -> onRestartClicked(overlay, entry, v));
        }

        TextView sampleButton = createSecondaryButton("🎨  看看示范");
        LinearLayout.LayoutParams sampleParams = createButtonParams();
        sampleParams.topMargin = dp(10F);
        dialog.addView(sampleButton, sampleParams);
        // Unlike the other actions, this leaves the choice dialog in place, so the preview opens
        // above it and closing the preview returns to the choice.
        sampleButton.setOnClickListener(v -> onPreviewSampleClicked(entry, v));

        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextSize(15F);
        cancel.setTextColor(0xFF9A7C5A);
        cancel.setGravity(Gravity.CENTER);
        cancel.setIncludeFontPadding(false);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(-1, dp(44F));
        cancelParams.topMargin = dp(8F);
        dialog.addView(cancel, cancelParams);
        cancel.setOnClickListener(v -> onCancelClicked(overlay, v));

        // Tapping the dimmed area outside the dialog acts like cancel. The no-op listener on the
        // dialog stops taps inside it from counting as backdrop taps.
        overlay.setOnClickListener(v -> onChoiceBackdropClicked(overlay, v));
        dialog.setOnClickListener(v -> consumeTouch(v));
        dialog.animate().alpha(1F).scaleX(1F).scaleY(1F)
                .setDuration(210L)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private LinearLayout.LayoutParams createButtonParams() {
        return new LinearLayout.LayoutParams(-1, dp(56F));
    }

    /**
     * Creating and resuming take the same path; the only thing that varies between actions is the
     * restart flag passed to startVoiceLoad.
     */
    private void onCreateClicked(FrameLayout overlay, DrawEntry entry, View view) {
        dismissChoiceOverlay(overlay);
        startVoiceLoad(entry, false);
    }

    private void onResumeClicked(FrameLayout overlay, DrawEntry entry, View view) {
        dismissChoiceOverlay(overlay);
        startVoiceLoad(entry, false);
    }

    /**
     * The only action that passes restart as true, which reaches DrawMainActivity as the
     * restart_create extra.
     */
    private void onRestartClicked(FrameLayout overlay, DrawEntry entry, View view) {
        dismissChoiceOverlay(overlay);
        startVoiceLoad(entry, true);
    }

    private void onPreviewSampleClicked(DrawEntry entry, View view) {
        showPreview(entry);
    }

    private void onCancelClicked(FrameLayout overlay, View view) {
        dismissChoiceOverlay(overlay);
    }

    private void onChoiceBackdropClicked(FrameLayout overlay, View view) {
        dismissChoiceOverlay(overlay);
    }

    /**
     * The field is cleared only when it still points at this overlay, so a handler left over from
     * an older dialog cannot forget a newer one.
     */
    private void dismissChoiceOverlay(FrameLayout overlay) {
        if (overlay == null) {
            return;
        }
        if (choiceOverlay == overlay) {
            choiceOverlay = null;
        }
        safeRemoveView(rootLayout, overlay);
    }

    /**
     * Called from the load timeout only once loading has run past loadTimeoutMs. The guard keeps a
     * second dialog from stacking if one is already up.
     */
    private void showLoading() {
        if (released || loadingOverlay != null || isActivityGone()) {
            return;
        }
        FrameLayout overlay = new FrameLayout(activity);
        loadingOverlay = overlay;
        overlay.setBackgroundColor(0x59000000);
        overlay.setClickable(true);
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout dialog = new LinearLayout(activity);
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setPadding(dp(28F), dp(26F), dp(28F), dp(25F));
        dialog.setBackground(createDialogBackground());
        dialog.setElevation(dp(10F));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int dialogWidth = Math.min(screenWidth - dp(54F), dp(340F));
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogWidth, -2);
        dialogParams.gravity = Gravity.CENTER;
        overlay.addView(dialog, dialogParams);

        TextView mark = new TextView(activity);
        mark.setText("🎨");
        mark.setTextSize(38F);
        mark.setGravity(Gravity.CENTER);
        dialog.addView(mark, new LinearLayout.LayoutParams(dp(62F), dp(62F)));

        TextView title = new TextView(activity);
        title.setText("正在准备画画声音");
        title.setTextSize(20F);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(0xFF654321);
        title.setGravity(Gravity.CENTER);
        title.setIncludeFontPadding(false);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, dp(38F));
        titleParams.topMargin = dp(8F);
        dialog.addView(title, titleParams);

        loadingHint = new TextView(activity);
        loadingHint.setText("第一次使用需要准备少量声音资源");
        loadingHint.setTextSize(13F);
        loadingHint.setTextColor(0xAA7A5B3D);
        loadingHint.setGravity(Gravity.CENTER);
        loadingHint.setIncludeFontPadding(false);
        dialog.addView(loadingHint, new LinearLayout.LayoutParams(-1, dp(36F)));

        ProgressBar progressBar = new ProgressBar(activity);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(34F), dp(34F));
        progressParams.topMargin = dp(4F);
        dialog.addView(progressBar, progressParams);
        // Restarts the dots from zero, and removes any queued tick before posting so only one
        // ticker chain runs.
        dotCount = 0;
        handler.removeCallbacks(loadingDotsTicker);
        handler.post(loadingDotsTicker);
    }

    /**
     * Builds the preview card, hands the entry's instance to a DrawEntryPreviewView and starts the
     * frame ticker. The overlay and card both fade in from transparent.
     */
    private void showPreview(DrawEntry entry) {
        if (released || previewOverlay != null || entry == null || entry.item == null
                || entry.instance == null || isActivityGone()) {
            return;
        }
        FrameLayout overlay = new FrameLayout(activity);
        previewOverlay = overlay;
        overlay.setBackgroundColor(0x72000000);
        overlay.setClickable(true);
        overlay.setAlpha(0F);
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout dialog = new LinearLayout(activity);
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setPadding(dp(10F), dp(8F), dp(10F), dp(12F));
        dialog.setBackground(createCardBackground());
        dialog.setClickable(true);
        dialog.setElevation(dp(16F));
        dialog.setAlpha(0F);
        dialog.setScaleX(0.95F);
        dialog.setScaleY(0.95F);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int previewWidth = Math.min(screenWidth - dp(18F), dp(720F));
        // Height is the smallest of screen minus 34dp, 76% of the screen and 760dp. It is then
        // raised to at least 360dp but never past screen minus 20dp. At density 2 on an 800px-tall
        // screen: min(732, 608, 1520) = 608, raised to 720, and min(720, 760) leaves 720.
        int previewHeight = Math.min(screenHeight - dp(34F), Math.min(Math.round(screenHeight * 0.76F), dp(760F)));
        previewHeight = Math.max(dp(360F), previewHeight);
        previewHeight = Math.min(previewHeight, screenHeight - dp(20F));
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(previewWidth, previewHeight);
        dialogParams.gravity = Gravity.CENTER;
        overlay.addView(dialog, dialogParams);

        FrameLayout header = new FrameLayout(activity);
        dialog.addView(header, new LinearLayout.LayoutParams(-1, dp(62F)));

        TextView label = new TextView(activity);
        label.setText("示范画 · " + safeTrim(entry.item.getDrawingName()));
        label.setTextSize(20F);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextColor(0xFF654321);
        label.setGravity(Gravity.CENTER);
        label.setIncludeFontPadding(false);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -1);
        // The 52dp side margins keep the centred title clear of the 44dp close button and its 4dp
        // margin on the right.
        labelParams.leftMargin = dp(52F);
        labelParams.rightMargin = dp(52F);
        header.addView(label, labelParams);

        TextView close = createCloseButton();
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dp(44F), dp(44F));
        closeParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        closeParams.rightMargin = dp(4F);
        header.addView(close, closeParams);
        close.setOnClickListener(v -> onPreviewCloseClicked(v));

        FrameLayout previewHolder = new FrameLayout(activity);
        previewHolder.setPadding(dp(8F), dp(8F), dp(8F), dp(8F));
        previewHolder.setBackground(createPreviewFrameBackground());
        // Zero height with weight 1 lets the preview fill whatever height is left below the 62dp
        // header.
        LinearLayout.LayoutParams holderParams = new LinearLayout.LayoutParams(-1, 0, 1F);
        holderParams.leftMargin = dp(4F);
        holderParams.rightMargin = dp(4F);
        holderParams.bottomMargin = dp(4F);
        dialog.addView(previewHolder, holderParams);

        previewView = new DrawEntryPreviewView(activity);
        previewView.setStrokeWidthScale(1F);
        previewView.setPlayfulDefaultArtworkEnabled(true);
        previewView.setData(entry.instance, null);
        previewHolder.addView(previewView, new FrameLayout.LayoutParams(-1, -1));

        overlay.setOnClickListener(v -> onBackdropClicked(v));
        dialog.setOnClickListener(v -> consumeClick(v));

        // The ticker starts before the fade-in, so the sample is already moving while it appears.
        startPreviewTicker();
        overlay.animate().alpha(1F).setDuration(160L).start();
        dialog.animate().alpha(1F).scaleX(1F).scaleY(1F)
                .setDuration(230L)
                .setInterpolator(new DecelerateInterpolator(1.45F))
                .start();
    }

    private void onPreviewCloseClicked(View view) {
        dismissPreview();
    }

    private void onBackdropClicked(View view) {
        dismissPreview();
    }

    /**
     * Empty on purpose: it is set as a click listener so taps on the card are consumed instead of
     * reaching the backdrop.
     */
    private static void consumeClick(View view) {
    }

    private static void consumeTouch(View view) {
    }

    /**
     * The field is cleared and the ticker stopped at once, so a new preview can open straight
     * away. The old overlay is only removed when its 140ms fade ends, and any running fade-in is
     * cancelled first.
     */
    private void dismissPreview() {
        if (previewOverlay == null) {
            return;
        }
        FrameLayout overlay = previewOverlay;
        previewOverlay = null;
        stopPreviewTicker();
        if (previewView != null) {
            previewView.resetPreview();
            previewView = null;
        }
        overlay.animate().cancel();
        overlay.animate().alpha(0F)
                .setDuration(140L)
                .withEndAction(() -> removePreviewOverlay(overlay))
                .start();
    }

    /**
     * Refuses to run twice or without a live preview. Removing queued ticks before posting ensures
     * only one chain of frames runs.
     */
    private void startPreviewTicker() {
        if (released || previewRunning || previewView == null || previewOverlay == null || isActivityGone()) {
            return;
        }
        previewRunning = true;
        handler.removeCallbacks(previewTicker);
        previewView.setPreviewActive(true);
        handler.post(previewTicker);
    }

    private void stopPreviewTicker() {
        previewRunning = false;
        handler.removeCallbacks(previewTicker);
        if (previewView != null) {
            previewView.setPreviewActive(false);
        }
    }

    /**
     * Takes a new request id and arms the timeout that may show the loading dialog. A template
     * without voice config is preloaded with an empty key set.
     */
    private void startVoiceLoad(DrawEntry entry, boolean restart) {
        if (released || entry == null || entry.item == null || loading || isActivityGone()) {
            return;
        }
        loading = true;
        // Each call gets a fresh id, so the timeout and completion callback built here can tell
        // whether they are still current.
        int currentRequestId = ++requestId;
        // The loading dialog only appears if preparing the voices takes longer than the delay.
        Runnable timeout = () -> onLoadTimeout(currentRequestId);
        handler.postDelayed(timeout, loadTimeoutMs);
        try {
            DrawTemplate drawTemplate = entry.template;
            DrawVoiceKeySet voiceKeys = drawTemplate == null
                    ? DrawVoiceKeySet.empty()
                    : drawTemplate.getVoiceConfig();
            voiceLoader.preloadSketch(voiceKeys, () -> postLoadFinished(currentRequestId, timeout, entry, restart));
        } catch (Throwable ignored) {
            handler.removeCallbacks(timeout);
            dismissLoading();
            loading = false;
            if (currentRequestId == requestId && !released && !isActivityGone()) {
                openDrawing(entry, restart);
            }
        }
    }

    /**
     * The loader's completion callback is not assumed to arrive on the UI thread, so the result is
     * forwarded there before any state is touched.
     */
    private void postLoadFinished(int currentRequestId, Runnable timeout, DrawEntry entry, boolean restart) {
        activity.runOnUiThread(() -> onLoadFinished(currentRequestId, timeout, entry, restart));
    }

    private void onLoadFinished(int currentRequestId, Runnable timeout, DrawEntry entry, boolean restart) {
        // Ignore results of requests that were superseded or released.
        if (released || currentRequestId != requestId || isActivityGone()) {
            return;
        }
        // The timeout is removed so that a load finishing before 180ms never shows the dialog;
        // dismissLoading then handles the case where the dialog is already up.
        handler.removeCallbacks(timeout);
        dismissLoading();
        loading = false;
        openDrawing(entry, restart);
    }

    /**
     * Fires 180ms after the load starts; it does nothing if that load has already finished, been
     * replaced or been released.
     */
    private void onLoadTimeout(int currentRequestId) {
        if (released || currentRequestId != requestId || !loading || isActivityGone()) {
            return;
        }
        showLoading();
    }

    /**
     * Safe when no dialog was ever shown, as after a fast load. Nulling the hint and removing the
     * dot ticker stops the text updates, and the overlay fades out over 120ms before it is
     * removed.
     */
    private void dismissLoading() {
        handler.removeCallbacks(loadingDotsTicker);
        loadingHint = null;
        FrameLayout overlay = loadingOverlay;
        loadingOverlay = null;
        if (overlay == null) {
            return;
        }
        overlay.animate().cancel();
        overlay.animate().alpha(0F)
                .setDuration(120L)
                .withEndAction(() -> removeLoadingOverlay(overlay))
                .start();
    }

    /**
     * A blank or missing drawing key ends the flow silently: no listener call and no activity
     * start.
     */
    private void openDrawing(DrawEntry entry, boolean restart) {
        if (released || entry == null || entry.item == null || isActivityGone()) {
            return;
        }
        String drawingKey = safeTrim(entry.item.getDrawingKey());
        if (drawingKey.isEmpty()) {
            return;
        }
        if (listener != null) {
            listener.onKeyReady(drawingKey);
        }
        Intent intent = new Intent(activity, DrawMainActivity.class);
        intent.putExtra("drawing_key", drawingKey);
        intent.putExtra("open_mode", DrawOpenMode.CREATE.getValue());
        intent.putExtra("restart_create", restart);
        // CLEAR_TOP with SINGLE_TOP reuses an existing DrawMainActivity in the task instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private boolean isActivityGone() {
        return activity.isFinishing() || activity.isDestroyed();
    }

    private void removePreviewOverlay(FrameLayout overlay) {
        safeRemoveView(rootLayout, overlay);
    }

    private void removeLoadingOverlay(FrameLayout overlay) {
        safeRemoveView(rootLayout, overlay);
    }

    /**
     * Removes the child only if it is still attached to this parent and swallows any error, so
     * removing an overlay twice is harmless.
     */
    private void safeRemoveView(ViewGroup parent, View child) {
        try {
            if (parent != null && child != null && child.getParent() == parent) {
                parent.removeView(child);
            }
        } catch (Throwable ignored) {
        }
    }

    private String safeTrim(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Converts dp to pixels with rounding; for example, 26dp at density 2.75 is 71.5, which rounds
     * to 72.
     */
    private int dp(float value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private GradientDrawable createDialogBackground() {
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFFFF, 0xFFFFF5DD});
        background.setCornerRadius(dp(30F));
        background.setStroke(dp(1.5F), 0x66FFFFFF);
        return background;
    }

    private GradientDrawable createCardBackground() {
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFFFF, 0xFFFFF8E9});
        background.setCornerRadius(dp(28F));
        background.setStroke(dp(1.5F), 0x88FFFFFF);
        return background;
    }

    private GradientDrawable createPreviewFrameBackground() {
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFFFF, 0xFFFFFCF5});
        background.setCornerRadius(dp(22F));
        background.setStroke(dp(1F), 0x33A67C50);
        return background;
    }

    /**
     * The fill runs left to right from a lightened copy of the colour to the colour itself, giving
     * a subtle gradient.
     */
    private TextView createActionButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(19F);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setTextColor(0xFFFFFFFF);
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{lightenColor(color), color});
        drawable.setCornerRadius(dp(28F));
        button.setBackground(drawable);
        button.setElevation(dp(2F));
        return button;
    }

    private TextView createSecondaryButton(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(17F);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.CENTER);
        button.setIncludeFontPadding(false);
        button.setTextColor(0xFF477F9E);
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFFF4FBFF, 0xFFFFFBEE});
        drawable.setCornerRadius(dp(28F));
        drawable.setStroke(dp(1F), 0x554CA7D8);
        button.setBackground(drawable);
        button.setElevation(0F);
        return button;
    }

    private TextView createCloseButton() {
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(29F);
        close.setGravity(Gravity.CENTER);
        close.setIncludeFontPadding(false);
        close.setTextColor(0xFF795536);
        close.setContentDescription("关闭示范");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFF7F1E8);
        drawable.setCornerRadius(dp(22F));
        drawable.setStroke(dp(1F), 0x33795A36);
        close.setBackground(drawable);
        close.setElevation(0F);
        return close;
    }

    // Brightens each RGB channel by 24, keeping the alpha.
    private int lightenColor(int color) {
        // Each channel is capped at 255. For example, 0xFFFFAD24 keeps red at 255, raises green
        // from 0xAD to 0xC5 and blue from 0x24 to 0x3C, giving 0xFFFFC53C.
        int r = Math.min(255, ((color >> 16) & 0xFF) + 24);
        int g = Math.min(255, ((color >> 8) & 0xFF) + 24);
        int b = Math.min(255, (color & 0xFF) + 24);
        return (color & 0xFF000000) | (r << 16) | (g << 8) | b;
    }
}
