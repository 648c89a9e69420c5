/*
 * Binds the mem_activity_play layout, whose root is a ConstraintLayout, to two typed children: a
 * HealthSignInStarAnimView and a LinearLayout. inflate creates the layout and calls bind. bind
 * needs both ids under the root and otherwise throws a NullPointerException that names the first
 * id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.HealthSignInStarAnimView;

public final class MemActivityPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as HealthSignInStarAnimView, so the view with id sanhuaView must be that
   * class or a subclass.
   */
  @NonNull
  public final HealthSignInStarAnimView sanhuaView;

  @NonNull
  public final LinearLayout topLinearLayout;

  private MemActivityPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthSignInStarAnimView sanhuaView,
      @NonNull LinearLayout topLinearLayout) {
    this.rootView = rootView;
    this.sanhuaView = sanhuaView;
    this.topLinearLayout = topLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the inflated ConstraintLayout and not the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mem_activity_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemActivityPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.sanhuaView;
      HealthSignInStarAnimView sanhuaView = ViewBindings.findChildViewById(rootView, id);
      if (sanhuaView == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. It runs
      // only after both lookups succeed.
      return new MemActivityPlayBinding((ConstraintLayout) rootView, sanhuaView, topLinearLayout);
    }
    // id still holds whichever of the two ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
