/*
 * Binds the cpv_color_item_square layout, whose root is a FrameLayout holding an ImageView and a
 * ColorPanelView, to typed fields. The inflate overloads create the view tree and pass its root to
 * bind, which looks up both children by id and throws if either is absent.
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
import fennelor.kidspaint.business.common.colorpicker.ColorPanelView;

public final class ColorItemSquareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView colorImageView;

  /**
   * The view found under cpv_color_panel_view is assigned to a ColorPanelView, so a layout that
   * declares another view class there fails with ClassCastException.
   */
  @NonNull
  public final ColorPanelView colorPanelView;

  private ColorItemSquareBinding(@NonNull FrameLayout rootView, @NonNull ImageView colorImageView,
      @NonNull ColorPanelView colorPanelView) {
    this.rootView = rootView;
    this.colorImageView = colorImageView;
    this.colorPanelView = colorPanelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpv_color_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemSquareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cpv_color_image_view;
      ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      id = R.id.cpv_color_panel_view;
      ColorPanelView colorPanelView = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both children were found, so a root of
      // another type fails at this point with ClassCastException.
      return new ColorItemSquareBinding((FrameLayout) rootView, colorImageView, colorPanelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
