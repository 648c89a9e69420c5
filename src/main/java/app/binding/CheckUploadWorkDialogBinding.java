/*
 * Holds typed references to the views of one dialog layout so callers reach them without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds six
 * required child views by id and passes them, with the root, to the private constructor. If any
 * view is absent, bind throws instead of returning a partial object. The fields are final and
 * point into the same tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CheckUploadWorkDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView myVote;

  private CheckUploadWorkDialogBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout bottomLayout, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull ImageView imageView, @NonNull TextView mainTitle,
      @NonNull TextView myVote) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.mainTitle = mainTitle;
    this.myVote = myVote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckUploadWorkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckUploadWorkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are generated for it. Attaching happens in
    // the addView call below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_uploadwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckUploadWorkDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // With both cancel and myvote absent, the message names cancel.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.maintitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.myvote;
      TextView myVote = ViewBindings.findChildViewById(rootView, id);
      if (myVote == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. It throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new CheckUploadWorkDialogBinding((RelativeLayout) rootView, bottomLayout,
          cancelButton, confirmButton, imageView, mainTitle, myVote);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
