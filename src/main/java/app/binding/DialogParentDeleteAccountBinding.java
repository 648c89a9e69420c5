/*
 * Binds a dialog layout whose root is a ScrollView and exposes two buttons, three text views and a
 * plain View as public final fields. The one-argument inflate delegates with no parent. The
 * three-argument inflate builds the tree and hands the root to bind. bind resolves the six
 * children in field order and creates the instance only when all six are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogParentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTips;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View vAccentCircle;

  private DialogParentDeleteAccountBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTips, @NonNull TextView tvDialogTitle,
      @NonNull View vAccentCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTips = tvDialogTips;
    this.tvDialogTitle = tvDialogTitle;
    this.vAccentCircle = vAccentCircle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ width and height attributes are dropped. This matters if the view is later added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_parent_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentDeleteAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogTips;
      TextView tvDialogTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTips == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.vAccentCircle;
      // vAccentCircle is typed as a plain View, so any view class with this id in the layout is
      // accepted; only its presence is checked.
      View vAccentCircle = ViewBindings.findChildViewById(rootView, id);
      if (vAccentCircle == null) {
        break missingId;
      }

      // The root is cast to ScrollView. A layout whose top element is another class throws
      // ClassCastException here, not the missing-view exception below.
      return new DialogParentDeleteAccountBinding((ScrollView) rootView, btnCancel, btnConfirm,
          tvDialogDesc, tvDialogTips, tvDialogTitle, vAccentCircle);
    }
    // id still holds the value assigned just before the failed lookup. For example, if btnCancel
    // is found and btnConfirm is missing, the message names btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
