/*
 * Binds the custom_dialog_delete layout, whose root is a RelativeLayout, to typed fields for its
 * container, mainLayout, title and the delete_no and delete_yes options with their texts. inflate
 * creates the tree and passes its root to bind. bind looks up seven ids in order, uses the root
 * itself as rootContent, and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class CustomDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContent;

  /**
   * deleteNo and deleteYes are LinearLayouts rather than buttons. The texts shown in them are held
   * in the separate deleteNoText and deleteYesText fields.
   */
  @NonNull
  public final LinearLayout deleteNo;

  @NonNull
  public final TextView deleteNoText;

  @NonNull
  public final LinearLayout deleteYes;

  @NonNull
  public final TextView deleteYesText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  private CustomDialogDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout rootContent,
      @NonNull LinearLayout deleteNo, @NonNull TextView deleteNoText,
      @NonNull LinearLayout deleteYes, @NonNull TextView deleteYesText,
      @NonNull LinearLayout mainLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.rootContent = rootContent;
    this.deleteNo = deleteNo;
    this.deleteNoText = deleteNoText;
    this.deleteYes = deleteYes;
    this.deleteYesText = deleteYesText;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the dialog root is what gets returned. With attachToParent true,
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDeleteBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast sits after the container lookup, so a missing container is reported as a
      // NullPointerException even when the root is also of the wrong class. Otherwise a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootContent = (RelativeLayout) rootView;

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

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root appears twice, as rootView and as
      // rootContent.
      return new CustomDialogDeleteBinding((RelativeLayout) rootView, container, rootContent,
          deleteNo, deleteNoText, deleteYes, deleteYesText, mainLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
