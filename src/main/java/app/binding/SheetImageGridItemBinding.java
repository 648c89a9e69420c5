/*
 * Binds the sheet_image_grid_item layout, whose root is itself an ImageView with no children, so
 * the binding holds only that root. The inflate overloads create the view and pass it to bind,
 * which checks it for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fennelor.kidspaint.R;

public final class SheetImageGridItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SheetImageGridItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the ImageView itself. A non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetImageGridItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout's shape. A root of another View type throws
    // ClassCastException here.
    return new SheetImageGridItemBinding((ImageView) rootView);
  }
}
