/*
 * Binds the custom_dialog_exit layout, a RelativeLayout root with three clickable rows for cancel,
 * share and yes, plus message and title texts. The inflate overloads inflate the layout and
 * delegate to bind, which resolves each child by id in a fixed order. A missing child makes bind
 * throw with that view's resource name instead of returning an object with empty fields.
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

public final class CustomDialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exitCancel;

  @NonNull
  public final LinearLayout exitShare;

  @NonNull
  public final LinearLayout exitYes;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private CustomDialogExitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout exitCancel, @NonNull LinearLayout exitShare,
      @NonNull LinearLayout exitYes, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.exitCancel = exitCancel;
    this.exitShare = exitShare;
    this.exitYes = exitYes;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // attach is done by hand only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogExitBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks here, so later ids are not tried. If exit_share is
    // missing, for instance, id is R.id.exit_share when the block exits.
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomDialogExitBinding((RelativeLayout) rootView, exitCancel, exitShare, exitYes,
          message, title);
    }
    // Reached only by a break; the stored id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
