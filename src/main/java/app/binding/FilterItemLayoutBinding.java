/*
 * Binds filter_item_layout: inflate builds the tree, and bind fetches four required children by
 * id, storing them with the root in final fields. The root must be a FrameLayout; it is exposed
 * both through getRoot and through the public rootFrame field, which refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class FilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, published so callers can reach the root as a plain field.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout favoriteLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final FrameLayout selectedLayout;

  /**
   * Typed as plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View selectedBackground;

  private FilterItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull FrameLayout favoriteLayout, @NonNull ImageView thumbImage,
      @NonNull FrameLayout selectedLayout, @NonNull View selectedBackground) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.favoriteLayout = favoriteLayout;
    this.thumbImage = thumbImage;
    this.selectedLayout = selectedLayout;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attaching happens below when requested, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException even if every child exists.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // A missing child leaves id set to that child's id; e.g. if the first two are found but
      // filter_thumb_selected is not, the exception names R.id.filter_thumb_selected.
      id = R.id.filter_thumb_favorite_layout;
      FrameLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.filter_thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.filter_thumb_selected;
      FrameLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.filter_thumb_selected_bg;
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      // The root is cast again here, so the first two constructor arguments end up as the same
      // FrameLayout.
      return new FilterItemLayoutBinding((FrameLayout) rootView, rootFrame, favoriteLayout,
          thumbImage, selectedLayout, selectedBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
