/*
 * Runs the coloring screen: it loads a line-art picture or a saved work into a ColorBookPainting
 * shown by a ColorBookPaintView, lets the child pick pens, colors and the eraser, and saves,
 * shares or exports the strokes as a replay video. Loading waits for the view to be laid out,
 * sizes the canvas from the view, then scales the source image to fit before handing it to the
 * painting. Brush state is kept in activity fields, mirrored into the painting on each change, and
 * persisted to activity preferences on pause and restored on resume. Recent colors live in a
 * separate preference file as a comma-joined list. Video export runs on its own thread and reports
 * through a progress dialog, with a cancel flag shared between the two threads.
 */
package fennelor.kidspaint.business.colorpaint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jallalin.colorbook.brush.ColorBookBrush;
import com.jallalin.colorbook.painting.ColorBookPainting;
import com.jallalin.colorbook.paintor.ColorBookPaintView;
import com.jallalin.colorbook.video.ColorBookVideoReplayProvider;
import com.galnovex.video.CancelFlag;
import com.jallalin.colorbook.video.DrawVideoExportRequest;
import com.jallalin.colorbook.video.DrawVideoExporter;
import com.jallalin.imaging.BitmapHelper;
import com.jallalin.imaging.GridSizer;
import com.jallalin.studio.pattern.PatternManager;
import com.jallalin.studio.draw.preset.BrushPreset;
import com.jallalin.studio.stroke.Stroker;
import com.jallalin.studio.painting.Painting;
import com.jallalin.studio.painting.file.FileOpListener;
import com.jallalin.studio.painting.file.PaintFileManager;
import com.jallalin.studio.paintorcore.paintor.PaintView;
import com.jallalin.studio.paintorcore.paintor.PaintViewHost;
import com.renriren.book.parent.ParentCenterPrefs;
import com.renriren.track.Tracker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import ads.AdBlockChecker;
import channel.ChannelPolicy;
import ui.dialog.DialogCallback;
import ui.dialog.ExitDialogHelper;
import app.usage.UsageTracker;
import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.colorpaint.drawpen.PenAdapter;
import fennelor.kidspaint.business.colorpaint.drawpen.PenBean;
import fennelor.kidspaint.business.colorpaint.drawpen.RecentColorAdapter;
import fennelor.kidspaint.business.common.HealthSignInStarAnimView;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.business.common.ShareClickBinder;
import fennelor.kidspaint.business.common.ToolCatalog;
import fennelor.kidspaint.business.common.UnlockSoundPlayer;
import fennelor.kidspaint.business.common.ad.AdLauncher;
import fennelor.kidspaint.business.common.ad.AdRemoval;
import fennelor.kidspaint.business.common.ad.AdScheduler;
import fennelor.kidspaint.business.common.ad.HashUtils;
import fennelor.kidspaint.business.common.ad.v3.InterstitialCoverManager;
import fennelor.kidspaint.business.common.colorpicker.ColorPickerDialog;
import fennelor.kidspaint.business.common.colorpicker.ColorPickerListener;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.common.SoundPlayer;
import fennelor.kidspaint.common.WindowUtils;
import fennelor.kidspaint.share.ShareHelper;
import fennelor.kidspaint.usage.UsageDimension;
import fennelor.kidspaint.video.ExportProgressDialog;
import fennelor.kidspaint.video.GalleryVideoSaver;
import fennelor.kidspaint.video.VideoPreviewActivity;

/**
 * Hosts the paint view and implements the pen-color, share-bitmap and paint-view-host callbacks;
 * many host methods are empty or return fixed values, so the view's optional hooks do nothing
 * here.
 */
public class PaintActivity extends BaseActivity implements ShareClickBinder.BitmapProvider, CCPPenColorAdapter.ColorPickListener, PaintViewHost {

    /**
     * Hint throttling: at least 12 s between any two hints, 60 s before the same text may repeat,
     * at most two hints before a 600 000 ms (ten minute) block starts.
     */
    private static final long HINT_INTERVAL_MS = 12000;
    private static final long HINT_REPEAT_INTERVAL_MS = 60000;
    private static final int MAX_HINTS = 2;
    private static final long HINT_BLOCK_MS = 600000;
    /**
     * Paint-type labels compared against paintType; exitReplay finishes the activity when the type
     * equals MOVIE_PAINT_MODE ignoring case.
     */
    public static String NEW_PAINT_MODE = "New Paint";
    public static String EDIT_PAINT_MODE = "Edit Paint";
    public static String MOVIE_PAINT_MODE = "Movie Paint";
    public static String IMAGE_FROM_OTHER_APP = "Image From Other App";
    /**
     * Dialog id given to the color picker and checked in colorPickListener, so only results from
     * this picker change the brush.
     */
    private static final int COLOR_PICK_REQUEST = 1000;
    /**
     * Static, so the running total is shared by every instance in the process; loaded in onStart
     * and increased in onStop.
     */
    public static long sessionTotalMillis;
    private static final String PAINT_ID_EXTRA = "paint_id";
    /**
     * Upper bound used by addRecentColor when trimming the list of recent colors.
     */
    private static final int RECENT_COLORS_CAP = 24;
    private static final String RECENT_COLORS_KEY = "pref_recent_colors";
    /**
     * Recent colors go to their own preference file, apart from the activity preferences that hold
     * brush settings and session time.
     */
    private static final String RECENT_COLORS_PREFS = "color_paint_recent_colors";
    private static final int MAX_RECENT_COLORS = 24;

    /**
     * Longest edge, in pixels, allowed for an exported video; larger canvases are scaled down in
     * computeVideoSize.
     */
    private static final int MAX_VIDEO_EDGE = 1280;

    /**
     * Fallback colors put into the recent list when nothing usable is saved; loading them also
     * sets usingDefaultPalette, which makes initDefaultColor pick a random start color.
     */
    private static final int[] DEFAULT_PALETTE = new int[]{

            Color.parseColor("#FF3B30"), Color.parseColor("#FF9500"), Color.parseColor("#FFCC00"), Color.parseColor("#34C759"),
            Color.parseColor("#00C7BE"), Color.parseColor("#007AFF"), Color.parseColor("#5856D6"), Color.parseColor("#FF2D55"),

            Color.parseColor("#FFD1A4"), Color.parseColor("#8E5A2B"),

            Color.parseColor("#FFE0BD"), Color.parseColor("#F1B27A"), Color.parseColor("#C68642"),
            Color.parseColor("#5C4033"), Color.parseColor("#F5DEB3"),

            Color.parseColor("#7ED957"), Color.parseColor("#2E7D32"), Color.parseColor("#A3D977"),
            Color.parseColor("#C6E377"), Color.parseColor("#8BC34A"),

            Color.parseColor("#64B5F6"), Color.parseColor("#4FC3F7"), Color.parseColor("#81D4FA"), Color.parseColor("#B3E5FC"),
            Color.parseColor("#E1F5FE"),

            Color.parseColor("#FF80AB"), Color.parseColor("#F48FB1"), Color.parseColor("#CE93D8"), Color.parseColor("#BA68C8"),

            Color.parseColor("#FFB74D"), Color.parseColor("#FFC107"), Color.parseColor("#FF7043"),

            Color.parseColor("#D2691E"), Color.parseColor("#A0522D"), Color.parseColor("#F4A460"),

            Color.parseColor("#FFFFFF"), Color.parseColor("#E0E0E0"), Color.parseColor("#9E9E9E"),
            Color.parseColor("#424242"), Color.parseColor("#000000")
    };

    private LinearLayout toolsLayout;
    /**
     * Created fresh for each export and shared with the export thread; cancelling it makes the
     * exporter and the checks in exportVideo stop.
     */
    CancelFlag exportCancelToken;
    Animation bounceAnim;
    ExportProgressDialog exportDialog;
    PenAdapter linePenAdapter;
    /**
     * Path of the last finished but unsaved video; it is deleted when the dialog is closed, after
     * saving to the gallery, and in onDestroy.
     */
    String pendingVideoPath;
    PenAdapter stylePenAdapter;
    private PaintFileManager fileManager;
    protected int densityInt;
    protected ImageView previewImage;
    public long sessionStartTime;
    /**
     * PaintMessageHandler set in onCreate and also handed to the paint view; onDestroy clears its
     * queue and nulls it.
     */
    protected Handler uiHandler;
    /**
     * Joined in waitLoaderThread from onStop; nothing shown here assigns it, so the join runs only
     * if a subclass or other code starts one.
     */
    protected Thread loaderThread;
    protected int screenWidth;
    protected int screenHeight;
    /**
     * Brush settings object (a ColorBookBrush) that also serves as the painting's listener and
     * supplies background color and alpha.
     */
    public BrushPreset paletteSettings;
    /**
     * Size in canvas pixels, which may be smaller than the view when computeCanvasSize applies its
     * 1.3333 reduction.
     */
    protected int canvasWidth;
    protected int canvasHeight;
    protected String paintType;
    protected boolean busyFlag;
    public ColorBookPainting painting;
    public float xDpi;
    protected float yDpi;
    public float density;
    private RecyclerView textureListView;
    private RecyclerView penListView;
    private View doneButton;
    private View exitButton;
    private View undoButton;
    private View eraserButton;
    private View topDecor;
    private TextView toastView;
    private View bottomDecor;
    private HealthSignInStarAnimView healthAnimView;
    private Runnable hideToastRunnable;
    private String localColorName;
    private ImageView colorBarImage;
    private AdLauncher adManager;
    private LinearLayout bottomBar;
    public ColorBookPaintView paintView;
    private LinearLayout spareLayout;
    private Bitmap loadedBitmap;
    public String sourceUrl;
    private LinearLayout extraLayout;
    private RecyclerView recentColorsView;
    private int imageType;
    private RecentColorAdapter colorAdapter;
    boolean autoFillPens;
    private String loadedSource;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastHintTime = 0L;
    private String lastHintText = "";
    private int hintCount = 0;
    private long hintBlockedUntil = 0L;
    /**
     * Color last chosen by the child; the color picker opens on it and a transparent picker result
     * falls back to it.
     */
    private int currentColor = 0xffff0000;
    /**
     * True while a texture pen is active; a recent-color tap in this state switches back to a
     * regular pen first.
     */
    private boolean pickingColorMode = false;
    /**
     * Last non-eraser, non-sticker style, restored by applyBrushColor when a color is chosen while
     * a sticker style is active.
     */
    private int lastPenStyle = 129;
    private float[] hsvBuffer = new float[3];
    private int defaultBrushSize = 129;
    private float defaultBrushSizeFloat = 70f;
    /**
     * Value 2 means a replay is running (see isReplaying); the reset methods set 1.
     */
    public int mode = 1;
    protected int backgroundColor = 0xFF000000;
    protected int brushStyle = 144;
    protected float brushSize = 8f;
    protected int brushColor = 0xffff0000;
    protected int brushMode = 6;
    protected int brushAlpha = 255;
    protected int brushZero = 0;
    protected int brushFlow = 255;
    /**
     * Kept as one instance so it can be re-posted by itself and by onNewIntent while the view has
     * no size yet.
     */
    protected Runnable checkSizeRunnable = this::checkSizeAndLoad;
    protected long lastExportTime = 0L;
    protected boolean busy = false;
    /**
     * Minimum gap after the last save before shouldShowAd allows an ad.
     */
    public long adIntervalMillis = 3000L;
    /**
     * Counts down through consumeTimeBudget; isTimeUp turns true only once it goes below zero, so
     * exactly zero is not yet time up.
     */
    protected int timeBudget = 20000;
    protected boolean firstLoad = true;
    protected boolean timeUpFlag = false;
    public int zoomLevel = 16;
    protected boolean pendingRestore = false;
    public float canvasScale = 1.0f;
    protected final int emptyIndex = 0;
    protected final int minIndex = 1;
    protected final int maxIndex = 1;
    protected final int limitIndex = 10;
    protected boolean pendingSave = false;
    public boolean clearFlag = false;
    /**
     * Keeps itself posted on uiHandler: every 20 s while a replay runs, otherwise every 30 s
     * through scheduleAutoSave, until cancelAutoSave removes it in onPause.
     */
    protected Runnable autoSaveRunnable = new Runnable() {
        @Override
        public void run() {

            if (mode == 2) {
                uiHandler.postDelayed(autoSaveRunnable, 20000);
                return;
            }
            scheduleAutoSave();
        }
    };
    private int paintId = 0;
    private final ArrayList<Integer> recentColors = new ArrayList<>();
    private boolean usingDefaultPalette = false;
    /**
     * Receives results from the dialog opened by showColorPicker; a transparent color keeps
     * currentColor and switches the brush to picked mode, any other color becomes current, is
     * applied in mode 1 and is added to the recent list.
     */
    private ColorPickerListener colorPickListener = new ColorPickerListener() {
        @Override
        public void onColorPicked(int dialogId, @ColorInt int nColor) {
            if (dialogId == COLOR_PICK_REQUEST) {
                if (nColor == Color.TRANSPARENT) {
                    setBrushColorAndMode(currentColor, true);
                } else {
                    currentColor = nColor;
                    setBrushColorAndMode(currentColor, false);
                    addRecentColor(currentColor);
                }
            }
        }

        @Override
        public void onDismissed(int dialogId) {
        }
    };
    /**
     * Volatile because the UI thread sets it and the export thread clears it on cancel or failure.
     */
    volatile boolean videoExporting = false;

    public static void start(Context context, String path, int imageType) {
        startForPaint(context, path, imageType, 0);
    }

    /**
     * Empty paths are ignored. Types -2, -3 and -4 launch at once; for any other type the image is
     * first loaded through Glide (asset paths for -1 get the android_asset prefix) and the screen
     * opens only when the drawable is ready, so a failed load opens nothing.
     */
    public static void startForPaint(final Context context, final String path, final int imageType, final int paintId) {
        if (path == null || path.isEmpty()) {
            return;
        }
        if (imageType != -2 && imageType != -4) {
            if (imageType == -3) {
                launch(path, imageType, context, paintId);
                return;
            }
            String url = imageType == -1 ? "file:///android_asset/" + path : path;

            Glide.with(KidsApplication.instance)
                    .load(url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ((BitmapDrawable) resource).getBitmap();
                            launch(path, imageType, context, paintId);
                        }
                    });
            return;
        }
        launch(path, imageType, context, paintId);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a non-Activity context such as the
     * application instance used for the Glide load.
     */
    private static void launch(String path, int imageType, Context context, int paintId) {
        Intent intent = new Intent();
        intent.putExtra("srcURL", path);
        intent.putExtra("imageType", imageType);
        intent.putExtra(PAINT_ID_EXTRA, paintId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, PaintActivity.class);
        context.startActivity(intent);
    }

    /**
     * Works from the current view size, so it must run after layout. Example: a 1080x1920 view has
     * a longest side of 1920, above 1500, so the canvas becomes 810x1440 with scale 1.3333334 and
     * a touch tolerance of 8; a 720x1280 view keeps its own size and scale 1.
     */
    public void computeCanvasSize() {
        int width = this.paintView.getWidth();
        int height = this.paintView.getHeight();
        this.canvasScale = 1;

        int div = Math.max(width, height);

        if (div > 1500) {
            this.canvasScale = 1.3333334f;

            this.canvasWidth = (int) (width / 1.3333334f);
            this.canvasHeight = (int) (height / 1.3333334f);
        } else {
            this.canvasWidth = width;
            this.canvasHeight = height;
        }
        if (div > 1500) {
            this.paintView.setTouchTolerance(8);
        }
    }

    public void changeBrushColor(int color) {

        this.applyBrushColor(color);

    }

    @Override
    public void onAutoFillColorChange(int color) {
        currentColor = color;
        setBrushColorAndMode(color, false);
    }

    /**
     * Takes the next brush type and alpha from paletteSettings and pushes type, current radius,
     * mode 6 and alpha into the painting.
     */
    protected void applyPaletteBrush() {
        brushStyle = paletteSettings.nextBrushType();
        brushMode = 6;
        brushAlpha = paletteSettings.getAlpha();
        painting.setBrushType(brushStyle);
        painting.setBrushRadius(brushSize);
        painting.setBrushMode(brushMode);
        painting.setBrushAlpha(brushAlpha);
    }

    @Override
    public int getCurrentPaintColor() {
        return currentColor;
    }

    protected void onProgressChanged(int progress) {

    }

    /**
     * Picked colors use brush mode 2, others mode 1; alpha is reapplied so the painting's brush
     * matches the activity fields after the mode change.
     */
    protected void setBrushColorAndMode(int color, boolean picked) {

        brushColor = color;
        brushMode = picked ? 2 : 1;

        painting.setBrushColor(color);
        painting.setBrushMode(brushMode);
        painting.setBrushAlpha(brushAlpha);
    }

    public boolean isBusy() {

        return busy;
    }

    /**
     * Example: with strokes present and lastExportTime set 5 s ago, 5000 > 3000 so an ad may show;
     * one second after a save it returns false.
     */
    public boolean shouldShowAd() {

        if (painting.isStrokesEmpty())

            return false;

        return System.currentTimeMillis() - lastExportTime > adIntervalMillis;
    }

    /**
     * Only density and the x/y dpi are kept; createPainting later passes the dpi values to the
     * painting as its brush scale.
     */
    public void initDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();

        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        float density = metrics.density;
        float xdpi = metrics.xdpi;
        float ydpi = metrics.ydpi;
        this.xDpi = xdpi;
        this.yDpi = ydpi;
        this.density = density;
    }

    protected void scheduleSizeCheck(Bundle savedInstanceState) {
        uiHandler.postDelayed(checkSizeRunnable, 500);
    }

    public void onHandlerMessage(Message msg) {

    }

    /**
     * Stores one more than the count passed in, so saveClickCount(id, 3) leaves 4 for
     * getDefaultIndex, which returns 0 for an id never saved.
     */
    public static void saveClickCount(int kidsId, int count) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance);
        String key = "paintcolor_clickcount" + kidsId;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, count + 1);
        editor.commit();
    }

    public static int getDefaultIndex(int kidsId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance);
        return prefs.getInt("paintcolor_clickcount" + kidsId, 0);
    }

    public static void unlockPaintColor(int kidsId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance);
        String key = "xpaintcolor_vip" + kidsId;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        editor.commit();
    }

    /**
     * Returns true early when payment is off for the channel, the ad checker is disabled, the
     * parent center marks the user VIP, or ads are removed; only then does the per-id flag written
     * by unlockPaintColor decide.
     */
    public static boolean isColorUnlocked(int kidsId) {
        if (!ChannelPolicy.isPayEnabled()) return true;
        AdBlockChecker checker = new AdBlockChecker(KidsApplication.instance);
        if (!checker.isEnabled()) return true;

        if (ParentCenterPrefs.isVipUser(KidsApplication.instance)) return true;

        if (AdRemoval.INSTANCE.isAdFree(KidsApplication.instance)) return true;
        String key = "xpaintcolor_vip" + kidsId;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance);
        return prefs.getBoolean(key, false);
    }

    /**
     * Choosing a color while the eraser (style 112) is active switches to the default brush style
     * and size, 129 and 70 in resetBrushDefaults.
     */
    private void applyBrushColor(int color) {
        brushColor = color;
        painting.setBrushColor(color);
        painting.setBrushMode(brushMode);
        int style = brushStyle;
        // the eraser falls back to the default brush, sticker styles to the last pen
        if (style == 112) {
            brushStyle = defaultBrushSize;
            brushSize = defaultBrushSizeFloat;
        } else if (isStickerStyle(style)) {
            brushStyle = lastPenStyle;
        }
        painting.setBrushType(brushStyle);
        painting.setBrushRadius(brushSize);
    }

    /**
     * Marks the activity busy and stamps lastExportTime before saving, which also restarts the ad
     * interval checked in shouldShowAd.
     */
    public void saveWithListener(FileOpListener callback, boolean nomedia) {

        setBusy();
        lastExportTime = System.currentTimeMillis();
        fileManager.setListener(callback);
        fileManager.save(painting, nomedia);
    }

    /**
     * nomedia and silent are passed both to the save call and to PaintSaveCallback, which receives
     * the file manager's result.
     */
    public void savePainting(boolean nomedia, boolean silent) {
        saveWithListener(new PaintSaveCallback(this, fileManager, nomedia, silent), nomedia);
    }

    /**
     * Sends the brush fields as extras with request code 100; the intent names no target class
     * here.
     */
    public void openBrushSettings() {

        Intent intent = new Intent();
        intent.putExtra("Brush Style", brushStyle);
        intent.putExtra("Brush Color", brushColor);
        intent.putExtra("Brush Size", brushSize);
        intent.putExtra("Brush Kid Mode", brushMode == 6);
        intent.putExtra("Brush Pressure", brushAlpha);
        intent.putExtra("Brush Flow", brushFlow);
        intent.putExtra("Paint Scale", canvasScale);
        startActivityForResult(intent, 100);
    }

    /**
     * Returns whether the painting actually resized. Listener and handler are reattached on every
     * call; layers are reset only after a resize, and the line art is set only if the file manager
     * reports ready. Out of memory shows the fatal dialog; any other exception returns false.
     */
    protected boolean initCanvas(int width, int height) {
        try {
            boolean resized = painting.resize(width, height);

            painting.setListener(paletteSettings);

            painting.setHandler(uiHandler);

            if (resized) {

                painting.resetCanvases();

                if (isFileReady() == false)
                    return resized;

                painting.setLineArt(getInitialLineArt());
            }

            return resized;
        } catch (OutOfMemoryError e) {
            showFatalError();
            return false;
        } catch (Exception e) {

        }
        return false;
    }

    public static int getColorPrice(int colorId) {
        return 0;
    }

    public void onUndoStateChanged() {
    }

    /**
     * Request code 200 carries the brush color and alpha; openBackgroundColorPicker uses 300 for
     * the background color.
     */
    protected void openBrushColorPicker() {
        Intent intent = new Intent();
        intent.putExtra("for_brush", true);
        intent.putExtra("current_color", brushColor);
        intent.putExtra("current-alpha", brushAlpha);
        startActivityForResult(intent, 200);
    }

    public void flushFiles() {
        try {
            fileManager.flush();
        } catch (Exception e) {

        }
    }

    /**
     * Posts the same runnable instance that cancelAutoSave removes, so one cancel clears the
     * pending run.
     */
    public void scheduleAutoSave() {
        uiHandler.postDelayed(autoSaveRunnable, 30000);
    }

    public void setPanMode() {
        mode = 1;
        paintView.redrawRegion(null, false);
    }

    protected void onInitViews() {
    }

    @Override
    public void onColorSelected(int color) {

        this.currentColor = color;

    }

    /**
     * Needs xDpi/yDpi from initScreenSize and the file manager, so onCreate calls it after both
     * are set.
     */
    public void createPainting() {

        painting = new ColorBookPainting(this);
        painting.setBrushScale(xDpi, yDpi);
        painting.fileManager = fileManager;
    }

    /**
     * The previous style is remembered only when it is neither a sticker style nor the eraser, so
     * lastPenStyle always names a regular pen.
     */
    protected void selectBrushStyle(int style) {
        if (!isStickerStyle(brushStyle) && brushStyle != 112) {
            lastPenStyle = brushStyle;
        }

        brushStyle = style;
        painting.setBrushType(style);

    }

    protected void restoreInstanceExtras(Bundle savedInstanceState) {

    }

    public void onBackgroundChanged() {
    }


    /**
     * White opens the brush color picker after leaving any non-pan mode; transparent selects brush
     * mode 6 with the old color; any other color becomes the brush color with mode 4. Both
     * non-white paths then apply the color and save the brush prefs.
     */
    protected void onPaletteColorPicked(int mycolor) {

        if (mycolor == Color.WHITE) {

            if (mode != 1) {
                mode = 1;
                paintView.redrawRegion(null, false);
            }
            openBrushColorPicker();

        } else {
            brushMode = 0;

            if (mycolor != Color.TRANSPARENT) {

                brushColor = mycolor;
                brushMode = 4;
            } else {

                brushMode = 6;
            }

            applyBrushColor(brushColor);

            saveBrushPrefs();

        }
    }


    public void togglePendingRestore() {
        if (pendingRestore) {
            clearPendingRestore();
        } else {
            markPendingRestore();
        }
    }

    /**
     * Stored values are read only after saveBrushPrefs has written the pref-saved marker;
     * otherwise the current fields are pushed unchanged. A style above 2000 turns on
     * pickingColorMode, drag auto-fill is on only for style 144, and the eraser style is shown
     * with red instead of the stored color.
     */
    public void restoreBrushPrefs() {
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        String saved = pref.getString("pref-saved", null);
        if (saved != null) {
            backgroundColor = pref.getInt("background-color", 0xFFFFFFFF);
            brushStyle = pref.getInt("brush-style", 144);
            brushColor = pref.getInt("brush-color", 0xFFFF0000);
            brushSize = pref.getFloat("brush-size", 60f);
            brushMode = pref.getInt("brush-mode", 6);
            brushAlpha = pref.getInt("brush-alpha", 255);
            brushAlpha = pref.getInt("brush-pressure", 255);
            brushFlow = pref.getInt("brush-flow", 180);
            if (brushStyle > 2000) {
                pickingColorMode = true;
            }

        }
        painting.setBackgroundColor(backgroundColor);
        painting.setBrushType(brushStyle);
        if (paintView != null) {
            paintView.setAutoFillOnDrag(brushStyle == 144);
        }
        if (brushStyle == 112) {
            painting.setBrushColor(Color.RED);
        } else {
            painting.setBrushColor(brushColor);
        }
        painting.setBrushRadius(brushSize);
        painting.setBrushMode(brushMode);
        painting.setBrushAlpha(brushAlpha);
        painting.brushOpacity = brushFlow;
        Color.colorToHSV(brushColor, hsvBuffer);
        hsvBuffer[0] = 0;
        hsvBuffer[1] = 1;
        hsvBuffer[2] = 1;
    }

    public void updateCanvasSize() {
        paintView.getWidth();
        paintView.getHeight();
        applyDefaultScaleMatrix();
    }

    /**
     * Fits the canvas inside the view and centres it. Example: view 1080x1700 and canvas 810x1440
     * give scales 1.333 and about 1.181; the smaller is used, so dx is about 540 - 478 = 62 and
     * the canvas fills the height. Equal sizes only reset canvasScale to 1 and leave the view's
     * matrix as it is.
     */
    public void applyDefaultScaleMatrix() {
        int viewWidth = paintView.getWidth();
        int viewHeight = paintView.getHeight();
        if (viewWidth == canvasWidth && viewHeight == canvasHeight) {
            canvasScale = 1;
        } else {
            Matrix scaleMatrix = new Matrix();
            float scaleX = 1.0f * viewWidth / canvasWidth;
            float scaleY = 1.0f * viewHeight / canvasHeight;
            float scale = Math.min(scaleX, scaleY);
            int dx = viewWidth / 2 - (int) (canvasWidth * scale / 2.0f);
            int dy = viewHeight / 2 - (int) (canvasHeight * scale / 2.0f);
            scaleMatrix.setScale(scale, scale);
            scaleMatrix.postTranslate(dx, dy);
            canvasScale = scale;
            paintView.setPaintingDefaultScaleMatrix(scaleMatrix);
            if (painting != null) {
                painting.setViewMatrix(scaleMatrix);
            }
        }
    }

    protected void initScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        initDisplayMetrics(this);
    }

    /**
     * Adds this session's elapsed time to the loaded total; with 60 000 ms stored and a 15 s
     * session, 75 000 is written back under the same key startSessionTimer reads.
     */
    public void saveSessionTime() {
        sessionTotalMillis += System.currentTimeMillis() - sessionStartTime;
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("sesstion-time", sessionTotalMillis);
        editor.commit();
    }

    public void startSessionTimer() {
        sessionStartTime = System.currentTimeMillis();
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        sessionTotalMillis = pref.getLong("sesstion-time", 0L);
    }

    protected void hideProgress() {

    }

    public void cancelAutoSave() {
        uiHandler.removeCallbacks(autoSaveRunnable);
    }

    protected void markPendingRestore() {
        if (!pendingRestore) {
            pendingRestore = true;
        }

    }

    protected void initExtraViews() {
    }

    public void onPaintingSaved() {

    }

    /**
     * If storage permission is missing, the check receives this method as the action to run again,
     * and the save is skipped for now.
     */
    private void saveDrawing() {

        if (!checkStorePermission(() -> {
            saveDrawing();
        })) return;

        Tracker.track("0001", "涂色乐园", "保存");
        SoundPlayer.getInstance().playShoot();
        savePainting(true, false);
        InterstitialCoverManager.tryShowCoverOnClick(this, true);
    }

    /**
     * Decodes the image scaled to the paint view's current size; returns null when the URI cannot
     * be opened.
     */
    public Bitmap loadBitmapFromUri(Uri uri) {

        Bitmap bitmap = null;

        ParcelFileDescriptor pfd = BitmapHelper.openUri(this, uri);

        if (pfd != null) {

            bitmap = BitmapHelper.decodeScaled(pfd, paintView.getWidth(), paintView.getHeight());

        }

        return bitmap;
    }

    protected void openBackgroundColorPicker() {
        Intent intent = new Intent();
        intent.putExtra("for_brush", false);
        intent.putExtra("current_color", backgroundColor);
        startActivityForResult(intent, 300);
    }

    /**
     * Delegates to the painting; shareDrawing treats null as a processing error.
     */
    public Bitmap getCompositeBitmap() {
        return painting.getCompositeBitmap();
    }

    protected boolean isTimeUp() {
        return timeBudget < 0;
    }

    public void onBrushSizeChanged(int nSize) {
    }

    /**
     * Blank paths are ignored and every error is caught and logged, so callers on the cleanup
     * paths are not interrupted.
     */
    final void deleteTempVideo(String videoPath) {
        try {
            if (videoPath == null || videoPath.trim().isEmpty()) {
                return;
            }

            File file = new File(videoPath);
            if (file.exists()) {
                boolean ok = file.delete();
                new StringBuilder().append("删除临时预览视频：").append(ok).append(", path=").append(videoPath);
            }
        } catch (Throwable t) {
            Log.e("ColorBookVideoExport", "删除临时预览视频失败", t);
        }
    }

    /**
     * Each release step has its own try block so a failure in one still lets the rest and
     * super.onDestroy run; the export is cancelled first so the export thread stops using the
     * painting that is released further down.
     */
    @Override
    public void onDestroy() {

        try {
            cancelVideoExport();
        } catch (Throwable throwable) {

        }
        try {
            if (pendingVideoPath != null) {
                deleteTempVideo(pendingVideoPath);
                pendingVideoPath = null;
            }
        } catch (Throwable throwable) {

        }

        try {
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
        } catch (Throwable throwable) {

        }

        try {
            if (hideToastRunnable != null && mainHandler != null) {
                mainHandler.removeCallbacks(hideToastRunnable);
            }
            hideToastRunnable = null;

            toastView = null;
        } catch (Throwable throwable) {

        }

        try {
            if (uiHandler != null) {
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler = null;
            }
        } catch (Throwable throwable) {

        }

        try {
            if (paintView != null) {

                paintView.uiHandler = null;
                paintView.setHost(null);
            }
        } catch (Throwable throwable) {

        }

        try {
            if (painting != null) {
                painting.release();
                painting = null;
            }
        } catch (Throwable throwable) {

        }

        try {
            if (fileManager != null) {

                fileManager.release();
                fileManager = null;
            }
        } catch (Throwable throwable) {

        }

        try {

            UnlockSoundPlayer.stop();
        } catch (Throwable throwable) {

        }


        super.onDestroy();
    }

    public boolean onClearCanvas() {
        return false;
    }

    protected void saveInstanceExtras(Bundle state) {
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * Returns sourceUrl only for saved works (type -2) whose name starts with net_cache_;
     * otherwise null.
     */
    public String getNetCacheName() {
        if (isNetCache()) {
            return sourceUrl;
        }
        return null;
    }

    public boolean isNetCache() {
        if (imageType == -2) {
            if (sourceUrl != null && sourceUrl.startsWith("net_cache_")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        startSessionTimer();
    }

    /**
     * Saves the session time first, then blocks until any loader thread has finished.
     */
    @Override
    public void onStop() {
        super.onStop();
        saveSessionTime();
        waitLoaderThread();
    }

    /**
     * Without erasing, only the layers are cleared. With erasing, a non-custom background takes
     * the palette's color, resets zoom and layers and returns early; a custom background opens the
     * background picker and then resets zoom and mode.
     */
    protected void resetBackground(boolean erasing) {

        if (!erasing) {

            painting.resetCanvases();
            paintView.redrawRegion(null, false);

        } else {

            if (!paletteSettings.isCustomBackground()) {

                backgroundColor = paletteSettings.getBackgroundColor();

                paintView.resetZoom();
                mode = 1;

                painting.setBackgroundColor(backgroundColor);
                painting.resetCanvases();

                paintView.redrawRegion(null, false);
                return;

            }

            openBackgroundColorPicker();
        }

        onClearCanvas();

        paintView.resetZoom();

        mode = 1;
    }

    /**
     * Accepts styles from 2000 to 3000 inclusive.
     */
    protected boolean isStickerStyle(int style) {
        if (style < 2000 || style > 3000)
            return false;
        return true;
    }

    public int getPaintId() {

        return paintId;
    }

    public String getCategory() {
        return null;
    }

    /**
     * Requires a laid-out view, which checkSizeAndLoad ensures. Type -2 reopens a saved work from
     * its file; every other type loads a source image. A stored eraser style is replaced by style
     * 144 so the screen never opens with the eraser.
     */
    protected void loadPainting() {
        if (painting == null) {
            return;
        }

        if (imageType == -2) {

            loadPaintingFile(sourceUrl);
            updateCanvasSize();
            painting.setListener(paletteSettings);
            painting.setHandler(uiHandler);
            paintView.setLoadSuccessFlag(true);
            paintView.redrawRegion(null, false);

        } else {
            loadSourceImage(sourceUrl);
        }

        if (brushStyle == 112) {
            selectBrushStyle(144);
            saveBrushPrefs();
        }

        dismissLoading();
    }

    /**
     * Type -1 reads an asset, type -3 decodes a file and converts it with transToColorPaintPic,
     * and any other type loads through Glide, whose callback runs on the main thread; a failed
     * decode shows the fatal dialog.
     */
    private void loadSourceImage(String path) {
        if (path != null && !path.equals("")) {
            loadedSource = path;
            int type = imageType;
            if (type == -1) {
                try {
                    InputStream stream = getAssets().open(path);
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                    applyLineArt(bitmap);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    System.gc();
                } catch (IOException e) {
                    showFatalError();
                    paintView.setLoadSuccessFlag(true);
                }
            } else if (type == -3) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null && !bitmap.isRecycled()) {
                    applyLineArt(KidsPaintUtils.transToColorPaintPic(bitmap));
                } else {
                    showFatalError();
                }
            } else {
                Glide.with(KidsApplication.instance).load(loadedSource).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable,
                            @Nullable Transition<? super Drawable> transition) {
                        loadedBitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
                            applyLineArt(loadedBitmap);
                        } else {
                            showFatalError();
                        }
                        dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * Scales the image to fit the canvas keeping its aspect ratio. Example: a 1000x1000 image on
     * an 810x1440 canvas gives scale min(0.81, 1.44) = 0.81, so the painting becomes 810x810; the
     * view is centred on that size after the next layout pass.
     */
    private void applyLineArt(Bitmap bitmap) {
        if (bitmap == null) {
            showFatalError();
            return;
        }
        computeCanvasSize();
        updateCanvasSize();
        int width = canvasWidth;
        int height = canvasHeight;
        // A zero canvas side means the view had no size yet; that case ends in the fatal dialog.
        if (width > 0 && height > 0) {
            int maxWidth = Math.max(1, (int) (width * 1.0F));
            int maxHeight = Math.max(1, (int) (height * 1.0F));
            float srcWidth = bitmap.getWidth();
            float srcHeight = bitmap.getHeight();
            float scale = Math.min(maxWidth * 1.0F / srcWidth, maxHeight * 1.0F / srcHeight);
            int targetWidth = Math.max(1, Math.round(srcWidth * scale));
            int targetHeight = Math.max(1, Math.round(srcHeight * scale));
            Bitmap scaled = scaleBitmapSafe(bitmap, targetWidth, targetHeight);
            if (scaled == null) {
                showFatalError();
                return;
            }
            ColorBookPainting current = painting;
            // painting can already be null if onDestroy ran first; the scaled copy is then
            // recycled and loading stops.
            if (current == null) {
                scaled.recycle();
                return;
            }
            // The canvas is resized first: initCanvas resets the layers and, once the work's files
            // are ready, sets the (null) initial line art, which would drop a line art set before.
            initCanvas(targetWidth, targetHeight);
            current.setLineArt(scaled);
            scaled.recycle();
            System.gc();
            painting.setListener(paletteSettings);
            painting.setHandler(uiHandler);
            paintView.setLoadSuccessFlag(true);
            paintView.redrawRegion(null, false);
            paintView.post(() -> {
                PaintView view = paintView;
                if (view != null) {
                    view.fitContentToCenter(targetWidth, targetHeight);
                }
            });
            return;
        }
        showFatalError();
    }

    public void onReplayStart() {
    }

    public void resetToPanMode() {
        mode = 1;
        paintView.resetZoom();
        paintView.redrawRegion(null, false);
    }

    private void resetPaintView() {
        mode = 1;
        paintView.resetZoom();
        paintView.redrawRegion(null, false);
    }

    public boolean isFileReady() {
        return fileManager.isReady();
    }

    /**
     * Joins on the calling thread, retrying after each interrupt, so it returns only once the
     * loader has ended; pendingSave is set before waiting.
     */
    protected void waitLoaderThread() {
        if (this.loaderThread != null) {
            boolean retry = true;
            this.pendingSave = true;
            while (retry) {
                try {
                    this.loaderThread.join();
                    retry = false;
                } catch (InterruptedException localInterruptedException) {
                }
            }
            this.loaderThread = null;
        }
    }

    public void clearPendingRestore() {
        if (pendingRestore) {
            pendingRestore = false;

        }

    }

    @Override
    public void setMode(int newMode) {
    }

    public void onPaintingChanged() {
    }

    public void onReplayFinished() {
    }

    public void onCanvasTouch(float x, float y) {
    }

    protected void hideProcessingText() {

    }

    @Override
    public int getMode() {
        return 0;
    }

    public boolean isReplaying() {
        return mode == 2;
    }

    protected void resetViewMode() {
        mode = 1;
        paintView.resetZoom();
        paintView.redrawRegion(null, false);
    }

    public void setFullScreen() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Stops a running replay and returns to mode 1; in the movie paint type the whole screen
     * closes instead of redrawing. Errors are swallowed.
     */
    public void exitReplay() {
        try {
            if (isReplaying()) {

                if (painting != null) {
                    painting.stopReplay();
                }
                mode = 1;
                if (paintType.equalsIgnoreCase(MOVIE_PAINT_MODE)) {
                    finish();
                    return;
                }
            }

            paintView.redrawRegion(null, false);
        } catch (Exception e) {

        }
    }

    public Bitmap getInitialLineArt() {
        return null;
    }

    /**
     * Order matters here: the painting needs the file manager and dpi values, the size check and
     * message 221 need uiHandler, and initDefaultColor needs the recent colors loaded by
     * setupRecentColors.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        paintId = intent.getIntExtra(PAINT_ID_EXTRA, 0);
        setContentView(R.layout.paint_activity);

        resetHintState();

        paintView = findViewById(R.id.mainView);
        healthAnimView = findViewById(R.id.sanhuaView);
        doneButton = findViewById(R.id.tdone);
        exitButton = findViewById(R.id.texit);
        undoButton = findViewById(R.id.tundo);
        eraserButton = findViewById(R.id.teraser);
        topDecor = findViewById(R.id.imgtop);
        bottomDecor = findViewById(R.id.imgbottom);
        View videoButton = findViewById(R.id.tvideo);
        if (videoButton != null) {
            videoButton.setOnClickListener(new NullSafeClickEffectListener(this) {
                @Override
                public void onEffectClick(View v) {
                    Tracker.track("0001", "涂色乐园", "生成视频");
                    startVideoExport();
                }
            });
        }
        bottomBar = findViewById(R.id.bbLayout);
        textureListView = findViewById(R.id.tuRecyclerView);
        penListView = findViewById(R.id.penRecyclerView);
        colorBarImage = findViewById(R.id.colorBarImg);
        setupTopButtons();
        KidsPaintUtils.setRandomBackground(findViewById(R.id.rootView));
        topDecor.setVisibility(View.GONE);
        bottomDecor.setVisibility(View.GONE);
        bounceAnim = AnimationUtils.loadAnimation(this, R.anim.scale_small_big);
        sourceUrl = intent.getStringExtra("srcURL");
        imageType = intent.getIntExtra("imageType", 0);
        // Saved works get a name hashed from their path and the current time, given to the file
        // manager in place of the path.
        if (imageType == -2) {
            localColorName = "local_color_" + HashUtils.hash(sourceUrl + "_" + System.currentTimeMillis());
        }
        setupPenLists();
        initScreenSize();
        createPaletteSettings();
        paletteSettings.scale = density;

        brushMode = paletteSettings.getStyle();
        fileManager = new PaintFileManager(this);
        fileManager.setOriginalType(imageType);
        if (imageType == -2 && localColorName != null) {
            fileManager.setOriginalName(localColorName);
        } else {
            fileManager.setOriginalName(sourceUrl);
        }
        createPainting();
        paintView.displayScale = density;
        paintView.setPainting(painting);
        initExtraViews();
        onProgressChanged(0);
        if (savedInstanceState != null) {
            restoreInstanceExtras(savedInstanceState);
        }
        // The same handler goes to the paint view so both post to one queue, cleared together in
        // onDestroy.
        PaintMessageHandler handler = new PaintMessageHandler(this);
        uiHandler = handler;
        paintView.uiHandler = handler;
        scheduleSizeCheck(savedInstanceState);
        uiHandler.sendEmptyMessageDelayed(221, 5000);
        // Runs after the palette-derived brushMode above, so the defaults here decide the starting
        // brush until onResume restores saved prefs.
        resetBrushDefaults();
        GridSizer.setColumnCount(3);
        GridSizer.useBaseSize = false;
        GridSizer.scale = 1.3333334f;
        zoomLevel = 32;
        setupToolButtons();
        recentColorsView = findViewById(R.id.recentColorRecyclerView);
        setupRecentColors();
        initDefaultColor();
        paintView.setHost(this);
        this.adManager = new AdLauncher(this);
        // The interstitial is preloaded only when one may be shown; if no banner is placed, its
        // container is hidden.
        if (InterstitialCoverManager.canShowInterstitial(this)) {
            this.adManager.preload();
        }
        if (!AdScheduler.showBanner(this, (ViewGroup) findViewById(R.id.adContainer))) {
            findViewById(R.id.adContainer).setVisibility(View.GONE);
        }

        colorBarImage = findViewById(R.id.colorBarImg);

        Tracker.track("0001", "涂色乐园", "开始");

        InterstitialCoverManager.prepareCover(this);
    }

    public void createPaletteSettings() {
        paletteSettings = new ColorBookBrush();
    }

    /**
     * The dialog and its listener are created once and reused. Closing during an export cancels
     * and shows a cancelling state; closing afterwards deletes the unsaved video and dismisses.
     */
    private void showExportDialog() {
        if (exportDialog == null) {
            exportDialog = new ExportProgressDialog(this);
            exportDialog.setListener(new ExportProgressDialog.ExportListener() {
                @Override
                public void onSaveClicked() {
                    saveExportedVideo();
                }

                @Override
                public void onCloseClicked() {
                    if (videoExporting) {
                        cancelVideoExport();

                        if (exportDialog != null) {
                            exportDialog.showCancelling();
                        }
                    } else {
                        if (pendingVideoPath != null) {
                            deleteTempVideo(pendingVideoPath);
                            pendingVideoPath = null;
                        }

                        if (exportDialog != null) {
                            exportDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onPlayClicked() {
                    previewVideo(pendingVideoPath);
                }
            });
        }

        exportDialog.show();
        exportDialog.setProgress(0);
    }

    private void setupTopButtons() {
        findViewById(R.id.tphotoalalbum).setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {

                Tracker.track("0001", "涂色乐园", "画册");
                GalleryMainActivity.Companion.start(PaintActivity.this, 1);
            }
        });
        exitButton.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0001", "涂色乐园", "退出");
                showExitDialog();
            }
        });
    }

    private void setupToolButtons() {
        colorBarImage.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0001", "涂色乐园", "选择颜色");
                showColorPicker();
            }
        });
        undoButton.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0001", "涂色乐园", "撤销");
                undo();
            }
        });


        doneButton.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0001", "涂色乐园", "分享");
                SoundPlayer.getInstance().playShoot();
                shareDrawing();
            }
        });
        findViewById(R.id.tsave).setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {

                saveDrawing();
            }
        });


        // Selecting the eraser clears the selection in both pen lists, since neither holds the
        // eraser.
        eraserButton.setOnClickListener(new NullSafeClickEffectListener(this) {
            @Override
            public void onEffectClick(View v) {
                Tracker.track("0001", "涂色乐园", "橡皮擦");
                selectBrushStyle(112);
                saveBrushPrefs();
                linePenAdapter.clearSelection();
                stylePenAdapter.clearSelection();
            }
        });
    }

    /**
     * Shows a preview of the composite image; choosing save there saves with nomedia false.
     */
    private void shareDrawing() {
        Bitmap bitmap = getCompositeBitmap();
        if (bitmap == null) {
            Toast.makeText(this, "图片处理异常", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareHelper.showPreviewWithOptions(this, bitmap, false, false, null, new ShareHelper.ShareCallback() {
            @Override
            public void onSave() {
                savePainting(false, false);
            }
        }, null);
    }

    /**
     * Returns null after showing the fatal dialog when fitting the bitmap runs out of memory;
     * applyLineArt stops on null.
     */
    private Bitmap scaleBitmapSafe(Bitmap scaledLine, int targetWidth, int targetHeight) {
        try {
            return BitmapHelper.fitCenter(scaledLine, targetWidth, targetHeight);
        } catch (OutOfMemoryError e) {
            showFatalError();
            return null;
        }
    }


    private Bitmap resizeBitmapSafe(Bitmap sourceBitmap, int targetWidth, int targetHeight) {
        try {
            return BitmapHelper.scaleBitmap(sourceBitmap, targetWidth, targetHeight);
        } catch (OutOfMemoryError e) {
            showFatalError();
            return null;
        }
    }

    private Bitmap removeTranslucentBlack(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(result);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = bitmap.getPixel(x, y);
                    int alpha = Color.alpha(pixel);
                    if (pixel == -16777216 && alpha < 255) {
                        result.setPixel(x, y, 0);
                    } else {
                        result.setPixel(x, y, pixel);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void hideHintView() {
        if (toastView != null) {
            toastView.setVisibility(View.GONE);
        }
    }

    /**
     * Any running animation is cancelled first; the view is hidden after a 220 ms fade.
     */
    private void fadeOutHint() {
        if (toastView == null) return;

        toastView.animate().cancel();
        toastView.animate()
                .alpha(0f)
                .setDuration(220)
                .withEndAction(this::hideHintView)
                .start();
    }

    private void hideStarAnim() {
        healthAnimView.hide();
        healthAnimView.setVisibility(View.GONE);
    }

    /**
     * Blank or missing paths only show a toast; a failure to start the preview is reported with
     * its message.
     */
    private void previewVideo(String videoPath) {
        if (videoPath == null || videoPath.trim().isEmpty()) {
            Toast.makeText(this, "视频路径为空", Toast.LENGTH_SHORT).show();
            return;
        }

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
    }

    /**
     * The play button dismisses the dialog and shows an ad; when the ad callback runs, the
     * material id is unlocked, the celebration plays, and 250 ms later a success dialog appears
     * unless the activity is finishing. isPattern chooses between a pattern tile and a plain
     * drawable for the image.
     */
    private void showVideoUnlockDialog(String gameName, boolean isPattern, int drawableRes, int materialId) {
        final Dialog rechargeDialog = new Dialog(this, R.style.CustomDialog);
        rechargeDialog.setContentView(R.layout.custom_video_play);
        rechargeDialog.setCancelable(true);

        TextView descView = rechargeDialog.findViewById(R.id.desc);
        descView.setText(getString(R.string.video_unlock) + gameName);

        ImageView imageView = rechargeDialog.findViewById(R.id.img);
        if (isPattern) {
            try {
                imageView.setImageBitmap(new PatternManager(this).loadTileBitmapFallback(drawableRes));
            } catch (Exception ignore) {
            }
        } else {
            imageView.setImageResource(drawableRes);
        }
        imageView.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                Toast.makeText(PaintActivity.this, gameName + "视频解锁！", Toast.LENGTH_SHORT).show();
            }
        });

        View closeButton = rechargeDialog.findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                rechargeDialog.dismiss();
            }
        });

        View playBtn = rechargeDialog.findViewById(R.id.playBtn);
        playBtn.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                if (rechargeDialog != null && rechargeDialog.isShowing()) {
                    rechargeDialog.dismiss();
                }

                adManager.showAd(() -> {
                    unlockPaintColor(materialId);
                    playUnlockCelebration();

                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (!isFinishing()) {
                            showUnlockedDialog(gameName, isPattern, drawableRes, materialId);
                        }
                    }, 250);
                });
            }
        });

        rechargeDialog.show();
        WindowUtils.applyVideoDialogStyle(rechargeDialog.getWindow());
    }

    /**
     * The dialog shows shades but no alpha slider or custom colors; an IllegalStateException from
     * showing it is swallowed.
     */
    private void showColorPicker() {
        ColorPickerDialog cpd = ColorPickerDialog.newBuilder()
                .setColor(currentColor)
                .setDialogType(1)
                .setShowAlphaSlider(false)
                .setDialogId(COLOR_PICK_REQUEST)
                .setAllowCustom(false)
                .setShowColorShades(true)
                .create();
        cpd.setColorPickerDialogListener(colorPickListener);
        try {
            cpd.show(getSupportFragmentManager(), "color-picker-dialog");
            getSupportFragmentManager().executePendingTransactions();
            Dialog dialog = cpd.getDialog();
            if (dialog != null) {
                WindowUtils.applyDialogStyle(dialog.getWindow());
            }
        } catch (IllegalStateException ex) {
        }
    }

    /**
     * The saver's callbacks may arrive off the main thread, so toasts and the dialog dismissal go
     * through runOnUiThread. The temp file is deleted only after a successful save, and the
     * authorization-pending failure message is not shown.
     */
    private void saveExportedVideo() {
        if (pendingVideoPath == null || pendingVideoPath.trim().isEmpty()) {
            Toast.makeText(this, "还没有可保存的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        GalleryVideoSaver.saveVideoToGallery(
                this,
                pendingVideoPath,
                new GalleryVideoSaver.SaveCallback() {
                    @Override
                    public void onSuccess() {
                        String oldPath = pendingVideoPath;

                        runOnUiThread(() -> showSaved());

                        deleteTempVideo(oldPath);
                        pendingVideoPath = null;
                    }

                    @Override
                    public void onFailure(String message) {
                        runOnUiThread(() -> showSaveError(message));
                    }

                    private void showSaveError(String message) {
                        if ("等待用户授权".equals(message)) {
                            return;
                        }

                        Toast.makeText(PaintActivity.this, "保存失败：" + message, Toast.LENGTH_SHORT).show();
                    }

                    private void showSaved() {
                        Toast.makeText(PaintActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();

                        if (exportDialog != null) {
                            exportDialog.dismiss();
                        }
                    }
                }
        );
    }

    private void cancelVideoExport() {
        try {
            if (exportCancelToken != null) {
                exportCancelToken.cancel();
            }


        } catch (Throwable t) {

        }
    }

    /**
     * Rounds to the nearest pixel: 12 dp at density 2.75 gives 33.0 + 0.5, cast to 33.
     */
    private int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Created once and added to the root with ConstraintLayout params, centred horizontally 10 dp
     * below the ad container; it starts hidden and transparent.
     */
    private void ensureHintView() {
        if (toastView != null) {
            return;
        }

        ViewGroup root = findViewById(R.id.rootView);

        TextView tv = new TextView(this);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(13);
        tv.setPadding(dp2px(12), dp2px(6), dp2px(12), dp2px(6));
        tv.setMaxLines(1);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xAA000000);
        bg.setCornerRadius(dp2px(16));
        tv.setBackground(bg);

        tv.setVisibility(View.GONE);
        tv.setAlpha(0f);

        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToBottom = R.id.adContainer;
        lp.topMargin = dp2px(10);

        root.addView(tv, lp);
        toastView = tv;
    }

    /**
     * Fades in over 150 ms and schedules fadeOutHint after 2200 ms; an earlier pending hide is
     * removed so each new hint gets the full time.
     */
    private void showHintToast(String text) {
        ensureHintView();
        if (toastView == null) return;

        toastView.setText(text);
        toastView.setVisibility(View.VISIBLE);

        toastView.animate().cancel();
        toastView.setAlpha(0f);
        toastView.animate()
                .alpha(1f)
                .setDuration(150)
                .start();

        if (hideToastRunnable != null) {
            mainHandler.removeCallbacks(hideToastRunnable);
        }

        hideToastRunnable = this::fadeOutHint;

        mainHandler.postDelayed(hideToastRunnable, 2200);
    }

    /**
     * A tap during an export cancels it instead of starting another. The canvas size is read here
     * and passed to the export thread as values, and the cancel flag and dialog are set up before
     * the thread starts.
     */
    private void startVideoExport() {
        if (videoExporting) {
            cancelVideoExport();
            Toast.makeText(this, "正在取消视频生成...", Toast.LENGTH_SHORT).show();

            if (exportDialog != null) {
                exportDialog.showCancelling();
            }
            return;
        }
        if (painting == null || paintView == null) {
            Toast.makeText(this, "作品数据未准备好", Toast.LENGTH_SHORT).show();
            return;
        }
        if (painting.isStrokesEmpty()) {
            Toast.makeText(this, "当前没有涂色轨迹，无法生成视频", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!paintView.isLoadSuccessFlag()) {
            Toast.makeText(this, "涂色图还没有加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        int canvasWidth = painting.canvasWidth;
        int canvasHeight = painting.canvasHeight;
        if (canvasWidth <= 0 || canvasHeight <= 0) {
            Toast.makeText(this, "画布尺寸异常，无法生成视频", Toast.LENGTH_SHORT).show();
            return;
        }
        videoExporting = true;
        pendingVideoPath = null;
        exportCancelToken = new CancelFlag();
        showExportDialog();
        new Thread(() -> exportVideo(canvasWidth, canvasHeight), "colorbook-video-export-thread").start();
    }

    /**
     * Sides below 2 become 2, then the longest side is capped and both are made even. Example:
     * 810x1440 with a 1280 cap scales by 0.889 to 720x1280; 601x401 fits and only becomes 602x402.
     */
    private VideoSize computeVideoSize(int canvasWidth, int canvasHeight, int maxEdge) {
        int width = Math.max(2, canvasWidth);
        int height = Math.max(2, canvasHeight);
        int maxSide = Math.max(width, height);
        if (maxSide <= maxEdge) {
            return new VideoSize(toEven(width), toEven(height));
        }
        float scale = maxEdge * 1.0f / maxSide;
        int videoWidth = Math.round(width * scale);
        int videoHeight = Math.round(height * scale);
        return new VideoSize(toEven(videoWidth), toEven(videoHeight));
    }

    /**
     * Runs on the export thread. The line art and final color layer are copied so the replay
     * provider works on its own bitmaps, which the finally block recycles. Cancellation is checked
     * before and after the copies; an InterruptedException leads to the cancelled message, any
     * other throwable to the failure dialog, and both clear the exporting flag.
     */
    private void exportVideo(int canvasWidth, int canvasHeight) {
        Bitmap lineBitmap = null;
        Bitmap finalColorLayer = null;
        try {
            if (exportCancelToken != null && exportCancelToken.isCancelled()) {
                throw new InterruptedException("视频导出已取消");
            }
            try {
                // For saved works a cached line image is preferred; if none is usable, the
                // painting's own line art is copied.
                Bitmap bkgLineBitmap = loadNetworkLineBitmap();
                Bitmap sourceLineBitmap = bkgLineBitmap;
                if (sourceLineBitmap == null || sourceLineBitmap.isRecycled()) {
                    sourceLineBitmap = painting.getLineArtBitmap();
                }
                if (sourceLineBitmap != null && !sourceLineBitmap.isRecycled()) {
                    lineBitmap = sourceLineBitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
                if (bkgLineBitmap != null && !bkgLineBitmap.isRecycled()) {
                    bkgLineBitmap.recycle();
                }
            } catch (Throwable t) {
                Log.e("ColorBookVideoExport", "copy line bitmap failed", t);
            }
            try {
                Bitmap sourceFinal = painting.getCompositeBitmap();
                if (sourceFinal != null && !sourceFinal.isRecycled()) {
                    finalColorLayer = sourceFinal.copy(Bitmap.Config.ARGB_8888, false);
                }
            } catch (Throwable t) {
                Log.e("ColorBookVideoExport", "copy final color layer failed", t);
            }
            if (exportCancelToken != null && exportCancelToken.isCancelled()) {
                throw new InterruptedException("视频导出已取消");
            }
            try {
                new StringBuilder().append("source stroke count=")
                        .append(painting.getStrokes() == null ? -1 : painting.getStrokes().size())
                        .append(", canvas=").append(painting.canvasWidth).append("x").append(painting.canvasHeight)
                        .append(", empty=").append(painting.isStrokesEmpty())
                        .append(", hasLineBitmap=").append(lineBitmap != null)
                        .append(", hasFinalColorLayer=").append(finalColorLayer != null);
                if (painting.getStrokes() != null) {
                    for (int i = 0; i < painting.getStrokes().size(); i++) {
                        Stroker stroke = (Stroker) painting.getStrokes().get(i);
                        int ptCount = stroke == null || stroke.points == null ? -1 : stroke.points.size();
                        Rect rect = null;
                        try {
                            if (stroke != null && stroke.bounds != null) {
                                rect = new Rect(stroke.bounds);
                            }
                        } catch (Throwable ignore) {
                        }
                        new StringBuilder().append("source stroke ").append(i)
                                .append(", brush=").append(stroke == null ? -1 : stroke.getStateType())
                                .append(", pointSize=").append(ptCount)
                                .append(", rect=").append(rect);
                    }
                }
            } catch (Throwable t) {
                Log.e("ColorBookVideoExport", "print stroke log failed", t);
            }
            // No stroke, layer or background files are given; frames come from the replay provider
            // over the painting and the copied bitmaps, at 24 fps and 4 000 000 bit/s.
            DrawVideoExportRequest request = new DrawVideoExportRequest();
            request.context = this;
            request.cancelToken = exportCancelToken;
            request.stkPath = null;
            request.layerPath = null;
            request.backgroundPath = null;
            request.canvasWidth = canvasWidth;
            request.canvasHeight = canvasHeight;
            VideoSize videoSize = computeVideoSize(canvasWidth, canvasHeight, MAX_VIDEO_EDGE);
            request.videoWidth = videoSize.width;
            request.videoHeight = videoSize.height;
            request.fps = 24;
            request.bitRate = 4_000_000;
            request.frameStepInterval = 1;
            request.outputFileName = "colorbook_video_" + System.currentTimeMillis();
            new StringBuilder().append("video request: canvas=").append(canvasWidth).append("x").append(canvasHeight)
                    .append(", video=").append(request.videoWidth).append("x").append(request.videoHeight)
                    .append(", fps=").append(request.fps)
                    .append(", bitRate=").append(request.bitRate)
                    .append(", frameStepInterval=").append(request.frameStepInterval);
            new StringBuilder().append("video request: canvas=").append(canvasWidth).append("x").append(canvasHeight)
                    .append(", video=").append(request.videoWidth).append("x").append(request.videoHeight)
                    .append(", fps=").append(request.fps)
                    .append(", bitRate=").append(request.bitRate)
                    .append(", frameStepInterval=").append(request.frameStepInterval);
            request.replayProvider = new ColorBookVideoReplayProvider(
                    this,
                    request,
                    painting,
                    lineBitmap,
                    finalColorLayer
            );
            DrawVideoExporter exporter = new DrawVideoExporter();
            // Blocks this thread until the export ends, reporting through
            // PaintActivityVideoCallback.
            exporter.exportSync(request, new PaintActivityVideoCallback(this));
        } catch (InterruptedException e) {
            videoExporting = false;
            exportCancelToken = null;
            runOnUiThread(this::onVideoExportCancelled);
        } catch (Throwable throwable) {
            videoExporting = false;
            exportCancelToken = null;
            Log.e("ColorBookVideoExport", "涂色视频导出异常", throwable);
            runOnUiThread(() -> onVideoExportFailed(throwable));
        } finally {
            if (lineBitmap != null && !lineBitmap.isRecycled()) {
                try {
                    lineBitmap.recycle();
                } catch (Throwable ignore) {
                }
            }
            if (finalColorLayer != null && !finalColorLayer.isRecycled()) {
                try {
                    finalColorLayer.recycle();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * Raises the value to at least 2, then rounds odd values up: 1 gives 2, 719 gives 720.
     */
    private int toEven(int value) {
        value = Math.max(2, value);
        if (value % 2 != 0) {
            value += 1;
        }
        return value;
    }

    private void onVideoExportCancelled() {
        if (exportDialog != null) {
            exportDialog.dismiss();
        }
        Toast.makeText(this, "视频生成已取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only used for saved works (type -2). The path is the disk cache dir plus paint/.bkg/ and the
     * source name with a .bkg suffix. A decoded image that differs from the canvas size is
     * rescaled to it and the original recycled; any failure returns null.
     */
    private Bitmap loadNetworkLineBitmap() {
        try {
            if (imageType != -2) {
                return null;
            }
            if (sourceUrl == null || sourceUrl.trim().isEmpty()) {
                return null;
            }
            String cachePath = KidsPaintUtils.getDiskCacheDir(this)
                    + "paint"
                    + File.separator
                    + ".bkg"
                    + File.separator
                    + sourceUrl
                    + ".bkg";
            File file = new File(cachePath);
            if (!file.exists()) {
                Log.w("ColorBookVideoExport", "network bkg not exists: " + cachePath);
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(cachePath);
            if (bitmap == null || bitmap.isRecycled()) {
                Log.w("ColorBookVideoExport", "decode network bkg failed: " + cachePath);
                return null;
            }
            if (painting != null
                    && painting.canvasWidth > 0
                    && painting.canvasHeight > 0
                    && (bitmap.getWidth() != painting.canvasWidth
                    || bitmap.getHeight() != painting.canvasHeight)) {
                Bitmap scaled = Bitmap.createScaledBitmap(
                        bitmap,
                        painting.canvasWidth,
                        painting.canvasHeight,
                        true
                );
                if (scaled != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            new StringBuilder().append("use network bkg as video line bitmap: ").append(cachePath)
                    .append(", size=").append(bitmap.getWidth()).append("x").append(bitmap.getHeight());
            return bitmap;
        } catch (Throwable t) {
            Log.e("ColorBookVideoExport", "load network bkg for video failed", t);
            return null;
        }
    }

    private static class VideoSize {
        int width;
        int height;

        VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private void onVideoExportFailed(Throwable throwable) {
        if (exportDialog != null) {
            exportDialog.showFailure(throwable.getMessage());
        }
        Toast.makeText(this, "导出异常：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    private ArrayList<ColorsBean> loadFlowColors() {
        ArrayList<ColorsBean> list = new ArrayList<>();
        String[] flow_colors = getResources().getStringArray(R.array.flow_colors);
        for (int i = 0; i < flow_colors.length; i++) {
            ColorsBean tu = new ColorsBean(Color.parseColor(flow_colors[i]), 0L, "");
            list.add(tu);
        }
        return list;
    }

    /**
     * Called on the main executor with lists built in the background; autoFillPens is passed to
     * both adapters.
     */
    private void applyPenLists(ArrayList<PenBean> penList, ArrayList<PenBean> textureList) {

        stylePenAdapter.setPensAndStyle(penList, true, autoFillPens);
        linePenAdapter.setPens(textureList, autoFillPens);

    }

    /**
     * Two horizontal pen lists: selecting in one clears the other. Texture pens turn on
     * pickingColorMode and turn off drag auto-fill; style pens turn them off and enable auto-fill
     * only for style 144. The pen catalog is read on a background executor.
     */
    private void setupPenLists() {
        textureListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.linePenAdapter = new PenAdapter(this, new PenAdapter.PenCallBack() {

            @Override
            public void onPenSelected(@NonNull PenBean penBean) {
                Tracker.track("0001", "涂色乐园", "彩笔");

                int style = penBean.getStyle();

                selectBrushStyle(style);
                saveBrushPrefs();
                pickingColorMode = true;
                stylePenAdapter.clearSelection();
                paintView.setAutoFillOnDrag(false);
            }

            @Override
            public void onTextureSelected(boolean lock, int price, int materialId) {

                showVideoUnlockDialog("", lock, price, materialId);
            }
        });
        linePenAdapter.setHasStableIds(true);
        textureListView.setAdapter(linePenAdapter);
        penListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.stylePenAdapter = new PenAdapter(this, new PenAdapter.PenCallBack() {
            @Override
            public void onPenSelected(@NonNull PenBean penBean) {
                int style = penBean.getStyle();

                selectBrushStyle(style);
                saveBrushPrefs();
                pickingColorMode = false;
                linePenAdapter.clearSelection();
                if (paintView != null) {
                    paintView.setAutoFillOnDrag(style == 144);
                }
                if (style == 144) {

                    Tracker.track("0001", "涂色乐园", "油漆桶1");
                } else if (style == 512) {

                    Tracker.track("0001", "涂色乐园", "蜡笔2");
                } else if (style == 624) {

                    Tracker.track("0001", "涂色乐园", "毛笔3");
                } else if (style == 129) {

                    Tracker.track("0001", "涂色乐园", "亮点笔4");
                } else if (style == 39) {

                    Tracker.track("0001", "涂色乐园", "彩色笔5");
                } else if (style == 51) {

                    Tracker.track("0001", "涂色乐园", "画笔6");
                } else if (style == 55) {

                    Tracker.track("0001", "涂色乐园", "画笔7");
                } else if (style == 96) {

                    Tracker.track("0001", "涂色乐园", "画笔8");
                } else if (style == 260) {

                    Tracker.track("0001", "涂色乐园", "画笔9");
                } else if (style == 266) {

                    Tracker.track("0001", "涂色乐园", "画笔10");
                } else if (style == 272) {

                    Tracker.track("0001", "涂色乐园", "画笔11");
                } else if (style == 53) {

                    Tracker.track("0001", "涂色乐园", "画笔12");
                } else if (style == 265) {

                    Tracker.track("0001", "涂色乐园", "画笔13");
                } else if (style == 262) {

                    Tracker.track("0001", "涂色乐园", "画笔14");
                }
            }

            @Override
            public void onTextureSelected(boolean lock, int price, int materialId) {
                showVideoUnlockDialog("", lock, price, materialId);
            }
        });
        stylePenAdapter.setHasStableIds(true);
        penListView.setAdapter(stylePenAdapter);
        BaseSingleton.instance.getDelegate().backgroundExecutor().execute(() -> loadPenLists());

    }

    private void loadPenLists() {
        ToolCatalog catalog = ToolCatalog.INSTANCE;
        final ArrayList<PenBean> penList = catalog.getPaintPens(this);
        final ArrayList<PenBean> textureList = catalog.getTexturePens(this);
        BaseSingleton.instance.getDelegate().mainExecutor().execute(() -> applyPenLists(penList, textureList));
    }

    /**
     * Loads saved colors after the adapter exists so the list is shown at once; does nothing if
     * the layout has no recent-color list.
     */
    private void setupRecentColors() {
        if (recentColorsView == null) {
            return;
        }
        recentColorsView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorAdapter = new RecentColorAdapter(color -> onRecentColorClick(color));
        recentColorsView.setAdapter(colorAdapter);
        loadRecentColors();
    }

    /**
     * The star animation hides after 15 s; pen lists are reloaded in the background so newly
     * unlocked pens appear.
     */
    private void playUnlockCelebration() {
        healthAnimView.show();
        healthAnimView.setVisibility(View.VISIBLE);

        UnlockSoundPlayer.playUnlockSound();

        new Handler().postDelayed(() -> {
            hideStarAnim();
        }, 15000);

        BaseSingleton.instance.getDelegate().backgroundExecutor().execute(() -> refreshPenLists());

    }

    private void refreshPenLists() {
        ToolCatalog catalog = ToolCatalog.INSTANCE;
        ArrayList<PenBean> penList = catalog.getPaintPens(this);
        ArrayList<PenBean> textureList = catalog.getTexturePens(this);
        BaseSingleton.instance.getDelegate().mainExecutor().execute(new PaintActivityRefresher(this, penList, textureList));
    }

    private void showUnlockedDialog(String gameName, boolean isPattern, int drawableRes, int materialId) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_brush_unlocked_tip);
        dialog.setCancelable(true);

        ImageView img = dialog.findViewById(R.id.img);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDesc = dialog.findViewById(R.id.tvDesc);
        TextView btnTry = dialog.findViewById(R.id.btnTry);

        tvTitle.setText("解锁成功");
        tvDesc.setText(gameName + " 已解锁，快去试试吧～");

        if (isPattern) {
            try {
                img.setImageBitmap(new PatternManager(this).loadTileBitmapFallback(drawableRes));
            } catch (Throwable ignore) {
            }
        } else {
            img.setImageResource(drawableRes);
        }

        btnTry.setOnClickListener(new ClickEffectListener(this) {
            @Override
            public void onEffectClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        WindowUtils.applyDialogStyle(dialog.getWindow());
    }

    /**
     * Writes the pref-saved marker that restoreBrushPrefs checks; alpha is stored under both its
     * alpha and pressure keys. commit writes synchronously.
     */
    protected void saveBrushPrefs() {

        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("pref-saved", "yes");
        editor.putInt("background-color", backgroundColor);
        editor.putInt("brush-style", brushStyle);
        editor.putFloat("brush-size", brushSize);
        editor.putInt("brush-color", brushColor);
        editor.putInt("brush-mode", brushMode);
        editor.putInt("brush-alpha", brushAlpha);
        editor.putInt("brush-pressure", brushAlpha);
        editor.putInt("brush-flow", brushFlow);
        editor.commit();
    }

    /**
     * Clears the line art first. On success the base layer is copied into the overlay and scratch
     * layers and the painting's background and canvas size are adopted. On failure a blank canvas
     * sized from the view is created and firstLoad is set.
     */
    protected boolean loadPaintingFile(String name) {

        this.painting.setLineArt(null);

        if (fileManager.load(painting, name)) {
            if (painting != null) {
                painting.copyBaseToOverlay();
                painting.copyBaseToScratch();
            }
            backgroundColor = painting.getBackgroundColor();

            SharedPreferences pref = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("background-color", backgroundColor);
            editor.commit();
            canvasWidth = this.painting.canvasWidth;
            canvasHeight = this.painting.canvasHeight;

            return true;
        }
        System.gc();
        computeCanvasSize();
        updateCanvasSize();
        initCanvas(canvasWidth, canvasHeight);
        firstLoad = true;
        return false;
    }

    protected void consumeTimeBudget(int duration) {
        timeBudget -= duration;
    }

    /**
     * The painting returns the changed rectangle, and only that region is redrawn; a null result
     * or an exception leaves the view as it is.
     */
    protected void undo() {

        Rect r = null;

        try {

            r = painting.undo();
        } catch (Exception e) {

            e.printStackTrace();
        }

        if (r != null) {

            paintView.redrawRegion(r, false);
        }
    }

    protected void redo() {

        Rect r = null;

        try {

            r = painting.redo();
        } catch (Exception e) {

            e.printStackTrace();
        }

        if (r != null) {

            paintView.redrawRegion(r, false);
        }
    }

    protected void clearCanvas() {
        onClearCanvas();
        paintView.resetZoom();
        mode = 1;
        painting.resetCanvases();
        paintView.redrawRegion(null, false);
    }

    protected void setBusy() {
        this.busy = true;

    }

    public void clearBusy() {
        this.busy = false;
    }

    public void resetBrushDefaults() {
        backgroundColor = Color.WHITE;
        brushStyle = 144;
        brushSize = 70;
        brushColor = Color.RED;
        brushMode = 6;
        brushAlpha = 255;
        brushFlow = 255;
        defaultBrushSize = 129;
        defaultBrushSizeFloat = 70;
    }

    private void resetHintState() {
        lastHintTime = 0L;
        lastHintText = "";
        hintCount = 0;
        hintBlockedUntil = 0L;
    }

    /**
     * True when a painting exists and its strokes are not reported empty; an exception from the
     * check also counts as having a drawing.
     */
    private boolean hasDrawing() {
        Painting current = this.painting;
        if (current == null) {
            return false;
        }
        try {
            if (current.isStrokesEmpty()) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Brush prefs are saved and the auto-save runnable removed here; onResume reads the prefs
     * back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UsageTracker.getInstance(this).stopTracking(UsageDimension.COLOR);
        UnlockSoundPlayer.stop();
        saveBrushPrefs();
        cancelAutoSave();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Matches the storage request used for saving videos; granting retries the gallery save.
        if (requestCode == 7012) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                saveExportedVideo();

            } else {

                Toast.makeText(this, "没有保存权限，无法保存到相册", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Reuses the screen for a new picture: extras are re-read, the load flag cleared, and a size
     * check reloads the painting.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sourceUrl = intent.getStringExtra("srcURL");
        imageType = intent.getIntExtra("imageType", 0);
        paintView.setLoadSuccessFlag(false);
        uiHandler.postDelayed(checkSizeRunnable, 500);
    }

    /**
     * With the default palette, the bucket style 144 is selected and a color is chosen from the
     * list by the clock: 40 entries at a time ending in 123 ms give index 3. Otherwise the first
     * recent color is used.
     */
    private void initDefaultColor() {
        if (painting == null || paintView == null) {
            return;
        }
        if (usingDefaultPalette) {
            selectBrushStyle(144);
            saveBrushPrefs();
            pickingColorMode = false;
            if (linePenAdapter != null) {
                linePenAdapter.clearSelection();
            }
            if (stylePenAdapter != null) {
                stylePenAdapter.clearSelection();
            }
            paintView.setAutoFillOnDrag(true);
            if (!recentColors.isEmpty()) {
                int index = (int) (System.currentTimeMillis() % recentColors.size());
                currentColor = recentColors.get(index);
                brushColor = currentColor;
                addRecentColor(currentColor);
                setBrushColorAndMode(currentColor, true);
                saveBrushPrefs();
            }
        } else {
            if (!recentColors.isEmpty()) {
                currentColor = recentColors.get(0);
                brushColor = currentColor;
                setBrushColorAndMode(currentColor, false);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveInstanceExtras(outState);
    }

    /**
     * Brush settings saved in onPause are pushed back into the painting, then the base layer is
     * copied to the overlay.
     */
    @Override
    public void onResume() {
        super.onResume();

        UsageTracker.getInstance(this).startTracking(UsageDimension.COLOR);

        restoreBrushPrefs();

        if (painting != null) {
            painting.copyBaseToOverlay();
        }
    }

    /**
     * Blank text is ignored. Once two hints have been shown, each later call sets a ten minute
     * block and returns; a 12 s gap is needed between hints and 60 s before the same text again.
     * Display runs on the UI thread.
     */
    @Override
    public void onUiHint(@NotNull String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }

        long now = System.currentTimeMillis();

        if (now < hintBlockedUntil) {
            return;
        }

        if (hintCount >= MAX_HINTS) {
            hintBlockedUntil = now + HINT_BLOCK_MS;
            return;
        }

        if (lastHintTime > 0 && now - lastHintTime < HINT_INTERVAL_MS) {
            return;
        }

        if (text.equals(lastHintText) && lastHintTime > 0 && now - lastHintTime < HINT_REPEAT_INTERVAL_MS) {
            return;
        }

        lastHintTime = now;
        lastHintText = text;
        hintCount++;

        runOnUiThread(() -> displayHint(text));
    }

    private void displayHint(String text) {
        showHintToast(text);
    }

    /**
     * Transparent is never stored. An existing entry is moved to the front instead of duplicated:
     * adding B to [A, B, C] gives [B, A, C]. The last entry is dropped when the list grows past
     * the cap, the list is scrolled to the start and saved.
     */
    private void addRecentColor(int colorValue) {
        if (colorValue == Color.TRANSPARENT) {
            return;
        }
        for (int i = 0; i < recentColors.size(); i++) {
            if (recentColors.get(i) == colorValue) {
                recentColors.remove(i);
                break;
            }
        }
        recentColors.add(0, colorValue);
        if (recentColors.size() > RECENT_COLORS_CAP) {
            recentColors.remove(recentColors.size() - 1);
        }
        if (colorAdapter != null) {
            colorAdapter.setColors(new ArrayList<>(recentColors));
        }
        if (recentColorsView != null) {
            recentColorsView.smoothScrollToPosition(0);
        }
        saveRecentColors();
    }

    /**
     * Entries that fail to parse are skipped; if none remain or nothing is saved, the default
     * palette is used and written back.
     */
    private void loadRecentColors() {
        recentColors.clear();
        usingDefaultPalette = false;
        SharedPreferences prefs = getSharedPreferences(RECENT_COLORS_PREFS, MODE_PRIVATE);
        String saved = prefs.getString(RECENT_COLORS_KEY, null);
        if (saved != null && !saved.trim().isEmpty()) {
            String[] parts = saved.split(",");
            for (String part : parts) {
                try {
                    recentColors.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException ignore) {
                }
            }
            if (recentColors.isEmpty()) {
                usingDefaultPalette = true;
                for (int color : DEFAULT_PALETTE) {
                    recentColors.add(color);
                }
                saveRecentColors();
            }
        } else {
            usingDefaultPalette = true;
            for (int color : DEFAULT_PALETTE) {
                recentColors.add(color);
            }
            saveRecentColors();
        }
        if (colorAdapter != null) {
            colorAdapter.setColors(new ArrayList<>(recentColors));
        }
    }

    /**
     * Stores the signed int values joined by commas, so opaque red is written as -65536; apply
     * saves in the background.
     */
    private void saveRecentColors() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < recentColors.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(recentColors.get(i));
        }
        SharedPreferences prefs = getSharedPreferences(RECENT_COLORS_PREFS, MODE_PRIVATE);
        prefs.edit().putString(RECENT_COLORS_KEY, sb.toString()).apply();
    }

    /**
     * Confirming saves the work and closes the screen; the back key also goes through this dialog.
     */
    protected void showExitDialog() {

        InterstitialCoverManager.tryShowCoverOnClick(this, true);
        ExitDialogHelper.showExitDialog(new DialogCallback() {
            @Override
            public void onConfirm() {

                savePainting(true, false);
                finish();
            }
        }, this, "");
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * From a texture pen or the eraser, a color tap switches to style 624 and selects position 2
     * in the style list before applying the color.
     */
    private void onRecentColorClick(int colorValue) {
        Tracker.track("0001", "涂色乐园", "颜色列表");
        if (pickingColorMode || brushStyle == 112) {
            selectBrushStyle(624);
            saveBrushPrefs();
            linePenAdapter.clearSelection();
            stylePenAdapter.select(2);
            pickingColorMode = false;
        }
        currentColor = colorValue;
        setBrushColorAndMode(colorValue, false);
    }

    /**
     * A color picked from the pen palette becomes current and is added to the recent list.
     */
    @Override
    public void onColorPicked(int color) {
        currentColor = color;
        addRecentColor(color);
    }

    /**
     * Retries every 500 ms until the view has a non-zero size, then loads; every exception and
     * error is only printed.
     */
    private void checkSizeAndLoad() {
        try {
            int w = paintView.getWidth();
            int h = paintView.getHeight();
            if (w == 0 || h == 0) {
                uiHandler.postDelayed(checkSizeRunnable, 500);
            } else {
                loadPainting();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error er) {
            er.printStackTrace();
        }
    }

    /**
     * Not cancelable, and its only button finishes the activity.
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

    @Override
    public Bitmap getBitmap2() {
        return null;
    }

    @Override
    public boolean isInfoBarOnTop() {
        return false;
    }

    @Override
    public boolean isBlockingTouch() {
        return false;
    }

    @Override
    public boolean isGuideShowing() {
        return false;
    }

    @Override
    public void hideGuide() {

    }

    @Override
    public void onDrawTouchDown(float x, float y) {

    }

    @Override
    public void onSurfaceDestroyed() {

    }

    @Override
    public void onEyeDropperFinish(int color) {

    }
}
