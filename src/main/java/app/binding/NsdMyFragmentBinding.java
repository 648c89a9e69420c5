/*
 * Binds nsd_fragment_my with no child fields; the only reference is the ConstraintLayout root that
 * getRoot returns. inflate creates the view detached, adds it to parent when asked, and bind wraps
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fennelor.kidspaint.R;

public final class NsdMyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NsdMyFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent passed here only supplies layout params; attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.nsd_fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdMyFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with "rootView"; the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new NsdMyFragmentBinding((ConstraintLayout) rootView);
  }
}
