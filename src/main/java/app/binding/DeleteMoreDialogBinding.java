/*
 * Wraps the views of the custom_dialog_delete_more layout in final fields so callers can use them
 * without their own findViewById calls. Both inflate overloads pass their result to bind. bind
 * looks up each of the fourteen required children by id in a fixed order and builds the instance
 * only if every one is found. Otherwise it throws, naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class DeleteMoreDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPickBg;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout deleteNo;

  @NonNull
  public final TextView deleteNoText;

  @NonNull
  public final LinearLayout deleteYes;

  @NonNull
  public final TextView deleteYesText;

  @NonNull
  public final ImageView ivBgPreview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RadioButton rbCanvas34;

  @NonNull
  public final RadioButton rbCanvas56;

  @NonNull
  public final RadioButton rbCanvasFull;

  @NonNull
  public final RadioButton rbCanvasSquare;

  @NonNull
  public final RadioGroup rgCanvasSize;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, and only after bind has found every argument.
   */
  private DeleteMoreDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView btnPickBg, @NonNull final FrameLayout container,
      @NonNull final LinearLayout deleteNo, @NonNull final TextView deleteNoText,
      @NonNull final LinearLayout deleteYes, @NonNull final TextView deleteYesText,
      @NonNull final ImageView ivBgPreview, @NonNull final LinearLayout mainLayout,
      @NonNull final RadioButton rbCanvas34, @NonNull final RadioButton rbCanvas56,
      @NonNull final RadioButton rbCanvasFull, @NonNull final RadioButton rbCanvasSquare,
      @NonNull final RadioGroup rgCanvasSize, @NonNull final TextView title) {
    this.rootView = rootView;
    this.btnPickBg = btnPickBg;
    this.container = container;
    this.deleteNo = deleteNo;
    this.deleteNoText = deleteNoText;
    this.deleteYes = deleteYes;
    this.deleteYesText = deleteYesText;
    this.ivBgPreview = ivBgPreview;
    this.mainLayout = mainLayout;
    this.rbCanvas34 = rbCanvas34;
    this.rbCanvas56 = rbCanvas56;
    this.rbCanvasFull = rbCanvasFull;
    this.rbCanvasSquare = rbCanvasSquare;
    this.rgCanvasSize = rgCanvasSize;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DeleteMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly with no
   * check.
   */
  @NonNull
  public static DeleteMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.custom_dialog_delete_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  @NonNull
  public static DeleteMoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break skips the rest of the block and goes to the error path, with id still set to the
    // lookup that failed. Reaching the return means every view was found. For example, if
    // delete_no and title are both missing, id stops at R.id.delete_no, and only that name is
    // reported.
    missingId: {
      id = R.id.btnPickBg;
      TextView btnPickBg = ViewBindings.findChildViewById(rootView, id);
      if (btnPickBg == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete_no;
      LinearLayout deleteNo = ViewBindings.findChildViewById(rootView, id);
      if (deleteNo == null) {
        break missingId;
      }

      id = R.id.delete_no_text;
      TextView deleteNoText = ViewBindings.findChildViewById(rootView, id);
      if (deleteNoText == null) {
        break missingId;
      }

      id = R.id.delete_yes;
      LinearLayout deleteYes = ViewBindings.findChildViewById(rootView, id);
      if (deleteYes == null) {
        break missingId;
      }

      id = R.id.delete_yes_text;
      TextView deleteYesText = ViewBindings.findChildViewById(rootView, id);
      if (deleteYesText == null) {
        break missingId;
      }

      id = R.id.ivBgPreview;
      ImageView ivBgPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPreview == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rbCanvas34;
      RadioButton rbCanvas34 = ViewBindings.findChildViewById(rootView, id);
      if (rbCanvas34 == null) {
        break missingId;
      }

      id = R.id.rbCanvas56;
      RadioButton rbCanvas56 = ViewBindings.findChildViewById(rootView, id);
      if (rbCanvas56 == null) {
        break missingId;
      }

      id = R.id.rbCanvasFull;
      RadioButton rbCanvasFull = ViewBindings.findChildViewById(rootView, id);
      if (rbCanvasFull == null) {
        break missingId;
      }

      id = R.id.rbCanvasSquare;
      RadioButton rbCanvasSquare = ViewBindings.findChildViewById(rootView, id);
      if (rbCanvasSquare == null) {
        break missingId;
      }

      id = R.id.rgCanvasSize;
      RadioGroup rgCanvasSize = ViewBindings.findChildViewById(rootView, id);
      if (rgCanvasSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new DeleteMoreDialogBinding((RelativeLayout) rootView, btnPickBg, container, deleteNo,
          deleteNoText, deleteYes, deleteYesText, ivBgPreview, mainLayout, rbCanvas34, rbCanvas56,
          rbCanvasFull, rbCanvasSquare, rgCanvasSize, title);
    }
    // getResourceName turns the failed numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
