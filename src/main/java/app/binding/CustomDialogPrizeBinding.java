/*
 * Binds the custom_dialog_prize layout, rooted in a RelativeLayout, to a Button and two TextViews
 * held as final fields. inflate builds the tree and passes its root to bind. bind finds the three
 * children by id and returns the binding, or stops at the first missing one and throws a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CustomDialogPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from R.id.confirm, while prizeMessage and titleView come from R.id.prize_message and
   * R.id.title.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView prizeMessage;

  @NonNull
  public final TextView titleView;

  private CustomDialogPrizeBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmButton,
      @NonNull TextView prizeMessage, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.prizeMessage = prizeMessage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog root instead of parent. attachToParent true
    // therefore requires a non-null parent for the addView call that follows.
    View root = inflater.inflate(R.layout.custom_dialog_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPrizeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Order of checks is confirm, prize_message, title. When both confirm and title are absent,
      // only confirm is reported, so fixing it may surface the next one.
      id = R.id.confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.prize_message;
      TextView prizeMessage = ViewBindings.findChildViewById(rootView, id);
      if (prizeMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another root type throws ClassCastException here rather
      // than the missing-view message.
      return new CustomDialogPrizeBinding((RelativeLayout) rootView, confirmButton, prizeMessage,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id still naming the child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
