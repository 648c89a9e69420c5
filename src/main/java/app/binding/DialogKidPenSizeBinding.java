/*
 * Binds the dialog_kid_pen_size layout, exposing its TextViews, its KidCirclePenSizeView, its
 * SwitchButton and two LinearLayouts as typed fields. Both inflate overloads create the tree and
 * pass its root to bind. bind resolves each child by id and throws NullPointerException naming the
 * first one missing. rootFrame is the only field that is not looked up: it is the root itself, so
 * getRoot() and rootFrame return the same object.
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
import fennelor.kidspaint.business.common.customerviews.SwitchButton;
import fennelor.kidspaint.business.melnevel.view.KidCirclePenSizeView;

public final class DialogKidPenSizeBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView btnClosePenSizeDialog;

  @NonNull public final KidCirclePenSizeView kidCirclePenSizeView;

  @NonNull public final LinearLayout penSizeDialogRoot;

  /**
   * This is the same object as rootView. bind sets it from the cast root rather than by an id
   * lookup, so a missing view can never stop it from being filled.
   */
  @NonNull public final FrameLayout rootFrame;

  @NonNull public final LinearLayout randomSizeLayout;

  @NonNull public final SwitchButton switchRandomPenSize;

  @NonNull public final TextView tvPenSizeHint;

  @NonNull public final TextView tvPenSizeTitle;

  private DialogKidPenSizeBinding(
      @NonNull FrameLayout rootView,
      @NonNull TextView btnClosePenSizeDialog,
      @NonNull KidCirclePenSizeView kidCirclePenSizeView,
      @NonNull LinearLayout penSizeDialogRoot,
      @NonNull FrameLayout rootFrame,
      @NonNull LinearLayout randomSizeLayout,
      @NonNull SwitchButton switchRandomPenSize,
      @NonNull TextView tvPenSizeHint,
      @NonNull TextView tvPenSizeTitle) {
    this.rootView = rootView;
    this.btnClosePenSizeDialog = btnClosePenSizeDialog;
    this.kidCirclePenSizeView = kidCirclePenSizeView;
    this.penSizeDialogRoot = penSizeDialogRoot;
    this.rootFrame = rootFrame;
    this.randomSizeLayout = randomSizeLayout;
    this.switchRandomPenSize = switchRandomPenSize;
    this.tvPenSizeHint = tvPenSizeHint;
    this.tvPenSizeTitle = tvPenSizeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKidPenSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKidPenSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, addView attaches the
    // root afterwards and needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_kid_pen_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKidPenSizeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for. If switchRandomPenSize is absent, id was just set
    // to R.id.switchRandomPenSize, so the message names it and the two TextViews after it are
    // never searched.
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

      // The root layout itself is also exposed as its own field.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The FrameLayout cast just above runs partway through the checks. A root of another type
      // throws ClassCastException before randomSizeLayout and the later children are checked.
      id = R.id.randomSizeLayout;
      LinearLayout randomSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (randomSizeLayout == null) {
        break missingId;
      }

      id = R.id.switchRandomPenSize;
      SwitchButton switchRandomPenSize = ViewBindings.findChildViewById(rootView, id);
      if (switchRandomPenSize == null) {
        break missingId;
      }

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

      // The root is cast again here, and both casts target the same view, so the rootView and
      // rootFrame fields end up identical.
      return new DialogKidPenSizeBinding((FrameLayout) rootView, btnClosePenSizeDialog,
          kidCirclePenSizeView, penSizeDialogRoot, rootFrame, randomSizeLayout, switchRandomPenSize,
          tvPenSizeHint, tvPenSizeTitle);
    }
    // The resource name is the full package:id/entry form of the id left over from the failed
    // step, placed after a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
