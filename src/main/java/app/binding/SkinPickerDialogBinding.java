/*
 * Binds dialog_skin_picker: a LinearLayout root holding a skin-list LinearLayout and a title
 * TextView. bind looks up layoutSkinList, then tvSkinTitle, and throws naming the first one
 * missing. container is the root itself, not a child. The inflate paths create the view detached,
 * attach it with addView when asked, and finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class SkinPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by layoutSkinList, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout skinList;

  /**
   * Same object as rootView and getRoot, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView skinTitle;

  private SkinPickerDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout skinList,
      @NonNull LinearLayout container, @NonNull TextView skinTitle) {
    this.rootView = rootView;
    this.skinList = skinList;
    this.container = container;
    this.skinTitle = skinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_skin_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinPickerDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookup order is layoutSkinList, then tvSkinTitle; id keeps whichever one was not found.
    missingId: {
      id = R.id.layoutSkinList;
      LinearLayout skinList = ViewBindings.findChildViewById(rootView, id);
      if (skinList == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, since findChildViewById searches below
      // rootView; a non-LinearLayout root throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvSkinTitle;
      TextView skinTitle = ViewBindings.findChildViewById(rootView, id);
      if (skinTitle == null) {
        break missingId;
      }

      return new SkinPickerDialogBinding((LinearLayout) rootView, skinList, container, skinTitle);
    }
    // For example, with tvSkinTitle absent, id holds R.id.tvSkinTitle and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
