/*
 * Runs an Android mirrored-drawing screen in which a PaintView shows a PaintCanvas and a per-work
 * store saves, loads and autosaves it. onCreate picks a work id from saved state, the intent, the
 * stored last id or a fresh one, then builds the canvas and view and posts layoutWaiter, which
 * leads to loadFromIntent opening the requested work. Brush settings live in fields that
 * savePaintPrefs and loadPaintPrefs copy to and from activity-private preferences and reapply to
 * the canvas. Clearing plays a shatter animation, asks for a background color and then rebuilds
 * canvas and view under a new work id. Video export turns a saved stroke file into a video on a
 * worker thread, reports through ExportCallback, and deletes the temporary file once it is saved,
 * closed or the activity is destroyed.
 */
package fennelor.kidspaint.business.symmetry;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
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
import android.view.MenuItem;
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

import kotlin.jvm.functions.Function0;
import com.norlarix.color.BitmapLoader;
import com.norlarix.studio.canvas.PaintCanvas;
import com.norlarix.studio.canvas.ab.CompletionListener;
import com.norlarix.studio.canvas.ab.NorlarixWorkRemover;
import com.norlarix.studio.style.RenderStyle;
import com.norlarix.studio.paintorcore.paintor.ExitAfterSaveListener;
import com.norlarix.studio.paintorcore.paintor.LayoutWaiter;
import com.norlarix.studio.paintorcore.paintor.PaintHandler;
import com.norlarix.studio.paintorcore.paintor.PaintView;
import com.norlarix.studio.paintorcore.paintor.SymmetryNoOpTask;
import com.norlarix.studio.paintorcore.paintor.SymmetryRefreshTask;
import com.norlarix.studio.paintorcore.paintor.SymmetryStateProbeTask;
import com.galnovex.video.CancelFlag;
import com.norlarix.video.ExportProgressListener;
import com.norlarix.video.ExportRequest;
import com.norlarix.video.VideoExporter;
import com.renriren.track.Tracker;

import ui.dialog.DialogCallback;
import ui.dialog.ExitDialogHelper;
import effect.RippleEffect;

import java.io.File;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.usage.UsageTracker;
import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.colorpaint.PaintActivity;
import fennelor.kidspaint.business.common.ad.AdScheduler;
import fennelor.kidspaint.business.common.ad.v3.InterstitialCoverManager;
import fennelor.kidspaint.business.common.colorpicker.ColorPickerDialog;
import fennelor.kidspaint.business.common.colorpicker.ColorPickerListener;
import fennelor.kidspaint.business.gallery.GalleryMainActivity;
import fennelor.kidspaint.business.melnevel.view.KidCirclePenSizeView;
import fennelor.kidspaint.business.melnevel.view.KidShatterEffectView;
import fennelor.kidspaint.business.symmetry.dialogs.PenClassesDialog;
import fennelor.kidspaint.business.symmetry.dialogs.PenDialog;
import fennelor.kidspaint.business.symmetry.drawpen.PenBean;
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
 * Screen state lives in fields that the UI thread, the export thread and helper tasks created with
 * this activity all touch. Only isExporting is volatile.
 */
public class SymmetryActivity extends BaseActivity {
  /**
   * Default-preferences key for the most recent work id. resolveWorkId falls back to it when
   * neither saved state nor the intent names a work.
   */
  private static final String LAST_WORK_ID_KEY = "ssm_last_work_id";
  /**
   * Intent extra carrying the work id. onCreate, onNewIntent and startNewWorkCanvas write the
   * resolved id back into it, so a later resolve of the same intent returns the same work.
   */
  private static final String WORK_ID_EXTRA = "workId";
  /**
   * Bundle key written in onSaveInstanceState. resolveWorkId checks it before any intent extra, so
   * a recreated activity keeps its work.
   */
  private static final String STATE_WORK_ID = "state_work_id";
  private static final String STATE_PAINT_NAME = "state_primary_paint_name";
  /**
   * Intent actions. loadFromIntent compares most of them case-insensitively, but compares the two
   * photo actions with plain equals.
   */
  public static String ACTION_NEW_CANVAS = "New Blank Canvas";
  public static String ACTION_DOODLE_ON_PHOTO = "Doodle On Photo";
  public static String ACTION_EDIT_PAINT = "Edit Paint";
  public static String ACTION_MOVIE_PAINT = "Movie Paint";
  public static String ACTION_IMAGE_FROM_OTHER_APP = "Image From Other App";
  /**
   * Accumulated session time, shared by all instances. startSessionTimer loads it from
   * preferences, and saveSessionTime adds the elapsed span and stores it back.
   */
  public static long totalSessionMillis;
  /**
   * Dialog ids passed to ColorPickerDialog. onColorPicked branches on them to send the color to
   * the brush, the canvas background or the paper preview.
   */
  private static final int REQUEST_BRUSH_COLOR = 1000;
  private static final int REQUEST_CANVAS_BACKGROUND = 1001;
  /**
   * Optional intent extras for a new canvas. The size mode picks a ratio in computeCanvasSize, and
   * the background color is applied only when the extra is present.
   */
  private static final String EXTRA_CANVAS_SIZE_MODE = "extra_canvas_size_mode";
  private static final String EXTRA_CANVAS_BG_COLOR = "extra_canvas_bg_color";
  /**
   * Sentinel read as the default of EXTRA_CANVAS_BG_COLOR and stored in lastPaperColor to mean
   * that no color was given.
   */
  private static final int NO_COLOR = Integer.MAX_VALUE;
  /**
   * SQUARE, 5_6 and 3_4 are width-to-height ratios of 1, 5/6 and 3/4, fitted inside the measured
   * size. ORIGINAL and any unknown mode keep the measured size.
   */
  private static final int SIZE_MODE_ORIGINAL = 0, SIZE_MODE_SQUARE = 1, SIZE_MODE_5_6 = 2, SIZE_MODE_3_4 = 3;
  private static final int REQUEST_PAPER_BACKGROUND = 1002;

  private ImageView fastForwardButton;
  private ImageView fastBackwardButton;
  private ImageView playAgainButton;
  protected boolean initialized;
  private ImageView stopButton;
  public RenderStyle renderStyle;
  private ImageView pauseButton;
  protected RelativeLayout headerLayout;
  private TextView rateLabel;
  protected RelativeLayout footerLayout;
  private ProgressBar playProgressBar;
  protected ImageView titleIcon;
  private LinearLayout shapeLayout;
  protected ImageView menuIcon;
  private ProgressBar loadingBar;
  Animation scaleAnim;
  protected String currentAction;
  private Dialog penSizeDialog;
  private ImageView menuShowButton;
  private ImageView menuHideButton;
  /**
   * Chooses where openInPaintActivity writes the bitmap: 1 saves into the work and any other value
   * saves into the gallery. Menu item 50 sets it to 2.
   */
  protected int exportMode;
  public long sessionStartMillis;
  /**
   * Optional background thread. joinWorkerThread sets stopRequested and then waits until this
   * thread ends.
   */
  protected Thread workerThread;
  public PaintView paintView;
  public PaintCanvas paintCanvas;
  public float screenXdpi;
  protected float screenYdpi;
  public float screenDensity;
  /**
   * Store bound to currentWorkId that saves, loads and autosaves the canvas. It is rebound in
   * onNewIntent and startNewWorkCanvas, and released and nulled in onDestroy.
   */
  public NorlarixWorkRemover workStore;
  protected LinearLayout toolsLayout;
  protected TableRow tableRow;
  private KidShatterEffectView shatterView;
  protected ImageView leftIcon;
  protected ImageView rightIcon;
  /**
   * PaintHandler created in onCreate and shared with the PaintView and the canvas. It also runs
   * layoutWaiter and refreshTask.
   */
  public Handler uiHandler;
  protected int screenWidth;
  protected int screenHeight;
  /**
   * Logical canvas size, which can be smaller than the view on large screens. fitCanvasToView maps
   * it onto the view.
   */
  protected int canvasWidth;
  /**
   * A new flag is made for each export and carried in the ExportRequest. cancelExport sets it, and
   * every end of an export (success, error or cancel) sets the field back to null.
   */
  CancelFlag cancelFlag;
  protected int canvasHeight;
  ExportProgressDialog exportDialog;
  /**
   * Path of the last finished export, set by ExportCallback.onSuccess. Saving to the gallery,
   * closing the dialog and onDestroy delete that file and clear the field.
   */
  String pendingVideoPath;
  private Bitmap shareBitmap;
  private ImageView toolbarIcon;
  private LinearLayout adContainer;
  private LinearLayout bottomLayout;
  private LinearLayout moviePlayLayout;
  private LinearLayout unlockLayout;
  private Button penSizeButton;
  /**
   * Re-entry guard for clearCanvas. It stays true from the start of a clear until the background
   * picker is about to open.
   */
  private boolean clearing = false;
  /**
   * Set just before the background picker opens after a clear. The next REQUEST_CANVAS_BACKGROUND
   * result then starts a new work instead of only recoloring the current one.
   */
  private boolean pendingBackgroundPick = false;
  /**
   * Id of the work being edited. It is replaced in onCreate, onNewIntent and startNewWorkCanvas,
   * and put into the instance-state bundle.
   */
  private String currentWorkId = "default";
  private String currentPaintName = null;
  /**
   * The export thread and ExportCallback clear this flag, while UI handlers read it to decide
   * whether a tap cancels the export or closes the dialog.
   */
  volatile boolean isExporting = false;
  protected int backgroundColor = Color.BLACK;
  /**
   * Style id passed to setBrushType. Style 112 is the eraser, which every apply path colors with
   * backgroundColor instead of brushColor.
   */
  protected int brushStyle = 129;
  protected float brushSize = 8.0f;
  protected int brushColor = Color.RED;
  /**
   * Mode passed to setBrushMode. applyPickedColor sets 1 for a chosen color and 2 for the random
   * color, and openBrushSettings reports 6 as kid mode.
   */
  protected int brushMode = 6;
  /**
   * Opacity given to setOpacity. savePaintPrefs stores it under both the brush-alpha and the
   * brush-pressure keys.
   */
  protected int brushPressure = 255;
  protected int brushReserved = 0;
  /**
   * Copied straight into PaintCanvas.alpha whenever the brush fields are reapplied.
   */
  protected int brushFlow = 255;
  /**
   * True while the canvas uses a plain color background. resetCurrentCanvas passes it to
   * resetCanvas to choose the reset path.
   */
  protected boolean noBackgroundImage = true;
  /**
   * When true, loadFromIntent skips the action-specific load and restores the autosave instead.
   */
  protected boolean skipWorkLoad = false;
  public int brushSizeLimit = 16;
  protected boolean frameStepFlag = false;
  /**
   * Ratio between view and canvas. It is 1.3333334 when a large view gets a smaller canvas, or the
   * fit scale computed in fitCanvasToView.
   */
  public float paintScale = 1.0f;
  protected long lastAutoSaveTime = 0L;
  /**
   * These helper tasks are built in field initializers with this activity as argument, so they
   * exist before onCreate runs.
   */
  Runnable noOpTask = new SymmetryNoOpTask(this);
  protected boolean stopRequested = false;
  public boolean isTransitioning = false;
  /**
   * Posted 30 seconds later by scheduleRefresh and removed again by cancelRefresh.
   */
  public Runnable refreshTask = new SymmetryRefreshTask(this);
  /**
   * Run on a new plain thread each time startStateProbe is called.
   */
  protected Runnable stateProbeTask = new SymmetryStateProbeTask(this);
  protected boolean hasStarted = false;
  /**
   * Named values for exportMode. The code itself compares against the literals 1 and 2.
   */
  protected final int exportModeNone = 0;
  protected final int exportModeWork = 1;
  protected final int exportModeGallery = 2;
  protected int selectedMenuId = 0;
  /**
   * Menu item ids. onOptionsItemSelected switches on the same numbers written as literals.
   */
  protected final int menuIdNew = 0;
  protected final int menuIdReset = 1;
  protected final int menuIdOpen = 10;
  protected final int menuIdLoad = 20;
  protected final int menuIdSave = 30;
  protected final int menuIdShare = 40;
  protected final int menuIdPhoto = 50;
  protected final int menuIdBrush = 60;
  protected final int menuIdPlay = 100;
  protected final int menuIdDraw = 110;
  protected final int menuIdPause = 120;
  protected final int menuIdFaster = 130;
  protected final int menuIdSlower = 131;
  protected final int menuIdReplay = 132;
  protected final int menuIdStop = 133;
  protected final int menuIdExit = 135;
  /**
   * Posted 500 ms after showLoading and also runs on uiHandler.
   */
  public Runnable layoutWaiter = new LayoutWaiter(this);
  /**
   * Stamped by runWorkCommand. shouldAutoSave measures idle time from this value.
   */
  protected long lastActionTime = 0L;
  /**
   * Set by markBusy when a save starts and cleared by clearBusy. While it is true,
   * onOptionsItemSelected ignores menu actions.
   */
  protected boolean busy = false;
  /**
   * Idle span that shouldAutoSave requires. With 3000 ms, a last action 3.5 s ago qualifies and
   * one 2 s ago does not.
   */
  public long idleThresholdMillis = 3000L;
  public String logTag = "Paintor Activity";
  /**
   * Screen mode. 1 is drawing and 2 is playback, which is what isRendering tests; menu items set 3
   * and 4, and setSnapshotMode sets 6.
   */
  public int interactionMode = 1;
  /**
   * PaintView starts pinch zoom only outside module 32 and while config allows it.
   */
  public int moduleId = 0;
  public final ZoomConfig config = new ZoomConfig();
  public boolean alternateLayout = false;
  private int pendingFlags = 0;
  /**
   * Start color for the brush color picker. Only real colors update it, so choosing the random
   * entry keeps the previous pick.
   */
  private int lastPickedColor = Color.RED;
  private int pendingCanvasMode = SIZE_MODE_ORIGINAL;
  /**
   * Starts at NO_COLOR. Until a paper color is picked, showPaperColorPicker starts the dialog at
   * backgroundColor instead.
   */
  private int lastPaperColor = Integer.MAX_VALUE;
  /**
   * Swatch recolored when a paper color is picked. The listener checks it for null first.
   */
  private ImageView paperPreview = null;

  /**
   * One listener serves every color dialog opened here. The id set with setDialogId decides which
   * effect the color has.
   */
  private ColorPickerListener colorPickerListener =
          new ColorPickerListener() {
            @Override
            public void onColorPicked(int requestCode, @ColorInt int selectedColor) {
              if (requestCode == REQUEST_BRUSH_COLOR) {
                // Color 0 is the random entry. It turns on random mode and leaves brushColor and
                // lastPickedColor as they were.
                if (selectedColor == 0) {
                  applyPickedColor(selectedColor, true);
                } else {
                  applyPickedColor(selectedColor, false);
                  lastPickedColor = selectedColor;
                }
                // Settings are saved after the canvas is updated. The unlock banner then shows the
                // chosen swatch, and while it is visible isPopupShowing reports a popup.
                savePaintPrefs();
                logEvent(logTag, "get color from picker " + brushColor);
                unlockLayout.setVisibility(View.VISIBLE);
                updateUnlockPenView(selectedColor);
                unlockLayout.startAnimation(scaleAnim);
              } else if (requestCode == REQUEST_CANVAS_BACKGROUND) {
                logEvent(logTag, "get background from picker " + selectedColor);
                // After a clear, the pick starts a fresh work; otherwise it only recolors the
                // current canvas. The flag is reset first so that a later pick cannot start
                // another work.
                if (pendingBackgroundPick) {
                  pendingBackgroundPick = false;
                  startNewWorkCanvas(selectedColor);
                } else {
                  applyCanvasBackground(selectedColor);
                }
              } else if (requestCode == REQUEST_PAPER_BACKGROUND) {
                // The paper color is only remembered and previewed here. Nothing on this path
                // changes the canvas.
                lastPaperColor = selectedColor;
                if (paperPreview != null) {
                  paperPreview.setBackgroundColor(selectedColor);
                }
              }
            }

            @Override
            public void onDismissed(int requestCode) {
            }
          };

  /**
   * Replaces the PaintView with a new instance in the same parent slot, with the same layout
   * params, binds it to paintCanvas and raises the overlays above it. Returns false and leaves the
   * old view when there is no view or no parent. An exception after removal also yields false.
   */
  private boolean recreatePaintView() {
    try {
      View oldView = this.paintView;
      if (oldView == null) {
        return false;
      }

      ViewGroup parent = (ViewGroup) oldView.getParent();
      if (parent == null) {
        return false;
      }

      int index = parent.indexOfChild(this.paintView);
      ViewGroup.LayoutParams params = this.paintView.getLayoutParams();

      // The old view is reset before removal. Failures are ignored because the view is discarded
      // anyway.
      try {
        this.paintView.resetZoom();
        this.paintView.redrawPainting(null, false);
      } catch (Throwable ignored) {
      }

      parent.removeView(this.paintView);

      PaintView newView = new PaintView(this);
      // Reuses the mainView id, so later lookups by id find the new view.
      newView.setId(fennelor.kidspaint.R.id.mainView);
      newView.setLayoutParams(params);

      // Reinserts at the old index when it is still valid. Otherwise the view is appended, which
      // puts it on top, so the overlays are raised below.
      if (index >= 0 && index <= parent.getChildCount()) {
        parent.addView(newView, index);
      } else {
        parent.addView(newView);
      }

      this.paintView = newView;

      // The handler is handed over only together with a canvas. With no canvas the new view gets
      // neither.
      if (this.paintCanvas != null) {
        newView.setPainting(this.paintCanvas);
        this.paintView.uiHandler = this.uiHandler;
      }

      // The order of bringToFront calls sets the final stacking: shatter view, movie controls,
      // bottom bar, shape button and unlock banner, with the two menu buttons on top.
      if (this.shatterView != null) {
        this.shatterView.bringToFront();
      }

      if (this.moviePlayLayout != null) {
        this.moviePlayLayout.bringToFront();
      }

      if (this.bottomLayout != null) {
        this.bottomLayout.bringToFront();
      }

      if (this.shapeLayout != null) {
        this.shapeLayout.bringToFront();
      }
      if (this.unlockLayout != null) {
        this.unlockLayout.bringToFront();
      }
      if (this.menuShowButton != null) {
        this.menuShowButton.bringToFront();
      }
      if (this.menuHideButton != null) {
        this.menuHideButton.bringToFront();
      }

      return true;
    } catch (Throwable throwable) {
      Log.e(this.logTag, "recreate symmetry PaintView instance failed", throwable);
      return false;
    }
  }

  /**
   * Starts a new work with the given background. It leaves playback, restores the drawing toolbar,
   * creates and records a new work id, releases the old canvas and builds a new PaintCanvas and
   * PaintView. initNewCanvas then sizes the canvas 80 ms later, once the view can be measured.
   */
  private void startNewWorkCanvas(final int newBackgroundColor) {
    try {
      if (this.isRendering()) {
        this.exitMovieMode();
      }
    } catch (Throwable ignore) {
    }
    try {
      this.interactionMode = 1;
      this.noBackgroundImage = true;
      this.currentAction = ACTION_NEW_CANVAS;
      if (this.moviePlayLayout != null) {
        this.moviePlayLayout.setVisibility(View.GONE);
      }
      if (this.bottomLayout != null) {
        this.bottomLayout.setVisibility(View.VISIBLE);
      }
      if (this.shapeLayout != null) {
        this.shapeLayout.setVisibility(View.VISIBLE);
      }
      if (this.menuShowButton != null) {
        this.menuShowButton.setVisibility(View.VISIBLE);
      }
      if (this.menuHideButton != null) {
        this.menuHideButton.setVisibility(View.INVISIBLE);
      }
      if (this.unlockLayout != null) {
        this.unlockLayout.setVisibility(View.GONE);
      }
      if (this.penSizeDialog != null && this.penSizeDialog.isShowing()) {
        this.penSizeDialog.dismiss();
      }
      // The new id also becomes the paint name. It is stored as the last work and written into the
      // intent, so recreation and resolveWorkId reopen this work rather than the old one.
      this.currentWorkId = newWorkId();
      this.saveLastWorkId(this.currentWorkId);
      String newId = this.currentPaintName = this.currentWorkId;
      if (this.workStore != null) {
        this.workStore.setWorkId(newId);
        this.workStore.setPaintName(this.currentPaintName);
      }
      final Intent intent = this.getIntent();
      if (intent != null) {
        intent.putExtra(WORK_ID_EXTRA, this.currentWorkId);
        // With newCanvas set to true, later runs of resolveWorkId and loadFromIntent treat this
        // intent as a blank canvas.
        intent.putExtra("newCanvas", true);
        intent.setAction(ACTION_NEW_CANVAS);
      }
      try {
        if (this.paintView != null) {
          this.paintView.resetZoom();
          this.paintView.redrawPainting(null, false);
          this.paintView.invalidate();
        }
      } catch (Throwable ignore) {
      }
      // Releases the old canvas before replacing it. The new one gets the stored dpi, the same way
      // createPaintCanvas does.
      try {
        if (this.paintCanvas != null) {
          this.paintCanvas.release();
        }
      } catch (Throwable ignore) {
      }
      final PaintCanvas canvas = new PaintCanvas(this);
      this.paintCanvas = canvas;
      canvas.setScreenDpi(this.screenXdpi, this.screenYdpi);
      if (this.recreatePaintView()) {
        final View target = this.paintView;
        if (target != null) {
          // Posting gives the newly inserted view a layout pass before initNewCanvas reads its
          // size. initNewCanvas keeps reposting itself until a size is known.
          target.postDelayed(new Runnable() {
            @Override
            public void run() {
              SymmetryActivity.this.initNewCanvas(newBackgroundColor);
            }
          }, 80L);
          return;
        }
      }
      // Reached only when the view could not be recreated.
      Toast.makeText(this, "画布初始化失败", Toast.LENGTH_SHORT).show();
    } catch (Throwable ex) {
      Log.e(this.logTag, "recreate symmetry work failed", ex);
      Toast.makeText(this, "画布重建失败", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Returns the trimmed paint name only for Edit Paint or Movie Paint actions with a non-blank
   * name that differs from the store's saved-painting and autosave names. Every other case returns
   * currentWorkId. For example, Edit Paint with " cat " gives "cat", and New Blank Canvas gives
   * currentWorkId. With a null store the name comparison is skipped.
   */
  private String resolvePaintName(String action, String paintName) {
    if (paintName != null && !paintName.trim().isEmpty()
            && (ACTION_EDIT_PAINT.equalsIgnoreCase(action) || ACTION_MOVIE_PAINT.equalsIgnoreCase(action))) {
      if (this.workStore != null
              && (paintName.equals(this.workStore.getSavedPaintingName()) || paintName.equals(this.workStore.getAutoSaveName()))) {
        return currentWorkId;
      }
      return paintName.trim();
    }
    return currentWorkId;
  }

  /**
   * Opens PenDialog starting at the current style, size and pressure. A pick shows the unlock
   * banner for that pen and applies its style through applyPenBean.
   */
  private void showBrushPicker() {
    PenDialog penDialog = new PenDialog(this, fennelor.kidspaint.R.style.CustomDialog, brushStyle, brushSize, brushPressure, new PenDialog.PenPickCallBack() {
      @Override
      public void onPenPicked(@NotNull PenBean penBean, float size, int pressure) {
        unlockLayout.setVisibility(View.VISIBLE);
        showUnlockedPen(penBean);
        unlockLayout.startAnimation(scaleAnim);
        applyPenBean(penBean);
      }
    });

    penDialog.show();
    WindowUtils.applyImmersive(penDialog.getWindow());
  }

  /**
   * Picks the work id in priority order: a non-blank saved-state id, a non-default intent id, the
   * paint_name extra cut at its first underscore, a fresh id when newCanvas is set, the stored
   * last id, and finally a fresh id. Every branch except saved state and the stored last id
   * records its result as the last work. Example: with no saved state and no workId, a paint_name
   * of "w123_auto" returns "w123".
   */
  private String resolveWorkId(Intent intentRef, Bundle savedState) {
    if (savedState != null) {
      String savedWorkId = savedState.getString(STATE_WORK_ID);
      if (savedWorkId != null && !savedWorkId.trim().isEmpty()) {
        return savedWorkId.trim();
      }
    }
    String workId = intentWorkId(intentRef);
    // intentWorkId returns "default" when the extra is missing or blank, so "default" counts as no
    // id here.
    if (workId != null && !"default".equals(workId)) {
      saveLastWorkId(workId);
      return workId;
    }
    String legacyName = intentRef != null ? intentRef.getStringExtra("paint_name") : null;
    legacyName = stripPaintNameSuffix(legacyName);
    if (legacyName != null && !legacyName.trim().isEmpty()) {
      saveLastWorkId(legacyName);
      return legacyName.trim();
    }
    if (intentRef != null && intentRef.getBooleanExtra("newCanvas", false)) {
      String newId = newWorkId();
      saveLastWorkId(newId);
      return newId;
    }
    String lastWorkId = loadLastWorkId();
    if (lastWorkId != null && !lastWorkId.isEmpty()) {
      return lastWorkId;
    }
    String newId = newWorkId();
    saveLastWorkId(newId);
    return newId;
  }

  /**
   * Hands pendingVideoPath to GalleryVideoSaver. Success deletes the temporary file and clears the
   * path, so each export can be saved to the gallery only once.
   */
  private void saveVideoToGallery() {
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
                // The path is captured before posting to the UI thread. The file is deleted and
                // the field cleared on the callback's thread, without waiting for the toast.
                final String currentPath = pendingVideoPath;
                runOnUiThread(
                        () -> {
                          Toast.makeText(SymmetryActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
                          if (exportDialog != null) {
                            exportDialog.dismiss();
                          }
                        });
                deleteTempVideo(currentPath);
                pendingVideoPath = null;
              }

              @Override
              public void onFailure(String message) {
                runOnUiThread(
                        () -> {
                          // The user declined the permission request; no error is shown
                          if ("等待用户授权".equals(message)) {
                            return;
                          }
                          Toast.makeText(SymmetryActivity.this, "保存失败：" + message, Toast.LENGTH_SHORT).show();
                        });
              }
            });
  }

  /**
   * Fits the mode's ratio inside the given size. If either dimension is zero or negative, the mode
   * is ignored and each side is raised to at least 1, so (0, 500) gives [1, 500].
   */
  private int[] computeCanvasSize(int viewW, int viewH, int standardMode) {
    if (viewW > 0 && viewH > 0) {
      switch (standardMode) {
        case SIZE_MODE_SQUARE:
          return fitSizeToRatio(viewW, viewH, 1.0f);
        case SIZE_MODE_5_6:
          return fitSizeToRatio(viewW, viewH, 0.8333333f);
        case SIZE_MODE_3_4:
          return fitSizeToRatio(viewW, viewH, 0.75f);
        case SIZE_MODE_ORIGINAL:
        default:
          return new int[]{viewW, viewH};
      }
    }
    return new int[]{Math.max(1, viewW), Math.max(1, viewH)};
  }

  /**
   * Saves through runWorkCommand. ExitAfterSaveListener receives jumpToGallery and runs when the
   * store reports that saving is complete.
   */
  private void saveAndExit(boolean jumpToGallery) {
    this.runWorkCommand(new ExitAfterSaveListener(this, jumpToGallery));
  }

  /**
   * Sets the flag that the current export request carries. Errors are swallowed, so onDestroy can
   * call this unconditionally.
   */
  private void cancelExport() {
    try {
      if (this.cancelFlag != null) {
        this.cancelFlag.cancel();
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Opens the color dialog with REQUEST_CANVAS_BACKGROUND, starting at backgroundColor and without
   * an alpha slider. The result reaches applyCanvasBackground or startNewWorkCanvas. A null or
   * empty title falls back to the default title.
   */
  private void showBackgroundPicker(String title) {
    ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(backgroundColor).setDialogType(1)
            .setDialogId(REQUEST_CANVAS_BACKGROUND).setAllowPresets(false).setShowColorShades(true).setShowAlphaSlider(false)
            .setDialogTitle((title == null || title.isEmpty()) ? "选择画布背景" : title).create();
    dialog.setListener(colorPickerListener);
    try {
      // executePendingTransactions shows the fragment immediately, so its Dialog window exists for
      // the immersive flags. An IllegalStateException, such as one thrown after state has been
      // saved, silently skips the dialog.
      dialog.show(getSupportFragmentManager(), "color-picker-dialog");
      getSupportFragmentManager().executePendingTransactions();
      Dialog alert = dialog.getDialog();
      if (alert != null) {
        WindowUtils.applyImmersive(alert.getWindow());
      }
    } catch (IllegalStateException ignored) {
    }
  }

  /**
   * Snapshot for the shatter effect. It prefers an immutable ARGB_8888 copy of the composited
   * frame, so resetting the canvas afterwards cannot alter it. Otherwise it draws the view into a
   * new bitmap of the view's size. Returns null when both attempts fail.
   */
  private Bitmap captureCanvasBitmap() {
    try {
      PaintCanvas canvas = this.paintCanvas;
      if (canvas != null) {
        Bitmap bitmap = canvas.getCompositedFrame();
        if (bitmap != null && !bitmap.isRecycled()) {
          return bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
      }
    } catch (Throwable ignored) {
    }
    try {
      if (this.paintView != null && this.paintView.getWidth() > 0 && this.paintView.getHeight() > 0) {
        Bitmap fallback = Bitmap.createBitmap(this.paintView.getWidth(), this.paintView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(fallback);
        this.paintView.draw(c);
        return fallback;
      }
    } catch (Throwable ignored) {
    }
    return null;
  }

  /**
   * Stores count + 1 under "ssm_clickcount" plus the view id and writes it synchronously with
   * commit. For example, setClickCount(7, 2) stores 3 under "ssm_clickcount7", which getClickCount
   * then returns.
   */
  public static void setClickCount(int view_id, int count) {
    String keyVisibility = "ssm_clickcount" + view_id;
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(keyVisibility, count + 1);
    editor.commit();
  }

  /**
   * Limits pen sizes to the range 5 to 80: 3 becomes 5, 100 becomes 80 and 40 stays 40.
   */
  private int clampPenSize(int size) {
    if (size < 5) return 5;
    if (size > 80) return 80;
    return size;
  }

  /**
   * Ignores null and blank ids, so the stored last id is never replaced by an empty one. The write
   * is asynchronous through apply.
   */
  private void saveLastWorkId(String workId) {
    if (workId == null) return;
    try {
      workId = workId.trim();
      if (workId.isEmpty()) return;
      this.defaultPrefs().edit().putString(LAST_WORK_ID_KEY, workId).apply();
    } catch (Exception ignored) {
    }
  }

  /**
   * Rebuilds the current canvas in place at canvasWidth x canvasHeight, measuring from the view
   * first when either is unset. It then reapplies the background and brush fields, refits,
   * redraws, saves preferences and autosaves. Unlike startNewWorkCanvas, it keeps the work id and
   * the PaintView.
   */
  private void reloadCanvas() {
    try {
      if (this.isRendering()) {
        this.exitMovieMode();
      }
    } catch (Throwable ignore) {
    }
    try {
      if (this.paintView != null) {
        this.paintView.resetZoom();
      }
    } catch (Throwable ignore) {
    }
    try {
      if (this.canvasWidth <= 0 || this.canvasHeight <= 0) {
        this.computeCanvasSizeFromView();
      }
      this.createCanvas(this.canvasWidth, this.canvasHeight);
      this.noBackgroundImage = true;
      if (this.paintCanvas != null) {
        this.paintCanvas.setBackgroundColor(this.backgroundColor);
        this.paintCanvas.refreshBackground();
        this.paintCanvas.setBrushType(this.brushStyle);
        // The eraser style paints with the background color
        if (this.brushStyle == 112) {
          this.paintCanvas.setBrushColor(this.backgroundColor);
        } else {
          this.paintCanvas.setBrushColor(this.brushColor);
        }
        this.paintCanvas.setBrushWidth(this.brushSize);
        this.paintCanvas.setBrushMode(this.brushMode);
        this.paintCanvas.setOpacity(this.brushPressure);
        this.paintCanvas.alpha = this.brushFlow;
      }
      this.updateCanvasLayout();
      if (this.paintView != null) {
        this.paintView.redrawPainting(null, false);
        this.paintView.invalidate();
      }
      this.savePaintPrefs();
      this.saveWorkState();
    } catch (Throwable ignore) {
    }
  }

  /**
   * Stores the pen style and saves preferences before configuring the canvas. The eraser keeps its
   * current width and takes backgroundColor; other pens also reapply brushColor and brushSize.
   * paintCanvas must not be null.
   */
  private void applyPenBean(PenBean bean) {
    brushStyle = bean.getStyle();
    savePaintPrefs();
    logEvent(logTag, "Brush Picker return with OK");

    if (bean.getStyle() == 112) {
      // Eraser: use background color
      paintCanvas.setBrushType(bean.getStyle());
      paintCanvas.setBrushColor(backgroundColor);
    } else {
      // Regular pen: use brush color
      brushStyle = bean.getStyle();
      paintCanvas.setBrushType(brushStyle);
      paintCanvas.setBrushColor(brushColor);
      paintCanvas.setBrushWidth(brushSize);
    }
  }

  /**
   * Blanks the current work without changing its id. It leaves playback, resets zoom and the
   * canvas, paints the surface with backgroundColor, restores the drawing toolbar, closes popups
   * and autosaves. clearCanvas calls it both before and after the shatter animation.
   */
  private void resetToNewCanvasView() {
    try {
      if (this.isRendering()) {
        this.exitMovieMode();
      }
    } catch (Throwable ignore) {
    }
    try {
      this.interactionMode = 1;
      this.noBackgroundImage = true;
      this.currentAction = ACTION_NEW_CANVAS;
      if (this.paintView != null) {
        this.paintView.resetZoom();
        try {
          PaintCanvas canvas = this.paintCanvas;
          if (canvas != null) {
            canvas.reset();
          }
        } catch (Throwable ignoreCanvas) {
        }
        // Fills the surface directly, so the screen shows the background immediately, before the
        // next full redraw.
        clearSurfaceToBackground();
        this.paintView.invalidate();
      }
      if (this.moviePlayLayout != null) {
        this.moviePlayLayout.setVisibility(View.GONE);
      }
      if (this.bottomLayout != null) {
        this.bottomLayout.setVisibility(View.VISIBLE);
      }
      if (this.shapeLayout != null) {
        this.shapeLayout.setVisibility(View.VISIBLE);
      }
      if (this.menuShowButton != null) {
        this.menuShowButton.setVisibility(View.VISIBLE);
      }
      if (this.menuHideButton != null) {
        this.menuHideButton.setVisibility(View.INVISIBLE);
      }
      if (this.unlockLayout != null) {
        this.unlockLayout.setVisibility(View.GONE);
      }
      if (this.penSizeDialog != null && this.penSizeDialog.isShowing()) {
        this.penSizeDialog.dismiss();
      }
      this.saveWorkState();
    } catch (Throwable ignore) {
    }
  }

  /**
   * Sets the ssm_super_vip flag read by isSuperVip and, through it, by isPenLocked. commit writes
   * it synchronously.
   */
  public static void setSuperVip() {
    String keyVisibility = "ssm_super_vip";
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(keyVisibility, true);
    editor.commit();
  }

  /**
   * Color 0 shows the random-color label and image on a transparent background. Any other color
   * becomes the swatch background behind a transparent image.
   */
  private void updateUnlockPenView(int color) {
    ImageView Image = unlockLayout.findViewById(fennelor.kidspaint.R.id.unlockPenImage);
    TextView Text = unlockLayout.findViewById(fennelor.kidspaint.R.id.unlockPenText);

    if (color == 0) {
      Text.setText(fennelor.kidspaint.R.string.unlock_random_color);
      Image.setImageResource(fennelor.kidspaint.R.drawable.random_color_bg);
      Image.setBackgroundColor(Color.TRANSPARENT);
      return;

    } else {
      Image.setImageResource(fennelor.kidspaint.R.drawable.transparent_img);
      Text.setText(fennelor.kidspaint.R.string.unlock_color);
      Image.setBackgroundColor(color);
    }
  }

  /**
   * Marks one color as VIP under "ssm_vip" plus its int value. Color.RED is -65536, so its key is
   * "ssm_vip-65536", which isVipColor reads back.
   */
  public static void setVipColor(int color) {
    String keyVisibility = "ssm_vip" + String.valueOf(color);
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(keyVisibility, true);
    editor.commit();
  }

  /**
   * Writes the bitmap on the disk-IO executor, into the work when exportMode is 1 and into the
   * gallery otherwise. It then opens PaintActivity on the main thread with the saved file's path.
   * A null Uri only shows a toast.
   */
  private void openInPaintActivity(final Bitmap bitmap) {
    BaseSingleton.instance.getDelegate().diskIO().execute(new Runnable() {
      @Override
      public void run() {
        final Uri saveFileUri = (exportMode == 1) ? workStore.saveBitmapToWork(bitmap) : workStore.saveBitmapToGallery(bitmap);
        BaseSingleton.instance.getDelegate().mainThread().execute(() -> {
          if (saveFileUri == null) {
            Toast.makeText(SymmetryActivity.this, "请授予存储权限！", Toast.LENGTH_SHORT).show();
            return;
          }
          String path = saveFileUri.getPath();
          PaintActivity.start(SymmetryActivity.this, path, -3);
        });
      }
    });
  }

  /**
   * Confirmation dialog in which "no" just closes it and "yes" closes it and runs clearCanvas. A
   * button missing from the layout gets no listener.
   */
  private void showClearCanvasDialog() {
    Dialog alertDialog = new Dialog(this, fennelor.kidspaint.R.style.CustomDialog);
    alertDialog.setContentView(fennelor.kidspaint.R.layout.custom_dialog_delete);
    alertDialog.setCancelable(true);
    alertDialog.setCanceledOnTouchOutside(true);
    View noButton = alertDialog.findViewById(fennelor.kidspaint.R.id.delete_no);
    View yesButton = alertDialog.findViewById(fennelor.kidspaint.R.id.delete_yes);
    if (noButton != null) {
      noButton.setOnClickListener(v -> closeDialog(alertDialog, v));
    }
    if (yesButton != null) {
      yesButton.setOnClickListener(v -> onClearConfirmed(alertDialog, v));
    }
    alertDialog.show();
    WindowUtils.applyImmersive(alertDialog.getWindow());
  }

  /**
   * Allows only one size dialog at a time: penSizeDialog holds it until onPenSizeDismissed nulls
   * the field. Dragging applies sizes live without saving; committing saves and closes the dialog.
   */
  private void showPenSizeDialog() {
    if (penSizeDialog != null && penSizeDialog.isShowing()) {
      return;
    }
    Dialog dialog = new Dialog(this, fennelor.kidspaint.R.style.CustomDialog);
    penSizeDialog = dialog;
    dialog.setContentView(fennelor.kidspaint.R.layout.dialog_symmetry_pen_size);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    KidCirclePenSizeView circleView = (KidCirclePenSizeView) dialog.findViewById(fennelor.kidspaint.R.id.kidCirclePenSizeView);
    TextView closeDialogView = ((TextView) dialog.findViewById(fennelor.kidspaint.R.id.btnClosePenSizeDialog));
    // Re-clamps the current size so the button and the canvas match the dial's starting value.
    setPenSize((int) brushSize, false);
    if (circleView != null) {
      circleView.setSize(clampPenSize((int) brushSize));
      circleView.setOnPenSizeChangeListener(new KidCirclePenSizeView.PenSizeChangeListener() {
        @Override
        public void onSizeChanging(int s) {
          setPenSize(s, false);
        }

        @Override
        public void onSizeCommitted(int s) {
          setPenSize(s, true);
          if (dialog.isShowing()) dialog.dismiss();
        }
      });
    }
    if (closeDialogView != null) {
      closeDialogView.setOnClickListener(new ClickEffectListener(this) {
        @Override
        public void onEffectClick(View v) {
          if (dialog.isShowing()) dialog.dismiss();
        }
      });
    }
    // Any kind of dismiss clears penSizeDialog and reapplies brushSize. A dragged but uncommitted
    // size therefore stays on the canvas without being saved.
    dialog.setOnDismissListener(di -> onPenSizeDismissed(di));
    dialog.show();
    // The window is sized after show, once the dialog's window attributes are in effect.
    sizeDialogWindow(dialog);
    WindowUtils.applyImmersive(dialog.getWindow());
  }

  /**
   * Builds the export dialog and its listener once and reuses them. Each call shows the dialog
   * again, starting at 0 progress.
   */
  private void showExportProgress() {
    if (exportDialog == null) {
      exportDialog = new ExportProgressDialog(this);
      exportDialog.setListener(new ExportProgressDialog.ExportListener() {
        @Override
        public void onSaveClicked() {
          saveVideoToGallery();
        }

        @Override
        public void onCloseClicked() {
          // Close during an export cancels it and shows the cancelling state. After an export it
          // deletes the unsaved video and dismisses the dialog.
          if (isExporting) {
            cancelExport();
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
          openVideoPreview(pendingVideoPath);
        }
      });
    }
    exportDialog.show();
    exportDialog.setProgress(0);
  }

  /**
   * Deletes the file at the path if it exists. A null or blank path returns early, and any error
   * only produces a log entry.
   */
  final void deleteTempVideo(String path) {
    try {
      if (path == null || path.trim().isEmpty()) {
        return;
      }
      File file = new File(path);
      if (file.exists()) {
        boolean deleted = file.delete();
        new StringBuilder().append("删除临时预览视频：").append(deleted).append(", path=").append(path);
      }
    } catch (Throwable throwable) {
      Log.e("VideoExport", "删除临时预览视频失败", throwable);
    }
  }

  /**
   * App-wide default preferences, separate from the activity-private getPreferences that holds
   * brush settings.
   */
  private SharedPreferences defaultPrefs() {
    return PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
  }

  /**
   * Passes the composited frame to the share preview and also keeps it in shareBitmap.
   */
  private void shareCanvas() {
    Bitmap bitmap = paintCanvas.getCompositedFrame();
    shareBitmap = bitmap;

    ShareHelper.showPreviewWithOptions(
            this,
            bitmap,
            false,
            false,
            "",
            new ShareHelper.ShareCallback() {
            },
            null
    );
  }

  /**
   * Hides the drawing controls, shows the movie bar and starts playback with zoom reset.
   * exitMovieMode reverses these steps.
   */
  private void enterMovieMode() {
    bottomLayout.setVisibility(View.INVISIBLE);
    shapeLayout.setVisibility(View.INVISIBLE);
    menuShowButton.setVisibility(View.INVISIBLE);
    menuHideButton.setVisibility(View.INVISIBLE);
    moviePlayLayout.setVisibility(View.VISIBLE);
    paintView.resetZoom();
    startMovie();
  }

  private void restartMovie() {
    paintView.resetZoom();
    startMovie();
  }

  /**
   * Works as a toggle: during an export a tap cancels it. Otherwise it rejects an empty canvas or
   * a missing store or canvas, marks the export as running, creates a fresh CancelFlag, shows the
   * dialog and runs runVideoExport on a named worker thread.
   */
  private void exportVideo() {
    if (isExporting) {
      cancelExport();
      Toast.makeText(this, "正在取消视频生成...", Toast.LENGTH_SHORT).show();
      ExportProgressDialog dialog = exportDialog;
      if (dialog != null) {
        dialog.showCancelling();
      }
      return;
    }
    if (workStore != null) {
      PaintCanvas canvas = this.paintCanvas;
      if (canvas != null) {
        if (canvas.isEmpty()) {
          Toast.makeText(this, "当前没有绘画轨迹，无法生成视频", Toast.LENGTH_SHORT).show();
          return;
        }
        // These fields are set before the thread starts, so the worker reads the new flag and a UI
        // tap during the export sees isExporting.
        isExporting = true;
        pendingVideoPath = null;
        cancelFlag = new CancelFlag();
        showExportProgress();
        new Thread(() -> runVideoExport(), "kidspaint-symmetry-video-export").start();
        return;
      }
    }
    Toast.makeText(this, "作品数据未准备好", Toast.LENGTH_SHORT).show();
  }

  /**
   * When permission must be asked first, checkStorePermission returns false and the runnable
   * reruns this save once it is granted.
   */
  private void saveWork(final View anchor) {
    // Reruns itself once the required permission has been granted
    if (!checkStorePermission(new Runnable() {
      @Override
      public void run() {
        SymmetryActivity.this.saveWork(anchor);
      }
    })) {
      return;
    }
    // Click feedback plays before the save is queued. The cover check runs after saveAndExit has
    // started the save.
    Tracker.track("0006", "对称画画", "保存");
    SoundPlayer.getInstance().playClick();
    RippleEffect.getInstance().show(this, fennelor.kidspaint.R.drawable.ic_main_click, anchor, 20, 500, 12);
    saveAndExit(true);
    InterstitialCoverManager.tryShowCoverOnClick(this, true);
  }

  /**
   * Returns the largest box with width/height equal to ratio that fits inside width x height. At
   * 0.75, 1080x1920 gives 1080x1440 and 1920x1080 gives 810x1080. The ratio is floored at 0.01 and
   * each side at 1.
   */
  private int[] fitSizeToRatio(int width, int height, float ratio) {
    float safeRatio = Math.max(0.01f, ratio);
    int fittedHeight = (int) (width / safeRatio);
    if (fittedHeight > height) {
      width = (int) (height * safeRatio);
    } else {
      height = fittedHeight;
    }
    return new int[]{Math.max(1, width), Math.max(1, height)};
  }

  /**
   * Restores the drawing toolbar with the menu collapsed, then stops playback through leaveMovie.
   */
  private void exitMovieMode() {
    moviePlayLayout.setVisibility(View.GONE);
    shapeLayout.setVisibility(View.VISIBLE);
    bottomLayout.setVisibility(View.VISIBLE);
    menuShowButton.setVisibility(View.VISIBLE);
    menuHideButton.setVisibility(View.INVISIBLE);
    leaveMovie();
  }

  /**
   * Locks the view's surface, fills it with backgroundColor and posts it. Returns quietly when the
   * view, holder or canvas is unavailable.
   */
  private void clearSurfaceToBackground() {
    SurfaceHolder holder;
    try {
      PaintView view = this.paintView;
      if (view == null) {
        return;
      }
      holder = view.surfaceHolder;
      if (holder == null) {
        return;
      }
    } catch (Throwable ignored) {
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
        // Unlocking in finally posts the surface even if drawColor throws, so the surface does not
        // stay locked.
        if (canvas != null) {
          this.paintView.surfaceHolder.unlockCanvasAndPost(canvas);
        }
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Starts an asynchronous save: marks the activity busy, stamps lastActionTime, and registers the
   * listener before save so the completion reaches it.
   */
  private void runWorkCommand(CompletionListener listener) {
    markBusy();
    lastActionTime = System.currentTimeMillis();
    workStore.setCompletionListener(listener);
    workStore.save(paintCanvas);
  }

  /**
   * Builds "w", the current epoch milliseconds, "_" and a random number from 0 to 99999.
   * stripPaintNameSuffix would cut such an id back to its "w" and millisecond part.
   */
  private String newWorkId() {
    return "w" + System.currentTimeMillis() + "_" + (int) (Math.random() * 100000.0);
  }

  public static int getClickCount(int viewId) {
    return PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance).getInt("ssm_clickcount" + viewId, 0);
  }

  /**
   * Shows the pen's icon, with one label when its vip value is 0 and another otherwise.
   */
  private void showUnlockedPen(PenBean bean) {
    ImageView image = (ImageView) unlockLayout.findViewById(fennelor.kidspaint.R.id.unlockPenImage);
    TextView text = (TextView) unlockLayout.findViewById(fennelor.kidspaint.R.id.unlockPenText);
    if (bean.getVip() == 0) {
      text.setText(fennelor.kidspaint.R.string.unlock_not_vip);
    } else {
      text.setText(fennelor.kidspaint.R.string.unlock_successfully);
    }
    image.setBackgroundColor(Color.TRANSPARENT);
    image.setImageResource(bean.getIcon());
  }

  /**
   * Returns the trimmed stored last id, or an empty string when nothing is stored or reading
   * fails.
   */
  private String loadLastWorkId() {
    String lastWorkId = "";
    try {
      String stored = defaultPrefs().getString(LAST_WORK_ID_KEY, "");
      if (stored != null) {
        lastWorkId = stored.trim();
      }
    } catch (Exception ignored) {
    }
    return lastWorkId;
  }

  /**
   * Wires the toolbar and movie buttons and assigns unlockLayout, the movie controls and
   * penSizeButton, which later code uses. It must run after shapeLayout is found and before
   * anything shows the unlock banner.
   */
  private void initToolbar() {
    findViewById(fennelor.kidspaint.R.id.tphotoalalbum).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "画册");
        GalleryMainActivity.Companion.start(SymmetryActivity.this, 3);
      }
    });
    findViewById(fennelor.kidspaint.R.id.tvideo).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        exportVideo();
      }
    });
    shapeLayout.setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "形状");
        PenClassesDialog dialog = new PenClassesDialog(SymmetryActivity.this,
                fennelor.kidspaint.R.style.CustomDialog, new PenClassesDialog.PenClassCallBack() {
          @Override
          public void onClassSelected(int shape) {
            // The chosen shape goes straight into the canvas mirrorMode and is saved under
            // brush-shape.
            paintCanvas.mirrorMode = shape;
            savePaintPrefs();
          }
        });
        dialog.show();
        WindowUtils.applyImmersive(dialog.getWindow());
      }
    });
    (unlockLayout = (LinearLayout) findViewById(fennelor.kidspaint.R.id.unlockLayout)).setVisibility(View.GONE);
    findViewById(fennelor.kidspaint.R.id.tbrush).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "画笔");
        showBrushPicker();
      }
    });
    findViewById(fennelor.kidspaint.R.id.tmovieplay).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "播放");
        enterMovieMode();
      }
    });
    fastForwardButton = (ImageView) findViewById(fennelor.kidspaint.R.id.movie_fastforward_img);
    fastBackwardButton = (ImageView) findViewById(fennelor.kidspaint.R.id.movie_fastbackward_img);
    pauseButton = (ImageView) findViewById(fennelor.kidspaint.R.id.movie_pause_img);
    playAgainButton = (ImageView) findViewById(fennelor.kidspaint.R.id.movie_play_again_img);
    stopButton = (ImageView) findViewById(fennelor.kidspaint.R.id.movie_stop_img);
    rateLabel = (TextView) findViewById(fennelor.kidspaint.R.id.movie_rate);
    (playProgressBar = (ProgressBar) findViewById(fennelor.kidspaint.R.id.movie_play_progressbar)).setMax(100);
    playProgressBar.setProgress(0);
    playProgressBar.setIndeterminate(false);
    fastForwardButton.setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        speedUpMovie();
      }
    });
    fastBackwardButton.setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        slowDownMovie();
      }
    });
    pauseButton.setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        pauseMovie();
      }
    });
    playAgainButton.setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        replayMovie();
      }
    });
    stopButton.setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        exitMovieMode();
      }
    });
    findViewById(fennelor.kidspaint.R.id.tcanvascolor).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "清理画布");
        // Taps are ignored while a clear is still running.
        if (clearing) {
          return;
        }
        showClearCanvasDialog();
      }
    });
    findViewById(fennelor.kidspaint.R.id.tmenu_choose_color).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "颜色");
        // Starts at lastPickedColor rather than brushColor, so after a random pick the dialog
        // still shows the last real color. Custom colors are turned off.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(lastPickedColor).setDialogType(1)
                .setAllowCustom(false).setDialogId(REQUEST_BRUSH_COLOR).setAllowPresets(false).setShowColorShades(true).create();
        dialog.setListener(colorPickerListener);
        try {
          dialog.show(getSupportFragmentManager(), "color-picker-dialog");
          getSupportFragmentManager().executePendingTransactions();
          Dialog alert = dialog.getDialog();
          if (alert != null) {
            WindowUtils.applyImmersive(alert.getWindow());
          }
        } catch (IllegalStateException ignored) {
        }
      }
    });
    findViewById(fennelor.kidspaint.R.id.texit).setOnClickListener(new NullSafeClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "退出");
        InterstitialCoverManager.tryShowCoverOnClick(SymmetryActivity.this, true);
        showExitDialog();
      }
    });
    findViewById(fennelor.kidspaint.R.id.tdone).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        saveWork(view);
      }
    });
    findViewById(fennelor.kidspaint.R.id.tshare).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Tracker.track("0006", "对称画画", "分享");
        SoundPlayer.getInstance().playClick();
        RippleEffect.getInstance().show(SymmetryActivity.this, fennelor.kidspaint.R.drawable.ic_main_click, view, 20, 500, 12);
        shareCanvas();
      }
    });
    findViewById(fennelor.kidspaint.R.id.tcolorPaint).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Tracker.track("0006", "对称画画", "涂色");
        SoundPlayer.getInstance().playClick();
        RippleEffect.getInstance().show(SymmetryActivity.this, fennelor.kidspaint.R.drawable.ic_main_click, view, 20, 500, 12);
        // Grabs the composited frame and hands it to openInPaintActivity, which saves it and opens
        // PaintActivity.
        shareBitmap = paintCanvas.getCompositedFrame();
        openInPaintActivity(shareBitmap);
      }
    });
    findViewById(fennelor.kidspaint.R.id.tredo).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "恢复");
        redo();
      }
    });
    findViewById(fennelor.kidspaint.R.id.tundo).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "撤销");
        undo();
      }
    });
    (penSizeButton = (Button) findViewById(fennelor.kidspaint.R.id.tpensize)).setText(String.valueOf(clampPenSize((int) brushSize)));
    penSizeButton.setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "粗细");
        showPenSizeDialog();
      }
    });
    findViewById(fennelor.kidspaint.R.id.teraser).setOnClickListener(new ClickEffectListener(this) {
      @Override
      public void onEffectClick(View view) {
        Tracker.track("0006", "对称画画", "橡皮擦");
        // Preferences are saved before switching, and brushStyle is not changed. The eraser exists
        // only on the canvas, so the next loadPaintPrefs in onResume reapplies the previous pen.
        savePaintPrefs();
        paintCanvas.setBrushType(112);
        paintCanvas.setBrushColor(backgroundColor);
        unlockLayout.setVisibility(View.VISIBLE);
        ImageView image = (ImageView) unlockLayout.findViewById(fennelor.kidspaint.R.id.unlockPenImage);
        ((TextView) unlockLayout.findViewById(fennelor.kidspaint.R.id.unlockPenText))
                .setText(fennelor.kidspaint.R.string.paint_erase_tip);
        image.setImageResource(fennelor.kidspaint.R.drawable.paint_erase_bg);
        image.setBackgroundColor(Color.TRANSPARENT);
        unlockLayout.startAnimation(scaleAnim);
      }
    });
  }

  /**
   * Sizes the fresh canvas from the measured view and applies the new background and brush fields.
   * A view longer than 1500 px on its long side gets a canvas 1.3333334 times smaller and a touch
   * tolerance of 8, so 1600x2560 gives about 1200x1920. Before layout it reposts itself every 80
   * ms, with no limit.
   */
  private void initNewCanvas(final int newBackgroundColor) {
    try {
      View view = this.paintView;
      if (view != null && this.paintCanvas != null) {
        int width = view.getWidth();
        int height = this.paintView.getHeight();
        new StringBuilder().append("new symmetry PaintView real size = ").append(width).append("x").append(height);
        if (width > 0 && height > 0) {
          paintScale = 1.0f;
          // Large screens draw on a scaled-down canvas
          if (Math.max(width, height) > 1500) {
            paintScale = 1.3333334f;
            canvasWidth = (int) (width / 1.3333334f);
            canvasHeight = (int) (height / 1.3333334f);
            this.paintView.setTouchTolerance(8.0f);
          } else {
            canvasWidth = width;
            canvasHeight = height;
          }
          new StringBuilder().append("new symmetry canvas size = ").append(canvasWidth).append("x").append(canvasHeight);
          if (canvasWidth > 0 && canvasHeight > 0) {
            if (!createCanvas(canvasWidth, canvasHeight)) {
              Toast.makeText(this, "画布创建失败", Toast.LENGTH_SHORT).show();
              return;
            }
            updateCanvasLayout();
            // The background is stored only after the canvas exists, then pushed to it together
            // with every brush field, because the canvas is new.
            backgroundColor = newBackgroundColor;
            noBackgroundImage = true;
            interactionMode = 1;
            PaintCanvas canvas = this.paintCanvas;
            if (canvas != null) {
              canvas.setBackgroundColor(newBackgroundColor);
              this.paintCanvas.refreshBackground();
              this.paintCanvas.setBrushType(brushStyle);
              if (brushStyle == 112) {
                this.paintCanvas.setBrushColor(backgroundColor);
              } else {
                this.paintCanvas.setBrushColor(brushColor);
              }
              this.paintCanvas.setBrushWidth(brushSize);
              this.paintCanvas.setBrushMode(brushMode);
              this.paintCanvas.setOpacity(brushPressure);
              this.paintCanvas.alpha = brushFlow;
            }
            PaintView currentView = this.paintView;
            if (currentView != null) {
              currentView.resetZoom();
              this.paintView.redrawPainting(null, false);
              this.paintView.invalidate();
            }
            // Saving preferences and autosaving here makes the new work exist in the store.
            savePaintPrefs();
            saveWorkState();
            new StringBuilder().append("init new symmetry canvas success = ").append(canvasWidth).append("x").append(canvasHeight);
            return;
          }
          Toast.makeText(this, "画布尺寸异常", Toast.LENGTH_SHORT).show();
          return;
        }
        // Layout has not happened yet; retry shortly
        this.paintView.postDelayed(new Runnable() {
          @Override
          public void run() {
            SymmetryActivity.this.initNewCanvas(newBackgroundColor);
          }
        }, 80L);
        return;
      }
      Toast.makeText(this, "画布未准备好", Toast.LENGTH_SHORT).show();
    } catch (Throwable ex) {
      Log.e(logTag, "init new symmetry canvas failed", ex);
      Toast.makeText(this, "画布重建失败", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Reads the flag written by setSuperVip and defaults to false.
   */
  public static boolean isSuperVip() {
    return PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance).getBoolean("ssm_super_vip", false);
  }

  /**
   * A VIP pen stays locked until the super VIP is set.
   */
  public static boolean isPenLocked(int style) {
    return !isSuperVip();
  }

  /**
   * True only after setVipColor has stored the same color value.
   */
  public static boolean isVipColor(int color) {
    return PreferenceManager.getDefaultSharedPreferences(KidsApplication.instance)
            .getBoolean("ssm_vip" + String.valueOf(color), false);
  }

  /**
   * Progress from the export thread, shown in the export dialog.
   */
  public void onExportProgress(int progress) {
    runOnUiThread(() -> {
      if (exportDialog != null) {
        exportDialog.setProgress(progress);
      }
    });
  }

  /**
   * UI-thread end of a cancelled export: closes the dialog and shows a toast.
   */
  private void onExportCancelled() {
    ExportProgressDialog dialog = exportDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    Toast.makeText(this, "视频生成已取消", Toast.LENGTH_SHORT).show();
  }

  /**
   * Shows the error's message both in the dialog and in a long toast.
   */
  private void onExportFailed(Throwable error) {
    ExportProgressDialog dialog = exportDialog;
    if (dialog != null) {
      dialog.showFailure(error.getMessage());
    }
    Toast.makeText(this, "导出异常：" + error.getMessage(), Toast.LENGTH_LONG).show();
  }

  /**
   * Runs on the export thread. It stops early if already cancelled, writes the strokes to a file
   * and checks that the file exists, then requests output at the canvas size rounded up to even
   * values, 25 fps, 3,000,000 bit/s and speed 3. Results arrive later in ExportCallback.
   * Exceptions thrown here reset isExporting and cancelFlag and are reported on the UI thread.
   */
  private void runVideoExport() {
    try {
      CancelFlag flag = cancelFlag;
      if (flag != null && flag.isCancelled()) {
        // Thrown so that a cancel before any work takes the InterruptedException branch.
        throw new InterruptedException("视频导出已取消");
      }
      String strokePath = this.workStore.saveStrokes(this.paintCanvas);
      if (strokePath == null || strokePath.trim().isEmpty()) {
        throw new RuntimeException("保存轨迹失败，stkPath 为空");
      }
      if (!new File(strokePath).exists()) {
        throw new RuntimeException("stk 文件不存在：" + strokePath);
      }
      String backgroundPath = this.workStore.getBackgroundPath();
      new StringBuilder().append("stkPath=").append(strokePath);
      new StringBuilder().append("bkgPath=").append(backgroundPath);
      new StringBuilder().append("canvasWidth=").append(this.paintCanvas.width).append(", canvasHeight=").append(this.paintCanvas.height);
      ExportRequest request = new ExportRequest();
      request.context = this;
      request.cancelFlag = cancelFlag;
      request.strokePath = strokePath;
      request.audioPath = null;
      File backgroundFile;
      if (backgroundPath == null) {
        backgroundFile = null;
      } else {
        backgroundFile = new File(backgroundPath);
      }
      // A background path is passed only when that file exists.
      request.backgroundPath = backgroundFile == null || !backgroundFile.exists() ? null : backgroundPath;
      PaintCanvas canvas = this.paintCanvas;
      int width = request.width = canvas.width;
      request.height = canvas.height;
      // Output dimensions are made even: a 1081x1920 canvas gives 1082x1920 output.
      request.outputWidth = toEvenSize(width);
      request.outputHeight = toEvenSize(this.paintCanvas.height);
      request.frameRate = 25;
      request.bitRate = 3000000;
      request.speed = 3;
      request.fileName = "kidspaint_video_" + System.currentTimeMillis();
      request.progressListener = new ExportProgressListener(this, request);
      new VideoExporter().export(request, new ExportCallback(this));
    } catch (InterruptedException e) {
      isExporting = false;
      cancelFlag = null;
      runOnUiThread(() -> onExportCancelled());
    } catch (Throwable e) {
      isExporting = false;
      cancelFlag = null;
      Log.e("VideoExport", "视频导出异常", e);
      runOnUiThread(() -> onExportFailed(e));
    }
  }

  /**
   * Posted from onNewIntent: reloads, then hides the loading bar that onNewIntent showed.
   */
  private void reloadFromIntent() {
    loadFromIntent();
    View view = loadingBar;
    if (view != null) {
      view.setVisibility(View.INVISIBLE);
    }
  }

  private static void closeDialog(Dialog dialog, View view) {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * Dismisses first, so the clear starts with the confirmation already gone.
   */
  private void onClearConfirmed(Dialog dialog, View view) {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
    clearCanvas();
  }

  /**
   * Dismiss listener: nulls the field that blocks a second size dialog and reapplies brushSize
   * without saving it.
   */
  private void onPenSizeDismissed(DialogInterface dialogInterface) {
    penSizeDialog = null;
    setPenSize((int) brushSize, false);
  }

  /**
   * Recolors the current work. It saves the color, refreshes the canvas background and reapplies
   * the brush fields, so an active eraser picks up the new color. It then redraws and autosaves;
   * any failure shows a toast.
   */
  private void applyCanvasBackground(int color) {
    try {
      backgroundColor = color;
      savePaintPrefs();
      PaintCanvas canvas = this.paintCanvas;
      if (canvas != null) {
        canvas.setBackgroundColor(backgroundColor);
        this.paintCanvas.refreshBackground();
        this.paintCanvas.setBrushType(brushStyle);
        if (brushStyle == 112) {
          this.paintCanvas.setBrushColor(backgroundColor);
        } else {
          this.paintCanvas.setBrushColor(brushColor);
        }
        this.paintCanvas.setBrushWidth(brushSize);
        this.paintCanvas.setBrushMode(brushMode);
        this.paintCanvas.setOpacity(brushPressure);
        this.paintCanvas.alpha = brushFlow;
      }
      PaintView view = this.paintView;
      if (view != null) {
        view.redrawPainting(null, false);
        this.paintView.invalidate();
      }
      saveWorkState();
    } catch (Throwable e) {
      Toast.makeText(this, "设置画布背景失败", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Rounds up to an even number of at least 2: 1081 gives 1082, 1 and 0 give 2, and 1080 stays
   * 1080.
   */
  private int toEvenSize(int size) {
    int value = Math.max(2, size);
    return value % 2 != 0 ? value + 1 : value;
  }

  /**
   * Clamps to the range 5 to 80, stores the result in brushSize and updates the button and canvas.
   * Preferences are written only when commit is true.
   */
  private void setPenSize(int size, boolean commit) {
    int clamped = clampPenSize(size);
    float newSize = brushSize = clamped;
    TextView button = this.penSizeButton;
    if (button != null) {
      button.setText(String.valueOf(clamped));
    }
    PaintCanvas canvas = this.paintCanvas;
    if (canvas != null) {
      canvas.setBrushWidth(newSize);
    }
    if (commit) {
      savePaintPrefs();
    }
  }

  /**
   * Width is 68% of the screen on tablets (smallest width of at least 600 dp) or 92% otherwise,
   * capped at the max dimen and then raised to the min dimen. A 1080 px phone asks for 993 px
   * before the caps. Height wraps its content, and the dialog is centered with a 0.45 dim.
   */
  private void sizeDialogWindow(Dialog dialog) {
    if (dialog == null) {
      return;
    }
    Window window = dialog.getWindow();
    if (window == null) {
      return;
    }
    int widthPixels = getResources().getDisplayMetrics().widthPixels;
    boolean isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
    int maxWidth = getResources()
            .getDimensionPixelSize(fennelor.kidspaint.R.dimen.symmetry_pen_size_dialog_width_max);
    int minWidth = getResources()
            .getDimensionPixelSize(fennelor.kidspaint.R.dimen.symmetry_pen_size_dialog_width);
    int width = Math.max(isTablet ? Math.min((int) (widthPixels * 0.68f), maxWidth)
            : Math.min((int) (widthPixels * 0.92f), maxWidth), minWidth);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = width;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    attributes.gravity = Gravity.CENTER;
    attributes.dimAmount = 0.45f;
    window.setAttributes(attributes);
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
  }

  /**
   * Returns the trimmed workId extra, or "default" when the intent is null, the extra is missing
   * or blank, or reading it throws.
   */
  private String intentWorkId(Intent intent) {
    try {
      String workId;
      if (intent != null) {
        workId = intent.getStringExtra(WORK_ID_EXTRA);
      } else {
        workId = null;
      }
      if (workId != null && !workId.trim().isEmpty()) {
        return workId.trim();
      }
    } catch (Exception ignored) {
    }
    return "default";
  }

  /**
   * Keeps the part before the first underscore, so "w123_auto" gives "w123". A name with no
   * underscore, or one that starts with an underscore, comes back whole and trimmed; null or blank
   * gives null.
   */
  private String stripPaintNameSuffix(String paintName) {
    if (paintName == null) {
      return null;
    }
    String trimmed = paintName.trim();
    if (trimmed.isEmpty()) {
      return null;
    }
    int index = trimmed.indexOf('_');
    if (index <= 0) {
      return trimmed;
    }
    return trimmed.substring(0, index);
  }

  /**
   * Paper picker using REQUEST_PAPER_BACKGROUND. It starts at the last paper color, or at
   * backgroundColor while lastPaperColor is still NO_COLOR.
   */
  private void showPaperColorPicker() {
    ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
    int color = lastPaperColor;
    ColorPickerDialog dialog = builder.setColor(color == NO_COLOR ? backgroundColor : color).setDialogType(1)
            .setDialogId(REQUEST_PAPER_BACKGROUND).setAllowPresets(false).setShowColorShades(true).setShowAlphaSlider(false)
            .setDialogTitle("选择画布背景").create();
    dialog.setListener(colorPickerListener);
    try {
      dialog.show(getSupportFragmentManager(), "color-picker-dialog");
      getSupportFragmentManager().executePendingTransactions();
      Dialog alert = dialog.getDialog();
      if (alert != null) {
        WindowUtils.applyImmersive(alert.getWindow());
      }
    } catch (IllegalStateException ignored) {
    }
  }

  /**
   * Clears in steps: checks the guard, closes popups, then uses the shatter view if there is one.
   * Each path leads to pendingBackgroundPick being set and the background picker opening, whose
   * result starts a new work. Without a shatter view, with one of zero size, or with a failed
   * snapshot, it resets and opens the picker at once.
   */
  private void clearCanvas() {
    if (clearing) {
      return;
    }
    clearing = true;
    Dialog dialog = penSizeDialog;
    if (dialog != null && dialog.isShowing()) {
      penSizeDialog.dismiss();
    }
    View unlock = this.unlockLayout;
    if (unlock != null) {
      unlock.setVisibility(View.GONE);
    }
    View shatter = shatterView;
    if (shatter == null) {
      resetToNewCanvasView();
      clearing = false;
      pendingBackgroundPick = true;
      showBackgroundPicker("选择画布背景");
      return;
    }
    // post defers the work until the shatter view has had a layout pass, so its size can be
    // trusted.
    shatter.post(new Runnable() {
      @Override
      public void run() {
        if (shatterView.getWidth() > 0 && shatterView.getHeight() > 0) {
          Bitmap bitmap = captureCanvasBitmap();
          if (bitmap != null && !bitmap.isRecycled()) {
            shatterView.setVisibility(View.VISIBLE);
            shatterView.setAlpha(1.0f);
            shatterView.bringToFront();
            // The reset happens under the running animation, so the canvas behind the shatter is
            // already blank.
            resetToNewCanvasView();
            shatterView.playShatter(bitmap, new Function0<Unit>() {
              @Override
              public Unit invoke() {
                // clearing stays true until the animation callback runs, which blocks another
                // clear in the meantime.
                clearing = false;
                resetToNewCanvasView();
                pendingBackgroundPick = true;
                showBackgroundPicker("选择画布背景");
                return Unit.INSTANCE;
              }
            });
            return;
          }
          resetToNewCanvasView();
          clearing = false;
          pendingBackgroundPick = true;
          showBackgroundPicker("选择画布背景");
          return;
        }
        resetToNewCanvasView();
        clearing = false;
        pendingBackgroundPick = true;
        showBackgroundPicker("选择画布背景");
      }
    });
  }

  /**
   * Opens VideoPreviewActivity with extra_video_path when the file exists. Null, blank or missing
   * paths and launch errors only show toasts.
   */
  private void openVideoPreview(String path) {
    if (path != null && !path.trim().isEmpty()) {
      if (!new File(path).exists()) {
        Toast.makeText(this, "视频文件不存在", Toast.LENGTH_SHORT).show();
        return;
      }
      try {
        Intent intent = new Intent(this, VideoPreviewActivity.class);
        intent.putExtra("extra_video_path", path);
        startActivity(intent);
      } catch (Throwable e) {
        Toast.makeText(this, "打开视频预览失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
      }
      return;
    }
    Toast.makeText(this, "视频路径为空", Toast.LENGTH_SHORT).show();
  }

  public void beforeBrushColorChange() {
  }

  /**
   * Sets brushColor and switches the canvas to mode 1. The brushMode field keeps its old value.
   */
  public void selectBrushColor(int color) {
    beforeBrushColorChange();
    brushColor = color;
    paintCanvas.setBrushColor(color);
    paintCanvas.setBrushMode(1);
  }

  /**
   * Restarts rendering on the surface without changing interactionMode or zoom.
   */
  protected void replayMovie() {
    paintCanvas.startRendering(paintView.surfaceHolder);
  }

  protected void onSaveExtraState(Bundle bundle) {
  }

  protected void leaveMovie() {
    stopMovie();
  }

  /**
   * Turning it on sets mode 6, builds the composited frame and redraws the view. Turning it off
   * returns to mode 1 without a redraw.
   */
  public void setSnapshotMode(boolean enabled) {
    if (enabled) {
      interactionMode = 6;
      paintCanvas.getCompositedFrame();
      paintView.redrawPainting(null, false);
      return;
    }
    interactionMode = 1;
  }

  protected void pauseMovie() {
    paintCanvas.requestPause();
  }

  /**
   * Changes the canvas frame step, then shows the new step as "x" plus its value.
   */
  protected void speedUpMovie() {
    paintCanvas.increaseFrameStep();
    updateRateLabel();
  }

  public void onWorkSaved() {
  }

  public void onWorkLoaded() {
  }

  protected void slowDownMovie() {
    paintCanvas.decreaseFrameStep();
    updateRateLabel();
  }

  protected void onRestoreExtraState(Bundle bundle) {
  }

  public void onDrawingStarted() {
  }

  /**
   * Logs when already in mode 1 but still sets the mode and redraws.
   */
  public void switchToDrawingMode() {
    if (interactionMode == 1) {
      Log.e(logTag, "!!!game in darwing mode already");
    }
    interactionMode = 1;
    paintView.redrawPainting(null, false);
  }

  public void restartDrawingMode() {
    if (interactionMode == 1) {
      Log.e(logTag, "!!!game in darwing mode already");
    }
    interactionMode = 1;
    paintView.resetZoom();
    paintView.redrawPainting(null, false);
  }

  public void onMovieFinished() {
  }

  /**
   * Only acts when not already rendering: sets mode 2 and starts rendering on the view's surface.
   * A second call during playback is ignored.
   */
  public void startMovie() {
    if (!isRendering()) {
      interactionMode = 2;
      paintCanvas.startRendering(paintView.surfaceHolder);
    }
  }

  /**
   * Only acts while rendering: stops the canvas, returns to mode 1 and redraws. Exceptions are
   * swallowed.
   */
  public void stopMovie() {
    try {
      if (isRendering()) {
        PaintCanvas canvas = this.paintCanvas;
        if (canvas != null) {
          canvas.stopRendering();
        }
        interactionMode = 1;
        paintView.redrawPainting(null, false);
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Called by LayoutWaiter once the paint view has a size: the work named by the intent is opened.
   */
  public void onViewReady() {
    loadFromIntent();
  }

  /**
   * The unlock banner or the pen-size dialog counts as a popup; PaintView lets a touch only close
   * it.
   */
  public boolean isPopupShowing() {
    return (unlockLayout != null && unlockLayout.getVisibility() == View.VISIBLE)
            || (penSizeDialog != null && penSizeDialog.isShowing());
  }

  public void onZoomStarted() {
  }

  public void onSurfaceDestroyed() {
  }

  public boolean isBusy() {
    return busy;
  }

  protected void markBusy() {
    busy = true;
  }

  public void clearBusy() {
    busy = false;
  }

  public String getSharePath() {
    return null;
  }

  /**
   * True when the canvas has content and more than idleThresholdMillis have passed since
   * lastActionTime.
   */
  public boolean shouldAutoSave() {
    return !paintCanvas.isEmpty() && System.currentTimeMillis() - lastActionTime > idleThresholdMillis;
  }

  public void setPlayProgress(int progress) {
    playProgressBar.setProgress(progress);
  }

  /**
   * Stores dpi and density in fields that createPaintCanvas later passes to the canvas, and
   * returns a readable summary that readScreenSize logs.
   */
  public String readDisplayMetrics(Context context) {
    DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
    int widthPixels = displayMetrics.widthPixels;
    int heightPixels = displayMetrics.heightPixels;
    float density = displayMetrics.density;
    float xdpi = displayMetrics.xdpi;
    float ydpi = displayMetrics.ydpi;
    screenXdpi = xdpi;
    screenYdpi = ydpi;
    screenDensity = density;
    return "The absolute width:" + String.valueOf(widthPixels) + "pixels\nThe absolute heightin:"
            + String.valueOf(heightPixels) + "pixels\nThe logical density of the display.:"
            + String.valueOf(density) + "\nX dimension :" + String.valueOf(xdpi) + "pixels per inch\nY dimension :"
            + String.valueOf(ydpi) + "pixels per inch\n";
  }

  /**
   * A random pick keeps brushColor and sets mode 2; a real color becomes brushColor with mode 1.
   * In both cases the color and mode are applied to the canvas.
   */
  public void applyPickedColor(int color, boolean randomColor) {
    int mode;
    if (randomColor) {
      mode = 2;
    } else {
      brushColor = color;
      mode = 1;
    }
    brushMode = mode;
    paintCanvas.setBrushColor(brushColor);
    paintCanvas.setBrushMode(brushMode);
    logEvent(logTag, "get color from picker " + brushColor);
  }

  public void prepareBrushIntent(Intent intent) {
  }

  /**
   * Starts an activity for result with request code 100. The intent's target, if any, comes from
   * prepareBrushIntent, and the extras carry the current brush fields. "Brush Kid Mode" is true
   * when brushMode is 6.
   */
  public void openBrushSettings() {
    Intent intent = new Intent();
    prepareBrushIntent(intent);
    intent.putExtra("Brush Style", brushStyle);
    intent.putExtra("Brush Color", brushColor);
    intent.putExtra("Brush Size", brushSize);
    intent.putExtra("Brush Kid Mode", brushMode == 6);
    intent.putExtra("Brush Pressure", brushPressure);
    intent.putExtra("Brush Flow", brushFlow);
    intent.putExtra("Paint Scale", paintScale);
    startActivityForResult(intent, 100);
  }

  /**
   * For the photo actions, the background is forced to white and saved, and the image is decoded
   * at view size. The canvas takes the bitmap's size and uses the bitmap as its background image.
   * A null decode falls back to a view-sized canvas with a plain background, and errors are
   * swallowed.
   */
  protected void loadPhoto(Uri uri) {
    backgroundColor = Color.WHITE;
    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
    editor.putInt("background-color", backgroundColor);
    editor.commit();
    try {
      Bitmap bitmap = decodeBitmap(uri);
      if (bitmap != null) {
        canvasWidth = bitmap.getWidth();
        int height = canvasHeight = bitmap.getHeight();
        createCanvas(canvasWidth, height);
        updateCanvasLayout();
        noBackgroundImage = false;
        paintCanvas.setBackgroundImage(bitmap);
        paintCanvas.refreshBackground();
        paintView.redrawPainting(null, false);
        return;
      }
      computeCanvasSizeFromView();
      updateCanvasLayout();
      createCanvas(canvasWidth, canvasHeight);
      noBackgroundImage = true;
      paintView.redrawPainting(null, false);
    } catch (Exception | Error ignored) {
    }
  }

  /**
   * Shows the loading bar and posts layoutWaiter after 500 ms. The bundle is not read.
   */
  protected void showLoading(Bundle bundle) {
    loadingBar.setVisibility(View.VISIBLE);
    uiHandler.postDelayed(layoutWaiter, 500L);
  }

  public void onHandlerMessage(Message message) {
  }

  public void onVipStateChanged() {
  }

  /**
   * Uses the same rule as initNewCanvas: a long side over 1500 px divides both sides by 1.3333334
   * and sets touch tolerance to 8; otherwise the canvas matches the view. The result is 0x0 if the
   * view has not been laid out.
   */
  public void computeCanvasSizeFromView() {
    int width = paintView.getWidth();
    int height = paintView.getHeight();
    paintScale = 1.0f;
    int max = Math.max(width, height);
    if (max > 1500) {
      paintScale = 1.3333334f;
      canvasWidth = (int) (width / 1.3333334f);
      canvasHeight = (int) (height / 1.3333334f);
      new StringBuilder().append("HD device. painting size is ").append(canvasWidth).append("x").append(canvasHeight);
    } else {
      canvasWidth = width;
      canvasHeight = height;
    }
    if (max > 1500) {
      paintView.setTouchTolerance(8.0f);
    }
  }

  protected void logEvent(String tag, String message) {
  }

  /**
   * With a plain background and no style image, takes the style's color, resets zoom, sets mode 1,
   * repaints and returns. With a style image it calls onBackgroundImageReset and falls through. A
   * non-plain background only refreshes and redraws. Both fall-through paths then restore the
   * background image, reset zoom, set mode 1 and call onCanvasReset.
   */
  protected void resetCanvas(boolean plainBackground) {
    if (!plainBackground) {
      paintCanvas.refreshBackground();
      paintView.redrawPainting(null, false);
    } else {
      if (!renderStyle.hasBackgroundImage()) {
        backgroundColor = renderStyle.getBackgroundColor();
        paintView.resetZoom();
        interactionMode = 1;
        paintCanvas.setBackgroundColor(backgroundColor);
        paintCanvas.refreshBackground();
        paintView.redrawPainting(null, false);
        return;
      }
      onBackgroundImageReset();
    }
    restoreBackgroundImage();
    paintView.resetZoom();
    interactionMode = 1;
    onCanvasReset();
  }

  public void updateCanvasLayout() {
    paintView.getWidth();
    paintView.getHeight();
    fitCanvasToView();
  }

  /**
   * Resizes the existing paintCanvas, attaching the stroke listener and handler even if the resize
   * fails. On success the background is refreshed and, when an autosave exists, set from
   * getInitialBackground. Out of memory calls onOutOfMemory; it and any other exception return
   * false.
   */
  protected boolean createCanvas(int width, int height) {
    new StringBuilder().append("painting size: ").append(width).append(",").append(height);
    try {
      boolean created = paintCanvas.resize(width, height);
      paintCanvas.setStrokeListener(renderStyle);
      paintCanvas.setHandler(uiHandler);
      if (!created) {
        return created;
      }
      paintCanvas.refreshBackground();
      if (!hasAutoSave()) {
        return created;
      }
      paintCanvas.setBackgroundImage(getInitialBackground());
      return created;
    } catch (OutOfMemoryError e) {
      onOutOfMemory();
      return false;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Closes both popups that isPopupShowing checks.
   */
  public void hidePopups() {
    View unlock = this.unlockLayout;
    if (unlock != null && unlock.getVisibility() == View.VISIBLE) {
      this.unlockLayout.setVisibility(View.GONE);
    }
    Dialog dialog = penSizeDialog;
    if (dialog != null && dialog.isShowing()) {
      penSizeDialog.dismiss();
    }
  }

  /**
   * When view and canvas sizes are equal, sets paintScale to 1 and leaves the existing matrix
   * untouched. Otherwise it installs a fresh fit matrix on both the view and the canvas.
   */
  public void fitCanvasToView() {
    int width = paintView.getWidth();
    int height = paintView.getHeight();
    if (width == canvasWidth && height == canvasHeight) {
      paintScale = 1.0f;
      return;
    }
    // Scale the canvas to fit the view and center it
    Matrix matrix = new Matrix();
    // The smaller axis ratio keeps the whole canvas visible. View 1080x1920 with canvas 1200x1920
    // gives scale 0.9 and offset (0, 96).
    float scale = Math.min(width * 1.0f / canvasWidth, height * 1.0f / canvasHeight);
    int offsetX = width / 2 - (int) (canvasWidth * scale / 2.0f);
    int offsetY = height / 2 - (int) (canvasHeight * scale / 2.0f);
    matrix.setScale(scale, scale);
    matrix.postTranslate(offsetX, offsetY);
    paintScale = scale;
    paintView.setPaintingDefaultScaleMatrix(matrix);
    paintCanvas.setTransform(matrix);
  }

  /**
   * Loads the named work into a reset canvas. On success it refreshes state, copies the base into
   * undo and adopts the loaded size. On failure it shows a dialog, falls back to a blank canvas
   * sized from the view, and returns false.
   */
  protected boolean loadPainting(String paintName) {
    new StringBuilder().append("load painting ").append(paintName);
    this.paintCanvas.reset();
    if (workStore.load(this.paintCanvas, paintName)) {
      PaintCanvas canvas = this.paintCanvas;
      if (canvas != null) {
        canvas.refreshState();
        this.paintCanvas.copyBaseToUndo();
      }
      PaintCanvas loaded = this.paintCanvas;
      canvasWidth = loaded.width;
      canvasHeight = loaded.height;
      return true;
    }
    System.gc();
    new AlertDialog.Builder(this).setTitle("").setMessage("加载失败")
            .setNegativeButton("确认", null).create().show();
    computeCanvasSizeFromView();
    updateCanvasLayout();
    createCanvas(canvasWidth, canvasHeight);
    noBackgroundImage = true;
    return false;
  }

  /**
   * Opens what the current intent asks for, after resolving the paint name. With no paint name, a
   * saved painting and no newCanvas flag, the action becomes Edit Paint on that painting. When
   * skipWorkLoad is set, or an autosave exists and the action is New Blank Canvas, the autosave is
   * loaded. Otherwise edit loads and plays back, movie loads, new canvas builds a sized blank
   * canvas, photo actions load the photo, and any other action only redraws.
   */
  public void loadFromIntent() {
    Intent intent = getIntent();
    String action = intent.getAction();
    currentAction = action;
    String paintName = intent.getStringExtra("paint_name");
    String resolvedName = currentPaintName = resolvePaintName(action, paintName);
    NorlarixWorkRemover store = this.workStore;
    if (store != null) {
      store.setPaintName(resolvedName);
    }
    if ((paintName == null || paintName.isEmpty()) && this.workStore.hasSavedPainting() && !intent.getBooleanExtra("newCanvas", false)) {
      action = ACTION_EDIT_PAINT;
      paintName = this.workStore.getSavedPaintingName();
    }
    if (!skipWorkLoad && (!hasAutoSave() || !action.equalsIgnoreCase(ACTION_NEW_CANVAS))) {
      if (action.equalsIgnoreCase(ACTION_EDIT_PAINT)) {
        loadPainting(paintName);
        updateCanvasLayout();
        noBackgroundImage = !paintCanvas.hasBackgroundImage();
        paintCanvas.setStrokeListener(renderStyle);
        paintCanvas.setHandler(uiHandler);
        this.paintView.redrawPainting(null, false);
        // Edit goes straight into playback of the loaded strokes.
        enterMovieMode();
      } else if (action.equalsIgnoreCase(ACTION_MOVIE_PAINT)) {
        loadPainting(paintName);
        updateCanvasLayout();
        paintCanvas.setStrokeListener(renderStyle);
        paintCanvas.setHandler(uiHandler);
      } else if (action.equalsIgnoreCase(ACTION_NEW_CANVAS)) {
        PaintView view = this.paintView;
        if (view != null) {
          view.resetZoom();
        }
        // Measures the view-based size first, then fits the mode's ratio inside it, so on large
        // screens the ratio box sits inside the smaller canvas.
        computeCanvasSizeFromView();
        int[] size = computeCanvasSize(canvasWidth, canvasHeight, intent.getIntExtra(EXTRA_CANVAS_SIZE_MODE, SIZE_MODE_ORIGINAL));
        createCanvas(canvasWidth = size[0], canvasHeight = size[1]);
        noBackgroundImage = true;
        updateCanvasLayout();
        this.paintView.redrawPainting(null, false);
        // The background extra is optional; NO_COLOR keeps the current backgroundColor.
        int bgColor = intent.getIntExtra(EXTRA_CANVAS_BG_COLOR, NO_COLOR);
        if (bgColor != NO_COLOR) {
          backgroundColor = bgColor;
          savePaintPrefs();
          paintCanvas.setBackgroundColor(backgroundColor);
          paintCanvas.refreshBackground();
          this.paintView.redrawPainting(null, false);
          saveWorkState();
        }
      } else if (!action.equals(ACTION_DOODLE_ON_PHOTO) && !action.equals(ACTION_IMAGE_FROM_OTHER_APP)) {
        this.paintView.redrawPainting(null, false);
      } else {
        loadPhoto(intent.getData());
      }
    } else {
      loadPainting(this.workStore.getAutoSaveName());
      updateCanvasLayout();
      noBackgroundImage = !paintCanvas.hasBackgroundImage();
      paintCanvas.setStrokeListener(renderStyle);
      paintCanvas.setHandler(uiHandler);
      this.paintView.redrawPainting(null, false);
    }
    loadingBar.setVisibility(View.INVISIBLE);
  }

  public boolean hasAutoSave() {
    return workStore.hasAutoSave();
  }

  /**
   * Reads the default display's pixel size and logs it together with the display metrics.
   */
  protected void readScreenSize() {
    Display defaultDisplay = getWindowManager().getDefaultDisplay();
    screenWidth = defaultDisplay.getWidth();
    screenHeight = defaultDisplay.getHeight();
    logEvent(logTag, "w, h pixels " + screenWidth + " " + screenHeight);
    logEvent(logTag, readDisplayMetrics(this));
  }

  public void startStateProbe() {
    new Thread(stateProbeTask).start();
  }

  protected void updateRateLabel() {
    rateLabel.setText("x" + paintCanvas.getFrameStep());
    rateLabel.setVisibility(View.VISIBLE);
  }

  public Bitmap getInitialBackground() {
    return null;
  }

  public void resetCurrentCanvas() {
    resetCanvas(noBackgroundImage);
  }

  /**
   * Autosave errors are swallowed, so UI paths that call this carry on.
   */
  public void saveWorkState() {
    try {
      workStore.autoSave();
    } catch (Exception ignored) {
    }
  }

  public void onCanvasReset() {
  }

  protected void onCanvasReady() {
  }

  /**
   * Queues one refreshTask 30 seconds later. cancelRefresh removes it.
   */
  public void scheduleRefresh() {
    uiHandler.postDelayed(refreshTask, 30000L);
  }

  protected void enterDrawingMode() {
    interactionMode = 1;
    paintView.resetZoom();
    paintView.redrawPainting(null, false);
  }

  protected void enableFrameStep() {
    if (!frameStepFlag) {
      frameStepFlag = true;
    }
  }

  public void cancelRefresh() {
    uiHandler.removeCallbacks(refreshTask);
  }

  protected void onMenuShown() {
  }

  protected void onMenuHidden() {
  }

  protected void onBackgroundImageReset() {
  }

  /**
   * Takes style and pressure from renderStyle and forces mode 6. Size, color and flow keep their
   * current field values.
   */
  protected void applyRenderStyleBrush() {
    brushStyle = renderStyle.getBrushStyle();
    brushMode = 6;
    brushPressure = renderStyle.getBrushPressure();
    paintCanvas.setBrushType(brushStyle);
    paintCanvas.setBrushWidth(brushSize);
    paintCanvas.setBrushMode(brushMode);
    paintCanvas.setOpacity(brushPressure);
  }

  protected void onMenuOpen() {
  }

  protected void onMenuLoad() {
  }

  protected void onMenuShare() {
  }

  /**
   * On confirm, saves through runWorkCommand with finishAfterSave set and without jumping to the
   * gallery.
   */
  protected void showExitDialog() {
    ExitDialogHelper.show(new DialogCallback() {
      @Override
      public void onConfirm() {
        ExitAfterSaveListener listener = new ExitAfterSaveListener(SymmetryActivity.this, false);
        listener.finishAfterSave = true;
        SymmetryActivity.this.runWorkCommand(listener);
      }
    }, this, "");
  }

  public boolean isRendering() {
    return interactionMode == 2;
  }

  /**
   * Starts the session clock and loads the stored total under "sesstion-time", the same key
   * saveSessionTime writes.
   */
  public void startSessionTimer() {
    sessionStartMillis = System.currentTimeMillis();
    totalSessionMillis = getPreferences(MODE_PRIVATE).getLong("sesstion-time", 0L);
    new StringBuilder().append("onStart:game duration ").append(totalSessionMillis);
  }

  public void onExportFinished() {
  }

  @Override
  public void onBackPressed() {
    // Back first leaves playback; only in other modes does it open the exit dialog.
    if (isRendering()) {
      exitMovieMode();
      return;
    }
    showExitDialog();
  }

  /**
   * Order matters here. Display metrics are read before createPaintCanvas, which uses the dpi for
   * setScreenDpi. The work store exists before resolvePaintName, which queries it. initToolbar
   * runs after shapeLayout is found, because it attaches a listener to it.
   */
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(fennelor.kidspaint.R.layout.ssm_activity);
    loadingBar = (ProgressBar) findViewById(fennelor.kidspaint.R.id.loadingProgressBar);
    shapeLayout = (LinearLayout) findViewById(fennelor.kidspaint.R.id.tshape);
    scaleAnim = AnimationUtils.loadAnimation(this, fennelor.kidspaint.R.anim.scale_small_big);
    (moviePlayLayout = (LinearLayout) findViewById(fennelor.kidspaint.R.id.movie_play_layout)).setVisibility(View.GONE);
    bottomLayout = (LinearLayout) findViewById(fennelor.kidspaint.R.id.bbLayout);
    paintView = (PaintView) findViewById(fennelor.kidspaint.R.id.mainView);
    KidShatterEffectView shatter = (KidShatterEffectView) findViewById(fennelor.kidspaint.R.id.shatterEffectView);
    shatterView = shatter;
    if (shatter != null) {
      shatter.bringToFront();
    }
    readDisplayMetrics(this);
    // The bundle is passed so a restored activity keeps its work. The resolved id is then written
    // back into the intent.
    currentWorkId = resolveWorkId(getIntent(), bundle);
    Intent intent = getIntent();
    if (intent != null) {
      intent.putExtra(WORK_ID_EXTRA, currentWorkId);
    }
    // The store is bound to the resolved id, and the paint name comes from the intent's action and
    // paint_name extra.
    workStore = new NorlarixWorkRemover(this, currentWorkId);
    String paintName = currentPaintName = resolvePaintName(intent != null ? intent.getAction() : null,
            intent != null ? intent.getStringExtra("paint_name") : null);
    workStore.setPaintName(paintName);
    createPaintCanvas();
    paintView.setPainting(paintCanvas);
    PaintHandler handler = new PaintHandler(this);
    uiHandler = handler;
    paintView.uiHandler = handler;
    // Loading starts here, but the actual load waits until layoutWaiter runs.
    showLoading(bundle);
    initToolbar();
    // The banner container is hidden when AdScheduler shows no banner.
    if (!AdScheduler.showBanner(this,
            adContainer = (LinearLayout) findViewById(fennelor.kidspaint.R.id.adContainer))) {
      adContainer.setVisibility(View.GONE);
    }
    menuHideButton = (ImageView) findViewById(fennelor.kidspaint.R.id.menuImageHideMenu);
    (menuShowButton = (ImageView) findViewById(fennelor.kidspaint.R.id.menuImageShowMenu)).setVisibility(View.VISIBLE);
    menuHideButton.setVisibility(View.INVISIBLE);
    // Tapping menuShowButton hides both bars and the shape button and shows menuHideButton, which
    // brings them back.
    menuShowButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Tracker.track("0006", "对称画画", "隐藏菜单");
        menuShowButton.setVisibility(View.INVISIBLE);
        bottomLayout.setVisibility(View.INVISIBLE);
        shapeLayout.setVisibility(View.INVISIBLE);
        menuHideButton.setVisibility(View.VISIBLE);
      }
    });
    menuHideButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Tracker.track("0006", "对称画画", "显示菜单");
        menuShowButton.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        shapeLayout.setVisibility(View.VISIBLE);
        menuHideButton.setVisibility(View.INVISIBLE);
      }
    });
    Tracker.track("0006", "对称画画", "开始");
    InterstitialCoverManager.prepareCover(this);
  }

  @Override
  public void onDestroy() {
    // Teardown order: cancel the export and delete its temporary file, release the shatter view,
    // dismiss the size dialog, then after super release the canvas and store and drop the handler
    // after removing its messages 192 and 194.
    try {
      cancelExport();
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
      KidShatterEffectView shatter = shatterView;
      if (shatter != null) {
        shatter.release();
      }
    } catch (Throwable ignored) {
    }
    try {
      Dialog dialog = penSizeDialog;
      if (dialog != null && dialog.isShowing()) {
        penSizeDialog.dismiss();
      }
      penSizeDialog = null;
    } catch (Exception ignored) {
    }
    super.onDestroy();
    tableRow = null;
    PaintCanvas canvas = this.paintCanvas;
    if (canvas != null) {
      canvas.release();
      this.paintCanvas = null;
    }
    workStore.release();
    workStore = null;
    uiHandler.removeMessages(192);
    uiHandler.removeMessages(194);
    uiHandler = null;
    System.gc();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Reuses this activity for a new intent. The id is resolved without saved state, the store is
    // rebound and playback is stopped. The load is posted to the view so it runs after the current
    // reset is drawn.
    super.onNewIntent(intent);
    setIntent(intent);
    String workId = currentWorkId = resolveWorkId(intent, null);
    if (intent != null) {
      intent.putExtra(WORK_ID_EXTRA, workId);
    }
    NorlarixWorkRemover store = this.workStore;
    if (store != null) {
      store.setWorkId(currentWorkId);
    }
    if (isRendering()) {
      exitMovieMode();
    }
    PaintView view = this.paintView;
    if (view != null) {
      view.resetZoom();
      this.paintView.redrawPainting(null, false);
      this.paintView.invalidate();
    }
    View loading = loadingBar;
    if (loading != null) {
      loading.setVisibility(View.VISIBLE);
    }
    View target = this.paintView;
    if (target != null) {
      target.post(() -> reloadFromIntent());
    } else {
      loadFromIntent();
      View loadingView = loadingBar;
      if (loadingView != null) {
        loadingView.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    logEvent(logTag, "onOptionsItemSelected");
    // Menu actions are ignored while a save marks the activity busy. The cases use the menuId
    // numbers.
    if (isBusy()) {
      return super.onOptionsItemSelected(item);
    }
    switch (item.getItemId()) {
      case 0:
        onMenuNew();
        break;
      case 1:
        resetCurrentCanvas();
        break;
      case 20:
        onMenuLoad();
        break;
      case 40:
        onMenuShare();
        break;
      case 50:
        // Photo export writes to the gallery.
        exportMode = 2;
        onMenuPhoto();
        break;
      case 60:
        openBrushSettings();
        break;
      case 100:
        interactionMode = 3;
        break;
      case 110:
        enterDrawingMode();
        break;
      case 120:
        interactionMode = 4;
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    UsageTracker.getInstance(this).stopTracking(UsageDimension.DRAW);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // For request 7012, grantResults[0] == 0 is PERMISSION_GRANTED, so the gallery save is
    // retried; otherwise a toast is shown.
    if (requestCode == 7012) {
      if (grantResults.length > 0 && grantResults[0] == 0) {
        saveVideoToGallery();
      } else {
        Toast.makeText(this, "没有保存权限，无法保存到相册", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onResume() {
    // Every resume reloads the brush preferences and reapplies them, then lets the canvas refresh
    // its state.
    super.onResume();
    UsageTracker.getInstance(this).startTracking(UsageDimension.DRAW);
    loadPaintPrefs();
    PaintCanvas canvas = this.paintCanvas;
    if (canvas != null) {
      canvas.refreshState();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // resolveWorkId reads STATE_WORK_ID first when the activity is recreated.
    bundle.putString(STATE_WORK_ID, currentWorkId);
    bundle.putString(STATE_PAINT_NAME, currentPaintName);
    onSaveExtraState(bundle);
    logEvent(logTag, "onSaveInstanceState");
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  protected void onBeforeCleanup() {
  }

  /**
   * Writes the brush fields and mirror shape to activity-private preferences, along with the
   * pref-saved marker that tells loadPaintPrefs stored values exist. brushPressure goes under both
   * brush-alpha and brush-pressure.
   */
  protected void savePaintPrefs() {
    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
    editor.putString("pref-saved", "yes");
    editor.putInt("background-color", backgroundColor);
    editor.putInt("brush-style", brushStyle);
    editor.putFloat("brush-size", brushSize);
    editor.putInt("brush-color", brushColor);
    editor.putInt("brush-mode", brushMode);
    editor.putInt("brush-alpha", brushPressure);
    editor.putInt("brush-pressure", brushPressure);
    editor.putInt("brush-flow", brushFlow);
    editor.putInt("brush-shape", paintCanvas.mirrorMode);
    editor.apply();
  }

  protected void cleanup() {
    onBeforeCleanup();
    onAfterCleanup();
  }

  /**
   * Without the pref-saved marker the current fields are kept. The fields are pushed to the
   * canvas, with the eraser taking backgroundColor. brushSize is then clamped to the range 5 to 80
   * for the field and the button.
   */
  protected void loadPaintPrefs() {
    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
    if (preferences.getString("pref-saved", null) != null) {
      backgroundColor = preferences.getInt("background-color", backgroundColor);
      brushStyle = preferences.getInt("brush-style", brushStyle);
      brushColor = preferences.getInt("brush-color", brushColor);
      brushSize = preferences.getFloat("brush-size", brushSize);
      brushMode = preferences.getInt("brush-mode", brushMode);
      // brush-pressure takes precedence, and brush-alpha only supplies its default. A missing
      // brush-shape below gives mirror mode 37.
      brushPressure = preferences.getInt("brush-pressure", brushPressure = preferences.getInt("brush-alpha", brushPressure));
      brushFlow = preferences.getInt("brush-flow", brushFlow);
      paintCanvas.mirrorMode = preferences.getInt("brush-shape", 37);
    }
    paintCanvas.setBackgroundColor(backgroundColor);
    paintCanvas.setBrushType(brushStyle);
    if (brushStyle == 112) {
      paintCanvas.setBrushColor(backgroundColor);
    } else {
      paintCanvas.setBrushColor(brushColor);
    }
    paintCanvas.setBrushWidth(brushSize);
    paintCanvas.setBrushMode(brushMode);
    paintCanvas.setOpacity(brushPressure);
    paintCanvas.alpha = brushFlow;
    lastPickedColor = brushColor;
    int size = clampPenSize((int) brushSize);
    brushSize = size;
    TextView button = this.penSizeButton;
    if (button != null) {
      button.setText(String.valueOf(size));
    }
  }

  protected void showMovieRate() {
    updateRateLabel();
  }

  public void saveSessionTime() {
    // Adds the time since sessionStartMillis to the total and commits it. For example, a stored
    // 10000 ms plus 5000 ms elapsed saves 15000.
    totalSessionMillis = System.currentTimeMillis() - sessionStartMillis + totalSessionMillis;
    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
    editor.putLong("sesstion-time", totalSessionMillis);
    editor.commit();
    new StringBuilder().append("onStop:game duration ").append(totalSessionMillis);
  }

  protected void onAfterCleanup() {
  }

  protected void onSurfaceReady() {
  }

  public void onPaletteChanged() {
  }

  protected void onMoviePaused() {
  }

  /**
   * Signals stop, then waits for the thread, retrying join after interrupts, so it returns only
   * once the thread has ended.
   */
  protected void joinWorkerThread() {
    if (workerThread != null) {
      boolean waiting = true;
      stopRequested = true;
      while (waiting) {
        try {
          workerThread.join();
          waiting = false;
        } catch (InterruptedException ignored) {
        }
      }
      workerThread = null;
    }
  }

  protected void onMovieResumed() {
  }

  public boolean restoreBackgroundImage() {
    return false;
  }

  protected void onMenuNew() {
  }

  public void onGalleryOpened() {
  }

  protected void onMenuPhoto() {
  }

  public void onShareFinished() {
  }

  /**
   * The canvas returns the dirty rectangle, and only that area is redrawn. A null result or an
   * exception skips the redraw.
   */
  protected void undo() {
    Rect rect;
    try {
      rect = paintCanvas.undo();
    } catch (Exception e) {
      e.printStackTrace();
      rect = null;
    }
    if (rect != null) {
      paintView.redrawPainting(rect, false);
    }
  }

  public void onOutOfMemory() {
  }

  /**
   * readDisplayMetrics must have run first, or the canvas gets zero dpi.
   */
  public void createPaintCanvas() {
    (paintCanvas = new PaintCanvas(this)).setScreenDpi(screenXdpi, screenYdpi);
  }

  /**
   * Same pattern as undo: only the returned rectangle is redrawn.
   */
  protected void redo() {
    Rect rect;
    try {
      rect = paintCanvas.redo();
    } catch (Exception e) {
      e.printStackTrace();
      rect = null;
    }
    if (rect != null) {
      paintView.redrawPainting(rect, false);
    }
  }

  /**
   * Decodes the image scaled to the view's current size. A null descriptor gives null.
   */
  public Bitmap decodeBitmap(Uri uri) {
    ParcelFileDescriptor descriptor = BitmapLoader.openDescriptor(this, uri);
    return descriptor != null ? BitmapLoader.loadScaledBitmap(descriptor, paintView.getWidth(), paintView.getHeight()) : null;
  }

  public void onColorPaletteReset() {
  }

  public static final class ZoomConfig {
    public boolean zoomEnabled = true;

    public boolean isZoomEnabled() {
      return zoomEnabled;
    }
  }

  /**
   * Receives exporter results on the exporter's thread. It updates fields directly and posts UI
   * changes with runOnUiThread. Success keeps the video path for Play and Save; an error goes to
   * onExportFailed.
   */
  static final class ExportCallback implements VideoExporter.Callback {
    private final SymmetryActivity activity;

    ExportCallback(SymmetryActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSuccess(String videoPath) {
      activity.isExporting = false;
      activity.cancelFlag = null;
      activity.pendingVideoPath = videoPath;
      activity.runOnUiThread(() -> {
        if (activity.exportDialog != null) {
          activity.exportDialog.showComplete();
        }
      });
    }

    @Override
    public void onError(Throwable error) {
      activity.isExporting = false;
      activity.cancelFlag = null;
      activity.runOnUiThread(() -> activity.onExportFailed(error));
    }
  }
}
