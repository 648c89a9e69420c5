/*
 * Binds the dialog_parent_notice layout: thirteen descendant views are found by id and kept in
 * final fields beside the RelativeLayout root. Callers either inflate through one of the two
 * inflate overloads, which both pass the new view to bind, or call bind on an existing view. bind
 * checks the ids one at a time in a fixed order and stops at the first one that is absent. It
 * either returns a holder with every field set or throws, so callers never see a partly bound
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogParentNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText verifyAnswerInput;

  @NonNull
  public final ImageView parentNoticeImage;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is found under the layoutRoot id below the root, so it is a separate LinearLayout and
   * never the same object as rootView, which is the RelativeLayout handed to bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final TextView point2Text;

  @NonNull
  public final TextView point3Text;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView verifyQuestionText;

  @NonNull
  public final TextView verifyTipText;

  /**
   * Takes the views in the same order bind finds them. bind makes this call only after every
   * lookup has returned non-null.
   */
  private DialogParentNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull EditText verifyAnswerInput, @NonNull ImageView parentNoticeImage,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout verifyLayout, @NonNull TextView point2Text, @NonNull TextView point3Text,
      @NonNull TextView subTitleText, @NonNull TextView titleText,
      @NonNull TextView verifyQuestionText, @NonNull TextView verifyTipText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.verifyAnswerInput = verifyAnswerInput;
    this.parentNoticeImage = parentNoticeImage;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.verifyLayout = verifyLayout;
    this.point2Text = point2Text;
    this.point3Text = point3Text;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.verifyQuestionText = verifyQuestionText;
    this.verifyTipText = verifyTipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching happens only in the addView below.
    // Passing attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_parent_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentNoticeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block, id still holds the id
    // that was not found. Reordering the lookups changes which id is reported when several are
    // missing. For example, if both tvPoint2 and tvTitle are absent, only tvPoint2 is named.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.etVerifyAnswer;
      // The result is typed as EditText. A view of another type under etVerifyAnswer throws
      // ClassCastException at this assignment instead of being reported as missing.
      EditText verifyAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyAnswerInput == null) {
        break missingId;
      }

      id = R.id.imgParentNotice;
      ImageView parentNoticeImage = ViewBindings.findChildViewById(rootView, id);
      if (parentNoticeImage == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.layoutVerify;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      TextView point2Text = ViewBindings.findChildViewById(rootView, id);
      if (point2Text == null) {
        break missingId;
      }

      id = R.id.tvPoint3;
      TextView point3Text = ViewBindings.findChildViewById(rootView, id);
      if (point3Text == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvVerifyQuestion;
      TextView verifyQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (verifyQuestionText == null) {
        break missingId;
      }

      id = R.id.tvVerifyTip;
      TextView verifyTipText = ViewBindings.findChildViewById(rootView, id);
      if (verifyTipText == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The root cast throws ClassCastException if
      // the top view of the layout is not a RelativeLayout.
      return new DialogParentNoticeBinding((RelativeLayout) rootView, cancelButton, confirmButton,
          verifyAnswerInput, parentNoticeImage, bottomLayout, rootLayout, verifyLayout, point2Text,
          point3Text, subTitleText, titleText, verifyQuestionText, verifyTipText);
    }
    // The exception message carries the full resource name of the id that was not found, for
    // example package:id/tvVerifyTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
