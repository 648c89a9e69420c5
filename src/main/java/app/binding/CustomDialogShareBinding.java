/*
 * Holds the five child views of the custom_dialog_share layout in final fields, each found once by
 * id, together with the RelativeLayout root that getRoot returns. Both inflate overloads end in
 * bind, and bind can also be called directly on a view that already exists. bind either returns a
 * fully filled holder or throws, so every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CustomDialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ImageButton exitCancel;

  @NonNull
  public final Button goShare;

  @NonNull
  public final TextView shareMessage;

  @NonNull
  public final TextView title;

  private CustomDialogShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinText, @NonNull ImageButton exitCancel, @NonNull Button goShare,
      @NonNull TextView shareMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.exitCancel = exitCancel;
    this.goShare = goShare;
    this.shareMessage = shareMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply, and attaching is left to the
    // addView below. Calling with attachToParent true and a null parent therefore throws
    // NullPointerException at that addView.
    View root = inflater.inflate(R.layout.custom_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogShareBinding bind(@NonNull View rootView) {
    // id is set to each id just before that id is looked up, so after a break it names the first
    // missing view in lookup order. For example, if go_share is absent, the message names
    // go_share, and share_message and title are never searched.
    int id;
    missingId: {
      id = R.id.curCoinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.exit_cancel;
      ImageButton exitCancel = ViewBindings.findChildViewById(rootView, id);
      if (exitCancel == null) {
        break missingId;
      }

      id = R.id.go_share;
      Button goShare = ViewBindings.findChildViewById(rootView, id);
      if (goShare == null) {
        break missingId;
      }

      id = R.id.share_message;
      TextView shareMessage = ViewBindings.findChildViewById(rootView, id);
      if (shareMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new CustomDialogShareBinding((RelativeLayout) rootView, coinText, exitCancel, goShare,
          shareMessage, title);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
