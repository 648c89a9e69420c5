/*
 * Binds the paint_color_item_x layout, a ConstraintLayout root with two ImageViews exposed as
 * colorButton and okImage. inflate inflates the layout without attaching it, adds it to the parent
 * only when attachToParent is true, and passes the root to bind. bind resolves both ids or throws
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class PaintColorItemXBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final ImageView okImage;

  private PaintColorItemXBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorButton, @NonNull ImageView okImage) {
    this.rootView = rootView;
    this.colorButton = colorButton;
    this.okImage = okImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintColorItemXBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintColorItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paint_color_item_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintColorItemXBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.color_btn;
      ImageView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      // This check is reached only when color_btn was found. If both views are missing, the
      // message names color_btn.
      id = R.id.imgok;
      ImageView okImage = ViewBindings.findChildViewById(rootView, id);
      if (okImage == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new PaintColorItemXBinding((ConstraintLayout) rootView, colorButton, okImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
