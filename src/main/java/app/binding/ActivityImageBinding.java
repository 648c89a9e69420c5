/*
 * Binds the activity_image layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up eight required children by id and passes them, with
 * the root, to the private constructor. Callers get the root from getRoot and reach each child
 * through a public final field that is set once. If any child is missing, binding stops with a
 * NullPointerException naming the first id not found, so no field of a returned instance is ever
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrorex.photo.sketch.utils.CustomImageView;

import project.android.imageprocessing.FastImageProcessingView;

import fennelor.kidspaint.R;

/**
 * Instances come only from the static factories, because the constructor is private and bind
 * checks every child first.
 */
public final class ActivityImageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts it, so the layout's top element
   * must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editorBack;

  @NonNull
  public final RelativeLayout imageEditFragmentContainer;

  @NonNull
  public final FrameLayout imageEditLayout;

  @NonNull
  public final ImageView imageEditSave;

  @NonNull
  public final RelativeLayout imageEditTopbar;

  /**
   * The lookup result is assigned to this library view type, so a view with the preview id of
   * another type throws ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final FastImageProcessingView preview;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final CustomImageView viewImage;

  private ActivityImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView editorBack,
      @NonNull RelativeLayout imageEditFragmentContainer, @NonNull FrameLayout imageEditLayout,
      @NonNull ImageView imageEditSave, @NonNull RelativeLayout imageEditTopbar,
      @NonNull FastImageProcessingView preview, @NonNull FrameLayout viewContainer,
      @NonNull CustomImageView viewImage) {
    this.rootView = rootView;
    this.editorBack = editorBack;
    this.imageEditFragmentContainer = imageEditFragmentContainer;
    this.imageEditLayout = imageEditLayout;
    this.imageEditSave = imageEditSave;
    this.imageEditTopbar = imageEditTopbar;
    this.preview = preview;
    this.viewContainer = viewContainer;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters, so bind always
    // receives the layout's own root and not the parent. Attaching is done below instead. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the id of the
    // lookup that failed.
    int id;
    // The lookups run in a fixed order and each null breaks out at once. For example, if
    // editor_back and image_edit_fragment_container exist but image_edit_layout does not, id ends
    // as image_edit_layout and the remaining five lookups never run.
    missingId: {
      id = R.id.editor_back;
      ImageView editorBack = ViewBindings.findChildViewById(rootView, id);
      if (editorBack == null) {
        break missingId;
      }

      id = R.id.image_edit_fragment_container;
      RelativeLayout imageEditFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageEditFragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_edit_layout;
      FrameLayout imageEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageEditLayout == null) {
        break missingId;
      }

      id = R.id.image_edit_save;
      ImageView imageEditSave = ViewBindings.findChildViewById(rootView, id);
      if (imageEditSave == null) {
        break missingId;
      }

      id = R.id.image_edit_topbar;
      RelativeLayout imageEditTopbar = ViewBindings.findChildViewById(rootView, id);
      if (imageEditTopbar == null) {
        break missingId;
      }

      id = R.id.preview;
      FastImageProcessingView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_image;
      CustomImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ActivityImageBinding((RelativeLayout) rootView, editorBack,
          imageEditFragmentContainer, imageEditLayout, imageEditSave, imageEditTopbar, preview,
          viewContainer, viewImage);
    }
    // Turns the numeric id into its resource name, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
