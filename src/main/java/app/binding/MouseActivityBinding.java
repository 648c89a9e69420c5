/*
 * Binds the mouse_activity layout: a ConstraintLayout root with two required children, the
 * RelativeLayout gameLayout and the LinearLayout topLinearLayout. bind finds them and stores them
 * through the private constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class MouseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  private MouseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout gameLayout, @NonNull LinearLayout topLinearLayout) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.topLinearLayout = topLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MouseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MouseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.mouse_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MouseActivityBinding bind(@NonNull View rootView) {
    // Declared before the block so it still holds the failing id after a break.
    int id;
    // Any missing child breaks out to the error path below instead of reaching the constructor.
    missingId: {
      id = R.id.gameLayout;
      RelativeLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      // Checked only after gameLayout is found, so when both are missing the message names
      // gameLayout.
      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new MouseActivityBinding((ConstraintLayout) rootView, gameLayout, topLinearLayout);
    }
    // Names the missing view by resource name in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
