/*
 * Gives typed access to the three required child views of the paintcolor_search_item layout, whose
 * root must be a ConstraintLayout. Either inflate overload builds the tree and passes its root to
 * bind. bind returns a binding only when all three lookups succeed; otherwise it throws, naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class PaintcolorSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView logoDesc;

  @NonNull
  public final ImageView logoImg;

  private PaintcolorSearchItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout lockLayout, @NonNull TextView logoDesc, @NonNull ImageView logoImg) {
    this.rootLayout = rootLayout;
    this.lockLayout = lockLayout;
    this.logoDesc = logoDesc;
    this.logoImg = logoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaintcolorSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintcolorSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // attachToRoot stays false so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.paintcolor_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintcolorSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null. If lockLayout exists but logoDesc and logoImg do not, id
      // holds R.id.logoDesc and only that view is reported.
      id = R.id.lockLayout;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.logoDesc;
      TextView logoDesc = ViewBindings.findChildViewById(rootView, id);
      if (logoDesc == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      // The root cast runs only after the three lookups, so a missing child is reported before a
      // root of the wrong type is noticed.
      return new PaintcolorSearchItemBinding((ConstraintLayout) rootView, lockLayout, logoDesc,
          logoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
