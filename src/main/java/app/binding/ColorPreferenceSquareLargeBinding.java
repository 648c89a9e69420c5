/*
 * Binds cpv_preference_square_large, whose single view is the ColorPanelView root. colorPanel and
 * getRoot both return that view. The flow is inflate detached, addView if requested, then bind.
 * bind only checks for null and casts, since there are no children to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.colorpicker.ColorPanelView;

public final class ColorPreferenceSquareLargeBinding implements ViewBinding {
  @NonNull
  private final ColorPanelView rootView;

  @NonNull
  public final ColorPanelView colorPanel;

  private ColorPreferenceSquareLargeBinding(@NonNull ColorPanelView rootView,
      @NonNull ColorPanelView colorPanel) {
    this.rootView = rootView;
    this.colorPanel = colorPanel;
  }

  @Override
  @NonNull
  public ColorPanelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPreferenceSquareLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPreferenceSquareLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true reaches addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cpv_preference_square_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPreferenceSquareLargeBinding bind(@NonNull View rootView) {
    // This is the only validation: a null root is rejected here, because the casts below would
    // pass null through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    ColorPanelView colorPanel = (ColorPanelView) rootView;

    return new ColorPreferenceSquareLargeBinding((ColorPanelView) rootView, colorPanel);
  }
}
