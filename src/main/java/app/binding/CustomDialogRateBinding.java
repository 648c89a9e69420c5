/*
 * Gives typed access to a dialog layout rooted in a RelativeLayout: three LinearLayouts named as
 * exit actions, a main LinearLayout and a message TextView. Both inflate overloads build the tree
 * from the layout resource and hand its root to bind. bind resolves all five children by id and
 * stores them in public final fields, so callers use these fields instead of calling findViewById
 * themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CustomDialogRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exitCancel;

  @NonNull
  public final LinearLayout exitShare;

  @NonNull
  public final LinearLayout exitYes;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView message;

  private CustomDialogRateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout exitCancel, @NonNull LinearLayout exitShare,
      @NonNull LinearLayout exitYes, @NonNull LinearLayout mainLayout,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.exitCancel = exitCancel;
    this.exitShare = exitShare;
    this.exitYes = exitYes;
    this.mainLayout = mainLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so every public field refers to a view
    // below this one.
    return rootView;
  }

  @NonNull
  public static CustomDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that match
    // the parent's type. Attaching is done separately because inflating with attach set to true
    // would return the parent rather than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.custom_dialog_rate, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.exit_cancel;
      LinearLayout exitCancel = ViewBindings.findChildViewById(rootView, id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.exit_share;
      LinearLayout exitShare = ViewBindings.findChildViewById(rootView, id);
      if (exitShare == null) {
        break missingId;
      }

      id = R.id.exit_yes;
      LinearLayout exitYes = ViewBindings.findChildViewById(rootView, id);
      if (exitYes == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Any other root type fails
      // here with a ClassCastException, after all five children have already been found.
      return new CustomDialogRateBinding((RelativeLayout) rootView, exitCancel, exitShare, exitYes,
          mainLayout, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
