/*
 * Binds the paint_color_item layout, a ConstraintLayout root holding one required ImageView,
 * colorBtn. The root is exposed both through getRoot and as the container field.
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

public final class PaintColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorBtn;

  @NonNull
  public final ConstraintLayout container;

  private PaintColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorBtn,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.colorBtn = colorBtn;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.paint_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintColorItemBinding bind(@NonNull View rootView) {
    // The only lookup; a missing color_btn throws a NullPointerException with that resource name.
    int id = R.id.color_btn;
    ImageView colorBtn = ViewBindings.findChildViewById(rootView, id);
    if (colorBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing child is reported before a wrong root type
    // would be.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The same root object fills both the rootView and container parameters.
    return new PaintColorItemBinding(container, colorBtn, container);
  }
}
