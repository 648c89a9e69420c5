/*
 * Binds the dialog_search_work layout to fifteen typed fields: a title and a number display, ten
 * digit buttons, cancel and confirm buttons and a bottom container. inflate inflates the layout
 * and delegates to bind, which looks up each child by id and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. Most field
 * names differ from the layout ids they are read from, so bind is the place to check which view
 * backs which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DialogSearchWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The field names are not the layout ids. btnCancel and btnConfirm come from cancel and confirm,
   * each digit button comes from its word id such as one or zero, and tvMainTitle and tvNumber
   * come from maintitle and number.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  /**
   * Declared between btnFour and btnNine because the fields follow the alphabetical order of the
   * layout ids ("maintitle" sorts after "four"), not the order of the field names.
   */
  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final Button btnZero;

  /**
   * The arguments must match the order used in bind. Twelve of them are Button and two are
   * TextView, so a misplaced argument compiles and silently binds the wrong digit.
   */
  private DialogSearchWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull Button btnEight, @NonNull Button btnFive, @NonNull Button btnFour,
      @NonNull TextView tvMainTitle, @NonNull Button btnNine, @NonNull TextView tvNumber,
      @NonNull Button btnOne, @NonNull Button btnSeven, @NonNull Button btnSix,
      @NonNull Button btnThree, @NonNull Button btnTwo, @NonNull Button btnZero) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.tvMainTitle = tvMainTitle;
    this.btnNine = btnNine;
    this.tvNumber = tvNumber;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for inflation. With attachToParent true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_search_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchWorkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and stop at the first null. For example, if both nine
    // and zero are missing, the message names nine, and zero is never looked up.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.eight;
      Button btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.five;
      Button btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.four;
      Button btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.maintitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.nine;
      Button btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.seven;
      Button btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.six;
      Button btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.three;
      Button btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.zero;
      Button btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogSearchWorkBinding((RelativeLayout) rootView, bottomLayout, btnCancel,
          btnConfirm, btnEight, btnFive, btnFour, tvMainTitle, btnNine, tvNumber, btnOne, btnSeven,
          btnSix, btnThree, btnTwo, btnZero);
    }
    // The id left by the failing lookup becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
