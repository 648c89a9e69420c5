/*
 * Gives typed access to a layout whose root view is itself a ColorPanelView. inflate builds the
 * view and hands it to bind, and bind checks and casts it, so the same object is exposed both as
 * the root and as colorPanel.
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

public final class CpvPreferenceCircleLargeBinding implements ViewBinding {
  @NonNull
  private final ColorPanelView rootView;

  @NonNull
  public final ColorPanelView colorPanel;

  private CpvPreferenceCircleLargeBinding(@NonNull ColorPanelView rootView,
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
  public static CpvPreferenceCircleLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpvPreferenceCircleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply only layout parameters, and attaching is done by
    // addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.cpv_preference_circle_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpvPreferenceCircleLargeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; a layout root of any other type throws ClassCastException here.
    ColorPanelView colorPanel = (ColorPanelView) rootView;

    return new CpvPreferenceCircleLargeBinding((ColorPanelView) rootView, colorPanel);
  }
}
