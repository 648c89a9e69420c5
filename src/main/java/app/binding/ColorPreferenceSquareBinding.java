/*
 * Binds cpv_preference_square, whose root is itself a ColorPanelView, so no child lookups are
 * needed. colorPanel and getRoot return the same view. inflate creates it detached, adds it to
 * parent only when asked, then calls bind.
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

public final class ColorPreferenceSquareBinding implements ViewBinding {
  @NonNull
  private final ColorPanelView rootView;

  @NonNull
  public final ColorPanelView colorPanel;

  private ColorPreferenceSquareBinding(@NonNull ColorPanelView rootView,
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
  public static ColorPreferenceSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPreferenceSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the separate addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cpv_preference_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPreferenceSquareBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". Casting null would not throw, so without
    // this check the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ColorPanelView.
    ColorPanelView colorPanel = (ColorPanelView) rootView;

    return new ColorPreferenceSquareBinding((ColorPanelView) rootView, colorPanel);
  }
}
