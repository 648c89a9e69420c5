/*
 * Holds typed references to the views of the pen size dialog layout. inflate builds the tree from
 * R.layout.dialog_symmetry_pen_size and passes the root to bind, which resolves each child by ID
 * and throws, naming the first one it cannot find. The root also serves as penSizeContainer, so
 * that field and getRoot return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.melnevel.view.KidCirclePenSizeView;

public final class PenSizeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClosePenSizeDialog;

  @NonNull
  public final KidCirclePenSizeView kidCirclePenSizeView;

  @NonNull
  public final LinearLayout penSizeDialogRoot;

  /**
   * The same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout penSizeContainer;

  @NonNull
  public final TextView tvPenSizeHint;

  @NonNull
  public final TextView tvPenSizeTitle;

  private PenSizeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnClosePenSizeDialog, @NonNull KidCirclePenSizeView kidCirclePenSizeView,
      @NonNull LinearLayout penSizeDialogRoot, @NonNull FrameLayout penSizeContainer,
      @NonNull TextView tvPenSizeHint, @NonNull TextView tvPenSizeTitle) {
    this.rootView = rootView;
    this.btnClosePenSizeDialog = btnClosePenSizeDialog;
    this.kidCirclePenSizeView = kidCirclePenSizeView;
    this.penSizeDialogRoot = penSizeDialogRoot;
    this.penSizeContainer = penSizeContainer;
    this.tvPenSizeHint = tvPenSizeHint;
    this.tvPenSizeTitle = tvPenSizeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PenSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PenSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the dialog's root; attaching, which
    // needs a non-null parent, is done separately just below.
    View root = inflater.inflate(R.layout.dialog_symmetry_pen_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, or ClassCastException if the root is
   * not a FrameLayout.
   */
  @NonNull
  public static PenSizeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClosePenSizeDialog;
      TextView btnClosePenSizeDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePenSizeDialog == null) {
        break missingId;
      }

      id = R.id.kidCirclePenSizeView;
      KidCirclePenSizeView kidCirclePenSizeView = ViewBindings.findChildViewById(rootView, id);
      if (kidCirclePenSizeView == null) {
        break missingId;
      }

      id = R.id.penSizeDialogRoot;
      LinearLayout penSizeDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (penSizeDialogRoot == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check, and
      // findChildViewById would not find it anyway because it searches only below the root. A root
      // that is not a FrameLayout fails here, after the first three lookups have already
      // succeeded.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tvPenSizeHint;
      TextView tvPenSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPenSizeHint == null) {
        break missingId;
      }

      id = R.id.tvPenSizeTitle;
      TextView tvPenSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPenSizeTitle == null) {
        break missingId;
      }

      return new PenSizeDialogBinding((FrameLayout) rootView, btnClosePenSizeDialog,
          kidCirclePenSizeView, penSizeDialogRoot, rootView_, tvPenSizeHint, tvPenSizeTitle);
    }
    // id still holds the ID of the lookup that returned null; for example, if tvPenSizeHint is
    // absent, the message names that ID and tvPenSizeTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
