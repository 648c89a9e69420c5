/*
 * Binds the dialog_parent_verify layout: a LinearLayout root holding two TextView buttons, an
 * EditText for the answer, an icon ImageView, and three TextViews for title, description and
 * question. inflate inflates the layout unattached, optionally adds it to the parent, and hands
 * the root to bind. bind resolves seven children by id in a fixed order and reuses the root itself
 * as contentLayout, so getRoot() and contentLayout return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogParentVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText answerEdit;

  @NonNull
  public final ImageView iconImage;

  /**
   * This is the same LinearLayout instance as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView titleText;

  private DialogParentVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull EditText answerEdit, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView descText,
      @NonNull TextView questionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.answerEdit = answerEdit;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.questionText = questionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, so the
    // flag alone decides it.
    View root = inflater.inflate(R.layout.dialog_parent_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Each lookup result is assigned to its declared type. A view under et_answer that is not an
      // EditText therefore throws ClassCastException at this assignment rather than the missing-id
      // exception.
      id = R.id.et_answer;
      EditText answerEdit = ViewBindings.findChildViewById(rootView, id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup is done for contentLayout, so it can never be the missing id. A root that is not
      // a LinearLayout throws ClassCastException here instead of the NullPointerException below.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogParentVerifyBinding((LinearLayout) rootView, btnCancel, btnOk, answerEdit,
          iconImage, contentLayout, descText, questionText, titleText);
    }
    // If, say, et_answer and tv_title are both absent, the break happens at et_answer, so only
    // that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
