/*
 * Maps the jiaocheng_search_item layout to a ConstraintLayout root plus two children, the TextView
 * logoDesc and the ImageView logoImage. inflate creates the tree and calls bind. bind finds the
 * two children by ID, throws a NullPointerException naming the first missing one, and casts the
 * root before building the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class JiaochengSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logoDesc;

  @NonNull
  public final ImageView logoImage;

  private JiaochengSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView logoDesc, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.logoDesc = logoDesc;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiaochengSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiaochengSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching still gives the root layout params from that
    // parent. Attaching, if requested, is the explicit addView that follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.jiaocheng_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiaochengSearchItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.logoDesc;
      TextView logoDesc = ViewBindings.findChildViewById(rootView, id);
      if (logoDesc == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; a root that is not a ConstraintLayout
      // fails with ClassCastException here instead.
      return new JiaochengSearchItemBinding((ConstraintLayout) rootView, logoDesc, logoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
