/*
 * Binds the dialog_parent_gate_tip layout, a FrameLayout root with four required TextViews.
 * inflate builds the tree, and bind resolves the children through a labeled block and hands them
 * to the private constructor. The binding exposes the root through getRoot and each text view as a
 * public final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogParentGateTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSheetContent;

  @NonNull
  public final TextView tvSheetTitle;

  private DialogParentGateTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvSheetContent,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSheetContent = tvSheetContent;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentGateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentGateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets this layout's root; attaching to parent follows only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_parent_gate_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentGateTipBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the code after the block can name whichever one
    // failed.
    int id;
    // Any null breaks straight to the error path. For example, a layout lacking tvConfirm leaves
    // id as tvConfirm and skips the tvSheetContent and tvSheetTitle lookups.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSheetContent;
      TextView tvSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetContent == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // Reached only when all four children exist; the cast needs a FrameLayout root or it throws
      // ClassCastException.
      return new DialogParentGateTipBinding((FrameLayout) rootView, tvCancel, tvConfirm,
          tvSheetContent, tvSheetTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
