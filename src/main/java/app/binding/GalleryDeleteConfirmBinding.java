/*
 * Binds the views of the dialog_gallery_delete_confirm layout, whose root is a FrameLayout, to
 * typed fields. inflate builds the tree and passes its root to bind. bind finds eight required
 * descendants in order and either builds the binding or throws with the name of the first missing
 * id. The rootContainer field is the root itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class GalleryDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Set by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMessage;

  private GalleryDeleteConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout deleteNo,
      @NonNull TextView deleteNoText, @NonNull LinearLayout deleteYes,
      @NonNull TextView deleteYesText, @NonNull FrameLayout rootContainer,
      @NonNull LinearLayout mainLayout, @NonNull TextView title, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.container = container;
    this.deleteNo = deleteNo;
    this.deleteNoText = deleteNoText;
    this.deleteYes = deleteYes;
    this.deleteYesText = deleteYesText;
    this.rootContainer = rootContainer;
    this.mainLayout = mainLayout;
    this.title = title;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. attachToRoot false keeps the return value
    // as the inflated root, and attaching, if requested, is done by the next lines.
    View root = inflater.inflate(R.layout.dialog_gallery_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDeleteConfirmBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; after a break it still holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Ids such as delete_no map to camel-case fields such as deleteNo; the id, not the field
      // name, decides what is searched.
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

      // The child search never returns the root, so the root is taken by cast; this throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Every reference is non-null here; rootView and rootContainer are the same object, cast
      // twice.
      return new GalleryDeleteConfirmBinding((FrameLayout) rootView, container, deleteNo,
          deleteNoText, deleteYes, deleteYesText, rootContainer, mainLayout, title, tvMessage);
    }
    // For example, a layout with every view except tvMessage passes seven lookups, breaks on the
    // eighth, and reports tvMessage's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
