/*
 * Gives typed access to every view of a progress dialog under a FrameLayout root. It covers a
 * percent label, a progress bar, status, tip, title, star and close texts, and a row holding play
 * and save controls. inflate builds the tree, and bind resolves eleven children by id, in field
 * order, before the constructor stores them. The first id not found stops binding with an
 * exception that names it. Nothing is updated here; callers set progress and text through the
 * public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class VideoExportProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The layout view with this id must be a TextView or a subclass. A view of another type makes
   * the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView playButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final LinearLayout exportCard;

  @NonNull
  public final LinearLayout exportButtons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  private VideoExportProgressDialogBinding(@NonNull FrameLayout root,
      @NonNull TextView playButton, @NonNull TextView saveButton,
      @NonNull LinearLayout exportCard, @NonNull LinearLayout exportButtons,
      @NonNull ProgressBar progressBar, @NonNull TextView closeText,
      @NonNull TextView percentText, @NonNull TextView starText, @NonNull TextView statusText,
      @NonNull TextView tipText, @NonNull TextView titleText) {
    this.root = root;
    this.playButton = playButton;
    this.saveButton = saveButton;
    this.exportCard = exportCard;
    this.exportButtons = exportButtons;
    this.progressBar = progressBar;
    this.closeText = closeText;
    this.percentText = percentText;
    this.starText = starText;
    this.statusText = statusText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoExportProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog content with no parent, leaving the root detached and its XML layout
    // params unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoExportProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. Attaching
    // here would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_video_export_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoExportProgressDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Eleven lookups run in order. With pbVideoExportProgress and tvVideoExportTip both missing,
    // the four ids before the progress bar succeed and the message names pbVideoExportProgress.
    missingId: {
      id = R.id.btnVideoExportPlay;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btnVideoExportSave;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.exportCard;
      LinearLayout exportCard = ViewBindings.findChildViewById(rootView, id);
      if (exportCard == null) {
        break missingId;
      }

      id = R.id.layoutVideoExportButtons;
      LinearLayout exportButtons = ViewBindings.findChildViewById(rootView, id);
      if (exportButtons == null) {
        break missingId;
      }

      id = R.id.pbVideoExportProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvVideoExportClose;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tvVideoExportPercent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tvVideoExportStar;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.tvVideoExportStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvVideoExportTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvVideoExportTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only after every lookup succeeds, so a returned binding never holds a null view. The
      // FrameLayout cast is the last check made.
      return new VideoExportProgressDialogBinding((FrameLayout) rootView, playButton, saveButton,
          exportCard, exportButtons, progressBar, closeText, percentText, starText, statusText,
          tipText, titleText);
    }
    // id still holds the last id tried, which is the one that failed, because each successful step
    // overwrites it before the next check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
