/*
 * Wraps the root view of the activity_cs_settings layout behind the ViewBinding interface. The
 * layout exposes no child views, so binding needs nothing but the root, and getRoot simply hands
 * it back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fennelor.kidspaint.R;

public final class ActivityCsSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityCsSettingsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root instead of parent,
    // while a non-null parent still supplies its layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cs_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsSettingsBinding bind(@NonNull View rootView) {
    // Only the root is checked, since this layout has no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCsSettingsBinding(rootView);
  }
}
