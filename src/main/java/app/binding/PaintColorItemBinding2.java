/*
 * Binds the paint_color_item_h layout: two ImageViews under ids color_btn and imgok are found
 * below a ConstraintLayout root and kept in final fields. The inflate overloads create the view
 * and pass it to bind, and bind can also take an existing view. bind returns only when both ids
 * are present; otherwise it throws.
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

public final class PaintColorItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final ImageView okImage;

  private PaintColorItemBinding2(@NonNull ConstraintLayout rootView,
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
  public static PaintColorItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintColorItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.paint_color_item_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintColorItemBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup so that a break reports the id that failed. If color_btn is
    // missing, imgok is never searched.
    int id;
    missingId: {
      id = R.id.color_btn;
      ImageView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.imgok;
      ImageView okImage = ViewBindings.findChildViewById(rootView, id);
      if (okImage == null) {
        break missingId;
      }

      // Reached only when both views are found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PaintColorItemBinding2((ConstraintLayout) rootView, colorButton, okImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
