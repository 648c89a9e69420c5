/*
 * Binds the item_frame_option layout: a frame image, a text and a check view inside a FrameLayout
 * root. inflate inflates the layout and passes the root to bind, which returns a binding only when
 * all three ids are found and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ItemFrameOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final TextView tvNone;

  /**
   * Typed as plain View, so any view class carrying the viewCheck id satisfies the lookup.
   */
  @NonNull
  public final View viewCheck;

  private ItemFrameOptionBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFrame,
      @NonNull TextView tvNone, @NonNull View viewCheck) {
    this.rootView = rootView;
    this.imgFrame = imgFrame;
    this.tvNone = tvNone;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is attached below only when
    // requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_frame_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgFrame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.tvNone;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the three
      // lookups.
      return new ItemFrameOptionBinding((FrameLayout) rootView, imgFrame, tvNone, viewCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
