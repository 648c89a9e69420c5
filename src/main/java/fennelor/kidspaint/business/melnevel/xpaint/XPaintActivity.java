/*
 * Runs the free-drawing screen. A PaintView shows the canvas of a PaintEngine, toolbar listeners
 * change the brush, eraser, colours and background, and the undo and redo buttons follow the
 * engine's history. onCreate builds the engine, the storage and the views in a fixed order and
 * then wires the controls through setupToolListeners. Canvas creation waits for layout, through
 * uiHandler posts and self-reposting retries, because the PaintView has no size before that. Brush
 * settings live in fields: savePreferences writes them to the activity's private preferences, and
 * restorePreferences pushes them back into the engine on every resume. Clearing plays a shatter
 * effect and then asks for a background colour that rebuilds engine and view; video export runs on
 * its own thread and reports back to the UI thread through VideoExportCallback.
 */
package fennelor.kidspaint.business.melnevel.xpaint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jallalin.studio.pattern.PatternManager;
import com.galnovex.graphics.BitmapScaler;
import com.galnovex.graphics.LayoutConfig;
import com.galnovex.studio.core.state.CanvasState;
import com.galnovex.studio.paintorcore.paintor.CanvasSizeUpdater;
import com.galnovex.studio.paintorcore.paintor.DelayedRefreshRunnable;
import com.galnovex.studio.paintorcore.paintor.DrawStateListener;
import com.galnovex.studio.paintorcore.paintor.PaintView;
import com.galnovex.studio.paintorcore.paintor.PaintViewHandler;
import com.galnovex.studio.paintorcore.paintor.PendingStateRunnable;
import com.galnovex.studio.paintorcore.paintor.ProbeRunnable;
import com.galnovex.studio.paintorcore.paintor.SaveResultListener;
import com.galnovex.studio.paintorcore.paintor.StateRefreshListener;
import com.galnovex.studio.render.PaintEngine;
import com.galnovex.studio.render.io.PaintStorage;
import com.galnovex.studio.document.io.ToggleListener;
import com.galnovex.video.CancelFlag;
import com.galnovex.video.DrawVideoExporter2;
import com.galnovex.video.ExportListener;
import com.galnovex.video.ExportRequest;
import com.galnovex.video.StkPaintingRenderer;

import effect.RippleEffect;

import java.io.File;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import presets.DefaultCanvasState;
import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.colorpaint.PaintActivity;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.ad.AdScheduler;
import fennelor.kidspaint.business.common.ad.v3.InterstitialCoverManager;
import fennelor.kidspaint.business.common.colorpicker.ColorPickerDialog;
import fennelor.kidspaint.business.common.colorpicker.ColorPickerListener;
import fennelor.kidspaint.business.common.customerviews.DragImageView;
import fennelor.kidspaint.business.common.stickerview.ReservedHolder;
import fennelor.kidspaint.business.common.stickerview.Sticker;
import fennelor.kidspaint.business.common.stickerview.StickerView;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.business.jianbi.JianbiBean;
import fennelor.kidspaint.business.jianbi.JianbiDialog;
import fennelor.kidspaint.business.melnevel.BaseDrawActivity;
import fennelor.kidspaint.business.melnevel.view.KidCirclePenSizeView;
import fennelor.kidspaint.business.melnevel.view.KidShatterEffectView;
import fennelor.kidspaint.business.melnevel.xpaint.dialogs.KidBrushPickerDialog;
import fennelor.kidspaint.business.melnevel.xpaint.drawpen.PenBean;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.common.SoundPlayer;
import fennelor.kidspaint.common.WindowUtils;
import fennelor.kidspaint.share.ShareHelper;
import fennelor.kidspaint.usage.UsageDimension;
import app.usage.UsageTracker;
import fennelor.kidspaint.video.ExportProgressDialog;
import fennelor.kidspaint.video.GalleryVideoSaver;
import fennelor.kidspaint.video.VideoPreviewActivity;

public class XPaintActivity extends BaseDrawActivity {
    /**
     * Intent actions that handleIntent compares with the incoming action, most with
     * equalsIgnoreCase and the two photo actions with equals. currentAction keeps the chosen
     * value, and exitMoviePlay finishes the activity when it is ACTION_MOVIE_PAINT.
     */
    public static String ACTION_NEW_BLANK_CANVAS = "New Blank Canvas";
    public static String ACTION_DOODLE_ON_PHOTO = "Doodle On Photo";
    public static String ACTION_EDIT_PAINT = "Edit Paint";
    public static String ACTION_MOVIE_PAINT = "Movie Paint";
    public static String ACTION_IMAGE_FROM_OTHER_APP = "Image From Other App";

    /**
     * Dialog ids passed to ColorPickerDialog and routed back through colorPickerListener. 1000
     * means the brush colour picker and 1001 the canvas background picker.
     */
    private static final int COLOR_PICK_REQUEST = 1000;
    private static final int BACKGROUND_PICK_REQUEST = 1001;

    /**
     * Static, so one value is shared by every instance in the process. autoSave compares the
     * current time with it, so at most one automatic save happens per 120000 ms.
     */
    protected static long lastAutoSaveTime;

    static final int[] PRESET_CANVAS_SIZES = new int[] {
        1024, 768, 768, 1024,
        856, 480, 480, 856,
        1280, 800, 800, 1280
    };

    protected static int sessionCounter = 0;
    /**
     * Milliseconds summed over sessions. startSessionTimer loads it from the "sesstion-time"
     * preference and stopSessionTimer adds the elapsed time and writes it back.
     */
    public static long totalSessionTime = 0L;

    /**
     * Opaque white in ARGB. It becomes the background colour when a photo, a shared image or a
     * line drawing is loaded, and applyTransparentBackground uses it too.
     */
    private static final int COLOR_PRESET_WHITE = 0xFFFFFFFF;

    // 撤销撤回按钮图标
    private ImageView undoImage;
    private ImageView redoImage;

    // video
    CancelFlag videoExporter;
    /**
     * Created once by initVideoExporter and reused for later exports. Each new export shows it
     * again with progress reset to 0.
     */
    ExportProgressDialog videoExportView;
    /**
     * File of the last finished video. VideoExportCallback.onSuccess sets it. Saving to the
     * gallery, closing the dialog and onDestroy each delete the file before they null this field.
     */
    String pendingVideoPath;

    public PaintView paintView; // 主画布
    // 动效特效画图
    private KidShatterEffectView shatterEffectView;
    protected TextView statusText;
    protected RelativeLayout rootLayout;
    /**
     * Holds only the pen size dialog. showPenSizeDialog refuses to open a second one while this
     * one shows, and onPenSizeDismissed clears it. Reset paths and onStrokeFinished dismiss it.
     */
    private Dialog currentDialog;
    public PaintEngine paintingEngine; // 引擎
    protected RelativeLayout contentLayout;
    protected String currentAction;
    protected Animation inAnimation; // 进入动画
    private PatternManager patternManager;
    protected Animation outAnimation; // 退出动画
    // 当前展示的位图
    private Bitmap currentBitmap;
    public float xDpi;
    protected int canvasHeight;
    protected float yDpi;
    /**
     * openPaintActivity reads it: 1 saves the snapshot to the gallery, and any other value saves
     * it to the cache.
     */
    protected int saveMode;
    public float displayDensity;
    public long sessionStartTime;
    public PaintStorage paintStorage;
    protected LinearLayout toolbarLayout;
    protected TableRow toolRow;
    protected ImageView leftToolImage;
    protected ImageView rightToolImage;
    /**
     * A PaintViewHandler created in onCreate after the engine is attached to the view. It is also
     * given to the PaintView, to a recreated PaintView and to the engine in createCanvas.
     * onDestroy sets it to null.
     */
    public Handler uiHandler;
    protected boolean isSuspended;
    protected int screenWidth;
    /**
     * A DefaultCanvasState built in onCreate with the display density. createCanvas and the load
     * paths hand it to the engine, and restorePaint reads its background colour.
     */
    public CanvasState canvasState;
    protected int screenHeight;
    protected RelativeLayout bottomLayout;
    protected int canvasWidth;
    protected RelativeLayout overlayLayout;
    /**
     * stopWorkerThread, called from onStop, waits for this thread to end and then drops the
     * reference.
     */
    protected Thread workerThread;
    /**
     * Loaded in setupToolListeners. The unlock hint, the tracing badge and the sticker play it
     * when they appear or change.
     */
    Animation scaleAnimation;
    private LinearLayout zoomLayout;
    private LinearLayout unlockLayout;
    private ImageView refreshImage;
    private ImageView thumbtackImage;
    private LinearLayout mainMenuLayout;
    private LinearLayout adContainer;
    private LinearLayout moviePlayLayout;
    private ImageView fastForwardImage;
    private ImageView fastBackwardImage;
    private ImageView playAgainImage;
    private ImageView stopImage;
    private ImageView pauseImage;
    private TextView movieRateText;
    private ProgressBar movieProgressBar;
    private ImageView messageInfoImage;
    private Button penSizeButton;
    private StickerView stickerView; // 贴纸
    private LinearLayout jianbiShowLayout;
    private View jianbiTopView;
    private LinearLayout brushToolLayout;
    private ImageView jianbiImage;
    private LinearLayout eraserToolLayout;
    private TextView jianbiText;
    private LinearLayout undoToolLayout;
    private ImageView showMenuImage;
    private LinearLayout redoToolLayout;
    protected ImageView shadowImage;
    private DragImageView hideMenuImage;
    private ImageView penImage;
    protected ImageView canvasImage;
    private ImageView eraserImage;

    // 是否已经开启橡皮擦工具
    private boolean isEraserSelected = false;
    // 撤销撤回按钮
    private boolean canUndo = false;
    /**
     * canUndo and canRedo gate the undo and redo buttons and the undo and redo methods.
     * updateUndoRedoEnabled refreshes them from the engine's history, while onStrokeFinished and
     * the reset paths set them directly.
     */
    private boolean canRedo = false;
    /**
     * True while the clear-canvas sequence runs. During that time it blocks stroke-finish updates,
     * the colour-paint dialog, the clear dialog and the start of a video export.
     */
    private boolean isBusy = false;
    /**
     * Set just before the background picker opens after a clear. The picked colour then rebuilds
     * the whole work through recreateWork instead of only repainting the background.
     */
    private boolean pendingBackgroundPick = false;
    private boolean isPaused = false;

    public int editMode = 1; // 编辑模式(1:绘图,2:播放,6:吸色)
    protected int backgroundColor = 0xFF000000; // 背景颜色(ARGB)
    protected int brushStyle = 130; // 画笔样式
    protected float brushSize = 8.0f; // 画笔粗细
    protected int brushColor = 0xFFFF0000; // 画笔颜色(ARGB)
    protected int brushMode = 6; // 画笔模式
    protected int brushAlpha = 255; // 笔触透明度
    protected int playNumber = 0;
    /**
     * Copied into the engine's blendAlpha wherever the brush is configured, and saved under
     * "brush-flow".
     */
    protected int brushFlow = 255;
    // 标记新画布
    protected boolean isNewCanvas = true;
    protected boolean isRecoveryDisabled = false;
    public int maxHistorySize = 16;
    protected boolean isTaskInProgress = false;
    /**
     * isIdleTimeout compares the time since the last executeTask call with this threshold in
     * milliseconds.
     */
    public long idleThresholdMs = 3000L;
    protected long lastTouchTime = 0L;
    Runnable recoveryRunnable = new PendingStateRunnable(this);
    protected boolean isFirstRun = false;
    protected boolean isPaintingLoaded = false;
    protected boolean hasPendingSave = false;
    protected boolean isSyncing = false;
    protected boolean isDirty = false;
    protected boolean isEraserActive = false;
    protected boolean isLocked = false;
    protected boolean isHighlighted = false;
    protected int autoSaveIntervalMs = 20000;
    protected boolean isStopping = false;
    public boolean isRestored = false;
    /**
     * scheduleAutoSave posts it 30000 ms ahead on uiHandler, and cancelAutoSave removes it in
     * onPause.
     */
    public Runnable autoSaveRunnable = new DelayedRefreshRunnable(this);
    /**
     * startLoadThread runs it on a new thread, not on the UI thread.
     */
    protected Runnable loadRunnable = new ProbeRunnable(this);
    protected boolean isMoviePaused = false;
    /**
     * Ratio between view pixels and canvas pixels. The size rules set it to 4/3 on screens whose
     * longer side exceeds 1500 px, and updateCanvasScale sets it to the fitting scale when the
     * sizes differ.
     */
    public float canvasScale = 1.0f;
    protected boolean isInitialized = false;
    protected final int brushStyle0 = 0;
    protected final int brushStyle1 = 1;
    protected final int brushStyle2 = 2;
    protected int brushStyle0Current = 0;
    protected final int brushStyle0Alt = 0;
    protected final int brushStyle1Alt = 1;
    protected final int brushStyle10 = 10;
    protected final int brushStyle20 = 20;
    protected final int brushStyle30 = 30;
    protected final int brushStyle40 = 40;
    protected final int brushStyle50 = 50;
    protected final int brushStyle60 = 60;
    protected final int brushStyle100 = 100;
    protected final int brushStyle110 = 110;
    protected final int brushStyle120 = 120;
    protected final int brushStyle130 = 130;
    protected final int brushStyle131 = 131;
    protected final int brushStyle132 = 132;
    protected final int brushStyle133 = 133;
    protected final int brushStyle135 = 135;
    /**
     * Posted 500 ms after onCreate by scheduleInit, so it runs after the first layout pass has had
     * a chance to size the PaintView.
     */
    public Runnable initTask = new CanvasSizeUpdater(this);
    /**
     * Stamped by executeTask. isIdleTimeout measures idle time from here.
     */
    protected long lastTaskTime = 0L;
    private int pendingActionCount = 0;
    public String logTag = "Paintor Activity";
    /**
     * Last real colour picked for the brush. It seeds the brush picker the next time it opens.
     * Picking random colour (0) leaves it unchanged, so the picker reopens on the last concrete
     * colour.
     */
    private int pickedColor = 0xFFFF0000;
    /**
     * Counts taps on the tracing badge to alternate two hints. Odd counts show the zoom hint and
     * even counts the tracing hint.
     */
    private int tapCount = 0;
    /**
     * Shared by both colour pickers. The dialog id decides whether the picked colour goes to the
     * brush or to the canvas background.
     */
    private ColorPickerListener colorPickerListener = new ColorPickerListener() {
        @Override
        public void onColorPicked(int dialogId, @ColorInt int color) {
            if (dialogId == COLOR_PICK_REQUEST) {
                // A colour of 0 from the brush picker means random-colour mode. applyPickedColor
                // then keeps brushColor and sets mode 6. Any other colour sets mode 1 and is
                // remembered in pickedColor.
                if (color == 0) {
                    applyPickedColor(color, true);
                } else {
                    applyPickedColor(color, false);
                    pickedColor = color;
                }
                // Saved at once so that restorePreferences, which runs on every resume, does not
                // undo the pick.
                savePreferences();
                unlockLayout.setVisibility(View.VISIBLE);
                updateUnlockHint(color);
                unlockLayout.startAnimation(scaleAnimation);
                logMessage(logTag, "get color from picker " + brushColor);
            } else if (dialogId == BACKGROUND_PICK_REQUEST) {
                // In both branches the background choice resets pendingActionCount before the
                // canvas changes.
                pendingActionCount = 0;
                logMessage(logTag, "get background from picker " + color);
                // After a clear the flag sends the colour to recreateWork, which builds a new
                // engine and a new PaintView. Otherwise applyCanvasBackground repaints in place
                // and keeps the current engine.
                if (pendingBackgroundPick) {
                    pendingBackgroundPick = false;
                    recreateWork(color);
                } else {
                    applyCanvasBackground(color);
                }
            }
        }

        @Override
        public void onDismissed(int dialogId) {}
    };
    /**
     * Volatile because the export thread and the callback thread write it while the UI thread
     * reads it. A second tap on the video button uses it to cancel instead of starting another
     * export.
     */
    volatile boolean isExporting = false;

    /**
     * Puts the screen back to an empty blank canvas without rebuilding the engine. It stops
     * playback, resets counters and mode, clears the engine's background and history, fills the
     * surface with backgroundColor, removes stickers, restores the menu and turns undo and redo
     * off. Any throwable in the main block silently skips the remaining steps.
     */
    private void resetPainting() {
        // Playback is stopped in its own try, so a failure there cannot skip the reset below.
        try {
            if (isMoviePlaying()) {
                stopMoviePlay();
            }
        } catch (Throwable ignored) {
        }

        try {
            pendingActionCount = 0;
            tapCount = 0;
            editMode = 1;
            isNewCanvas = true;
            currentAction = ACTION_NEW_BLANK_CANVAS;

            if (paintView != null) {
                paintView.resetView();

                try {
                    if (paintingEngine != null) {
                        // The background bitmap is dropped before the colour is set and the engine
                        // reset, so the reset canvas shows only the plain backgroundColor.
                        paintingEngine.setBackgroundBitmap(null);
                        paintingEngine.setBackgroundColor(backgroundColor);
                        paintingEngine.reset();
                    }
                } catch (Throwable ignored) {
                }
                // clearSurface fills the SurfaceHolder directly, so the old strokes disappear from
                // the screen before the next invalidate.
                clearSurface();

                paintView.invalidate();
            }

            if (stickerView != null) {
                stickerView.removeAllStickers();
            }

            if (jianbiShowLayout != null) {
                jianbiShowLayout.setVisibility(View.GONE);
            }

            if (jianbiTopView != null) {
                jianbiTopView.setVisibility(View.GONE);
            }

            if (zoomLayout != null) {
                zoomLayout.setVisibility(View.GONE);
            }

            if (moviePlayLayout != null) {
                moviePlayLayout.setVisibility(View.GONE);
            }

            if (mainMenuLayout != null) {
                mainMenuLayout.setVisibility(View.VISIBLE);
            }

            if (showMenuImage != null) {
                showMenuImage.setVisibility(View.VISIBLE);
            }

            if (hideMenuImage != null) {
                hideMenuImage.setVisibility(View.INVISIBLE);
            }

            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }

            if (unlockLayout != null) {
                unlockLayout.setVisibility(View.GONE);
            }

            // notifyPaintingChanged marks the storage modified, then the subclass hook runs.
            notifyPaintingChanged();
            onPaintingChanged();

            // Set directly rather than queried, because the engine was just reset.
            canUndo = false;
            canRedo = false;

            updateUndoRedoState();
            // When the eraser was active, the brush goes back to the default style 130. The save
            // and restore round trip then pushes that style and its colour into the engine and
            // refreshes the tool highlight. Otherwise only the highlight is refreshed.
            if (brushStyle == 112) {
                brushStyle = 130;
                savePreferences();
                restorePreferences();
            } else {
                updateToolSelection();
            }

        } catch (Throwable ignored) {
        }
    }

    private void launchBackgroundFromDialog() {
        // Opens the line drawing picker. The chosen JianbiBean goes to applyJianbiBean, which
        // places it as a tracing sticker over a white canvas.
        new JianbiDialog(this, R.style.CustomDialog, this, bean -> applyJianbiBean(bean)).show();
    }

    /**
     * Copies pendingVideoPath into the gallery through GalleryVideoSaver.
     * onRequestPermissionsResult calls it again after request 7012 is granted. The saver's
     * callbacks may arrive off the UI thread, so toasts and dialog changes are posted with
     * runOnUiThread. A blank path only shows a toast.
     */
    private void saveVideoToAlbum() {
        String videoPath = pendingVideoPath;
        if (videoPath != null && !videoPath.trim().isEmpty()) {
            GalleryVideoSaver.saveVideoToGallery(this, pendingVideoPath, new GalleryVideoSaver.SaveCallback() {
                private void showSaveError(String error) {
                    // This one failure message is swallowed without a toast, and any other failure
                    // text is shown to the user.
                    if ("等待用户授权".equals(error)) {
                        return;
                    }
                    Toast.makeText(XPaintActivity.this, "保存失败：" + error, Toast.LENGTH_SHORT).show();
                }

                private void showSaveSuccess() {
                    Toast.makeText(XPaintActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
                    if (videoExportView != null) {
                        videoExportView.dismiss();
                    }
                }

                @Override
                public void onFailure(String message) {
                    runOnUiThread(() -> showSaveError(message));
                }

                @Override
                public void onSuccess() {
                    // The path is captured before the field is nulled, so the temporary file that
                    // was just copied is still the one that gets deleted.
                    String savedPath = pendingVideoPath;
                    runOnUiThread(() -> showSaveSuccess());
                    deleteTempVideo(savedPath);
                    pendingVideoPath = null;
                }
            });
            return;
        }
        Toast.makeText(this, "还没有可保存的视频", Toast.LENGTH_SHORT).show();
    }

    /**
     * Colour 0 (random) shows the random-colour image on a clear background. Any other colour
     * shows a transparent image over a background of that colour, so the hint acts as a colour
     * swatch.
     */
    private void updateUnlockHint(int color) {
        ImageView unlockPen = unlockLayout.findViewById(R.id.unlockPenImage);
        TextView unlockPenText = unlockLayout.findViewById(R.id.unlockPenText);
        if (color == 0) {
            unlockPenText.setText(R.string.unlock_random_color);
            unlockPen.setImageResource(R.drawable.random_color_bg);
            unlockPen.setBackgroundColor(0);
        } else {
            unlockPenText.setText(R.string.unlock_color);
            unlockPen.setImageResource(R.drawable.transparent_img);
            unlockPen.setBackgroundColor(color);
        }
    }

    /**
     * Background picker with dialog id 1001, preset to the current backgroundColor, with custom
     * colours and presets turned off. A null or empty title falls back to the built-in prompt.
     */
    private void showColorPickerDialog(String title) {
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                                       .setColor(backgroundColor)
                                       .setDialogType(1)
                                       .setDialogId(BACKGROUND_PICK_REQUEST)
                                       .setAllowCustom(false)
                                       .setShowColorShades(true)
                                       .setAllowPresets(false)
                                       .setDialogTitle(title == null || title.isEmpty() ? "选择画布-确定清除作品吗？"
                                                                                        : title
                                       )
                                       .create();

        dialog.setListener(colorPickerListener);
        try {
            dialog.show(getSupportFragmentManager(), "color-picker-dialog");
            // executePendingTransactions makes the fragment create its Dialog now, so getDialog
            // returns a window on which system UI can be hidden. IllegalStateException, thrown
            // when the fragment manager refuses the transaction, is ignored and nothing shows.
            getSupportFragmentManager().executePendingTransactions();
            Dialog realDialog = dialog.getDialog();
            if (realDialog != null) {
                WindowUtils.hideSystemUi(realDialog.getWindow());
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Saves the bitmap on the disk IO executor, because storage work must not block the UI thread.
     * It then returns to the main thread to start PaintActivity with the saved file path. A null
     * Uri means saving failed, and a toast asks for storage permission.
     */
    private void openPaintActivity(final Bitmap bitmap) {
        BaseSingleton.instance.get().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final Uri uri = saveMode == 1 ? paintStorage.saveBitmapToGallery(bitmap)
                                              : paintStorage.saveBitmapToCache(bitmap);

                BaseSingleton.instance.get().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (uri == null) {
                            Toast.makeText(XPaintActivity.this, "请授予存储权限！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        PaintActivity.start(XPaintActivity.this, uri.getPath(), -3);
                    }
                });
            }
        });
    }

    /**
     * Selecting the eraser switches to brush style 112 and paints with backgroundColor, so erased
     * strokes take the canvas colour. The remaining brush settings go into the engine exactly as
     * in the other brush setup paths. A hint then pops up with the eraser image, and any failure
     * is logged and reported in a toast.
     */
    private void selectEraser() {
        try {
            brushStyle = 112;
            isEraserSelected = true;
            savePreferences();

            if (paintingEngine != null) {
                paintingEngine.setBrushType(112);
                paintingEngine.setBrushScale(brushSize);
                paintingEngine.setBrushColor(backgroundColor);
                paintingEngine.setBrushMode(brushMode);
                paintingEngine.setOpacity(brushAlpha);
                paintingEngine.blendAlpha = brushFlow;
                paintingEngine.mirrorMode = 1;
            }

            // setPenSize clamps the size to 5..100 and updates the button. It does not save again,
            // because preferences were saved above.
            setPenSize((int) brushSize, false);
            updateToolSelection();

            if (unlockLayout != null) {
                unlockLayout.setVisibility(View.VISIBLE);

                ImageView eraserImg = unlockLayout.findViewById(R.id.unlockPenImage);

                TextView tip = unlockLayout.findViewById(R.id.unlockPenText);
                if (tip != null) {
                    tip.setText(R.string.paint_erase_tip);
                }

                if (eraserImg != null) {
                    eraserImg.setImageResource(R.drawable.paint_erase_bg);
                    eraserImg.setBackgroundColor(0x00000000);
                }

                if (scaleAnimation != null) {
                    unlockLayout.startAnimation(scaleAnimation);
                }
            }

            new StringBuilder().append("select eraser brush: style=112, size=").append(brushSize);

        } catch (Throwable t) {
            Log.e(logTag, "select eraser failed", t);
            Toast.makeText(this, "橡皮擦切换失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used for the white canvas behind a line drawing. The new colour is saved, the engine is
     * reset (which clears the drawing), and the whole view is redrawn. Brush settings stay
     * untouched.
     */
    private void applyBackgroundColor(int color) {
        backgroundColor = color;
        savePreferences();

        paintingEngine.setBackgroundBitmap(null);
        paintingEngine.setBackgroundColor(backgroundColor);
        paintingEngine.setBackgroundBitmap(null);
        paintingEngine.reset();

        paintView.redraw(null, false);
        notifyPaintingChanged();
        onPaintingChanged();
    }

    /**
     * Stores count + 1 under "xpaint_clickcount" followed by the id in the default shared
     * preferences. Callers pass the value from getClickCount. commit writes synchronously.
     */
    public static void increaseClickCount(int id, int count) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(KidsApplication.app).edit();
        editor.putInt("xpaint_clickcount" + id, count + 1);
        editor.commit();
    }

    /**
     * Deletes the file only when the path is non-blank and the file exists. Failures are logged
     * and not thrown, so cleanup paths such as onDestroy can call it directly.
     */
    final void deleteTempVideo(String videoPath) {
        try {
            if (videoPath != null && !videoPath.trim().isEmpty()) {
                File file = new File(videoPath);
                if (file.exists()) {
                    boolean deleted = file.delete();
                    new StringBuilder().append("删除临时预览视频：").append(deleted)
                            .append(", path=").append(videoPath);
                }
            }
        } catch (Throwable t) {
            Log.e("VideoExport", "删除临时预览视频失败", t);
        }
    }

    /**
     * Sets a single boolean in the default shared preferences. isSuperVip reads the same key.
     */
    public static void unlockSuperVip() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(KidsApplication.app).edit();
        editor.putBoolean("xpaint_super_vip", true);
        editor.commit();
    }

    /**
     * Chooses between the two background modes from the engine's isBackgroundSet flag. When it is
     * set, the white colour path runs with hasBackground off. Otherwise hasBackground is turned
     * on.
     */
    private void updateEmptyState() {
        if (paintingEngine.isBackgroundSet()) {
            applyTransparentBackground();
        } else {
            applyOpaqueBackground();
        }
    }

    /**
     * The snapshot is kept in currentBitmap and shown in the ShareHelper preview. The callback
     * given is empty, so no result comes back here.
     */
    private void shareArtwork() {
        ShareHelper.showPreviewWithOptions(
            this, currentBitmap = paintingEngine.snapshot(), false, false, "", new ShareHelper.ShareCallback() {

            }, null
        );
    }

    /**
     * One boolean per id, stored under "xpaint_vip" followed by the id. isVip reads the same key.
     */
    public static void unlockVip(int id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(KidsApplication.app).edit();
        editor.putBoolean("xpaint_vip" + String.valueOf(id), true);
        editor.commit();
    }

    /**
     * Sets the engine background to white, turns off its hasBackground flag and redraws the full
     * view.
     */
    private void applyTransparentBackground() {
        paintingEngine.setBackgroundColor(COLOR_PRESET_WHITE);
        paintingEngine.setHasBackground(false);
        paintView.redraw(null, false);
    }

    /**
     * Confirmation dialog built on the shared delete layout. Yes dismisses it and runs
     * onClearAreaConfirmed, while no, back or a tap outside only close it. The view lookups are
     * null-checked, so a layout without those ids still shows a dialog.
     */
    private void showClearCanvasDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.custom_dialog_delete);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView title = dialog.findViewById(R.id.title);
        if (title != null) {
            title.setText("亲，确定要删除当前作品\n重新开始画画吗？");
        }

        View noButton = dialog.findViewById(R.id.delete_no);
        View yesButton = dialog.findViewById(R.id.delete_yes);

        if (noButton != null) {
            noButton.setOnClickListener(v -> dismissDialogForNo(dialog, v));
        }

        if (yesButton != null) {
            yesButton.setOnClickListener(v -> clearAndDismiss(dialog, v));
        }

        dialog.show();
        WindowUtils.hideSystemUi(dialog.getWindow());
    }

    /**
     * Turns the engine's hasBackground flag on and redraws the full view.
     */
    private void applyOpaqueBackground() {
        paintingEngine.setHasBackground(true);
        paintView.redraw(null, false);
    }

    /**
     * Confirming the exit dialog runs executeSaveAndExit, which saves and then finishes.
     */
    private void showExitDialog() {
        MainRoute.INSTANCE.exitDialog(this, "", () -> executeSaveAndExit());
    }

    /**
     * Asks whether to turn the current drawing into a colouring page. Yes calls
     * openColorPaintFromCanvas. It does nothing while isBusy, so it cannot interrupt the clear
     * sequence.
     */
    private void showColorPaintDialog() {
        if (isBusy) {
            return;
        }

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.custom_dialog_delete);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView title = dialog.findViewById(R.id.title);
        if (title != null) {
            title.setText("亲，要把当前作品\n变成涂色作品吗？");
        }

        View noButton = dialog.findViewById(R.id.delete_no);
        View yesButton = dialog.findViewById(R.id.delete_yes);

        if (noButton != null) {
            noButton.setOnClickListener(v -> dismissDialogForCancel(dialog, v));
        }

        if (yesButton != null) {
            yesButton.setOnClickListener(v -> dismissAndOpenColorPaint(dialog, v));
        }

        dialog.show();
        WindowUtils.hideSystemUi(dialog.getWindow());
    }

    /**
     * The video button toggles. While an export runs, a tap requests cancellation and shows the
     * cancelling state. Otherwise it checks that storage and engine exist and that there are
     * strokes to replay, stops playback, creates a fresh CancelFlag, shows the progress dialog and
     * starts runVideoExport on its own thread.
     */
    private void startVideoExport() {
        if (isExporting) {
            cancelVideoExport();
            Toast.makeText(this, "正在取消视频生成...", Toast.LENGTH_SHORT).show();
            if (videoExportView != null) {
                videoExportView.showCancelling();
            }
            return;
        }

        if (paintStorage != null && paintingEngine != null) {
            // An empty undo history means there are no strokes to replay, so no video can be made.
            if (paintingEngine.isUndoEmpty()) {
                Toast.makeText(this, "当前没有绘画轨迹，无法生成视频", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                if (isMoviePlaying()) {
                    stopMoviePlay();
                }
            } catch (Throwable ignored) {
            }

            if (isBusy) {
                Toast.makeText(this, "画布正在处理中，请稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }

            // The flag is set before the thread starts, so a quick second tap cancels rather than
            // starting a second export. The old path is cleared so the dialog buttons do not act
            // on an earlier video.
            isExporting = true;
            pendingVideoPath = null;

            videoExporter = new CancelFlag();
            initVideoExporter();

            new Thread(this::runVideoExport, "xpaint-video-export-thread").start();
            return;
        }

        Toast.makeText(this, "作品数据未准备好", Toast.LENGTH_SHORT).show();
    }

    /**
     * Brush dialog opened with the current style, size and alpha. On a pick, the style from
     * PenBean is stored, the eraser flag follows whether it is 112, and the unlock hint shows the
     * pen.
     */
    private void showBrushPicker() {
        KidBrushPickerDialog dialog =
            new KidBrushPickerDialog(this, R.style.CustomDialog, brushStyle, brushSize, brushAlpha,
                new KidBrushPickerDialog.OnBrushPickedListener() {

                    @Override
                    public void onBrushPicked(@NotNull PenBean info, float size, int alpha) {
                        unlockLayout.setVisibility(View.VISIBLE);
                        updateUnlockPen(info);
                        unlockLayout.startAnimation(scaleAnimation);
                        brushStyle = info.getStyle();
                        if ((brushStyle == 112)) {
                            isEraserSelected = true;
                        } else {
                            isEraserSelected = false;
                        }
                        savePreferences();
                        logMessage(logTag, "Brush Picker return with OK");
                        // restorePreferences pushes the stored style into the engine and uses
                        // backgroundColor as the brush colour when the style is 112.
                        // updateToolSelection then repaints the highlight.
                        restorePreferences();
                        updateToolSelection();
                    }
                });
        dialog.show();
        WindowUtils.hideSystemUi(dialog.getWindow());
    }

    /**
     * Builds the progress dialog on the first export only. Close cancels a running export; when no
     * export runs, it deletes the finished temporary video and dismisses. Save and play act on
     * pendingVideoPath, which is null until an export succeeds.
     */
    private void initVideoExporter() {
        if (videoExportView == null) {
            videoExportView = new ExportProgressDialog(this);

            videoExportView.setListener(new ExportProgressDialog.ExportListener() {
                @Override
                public void onSaveClicked() {
                    saveVideoToAlbum();
                }

                @Override
                public void onCloseClicked() {
                    if (isExporting) {
                        cancelVideoExport();
                        if (videoExportView != null) {
                            videoExportView.showCancelling();
                        }
                    } else {
                        if (pendingVideoPath != null) {
                            deleteTempVideo(pendingVideoPath);
                            pendingVideoPath = null;
                        }

                        if (videoExportView != null) {
                            videoExportView.dismiss();
                        }
                    }
                }

                @Override
                public void onPlayClicked() {
                    openVideoPreview(pendingVideoPath);
                }
            });
        }

        videoExportView.show();
        videoExportView.setProgress(0);
    }

    /**
     * Locks the SurfaceHolder's canvas, fills it with backgroundColor and posts it back.
     * lockCanvas returns null while the surface is not ready, and then nothing is drawn. All
     * failures are ignored, because this is only a visual wipe.
     */
    private void clearSurface() {
        SurfaceHolder holder;
        try {
            if (paintView == null) {
                return;
            }
            holder = paintView.holder;
            if (holder == null) {
                return;
            }
        } catch (Throwable t) {
            return;
        }
        Canvas canvas = null;
        try {
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(backgroundColor);
                }
            } finally {
                if (canvas != null) {
                    paintView.holder.unlockCanvasAndPost(canvas);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Pen size dialog with a circular control. Dragging applies each size live without saving.
     * Committing saves and closes the dialog. Any dismissal clears currentDialog and reapplies
     * brushSize to engine and button.
     */
    private void showPenSizeDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }

        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        currentDialog = dialog;
        dialog.setContentView(R.layout.dialog_symmetry_pen_size);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        KidCirclePenSizeView circleSize = dialog.findViewById(R.id.kidCirclePenSizeView);
        TextView closeView = dialog.findViewById(R.id.btnClosePenSizeDialog);

        // Clamped so the control starts inside 5..100 even if a stored size lies outside that
        // range.
        int currentSize = clampPenSize((int) brushSize);
        if (penSizeButton != null) {
            penSizeButton.setText(String.valueOf(currentSize));
        }

        if (circleSize != null) {
            circleSize.setSize(currentSize);
            circleSize.setOnPenSizeChangeListener(new KidCirclePenSizeView.PenSizeChangeListener() {
                @Override
                public void onSizeChanging(int size) {
                    setPenSize(size, false);
                }

                @Override
                public void onSizeCommitted(int size) {
                    setPenSize(size, true);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }

        if (closeView != null) {
            closeView.setOnClickListener(new ClickEffectListener(this) {
                @Override
                public void onEffectClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }

        dialog.setOnDismissListener(di -> onPenSizeDismissed(di));
        dialog.show();
        // The window is sized after show(), because the dialog's window attributes are set up by
        // then.
        setupDialogWindow(dialog);
        WindowUtils.hideSystemUi(dialog.getWindow());
    }

    /**
     * Switches the screen to stroke playback. Editing controls are hidden and the playback bar is
     * shown. editMode is forced to 1 first because startMoviePlay does nothing when the mode is
     * already 2. The view transform is reset so playback shows the whole canvas.
     */
    private void enterMoviePlay() {
        zoomLayout.setVisibility(View.GONE);
        moviePlayLayout.setVisibility(View.VISIBLE);
        mainMenuLayout.setVisibility(View.INVISIBLE);
        showMenuImage.setVisibility(View.INVISIBLE);
        hideMenuImage.setVisibility(View.INVISIBLE);

        if (editMode != 1) {
            editMode = 1;
        }

        paintView.resetView();
        startMoviePlay();
    }

    /**
     * Returns the stored count, or 0 when the id was never counted.
     */
    public static int getClickCount(int id) {
        return PreferenceManager.getDefaultSharedPreferences(KidsApplication.app).getInt("xpaint_clickcount" + id, 0);
    }

    /**
     * Restores the editing menu and ends playback through finishMoviePlay. For ACTION_MOVIE_PAINT
     * that closes the activity.
     */
    private void stopMoviePlay() {
        moviePlayLayout.setVisibility(View.GONE);
        mainMenuLayout.setVisibility(View.VISIBLE);
        showMenuImage.setVisibility(View.VISIBLE);
        hideMenuImage.setVisibility(View.INVISIBLE);
        finishMoviePlay();
    }

    /**
     * Takes a fresh snapshot and hands it to openPaintActivity. A missing engine, a null snapshot
     * or a recycled snapshot each give a toast instead. Any throwable shows a generic failure
     * toast.
     */
    private void openColorPaintFromCanvas() {
        try {
            if (paintingEngine == null) {
                Toast.makeText(this, "当前作品还没有准备好", Toast.LENGTH_SHORT).show();
                return;
            }

            currentBitmap = paintingEngine.snapshot();

            if (currentBitmap == null || currentBitmap.isRecycled()) {
                Toast.makeText(this, "当前作品为空，先画一点内容吧", Toast.LENGTH_SHORT).show();
                return;
            }

            openPaintActivity(currentBitmap);
        } catch (Throwable t) {
            Toast.makeText(this, "进入涂色失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces any sticker with this bitmap at 75% of the view's width and height ratio. It starts
     * unlocked, so the child can move and zoom it, and the badge shows the lock action. Removing
     * the sticker hides the badge and the top view. Callers run it on the UI thread.
     */
    final void setupJianbiSticker(Bitmap sticker) {
        stickerView.removeAllStickers();
        stickerView.setHeightRatio(0.75f);
        stickerView.setWidthRatio(0.75f);
        jianbiImage.setImageResource(R.drawable.jianbi_lock);
        jianbiText.setText("锁定");
        stickerView.setLocked(false);
        stickerView.addSticker(new ReservedHolder(sticker));
        stickerView.setStickerListener(new StickerView.StickerListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {}

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {}

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {}

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {}

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {}

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {}

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {}

            @Override
            public void onStickerRemoved(@NonNull Sticker sticker) {
                jianbiShowLayout.setVisibility(View.GONE);
                jianbiTopView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Finds the toolbar views and wires their clicks. It needs the fields that onCreate assigns
     * first, such as showMenuImage, hideMenuImage, jianbiShowLayout and stickerView, because some
     * are used right away. It ends by syncing undo and redo with the engine and the tool highlight
     * with brushStyle.
     */
    private void setupToolListeners() {
        brushToolLayout = findViewById(R.id.tbrush);
        eraserToolLayout = findViewById(R.id.teraser);
        undoToolLayout = findViewById(R.id.tundo);
        redoToolLayout = findViewById(R.id.tredo);
        penImage = findViewById(R.id.mpen);
        eraserImage = findViewById(R.id.meraser);
        undoImage = findViewById(R.id.mundo);
        redoImage = findViewById(R.id.mredo);
        showMenuImage.setVisibility(View.VISIBLE);
        hideMenuImage.setVisibility(View.INVISIBLE);
        // Hides the main toolbar and the tracing badge, swaps to the hide icon, and raises
        // jianbiTopView above the canvas.
        showMenuImage.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                showMenuImage.setVisibility(View.INVISIBLE);
                hideMenuImage.setVisibility(View.VISIBLE);
                jianbiTopView.setVisibility(View.VISIBLE);
                jianbiTopView.bringToFront();
                mainMenuLayout.setVisibility(View.INVISIBLE);
                jianbiShowLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Brings the toolbar back. The tracing badge returns only when a sticker is present.
        hideMenuImage.setClickListener(new DragImageView.ClickListener() {
            @Override
            public void onClick() {
                showMenuImage.setVisibility(View.VISIBLE);
                hideMenuImage.setVisibility(View.INVISIBLE);
                mainMenuLayout.setVisibility(View.VISIBLE);
                if (stickerView.getStickerCount() > 0) {
                    jianbiShowLayout.setVisibility(View.VISIBLE);
                } else {
                    jianbiShowLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        jianbiShowLayout.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // The first tap shows the zoom hint and the second the tracing hint, and they keep
                // alternating.
                tapCount++;
                if (tapCount % 2 == 0) {
                    Toast.makeText(XPaintActivity.this, "照着画 或 锁定后描着画", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(XPaintActivity.this, "两指按住屏幕，张开指放大", Toast.LENGTH_LONG).show();
                }

                // Toggles the sticker lock. Unlocking lets the sticker be moved and plays the
                // scale animation, while locking fixes it so the child can trace over it.
                if (stickerView.isLocked()) {
                    stickerView.setLocked(false);
                    jianbiImage.setImageResource(R.drawable.jianbi_unlock);
                    jianbiText.setText("变换");
                    stickerView.startAnimation(scaleAnimation);
                } else {
                    jianbiImage.setImageResource(R.drawable.jianbi_lock);
                    jianbiText.setText("锁定");
                    stickerView.setLocked(true);
                }
            }
        });

        findViewById(R.id.tvideo).setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                startVideoExport();
            }
        });

        findViewById(R.id.tsimpledraw).setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                launchBackgroundFromDialog();
            }
        });
        penSizeButton = findViewById(R.id.tpensize);
        penSizeButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                showPenSizeDialog();
            }
        });

        unlockLayout = findViewById(R.id.unlockLayout);
        unlockLayout.setVisibility(View.GONE);

        adContainer = findViewById(R.id.adContainer);

        mainMenuLayout = findViewById(R.id.bbLayout);
        mainMenuLayout.setVisibility(View.VISIBLE);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_small_big);
        moviePlayLayout = findViewById(R.id.movie_play_layout);

        zoomLayout = findViewById(R.id.zoom_in_out_layout);
        zoomLayout.setVisibility(View.GONE);

        moviePlayLayout.setVisibility(View.GONE);

        refreshImage = findViewById(R.id.icon_refresh_img);
        thumbtackImage = findViewById(R.id.icon_thumbtack_img);

        refreshImage.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                zoomLayout.setVisibility(View.GONE);
                resetDrawing();
            }
        });

        thumbtackImage.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                zoomLayout.setVisibility(View.GONE);
                switchToDrawMode();
            }
        });

        brushToolLayout.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                showBrushPicker();
            }
        });

        findViewById(R.id.tmovieplay).setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                enterMoviePlay();
            }
        });
        fastForwardImage = findViewById(R.id.movie_fastforward_img);
        fastBackwardImage = findViewById(R.id.movie_fastbackward_img);
        pauseImage = findViewById(R.id.movie_pause_img);
        playAgainImage = findViewById(R.id.movie_play_again_img);
        stopImage = findViewById(R.id.movie_stop_img);
        movieRateText = findViewById(R.id.movie_rate);
        movieProgressBar = findViewById(R.id.movie_play_progressbar);
        movieProgressBar.setMax(100);
        movieProgressBar.setProgress(0);
        movieProgressBar.setIndeterminate(false);
        fastForwardImage.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                fastForwardMovie();
            }
        });
        fastBackwardImage.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                fastBackwardMovie();
            }
        });
        pauseImage.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                pauseMovie();
            }
        });
        playAgainImage.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                replayMovie();
            }
        });
        stopImage.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                stopMoviePlay();
            }
        });

        findViewById(R.id.teye_dropper).setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                enableEyeDropper(true);
            }
        });

        findViewById(R.id.txcamera).setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                takeCameraPhoto();
            }
        });

        findViewById(R.id.txgallery).setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                GalleryMainActivity.Companion.start(XPaintActivity.this, 4);
            }
        });

        findViewById(R.id.tcanvascolor).setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // Ignored while the clear sequence is running.
                if (isBusy) {
                    return;
                }
                showClearCanvasDialog();
            }
        });

        findViewById(R.id.tmenu_choose_color).setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // Brush colour picker with dialog id 1000, seeded with pickedColor, with the alpha
                // slider and custom colours off. The same fragment-show steps as
                // showColorPickerDialog follow.
                ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                        .setColor(pickedColor)
                        .setDialogType(1)
                        .setShowAlphaSlider(false)
                        .setDialogId(COLOR_PICK_REQUEST)
                        .setAllowCustom(false)
                        .setShowColorShades(true)
                        .create();
                dialog.setListener(colorPickerListener);
                try {
                    dialog.show(XPaintActivity.this.getSupportFragmentManager(), "color-picker-dialog");
                    XPaintActivity.this.getSupportFragmentManager().executePendingTransactions();
                    Dialog realDialog = dialog.getDialog();
                    if (realDialog != null) {
                        WindowUtils.hideSystemUi(realDialog.getWindow());
                    }
                } catch (IllegalStateException ignored) {
                }
            }
        });

        eraserToolLayout.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                selectEraser();
            }
        });

        undoToolLayout.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                // The flags are checked here and again in undo and redo, so a stale click cannot
                // reach the engine.
                if (!canUndo) {
                    return;
                }
                undo();
            }
        });

        redoToolLayout.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                if (!canRedo) {
                    return;
                }
                redo();
            }
        });

        findViewById(R.id.tcolorPaint).setOnClickListener(this::onColorPaintClicked);

        findViewById(R.id.tshare).setOnClickListener(this::onShareClicked);

        findViewById(R.id.tdone).setOnClickListener(this::onDoneClicked);

        findViewById(R.id.texit).setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                InterstitialCoverManager.tryShowCoverOnClick(XPaintActivity.this, true);
                showExitDialog();
            }
        });
        // Sync the buttons with the engine's current history and the tool highlight with the
        // restored brushStyle.
        updateUndoRedoEnabled();
        updateToolSelection();
    }

    /**
     * Derives isEraserSelected from brushStyle == 112, so the flag cannot disagree with the style.
     * The active tool gets the selected background. The pen icon dims to 0.75 while erasing, and
     * the eraser icon shows at 0.9 while the pen is active.
     */
    private void updateToolSelection() {
        isEraserSelected = (brushStyle == 112);
        if (brushToolLayout != null) {
            brushToolLayout.setBackgroundResource(isEraserSelected ? R.drawable.bg_xpaint_tool_item_selector
                                                                   : R.drawable.bg_xpaint_tool_item_selected);
        }

        if (eraserToolLayout != null) {
            eraserToolLayout.setBackgroundResource(
                isEraserSelected ? R.drawable.bg_xpaint_tool_item_selected : R.drawable.bg_xpaint_tool_item_selector);
        }
        if (penImage != null) {
            penImage.setAlpha(isEraserSelected ? 0.75f : 1f);
        }

        if (eraserImage != null) {
            eraserImage.setAlpha(!isEraserSelected ? 0.9f : 1f);
        }
    }

    /**
     * Builds a fresh canvas once the PaintView has a size. Until layout gives a nonzero width and
     * height, it reposts itself every 80 ms. It then sizes the canvas, applies the view matrix,
     * the background and all brush settings, redraws, saves preferences and marks the storage
     * modified.
     */
    private void initNewCanvas(int color) {
        try {
            if (paintView != null && paintingEngine != null) {
                int w = paintView.getWidth();
                int h = paintView.getHeight();

                new StringBuilder().append("new PaintView real size = ").append(w).append("x").append(h);

                if (w > 0 && h > 0) {
                    canvasScale = 1f;
                    // Screens whose longer side exceeds 1500 px draw at three quarters of the view
                    // size. For example, a 1600x2560 view gets a 1200x1920 canvas, a canvasScale
                    // of 4/3 and a touch tolerance of 8.
                    if (Math.max(w, h) > 1500) {
                        canvasScale = 4f / 3f;
                        canvasWidth = (int) (w / (4f / 3f));
                        canvasHeight = (int) (h / (4f / 3f));

                        paintView.setTouchTolerance(8.0f);
                    } else {
                        canvasWidth = w;
                        canvasHeight = h;
                    }

                    new StringBuilder().append("new xpaint canvas size = ").append(canvasWidth).append("x")
                            .append(canvasHeight);

                    if (canvasWidth > 0 && canvasHeight > 0) {
                        if (!createCanvas(canvasWidth, canvasHeight)) {
                            Toast.makeText(this, "画布创建失败", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // prepareRender goes to updateCanvasScale, which fits the smaller canvas
                        // into the view through a scale matrix.
                        prepareRender();

                        backgroundColor = color;
                        paintingEngine.setBackgroundColor(color);
                        paintingEngine.reset();

                        paintingEngine.setBrushType(brushStyle);

                        // The eraser paints in the background colour, so its brush colour must
                        // follow the new background.
                        if (brushStyle == 112) {
                            paintingEngine.setBrushColor(backgroundColor);
                        } else {
                            paintingEngine.setBrushColor(brushColor);
                        }

                        paintingEngine.setBrushScale(brushSize);
                        paintingEngine.setBrushMode(brushMode);
                        paintingEngine.setOpacity(brushAlpha);
                        paintingEngine.blendAlpha = brushFlow;
                        paintingEngine.mirrorMode = 1;

                        paintView.resetView();
                        paintView.redraw(null, false);
                        paintView.invalidate();

                        savePreferences();
                        notifyPaintingChanged();
                        onPaintingChanged();

                        new StringBuilder().append("init new xpaint canvas success = ").append(canvasWidth)
                                .append("x").append(canvasHeight);
                        return;
                    }

                    Toast.makeText(this, "画布尺寸异常", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The view has no size yet, for example right after recreatePaintView, so the
                // whole method runs again after the next layout pass.
                paintView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initNewCanvas(color);
                    }
                }, 80L);
                return;
            }

            Toast.makeText(this, "画布未准备好", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            Log.e(logTag, "init new xpaint canvas failed", t);
            Toast.makeText(this, "画布重建失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the flags to the views without asking the engine. updateUndoRedoEnabled is the
     * variant that reads the engine first.
     */
    private void updateUndoRedoState() {
        updateToolEnabled(undoToolLayout, undoImage, canUndo);
        updateToolEnabled(redoToolLayout, redoImage, canRedo);
    }

    private void initStickerView() {
        stickerView = (StickerView) findViewById(R.id.stickerView);
    }

    /**
     * A PenBean with vip 0 shows the not-vip text, and any other value shows the success text.
     * Texture pens show their tile from PatternManager. If loading the tile throws, the previous
     * image stays.
     */
    private void updateUnlockPen(PenBean info) {
        ImageView unlockPen = unlockLayout.findViewById(R.id.unlockPenImage);
        TextView unlockPenText = unlockLayout.findViewById(R.id.unlockPenText);
        if (info.getVip() == 0) {
            unlockPenText.setText(R.string.unlock_not_vip);
        } else {
            unlockPenText.setText(R.string.unlock_successfully);
        }
        unlockPen.setBackgroundColor(0);
        if (info.getDescription().equals("texture")) {
            try {
                unlockPen.setImageBitmap(patternManager.loadTileBitmapFallback(info.getStyle()));
            } catch (Exception ignored) {
            }
        } else {
            unlockPen.setImageResource(info.getIcon());
        }
    }

    public static boolean isSuperVip() {
        // Returns true when the key was never written.
        return PreferenceManager.getDefaultSharedPreferences(KidsApplication.app).getBoolean("xpaint_super_vip", true);
    }

    public static boolean isVip(int id) {
        // Returns true for an id whose key was never written.
        return PreferenceManager.getDefaultSharedPreferences(KidsApplication.app)
                .getBoolean("xpaint_vip" + String.valueOf(id), true);
    }

    /**
     * Clears stickers and sets a white background, which resets the drawing. It then shows the
     * badge in its unlocked state and loads the picture. An id of -1 reads a bundled asset, and
     * any other id loads the web URL through Glide into BitmapTarget. Both paths pass the bitmap
     * through getTransparentBitmap with the same value.
     */
    private void applyJianbiBean(JianbiBean bean) {
        stickerView.removeAllStickers();
        applyBackgroundColor(COLOR_PRESET_WHITE);
        jianbiShowLayout.setVisibility(View.VISIBLE);
        jianbiTopView.setVisibility(View.VISIBLE);
        jianbiImage.setImageResource(R.drawable.jianbi_unlock);
        jianbiText.setText("变换");
        jianbiShowLayout.startAnimation(scaleAnimation);

        if (bean.getId() == -1) {
            // 来自 assets 的本地简笔画
            try {
                InputStream inputStream = getAssets().open(bean.getImg());
                setupJianbiSticker(KidsPaintUtils.getTransparentBitmap(BitmapFactory.decodeStream(inputStream), 15));
                inputStream.close();
            } catch (Exception ignored) {
            }
        } else {
            Glide.with(KidsApplication.app).load(bean.getWeburl()).into(new BitmapTarget(this));
        }
    }

    private void executeSaveAndExit() {
        // checkStoragePermission returns whether saving may go on. When it returns false, nothing
        // is saved here; it receives saveAndExitNow, which reopens the exit dialog.
        if (!checkStoragePermission(() -> saveAndExitNow())) {
            return;
        }
        SaveResultListener saveListener = new SaveResultListener(this, false);
        // finishWhenDone makes this save close the activity once it completes, unlike the done
        // button's save.
        saveListener.finishWhenDone = true;
        executeTask(saveListener);
    }

    /**
     * Changes the background of the current engine in place. The engine is reset, which clears
     * strokes. All brush settings are then reapplied, and the eraser colour follows the new
     * background. The result is redrawn, saved and marked modified. A failure shows a toast.
     */
    private void applyCanvasBackground(int color) {
        try {
            backgroundColor = color;
            if (paintingEngine != null) {
                paintingEngine.setBackgroundBitmap(null);
                paintingEngine.setBackgroundColor(backgroundColor);
                paintingEngine.setBackgroundBitmap(null);
                paintingEngine.reset();
                paintingEngine.setBrushType(brushStyle);
                if (brushStyle == 112) {
                    paintingEngine.setBrushColor(backgroundColor);
                } else {
                    paintingEngine.setBrushColor(brushColor);
                }
                paintingEngine.setBrushScale(brushSize);
                paintingEngine.setBrushMode(brushMode);
                paintingEngine.setOpacity(brushAlpha);
                paintingEngine.blendAlpha = brushFlow;
                paintingEngine.mirrorMode = 1;
            }
            if (paintView != null) {
                paintView.redraw(null, false);
                paintView.invalidate();
            }
            savePreferences();
            notifyPaintingChanged();
            onPaintingChanged();
        } catch (Throwable t) {
            Toast.makeText(this, "设置画布背景失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveAndExitNow() {
        showExitDialog();
    }

    /**
     * Disabled tools fade to 0.42 and their icons to 0.35, and they get the disabled background.
     * setClickable(false) keeps taps on a disabled tool from reaching its listener.
     */
    private void updateToolEnabled(View tool, ImageView image, boolean enabled) {
        if (tool != null) {
            tool.setEnabled(enabled);
            tool.setClickable(enabled);
            tool.setAlpha(enabled ? 1f : 0.42f);

            if (!enabled) {
                tool.setBackgroundResource(R.drawable.bg_xpaint_tool_item_disabled);
            } else {
                tool.setBackgroundResource(R.drawable.bg_xpaint_tool_item_selector);
            }
        }

        if (image != null) {
            image.setEnabled(enabled);
            image.setAlpha(enabled ? 1f : 0.35f);
        }
    }

    private void onVideoCancelled() {
        if (videoExportView != null) {
            videoExportView.dismiss();
        }
        Toast.makeText(this, "视频生成已取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clamps to 5..100, so 3 becomes 5 and 150 becomes 100. The value is stored in brushSize and
     * applied to the engine and the button. Preferences are written only when saveToPrefs is true,
     * so dragging the size control does not write on every step.
     */
    private void setPenSize(int size, boolean saveToPrefs) {
        int value = clampPenSize(size);
        float newSize = brushSize = value;
        if (paintingEngine != null) {
            paintingEngine.setBrushScale(newSize);
        }
        if (penSizeButton != null) {
            penSizeButton.setText(String.valueOf(value));
        }
        if (saveToPrefs) {
            savePreferences();
        }
    }

    private void onVideoExportError(Throwable throwable) {
        if (videoExportView != null) {
            videoExportView.showFailure(throwable.getMessage());
        }
        Toast.makeText(this, "导出异常：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Screens whose smallest width is 600 dp or more get 68% of the screen width, and others get
     * 92%. Either is capped at the max dimension and never narrower than the min dimension. For
     * example, a 1080 px phone asks for 993 px before those limits. The window is centred with a
     * transparent background and a 0.45 dim behind it.
     */
    private void setupDialogWindow(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        int screenWidthPixels = getResources().getDisplayMetrics().widthPixels;
        boolean isLargeScreen = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.symmetry_pen_size_dialog_width_max);
        int minWidth = getResources().getDimensionPixelSize(R.dimen.symmetry_pen_size_dialog_width);
        int width = Math.max(isLargeScreen ? Math.min((int) (screenWidthPixels * 0.68f), maxWidth)
                                           : Math.min((int) (screenWidthPixels * 0.92f), maxWidth), minWidth);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.45f;
        window.setAttributes(layoutParams);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Runs on the export thread. It saves the strokes to an stk file, builds an ExportRequest and
     * hands it to DrawVideoExporter2, which reports through VideoExportCallback. Cancellation is
     * checked before and after saving the strokes. A cancel is thrown as InterruptedException and
     * goes to the cancel path, and any other throwable goes to the error path. Both paths reset
     * the export state and post to the UI thread.
     */
    private void runVideoExport() {
        try {
            if (videoExporter != null && videoExporter.isCancelled()) {
                throw new InterruptedException("视频导出已取消");
            }

            // Strokes must be on disk first, because StkPaintingRenderer replays the drawing from
            // this file.
            String stkPath = paintStorage.saveStrokes(paintingEngine);

            if (stkPath == null || stkPath.trim().isEmpty()) {
                throw new RuntimeException("保存轨迹失败，stkPath 为空");
            }

            if (!new File(stkPath).exists()) {
                throw new RuntimeException("stk 文件不存在：" + stkPath);
            }

            if (videoExporter != null && videoExporter.isCancelled()) {
                throw new InterruptedException("视频导出已取消");
            }

            String bkgPath = paintStorage.getBackgroundPath();

            new StringBuilder().append("stkPath=").append(stkPath);
            new StringBuilder().append("bkgPath=").append(bkgPath);
            new StringBuilder().append("canvasWidth=").append(paintingEngine.canvasWidth).append(", canvasHeight=")
                    .append(paintingEngine.canvasHeight);
            ExportRequest request = new ExportRequest();
            request.context = this;
            request.cancelFlag = videoExporter;

            request.title = stkPath;

            // The background image path is passed only when that file exists, and null otherwise.
            File bkgFile = (bkgPath != null && !bkgPath.trim().isEmpty()) ? new File(bkgPath) : null;
            request.tempDir = (bkgFile != null && bkgFile.exists()) ? bkgPath : null;

            request.canvasWidth = paintingEngine.canvasWidth;
            request.canvasHeight = paintingEngine.canvasHeight;

            // A canvas that was never sized would produce an invalid video, so the export stops
            // here.
            if (request.canvasWidth <= 0 || request.canvasHeight <= 0) {
                throw new RuntimeException("画布尺寸异常：" + request.canvasWidth + "x" + request.canvasHeight);
            }

            // 输出宽高取偶数
            request.videoWidth = evenSize(request.canvasWidth);
            request.videoHeight = evenSize(request.canvasHeight);

            request.fps = 25;
            request.bitrate = 3_000_000;
            request.keyFrameInterval = 3;
            // The current time in the name gives each export its own file name.
            request.fileName = "xpaint_video_" + System.currentTimeMillis();

            // The renderer gets the finished request, so it sees the sizes and paths set above.
            request.replayProvider = new StkPaintingRenderer(this, request);

            new DrawVideoExporter2().exportVideo(request, new VideoExportCallback(this));
        } catch (InterruptedException e) {
            isExporting = false;
            videoExporter = null;
            runOnUiThread(this::onVideoCancelled);
        } catch (Throwable t) {
            isExporting = false;
            videoExporter = null;
            Log.e("VideoExport", "xpaint 视频导出异常", t);
            runOnUiThread(() -> onVideoExportError(t));
        }
    }

    private void onColorPaintClicked(View v) {
        showColorPaintDialog();
    }

    private void onShareClicked(View v) {
        // Plays the click sound and ripple before opening the share preview.
        SoundPlayer.getInstance().playShoot();
        RippleEffect.getInstance().show(this, R.drawable.ic_main_click, v, 20, 500, 12);
        shareArtwork();
    }

    private void onDoneClicked(View v) {
        InterstitialCoverManager.tryShowCoverOnClick(this, true);
        SoundPlayer.getInstance().playShoot();
        RippleEffect.getInstance().show(this, R.drawable.ic_main_click, v, 20, 500, 12);
        // A fresh snapshot is taken before saving, so currentBitmap matches what
        // SaveResultListener stores.
        currentBitmap = paintingEngine.snapshot();
        executeTask(new SaveResultListener(this, true));
    }

    private static void dismissDialogForNo(Dialog dialog, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void clearAndDismiss(Dialog dialog, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog closes first, so the shatter effect is not covered by it.
        onClearAreaConfirmed();
    }

    private static void dismissDialogForCancel(Dialog dialog, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void dismissAndOpenColorPaint(Dialog dialog, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is dismissed before the snapshot is taken.
        openColorPaintFromCanvas();
    }

    /**
     * Frees the single dialog slot so the pen size dialog can open again. brushSize is reapplied
     * to engine and button without saving.
     */
    private void onPenSizeDismissed(DialogInterface dialogInterface) {
        currentDialog = null;
        setPenSize((int) brushSize, false);
    }

    /**
     * Keeps at least 2 and rounds odd values up. For example, 1 becomes 2, 767 becomes 768 and
     * 1024 stays 1024.
     */
    private int evenSize(int size) {
        int value = Math.max(2, size);
        return value % 2 != 0 ? value + 1 : value;
    }

    // 碎裂动效后清空画布，并重新选择背景
    private void onClearAreaConfirmed() {
        // isBusy stays true until the background picker is about to open. This blocks a second
        // clear, export and the stroke-finish update meanwhile. Without an effect view the canvas
        // is reset at once.
        if (isBusy) {
            return;
        }

        isBusy = true;

        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }

        if (unlockLayout != null) {
            unlockLayout.setVisibility(View.GONE);
        }
        if (shatterEffectView == null) {
            resetPainting();
            isBusy = false;
            pendingBackgroundPick = true;
            showColorPickerDialog("选择画布背景");
            return;
        }

        // Posted so the effect view has been measured. A copy of the drawing is taken, and
        // resetPainting runs before the animation, so the canvas underneath is already blank.
        // After the animation the canvas is reset again and the background picker opens. An
        // unmeasured view or a failed snapshot skips straight to the reset and the picker.
        shatterEffectView.post(new Runnable() {
            @Override
            public void run() {
                if (shatterEffectView.getWidth() > 0 && shatterEffectView.getHeight() > 0) {
                    Bitmap snapshot = captureCanvasBitmap();
                    if (snapshot != null && !snapshot.isRecycled()) {
                        shatterEffectView.setVisibility(View.VISIBLE);
                        shatterEffectView.setAlpha(1f);
                        shatterEffectView.bringToFront();

                        resetPainting();

                        shatterEffectView.playShatter(snapshot, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                isBusy = false;
                                resetPainting();
                                pendingBackgroundPick = true;
                                showColorPickerDialog("选择画布背景");
                                return Unit.INSTANCE;
                            }
                        });
                        return;
                    }
                    resetPainting();
                    isBusy = false;
                    pendingBackgroundPick = true;
                    showColorPickerDialog("选择画布背景");
                    return;
                }
                resetPainting();
                isBusy = false;
                pendingBackgroundPick = true;
                showColorPickerDialog("选择画布背景");
            }
        });
    }

    /**
     * Opens VideoPreviewActivity with the file under "extra_video_path". A blank path and a
     * missing file each stop with a toast, and a failure to start the activity shows its message.
     */
    private void openVideoPreview(String videoPath) {
        if (videoPath != null && !videoPath.trim().isEmpty()) {
            if (!new File(videoPath).exists()) {
                Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                Intent intent = new Intent(this, VideoPreviewActivity.class);
                intent.putExtra("extra_video_path", videoPath);
                startActivity(intent);
            } catch (Throwable t) {
                Toast.makeText(this, "打开视频预览失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Toast.makeText(this, "视频路径为空", Toast.LENGTH_SHORT).show();
    }

    /**
     * Swaps in a fresh PaintView at the same index, with the same layout params and the mainView
     * id, and attaches the engine, density scale and handler. The overlays are then raised one by
     * one; each bringToFront puts a view on top, so hideMenuImage, raised last, ends up topmost.
     * It returns false without a view or parent, or on any failure.
     */
    private boolean recreatePaintView() {
        try {
            if (paintView == null) {
                return false;
            }

            ViewGroup parent = (ViewGroup) paintView.getParent();
            if (parent == null) {
                return false;
            }

            int index = parent.indexOfChild(paintView);
            ViewGroup.LayoutParams params = paintView.getLayoutParams();

            try {
                // The old view is reset and redrawn before removal. Any failure there is ignored,
                // because the view is thrown away anyway.
                paintView.resetView();
                paintView.redraw(null, false);
            } catch (Throwable ignored) {
            }

            parent.removeView(paintView);

            PaintView newPaintView = new PaintView(this);
            newPaintView.setId(R.id.mainView);
            newPaintView.setLayoutParams(params);

            // The index is still valid after removal as long as it does not exceed the child
            // count. Otherwise the new view is appended at the end.
            if (index >= 0 && index <= parent.getChildCount()) {
                parent.addView(newPaintView, index);
            } else {
                parent.addView(newPaintView);
            }

            paintView = newPaintView;

            // Scale, painting and handler are attached only when an engine exists.
            if (paintingEngine != null) {
                newPaintView.scale = displayDensity;
                newPaintView.setPainting(paintingEngine);
                paintView.handler = uiHandler;
            }

            if (shatterEffectView != null) {
                shatterEffectView.bringToFront();
            }

            if (stickerView != null) {
                stickerView.bringToFront();
            }

            if (jianbiShowLayout != null) {
                jianbiShowLayout.bringToFront();
            }

            if (jianbiTopView != null) {
                jianbiTopView.bringToFront();
            }

            if (mainMenuLayout != null) {
                mainMenuLayout.bringToFront();
            }

            if (moviePlayLayout != null) {
                moviePlayLayout.bringToFront();
            }

            if (zoomLayout != null) {
                zoomLayout.bringToFront();
            }

            if (unlockLayout != null) {
                unlockLayout.bringToFront();
            }

            if (showMenuImage != null) {
                showMenuImage.bringToFront();
            }

            if (hideMenuImage != null) {
                hideMenuImage.bringToFront();
            }

            return true;
        } catch (Throwable t) {
            Log.e(logTag, "recreate PaintView instance failed", t);
            return false;
        }
    }

    /**
     * Only sets the flag. The export thread sees it at its checkpoints in runVideoExport and
     * through VideoExportCallback.isCancelled.
     */
    private void cancelVideoExport() {
        try {
            if (videoExporter != null) {
                videoExporter.cancel();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Full rebuild after a background is picked following a clear. The UI state is reset as in
     * resetPainting, and the old engine is released. A new engine is made with the stored dpi and
     * put on a new PaintView. initNewCanvas runs 80 ms later, because the new view is not laid out
     * yet, and it keeps retrying until the view has a size.
     */
    private void recreateWork(int color) {
        try {
            if (isMoviePlaying()) {
                stopMoviePlay();
            }
        } catch (Throwable ignored) {
        }

        try {
            pendingActionCount = 0;
            tapCount = 0;
            editMode = 1;
            isNewCanvas = true;
            currentAction = ACTION_NEW_BLANK_CANVAS;

            if (stickerView != null) {
                stickerView.removeAllStickers();
            }
            if (jianbiShowLayout != null) {
                jianbiShowLayout.setVisibility(View.GONE);
            }
            if (jianbiTopView != null) {
                jianbiTopView.setVisibility(View.GONE);
            }
            if (zoomLayout != null) {
                zoomLayout.setVisibility(View.GONE);
            }
            if (moviePlayLayout != null) {
                moviePlayLayout.setVisibility(View.GONE);
            }
            if (mainMenuLayout != null) {
                mainMenuLayout.setVisibility(View.VISIBLE);
            }
            if (showMenuImage != null) {
                showMenuImage.setVisibility(View.VISIBLE);
            }
            if (hideMenuImage != null) {
                hideMenuImage.setVisibility(View.INVISIBLE);
            }
            if (unlockLayout != null) {
                unlockLayout.setVisibility(View.GONE);
            }
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }

            try {
                if (paintingEngine != null) {
                    paintingEngine.release();
                }
            } catch (Throwable ignored) {
            }

            (paintingEngine = new PaintEngine(this)).setScreenSize(xDpi, yDpi);

            if (recreatePaintView()) {
                if (paintView != null) {
                    paintView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initNewCanvas(color);
                        }
                    }, 80L);
                    return;
                }
            }

            // Reached when recreatePaintView failed, so the work has a new engine but no canvas.
            Toast.makeText(this, "画布初始化失败", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            Log.e(logTag, "recreate xpaint work failed", t);
            Toast.makeText(this, "画布重建失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prefers a copy of the engine's snapshot, so the shatter animation keeps its own pixels while
     * resetPainting clears the engine. It falls back to drawing the PaintView into a bitmap of its
     * size. It returns null when both fail.
     */
    private Bitmap captureCanvasBitmap() {
        try {
            if (paintingEngine != null) {
                Bitmap bitmap = paintingEngine.snapshot();
                if (bitmap != null && !bitmap.isRecycled()) {
                    return bitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
            }
        } catch (Throwable ignored) {
        }
        try {
            if (paintView != null && paintView.getWidth() > 0 && paintView.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(paintView.getWidth(), paintView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                paintView.draw(canvas);
                return bitmap;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Reads both flags from the engine's history. A null engine or any throwable disables both
     * buttons.
     */
    private void updateUndoRedoEnabled() {
        try {
            if (paintingEngine == null) {
                canUndo = false;
                canRedo = false;
            } else {
                canUndo = !paintingEngine.isUndoEmpty();
                canRedo = !paintingEngine.isRedoEmpty();
            }
        } catch (Throwable t) {
            canUndo = false;
            canRedo = false;
        }

        updateUndoRedoState();
    }

    /**
     * Range 5..100 for every pen size, whether from the dialog, from preferences or from the
     * eraser.
     */
    private int clampPenSize(int size) {
        if (size < 5) {
            return 5;
        }
        if (size > 100) {
            return 100;
        }
        return size;
    }

    /**
     * Applies the same size rule as initNewCanvas without creating a canvas. A 1200x800 view stays
     * 1200x800 at scale 1. It returns true only when the view is laid out and both canvas sides
     * are positive.
     */
    private boolean updateCanvasSize() {
        boolean valid = false;
        try {
            if (paintView == null) {
                return false;
            }

            int w = paintView.getWidth();
            int h = paintView.getHeight();

            if (w > 0 && h > 0) {
                canvasScale = 1f;
                if (Math.max(w, h) > 1500) {
                    canvasScale = 4f / 3f;
                    canvasWidth = (int) (w / (4f / 3f));
                    canvasHeight = (int) (h / (4f / 3f));
                    paintView.setTouchTolerance(8.0f);
                } else {
                    canvasWidth = w;
                    canvasHeight = h;
                }

                new StringBuilder().append("reset canvas size: ").append(canvasWidth).append("x")
                        .append(canvasHeight);

                if (canvasWidth > 0 && canvasHeight > 0) {
                    valid = true;
                }
            }
        } catch (Throwable ignored) {
        }
        return valid;
    }

    protected void logMessage(String tag, String message) {}

    protected void updateMovieRate() {
        // Shows the engine's current detail level as "x" followed by the number, changed by the
        // fast-forward and fast-backward buttons.
        movieRateText.setText("x" + paintingEngine.getDetailLevel());
        movieRateText.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 6 turns taps into colour sampling. The engine takes a snapshot and the view refreshes
     * its cursor. Passing false returns to drawing mode 1.
     */
    public void enableEyeDropper(boolean enabled) {
        if (enabled) {
            editMode = 6;
            paintingEngine.snapshot();
            paintView.refreshCursor();
            return;
        }
        editMode = 1;
    }

    /**
     * Sizes the engine and hands it the canvas state and handler, even when sizing fails. The
     * engine is reset only on success. When recovery data exists, the background comes from
     * createDefaultBackground. OutOfMemoryError shows the fatal dialog, which finishes the
     * activity, and any other exception returns false.
     */
    protected boolean createCanvas(int width, int height) {
        new StringBuilder().append("painting size: ").append(width).append(",").append(height);
        try {
            boolean success = paintingEngine.setSize(width, height);
            paintingEngine.setCanvasState(canvasState);
            paintingEngine.setHandler(uiHandler);

            if (!success) {
                return success;
            }
            paintingEngine.reset();
            if (!hasRecoveryData()) {
                return success;
            }
            paintingEngine.setBackgroundBitmap(createDefaultBackground());
            return success;
        } catch (OutOfMemoryError error) {
            showFatalError();
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads a named painting from storage into the engine. On success, brushes and cache are
     * rebuilt and the canvas size is taken from the engine. On failure, an alert shows and a blank
     * canvas sized from the view is created, marked new.
     */
    protected boolean loadPainting(String name) {
        new StringBuilder().append("load painting ").append(name);
        paintingEngine.setBackgroundBitmap(null);
        if (paintStorage.load(paintingEngine, name)) {
            if (paintingEngine != null) {
                paintingEngine.reloadBrushes();
                paintingEngine.rebuildCache();
            }
            canvasWidth = paintingEngine.canvasWidth;
            canvasHeight = paintingEngine.canvasHeight;
            return true;
        }
        System.gc();
        new AlertDialog.Builder(this).setTitle("").setMessage("加载失败")
                .setNegativeButton("确认", null).create().show();
        computeCanvasSize();
        prepareRender();
        createCanvas(canvasWidth, canvasHeight);
        isNewCanvas = true;
        return false;
    }

    /**
     * Marks the storage modified. Exceptions are swallowed, including the NullPointerException
     * thrown when paintStorage is already null after onDestroy.
     */
    public void notifyPaintingChanged() {
        try {
            paintStorage.markModified();
        } catch (Exception ignored) {
        }
    }

    public void onBeforeInit() {}

    public void scheduleAutoSave() {
        // Fixed 30000 ms delay on uiHandler.
        uiHandler.postDelayed(autoSaveRunnable, 30000L);
    }

    public void setMovieProgress(int progress) {
        movieProgressBar.setProgress(progress);
    }

    public void cancelAutoSave() {
        uiHandler.removeCallbacks(autoSaveRunnable);
    }

    public String getPaintName() {
        return null;
    }

    protected void onToolSelected() {}

    protected void onRestoreBackground() {}

    public void onPreInit() {}

    public void onPreCreate() {}

    protected void onRefreshMovieControls() {}

    /**
     * Uses xDpi and yDpi, so initScreenSize must run first, as it does in onCreate.
     */
    public void createPaintingEngine() {
        (paintingEngine = new PaintEngine(this)).setScreenSize(xDpi, yDpi);
    }

    /**
     * Ignored while the clear sequence runs. It hides the unlock hint and the pen size dialog,
     * then sets undo on and redo off directly instead of asking the engine.
     */
    public void onStrokeFinished() {
        if (isBusy) {
            return;
        }
        if (unlockLayout != null && unlockLayout.getVisibility() == View.VISIBLE) {
            unlockLayout.setVisibility(View.GONE);
        }
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        canUndo = true;
        canRedo = false;
        updateUndoRedoState();
    }

    protected void onBrushChanged() {}

    public void onAfterInit() {}

    protected void refreshControls() {
        onRefreshMovieControls();
        onRefreshDrawControls();
    }

    protected void checkIdle() {
        isIdleTimeout();
    }

    protected void onColorChanged() {}

    protected void onCanvasReady() {}

    protected void onCanvasChanged() {}

    /**
     * The engine returns the changed area, and only that rectangle is redrawn. A null result, from
     * a failure or nothing to undo, skips the redraw. The flags are re-read from the engine either
     * way.
     */
    protected void undo() {
        if (paintingEngine != null && paintView != null) {
            if (!canUndo) {
                return;
            }
            Rect rect;
            try {
                rect = paintingEngine.undo();
            } catch (Exception e) {
                e.printStackTrace();
                rect = null;
            }
            if (rect != null) {
                paintView.redraw(rect, false);
            }
            updateUndoRedoEnabled();
            return;
        }
        updateUndoRedoEnabled();
    }

    protected void onToolChanged() {}

    /**
     * Works like undo, using the engine's redo and its changed rectangle.
     */
    protected void redo() {
        if (paintingEngine != null && paintView != null) {
            if (!canRedo) {
                return;
            }
            Rect rect;
            try {
                rect = paintingEngine.redo();
            } catch (Exception e) {
                e.printStackTrace();
                rect = null;
            }
            if (rect != null) {
                paintView.redraw(rect, false);
            }
            updateUndoRedoEnabled();
            return;
        }
        updateUndoRedoEnabled();
    }

    public boolean isMoviePlaying() {
        // Mode 2 is playback.
        return editMode == 2;
    }

    protected void refreshMovieRate() {
        updateMovieRate();
    }

    public void onBeforeColorChange() {}

    public void startSessionTimer() {
        sessionStartTime = System.currentTimeMillis();
        // The key must match the one stopSessionTimer writes.
        totalSessionTime = getPreferences(Context.MODE_PRIVATE).getLong("sesstion-time", 0L);
        new StringBuilder().append("onStart:game duration ").append(totalSessionTime);
    }

    protected void onMovieStart() {}

    protected void replayMovie() {
        // Restarts the engine's stroke rendering into the current view's surface.
        paintingEngine.startRendering(paintView.holder);
    }

    public void stopSessionTimer() {
        // Adds this session to the stored total. For example, 5000 ms stored plus a 3000 ms
        // session gives 8000.
        totalSessionTime = System.currentTimeMillis() - sessionStartTime + totalSessionTime;
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
        editor.putLong("sesstion-time", totalSessionTime);
        editor.commit();
        new StringBuilder().append("onStop:game duration ").append(totalSessionTime);
    }

    public void onViewsCreated() {}

    protected void onRefreshDrawControls() {}

    protected void finishMoviePlay() {
        exitMoviePlay();
    }

    protected void onLayoutChanged() {}

    /**
     * Flips the pause flag between its two states.
     */
    public void togglePause() {
        if (isMoviePaused) {
            clearMoviePaused();
        } else {
            markMoviePaused();
        }
    }

    protected void onSetupComplete() {}

    protected void pauseMovie() {
        paintingEngine.setPendingState();
    }

    /**
     * The "pref-saved" marker lets restorePreferences tell stored values from missing ones.
     * brushAlpha is written under two keys. apply writes in the background, so nothing blocks
     * onPause.
     */
    protected void savePreferences() {
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString("pref-saved", "yes");
        editor.putInt("background-color", backgroundColor);
        editor.putInt("brush-style", brushStyle);
        editor.putFloat("brush-size", brushSize);
        editor.putInt("brush-color", brushColor);
        editor.putInt("brush-mode", brushMode);
        editor.putInt("brush-alpha", brushAlpha);
        editor.putInt("brush-pressure", brushAlpha);
        editor.putInt("brush-flow", brushFlow);
        editor.apply();
    }

    protected void markMoviePaused() {
        if (!isMoviePaused) {
            isMoviePaused = true;
        }
    }

    protected void onPlaybackEnd() {}

    protected void fastForwardMovie() {
        paintingEngine.increaseDetail();
        updateMovieRate();
    }

    /**
     * Reads stored values only when the marker exists, then always pushes background, style,
     * colour, size, mode, opacity and flow into the engine. "brush-pressure" is read last, so its
     * value wins over "brush-alpha". It needs a non-null engine and runs on every resume.
     */
    protected void restorePreferences() {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        if (preferences.getString("pref-saved", null) != null) {
            backgroundColor = preferences.getInt("background-color", backgroundColor);
            brushStyle = preferences.getInt("brush-style", brushStyle);
            brushColor = preferences.getInt("brush-color", brushColor);
            brushSize = preferences.getFloat("brush-size", brushSize);
            brushMode = preferences.getInt("brush-mode", brushMode);
            brushAlpha = preferences.getInt("brush-alpha", brushAlpha);
            brushAlpha = preferences.getInt("brush-pressure", brushAlpha);
            brushFlow = preferences.getInt("brush-flow", brushFlow);
        }
        paintingEngine.setBackgroundColor(backgroundColor);
        paintingEngine.setBrushType(brushStyle);
        if (brushStyle == 112) {
            paintingEngine.setBrushColor(backgroundColor);
        } else {
            paintingEngine.setBrushColor(brushColor);
        }
        paintingEngine.setBrushScale(brushSize);
        paintingEngine.setBrushMode(brushMode);
        paintingEngine.setOpacity(brushAlpha);
        paintingEngine.blendAlpha = brushFlow;
        paintingEngine.mirrorMode = 1;
        setPenSize((int) brushSize, false);
        updateToolSelection();
        updateUndoRedoEnabled();
    }

    protected void fastBackwardMovie() {
        paintingEngine.decreaseDetail();
        updateMovieRate();
    }

    /**
     * Sets isStopping and waits for the worker to end, retrying whenever the join is interrupted.
     * This runs on the UI thread from onStop and blocks it until the thread ends.
     */
    protected void stopWorkerThread() {
        if (workerThread != null) {
            boolean retry = true;
            isStopping = true;
            while (retry) {
                try {
                    workerThread.join();
                    retry = false;
                } catch (InterruptedException ignored) {
                }
            }
            workerThread = null;
        }
    }

    public void showZoomLayout() {
        zoomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to drawing but keeps the current zoom and pan.
     */
    public void switchToDrawMode() {
        if (editMode == 1) {
            Log.e(logTag, "!!!game in darwing mode already");
        }
        editMode = 1;
        paintView.redraw(null, false);
    }

    /**
     * Returns to drawing and also resets the view transform.
     */
    public void resetDrawing() {
        if (editMode == 1) {
            Log.e(logTag, "!!!game in darwing mode already");
        }
        editMode = 1;
        paintView.resetView();
        paintView.redraw(null, false);
    }

    protected void onPaintingChanged() {}

    /**
     * Does nothing when already in playback. It sets mode 2, refreshes the rate label, flips the
     * pause flag and starts the engine rendering strokes into the view's surface.
     */
    public void startMoviePlay() {
        if (!isMoviePlaying()) {
            editMode = 2;
            onMovieStart();
            refreshMovieRate();
            togglePause();
            paintingEngine.startRendering(paintView.holder);
            onMovieStateChanged(2);
        }
    }

    public boolean shouldAutoSave() {
        return false;
    }

    /**
     * Stops rendering and returns to mode 1. For ACTION_MOVIE_PAINT the activity finishes.
     * Otherwise the controls are refreshed and the whole view is redrawn. Exceptions are
     * swallowed.
     */
    public void exitMoviePlay() {
        try {
            if (isMoviePlaying()) {
                if (isMoviePlaying()) {
                    if (paintingEngine != null) {
                        paintingEngine.stopRendering();
                    }
                    editMode = 1;
                    if (currentAction.equalsIgnoreCase(ACTION_MOVIE_PAINT)) {
                        finish();
                        return;
                    }
                }
                refreshControls();
                onRefreshDrawControls();
                paintView.redraw(null, false);
            }
        } catch (Exception ignored) {
        }
    }

    public void onShowMenu() {}

    public boolean hasPendingTask() {
        return isTaskInProgress;
    }

    public void onHideMenu() {}

    protected void markTaskStarted() {
        isTaskInProgress = true;
    }

    public void onShowTools() {}

    public void markTaskFinished() {
        isTaskInProgress = false;
    }

    public void onHideTools() {}

    public boolean isIdleTimeout() {
        // True only when history exists and more than idleThresholdMs has passed since the last
        // task. With the 3000 ms default, 3500 ms after a task gives true.
        return !paintingEngine.isUndoEmpty() && System.currentTimeMillis() - lastTaskTime > idleThresholdMs;
    }

    /**
     * Not cancelable. Its only button finishes the activity.
     */
    public void showFatalError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sorry).setMessage(R.string.fatal_error)
                .setCancelable(false)
                .setNegativeButton(R.string.known, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    public void startSaveTask() {
        executeTask(new DrawStateListener(this));
    }

    public boolean hasRecoveryData() {
        return paintStorage.hasRecoveryData();
    }

    /**
     * finish only schedules closing, so the method goes on and still runs the StateRefreshListener
     * task.
     */
    public void finishPainting() {
        if (paintingEngine.isUndoEmpty()) {
            finish();
        }
        if (paintingEngine.isRedoEmpty()) {
            finish();
        }
        executeTask(new StateRefreshListener(this));
    }

    public void startLoadThread() {
        // Runs loadRunnable on a new, unnamed thread.
        new Thread(loadRunnable).start();
    }

    public void restoreCanvas() {
        restorePaint(isNewCanvas);
    }

    public Bitmap createDefaultBackground() {
        return null;
    }

    public void clearMoviePaused() {
        if (isMoviePaused) {
            isMoviePaused = false;
        }
    }

    /**
     * During playback, back only stops playback. Otherwise it asks whether to exit.
     */
    @Override
    public void onBackPressed() {
        if (isMoviePlaying()) {
            stopMoviePlay();
            return;
        }
        showExitDialog();
    }

    /**
     * Builds the screen in an order that later steps depend on. Screen metrics come before the
     * engine, because the engine takes the dpi. The layout comes before the view lookups. The
     * painting is attached before the handler exists, and the handler is then given to the view.
     * initDefaults resets brush fields, and onResume's restorePreferences later replaces them with
     * saved values. setupToolListeners comes after the fields its listeners use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patternManager = new PatternManager(this);
        onPreCreate();
        initScreenSize();
        onBeforeInit();
        CanvasState state = new DefaultCanvasState();
        canvasState = state;
        state.density = displayDensity;
        brushMode = state.getDefaultBrushMode();
        onPreInit();
        onAfterInit();
        setContentView(R.layout.xpaint_activity);
        initStickerView();
        showMenuImage = findViewById(R.id.menuImageShowMenu);
        hideMenuImage = findViewById(R.id.menuImageHideMenu);
        jianbiShowLayout = findViewById(R.id.jianbishowLayout);
        jianbiTopView = findViewById(R.id.jianbiTopView);
        jianbiShowLayout.setVisibility(View.GONE);
        jianbiTopView.setVisibility(View.GONE);
        jianbiImage = findViewById(R.id.jianbiImg);
        jianbiText = findViewById(R.id.jianbiTxt);
        messageInfoImage = findViewById(R.id.msgInfo);
        messageInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBrushPicker();
                messageInfoImage.setVisibility(View.GONE);
            }
        });
        messageInfoImage.setVisibility(View.GONE);
        paintView = findViewById(R.id.mainView);
        KidShatterEffectView shatterView = findViewById(R.id.shatterEffectView);
        shatterEffectView = shatterView;
        if (shatterView != null) {
            shatterView.bringToFront();
        }
        onViewsCreated();
        paintStorage = new PaintStorage(this);
        createPaintingEngine();
        paintView.scale = displayDensity;
        paintView.setPainting(paintingEngine);
        onPaintViewAttached();
        onMovieStateChanged(0);
        refreshControls();
        onSetupComplete();
        // State restore runs only when the activity is recreated with saved state.
        if (savedInstanceState != null) {
            logMessage(logTag, "try to restore status");
            onRestoreState(savedInstanceState);
        }
        PaintViewHandler handler = new PaintViewHandler(this);
        uiHandler = handler;
        paintView.handler = handler;
        // Posts initTask 500 ms ahead, after the first layout pass can size the PaintView.
        scheduleInit(savedInstanceState);
        // Message 221 reaches PaintViewHandler after 5000 ms.
        uiHandler.sendEmptyMessageDelayed(221, 5000L);
        initDefaults();
        LayoutConfig.columnCount = 3;
        setupToolListeners();
        // The banner container collapses when no banner is shown.
        if (!AdScheduler.showBanner(this, adContainer)) {
            adContainer.setVisibility(View.GONE);
        }
        InterstitialCoverManager.prepareCover(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Cancels the export, deletes the temporary video, releases the effect and closes the dialog,
     * each in its own try so one failure does not skip the rest. After super it releases the
     * engine and storage, drops two pending handler messages and the handler, and stores
     * playNumber.
     */
    @Override
    public void onDestroy() {
        try {
            cancelVideoExport();
        } catch (Throwable ignored) {
        }
        try {
            String videoPath = pendingVideoPath;
            if (videoPath != null) {
                deleteTempVideo(videoPath);
                pendingVideoPath = null;
            }
        } catch (Throwable ignored) {
        }
        try {
            if (shatterEffectView != null) {
                shatterEffectView.release();
            }
        } catch (Throwable ignored) {
        }
        try {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        } catch (Throwable ignored) {
        }
        super.onDestroy();
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
        toolRow = null;
        if (paintingEngine != null) {
            paintingEngine.release();
            paintingEngine = null;
        }
        paintStorage.close();
        paintStorage = null;
        rootLayout = null;
        toolbarLayout = null;
        overlayLayout = null;
        bottomLayout = null;
        uiHandler.removeMessages(192);
        uiHandler.removeMessages(194);
        uiHandler = null;
        editor.putInt("play_number", playNumber);
        editor.commit();
        System.gc();
    }

    /**
     * Stops usage tracking, saves the brush settings so onResume can restore them, and removes the
     * pending auto-save.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UsageTracker.getInstance(this).stopTracking(UsageDimension.DRAW);
        savePreferences();
        cancelAutoSave();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 7012 retries saving the video. A result of 0 is
        // PackageManager.PERMISSION_GRANTED, and any other result only shows a toast.
        if (requestCode == 7012) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                saveVideoToAlbum();
            } else {
                Toast.makeText(this, "没有保存权限，无法保存到相册", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every resume reapplies the saved brush settings to the engine and reloads brushes.
     */
    @Override
    public void onResume() {
        super.onResume();
        UsageTracker.getInstance(this).startTracking(UsageDimension.DRAW);
        restorePreferences();
        if (paintingEngine != null) {
            paintingEngine.reloadBrushes();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveState(outState);
        logMessage(logTag, "onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        startSessionTimer();
        logMessage(logTag, "onStart");
        logMessage(logTag, "Flurry start");
    }

    @Override
    public void onStop() {
        super.onStop();
        stopSessionTimer();
        logMessage(logTag, "onStop");
        stopWorkerThread();
    }

    public void onRestoreFinished() {}

    /**
     * Decodes the image scaled to the PaintView's current size. It returns null when the
     * descriptor cannot be opened.
     */
    public Bitmap loadBitmapFromUri(Uri uri) {
        ParcelFileDescriptor pfd = BitmapScaler.openDescriptor(this, uri);
        return pfd != null ? BitmapScaler.loadScaledBitmap(pfd, paintView.getWidth(), paintView.getHeight()) : null;
    }

    protected void clearDrawingState() {
        editMode = 1;
        paintView.resetView();
        paintView.redraw(null, false);
    }

    /**
     * Chooses the starting content. Without a paint_name, if storage holds a latest painting and
     * newCanvas is false, the action becomes editing "latest". The recovery painting is loaded
     * when recovery is disabled, or when recovery data exists and the action is a new blank
     * canvas. Otherwise the action selects edit, movie, new blank, photo or a plain redraw.
     */
    public void handleIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        currentAction = action;
        String paintName = intent.getStringExtra("paint_name");
        if ((paintName == null || paintName.isEmpty()) && paintStorage.hasLatest()
                && !intent.getBooleanExtra("newCanvas", false)) {
            action = ACTION_EDIT_PAINT;
            currentAction = action;
            paintName = "latest";
        }

        if (!isRecoveryDisabled && (!hasRecoveryData() || !action.equalsIgnoreCase(ACTION_NEW_BLANK_CANVAS))) {
            if (action.equalsIgnoreCase(ACTION_EDIT_PAINT)) {
                loadPainting(paintName);
                prepareRender();
                isNewCanvas = !paintingEngine.isBackgroundSet();
                paintingEngine.setCanvasState(canvasState);
                paintingEngine.setHandler(uiHandler);
                paintView.redraw(null, false);
                // Editing opens straight into playback of the loaded strokes.
                enterMoviePlay();
            } else if (action.equalsIgnoreCase(ACTION_MOVIE_PAINT)) {
                loadPainting(paintName);
                prepareRender();
                paintingEngine.setCanvasState(canvasState);
                paintingEngine.setHandler(uiHandler);
            } else if (action.equalsIgnoreCase(ACTION_NEW_BLANK_CANVAS)) {
                computeCanvasSize();
                prepareRender();
                createCanvas(canvasWidth, canvasHeight);
                isNewCanvas = true;
                paintView.redraw(null, false);
                // A paint_type of 999 also opens the line drawing picker. The background picker
                // below opens in both cases.
                if ((int) getIntent().getLongExtra("paint_type", 0L) == 999) {
                    launchBackgroundFromDialog();
                }
                showColorPickerDialog("选择画布背景");
            } else if (!action.equals(ACTION_DOODLE_ON_PHOTO) && !action.equals(ACTION_IMAGE_FROM_OTHER_APP)) {
                paintView.redraw(null, false);
            } else {
                loadImageFromUri(intent.getData());
            }
        } else {
            loadPainting("recovery");
            prepareRender();
            isNewCanvas = !paintingEngine.isBackgroundSet();
            paintingEngine.setCanvasState(canvasState);
            paintingEngine.setHandler(uiHandler);
            paintView.redraw(null, false);
        }

        // The screen never starts with the eraser selected. The save and restore round trip pushes
        // style 130 and its colour into the engine.
        if (brushStyle == 112) {
            brushStyle = 130;
            savePreferences();
            restorePreferences();
        }

        updateUndoRedoEnabled();
        updateToolSelection();
    }

    /**
     * Applies the size rule without checking for a zero size. For example, a 1080x1920 view
     * exceeds 1500, so the canvas becomes 810x1440 at scale 4/3 with a touch tolerance of 8.
     */
    public void computeCanvasSize() {
        int w = paintView.getWidth();
        int h = paintView.getHeight();

        canvasScale = 1f;
        int max = Math.max(w, h);
        if (max > 1500) {
            canvasScale = 4f / 3f;
            canvasWidth = (int) (w / (4f / 3f));
            canvasHeight = (int) (h / (4f / 3f));
            new StringBuilder().append("HD device. painting size is ").append(canvasWidth).append("x")
                    .append(canvasHeight);
        } else {
            canvasWidth = w;
            canvasHeight = h;
        }

        if (max > 1500) {
            paintView.setTouchTolerance(8.0f);
        }
    }

    /**
     * Its side effect matters: it stores xdpi, ydpi and density in fields that the engine and
     * canvas state use. The returned text is only passed to logMessage.
     */
    public String getScreenInfo(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float density = metrics.density;
        float xdpi = metrics.xdpi;
        float ydpi = metrics.ydpi;
        xDpi = xdpi;
        yDpi = ydpi;
        displayDensity = density;
        StringBuilder info = new StringBuilder();
        info.append("The absolute width:")
                .append(String.valueOf(widthPixels))
                .append("pixels")
                .append("\n")
                .append("The absolute heightin:")
                .append(String.valueOf(heightPixels))
                .append("pixels")
                .append("\n")
                .append("The logical density of the display.:")
                .append(String.valueOf(density))
                .append("\n")
                .append("X dimension :")
                .append(String.valueOf(xdpi))
                .append("pixels per inch")
                .append("\n")
                .append("Y dimension :")
                .append(String.valueOf(ydpi))
                .append("pixels per inch")
                .append("\n");
        return info.toString();
    }

    /**
     * Also forces brush mode 1, which leaves random-colour mode.
     */
    public void setBrushColor(int color) {
        onBeforeColorChange();
        brushColor = color;
        paintingEngine.setBrushColor(color);
        paintingEngine.setBrushMode(1);
    }

    public void prepareRender() {
        paintView.getWidth();
        paintView.getHeight();
        // Only updateCanvasScale has an effect here. The width and height reads are discarded.
        updateCanvasScale();
    }

    protected void onPaintViewAttached() {}

    protected void onSaveState(Bundle outState) {}

    /**
     * Equal sizes set the scale to 1 and leave the matrix alone. Otherwise the canvas is fitted
     * inside the view and centred. A 2000x1000 canvas in a 1000x1000 view gets scale 0.5, tx 0 and
     * ty 250. The same matrix goes to the view and the engine.
     */
    public void updateCanvasScale() {
        int viewWidth = paintView.getWidth();
        int viewHeight = paintView.getHeight();
        if (viewWidth == canvasWidth && viewHeight == canvasHeight) {
            canvasScale = 1.0f;
            return;
        }
        Matrix matrix = new Matrix();
        float scale = Math.min(viewWidth * 1.0f / canvasWidth, viewHeight * 1.0f / canvasHeight);
        int tx = viewWidth / 2 - (int) (canvasWidth * scale / 2.0f);
        int ty = viewHeight / 2 - (int) (canvasHeight * scale / 2.0f);
        matrix.setScale(scale, scale);
        matrix.postTranslate(tx, ty);
        canvasScale = scale;
        paintView.setPaintingDefaultScaleMatrix(matrix);
        paintingEngine.setViewMatrix(matrix);
    }

    /**
     * Random mode sets mode 6 and keeps the previous brushColor. A real colour sets mode 1 and
     * that colour. Opacity is reapplied together with them.
     */
    protected void applyPickedColor(int color, boolean randomMode) {
        brushMode = randomMode ? 6 : 1;
        brushColor = !randomMode ? color : brushColor;

        paintingEngine.setBrushColor(brushColor);
        paintingEngine.setBrushMode(brushMode);
        paintingEngine.setOpacity(brushAlpha);
        logMessage(logTag, "get color from picker " + brushColor);
    }

    /**
     * When not restored, the engine is reset and redrawn before the common tail. When restored
     * with a non-empty canvasState, its background colour is adopted and the method returns early,
     * skipping onRestoreFinished. When restored with an empty state, the background hook runs
     * before the tail.
     */
    protected void restorePaint(boolean restored) {
        if (!restored) {
            paintingEngine.reset();
            paintView.redraw(null, false);
        } else {
            if (!canvasState.isEmpty()) {
                backgroundColor = canvasState.getBackgroundColor();
                paintView.resetView();
                editMode = 1;
                paintingEngine.setBackgroundColor(backgroundColor);
                paintingEngine.reset();
                paintView.redraw(null, false);
                return;
            }
            onRestoreBackground();
        }
        shouldAutoSave();
        paintView.resetView();
        editMode = 1;
        onRestoreFinished();
    }

    public void onHandleIntent(Intent intent) {}

    /**
     * Called in onCreate. The size here is 25, not the field's initial 8, and onResume later
     * overrides all of these with saved values.
     */
    public void initDefaults() {
        backgroundColor = 0xFF000000;
        brushStyle = 130;
        brushSize = 25.0f;
        brushColor = 0xFFFF0000;
        brushMode = 6;
        brushAlpha = 255;
        brushFlow = 255;
    }

    /**
     * The white background is committed at once, so the next restorePreferences keeps it. The
     * canvas takes the loaded bitmap's size, already scaled to the view, and the bitmap becomes
     * the background. When the bitmap is null, a blank canvas sized from the view is created
     * instead.
     */
    protected void loadImageFromUri(Uri uri) {
        backgroundColor = COLOR_PRESET_WHITE;
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
        editor.putInt("background-color", backgroundColor);
        editor.commit();

        try {
            Bitmap originalBitmap = loadBitmapFromUri(uri);
            if (originalBitmap != null) {
                canvasWidth = originalBitmap.getWidth();
                canvasHeight = originalBitmap.getHeight();
                createCanvas(canvasWidth, canvasHeight);
                prepareRender();
                isNewCanvas = false;
                paintingEngine.setBackgroundBitmap(originalBitmap);
                paintingEngine.reset();
                paintView.redraw(null, false);
                return;
            }
            computeCanvasSize();
            prepareRender();
            createCanvas(canvasWidth, canvasHeight);
            isNewCanvas = true;
            paintView.redraw(null, false);
        } catch (Throwable ignored) {
        }
    }

    protected void onMovieStateChanged(int state) {}

    /**
     * Must run before createPaintingEngine, because getScreenInfo fills the dpi fields the engine
     * uses.
     */
    protected void initScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        logMessage(logTag, "w, h pixels " + screenWidth + " " + screenHeight);
        logMessage(logTag, getScreenInfo(this));
    }

    /**
     * Makes the received bitmap the canvas background. It is crop-scaled to the engine's canvas
     * size, and the reset clears existing strokes. A white background colour is saved for the next
     * restore. OutOfMemoryError or NullPointerException shows the fatal dialog.
     */
    @Override
    public void onBitmapReady(@NotNull Bitmap bitmap) {
        super.onBitmapReady(bitmap);
        try {
            backgroundColor = COLOR_PRESET_WHITE;
            SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
            editor.putInt("background-color", backgroundColor);
            editor.apply();
            Bitmap scaled = BitmapScaler.cropScale(bitmap, paintingEngine.canvasWidth, paintingEngine.canvasHeight);
            if (scaled != null) {
                paintingEngine.setBackgroundBitmap(scaled);
                paintingEngine.reset();
                paintView.redraw(null, false);
                notifyPaintingChanged();
                onPaintingChanged();
            }
        } catch (OutOfMemoryError | NullPointerException e) {
            showFatalError();
        }
    }

    protected void scheduleInit(Bundle savedInstanceState) {
        // The saved state is not read. The init task always runs 500 ms later.
        uiHandler.postDelayed(initTask, 500L);
    }

    protected void onRestoreState(Bundle savedInstanceState) {}

    public void onMessage(Message message) {}

    /**
     * Marks a task in progress and stamps lastTaskTime, then hands the listener to storage and
     * runs it with the engine. hasPendingTask stays true until markTaskFinished is called.
     */
    public void executeTask(ToggleListener listener) {
        markTaskStarted();
        lastTaskTime = System.currentTimeMillis();
        paintStorage.setTask(listener);
        paintStorage.execute(paintingEngine);
    }

    public void autoSave(PaintEngine engine) {
        // At most one automatic save per 120000 ms, measured through the static timestamp shared
        // by every instance.
        if (System.currentTimeMillis() - lastAutoSaveTime >= 120000L) {
            Toast.makeText(this, "auto saving...", Toast.LENGTH_SHORT).show();
            lastAutoSaveTime = System.currentTimeMillis();
            paintStorage.autoSave(engine);
        }
    }

    public void onDrawHook() {}

    public void onSaveStateHook() {}

    public void onResetHook() {}

    /** Loads a line drawing from the web into the tracing sticker, made see-through like the bundled ones. */
    private static final class BitmapTarget extends SimpleTarget<Drawable> {
        private final XPaintActivity activity;

        BitmapTarget(XPaintActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
            // Only bitmap drawables are used, and nothing happens once the activity is finishing.
            if (resource instanceof BitmapDrawable && !activity.isFinishing()) {
                activity.setupJianbiSticker(KidsPaintUtils.getTransparentBitmap(((BitmapDrawable) resource).getBitmap(), 15));
            }
        }
    }

    /** Reports the video export to the screen: progress, the finished file, a cancel or an error. */
    private static final class VideoExportCallback implements ExportListener {
        private final XPaintActivity activity;

        VideoExportCallback(XPaintActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {}

        /**
         * Called from the export side, so the progress update is posted to the UI thread.
         */
        @Override
        public void onProgress(int progress) {
            activity.runOnUiThread(() -> {
                if (activity.videoExportView != null) {
                    activity.videoExportView.setProgress(progress);
                }
            });
        }

        /**
         * Reads the current flag. After the export state is cleared it returns false.
         */
        @Override
        public boolean isCancelled() {
            CancelFlag flag = activity.videoExporter;
            return flag != null && flag.isCancelled();
        }

        /**
         * The fields are reset before the UI post, so a tap in between can start a new export.
         */
        @Override
        public void onCancel() {
            activity.isExporting = false;
            activity.videoExporter = null;
            activity.runOnUiThread(activity::onVideoCancelled);
        }

        /**
         * The path is stored before the dialog shows the complete state, so the save and play
         * buttons find it.
         */
        @Override
        public void onSuccess(String outputPath) {
            activity.isExporting = false;
            activity.videoExporter = null;
            activity.pendingVideoPath = outputPath;
            activity.runOnUiThread(() -> {
                if (activity.videoExportView != null) {
                    activity.videoExportView.showComplete();
                }
            });
        }

        /**
         * Resets the export state and shows the error in the dialog and in a toast on the UI
         * thread.
         */
        @Override
        public void onError(Throwable throwable) {
            activity.isExporting = false;
            activity.videoExporter = null;
            activity.runOnUiThread(() -> activity.onVideoExportError(throwable));
        }
    }
}
