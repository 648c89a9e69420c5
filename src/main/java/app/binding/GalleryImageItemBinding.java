/*
 * Wraps a gallery item layout rooted in a ConstraintLayout, which holds an ImageView, a CardView
 * and a FrameLayout. Both inflate overloads end in bind. bind checks the three children by id and
 * also exposes the root a second time as innerRoot, so getRoot and that field return the same
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class GalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout innerRoot;

  @NonNull
  public final ImageView galleryImg;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final FrameLayout imageInnerWrap;

  private GalleryImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerRoot, @NonNull ImageView galleryImg,
      @NonNull CardView imageCard, @NonNull FrameLayout imageInnerWrap) {
    this.rootView = rootView;
    this.innerRoot = innerRoot;
    this.galleryImg = galleryImg;
    this.imageCard = imageCard;
    this.imageInnerWrap = imageInnerWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // innerRoot is the root cast to ConstraintLayout, not a lookup. findChildViewById searches
      // only the root's children and would never return the root itself, so innerRoot cannot be
      // reported missing.
      ConstraintLayout innerRoot = (ConstraintLayout) rootView;

      id = R.id.gallery_img;
      ImageView galleryImg = ViewBindings.findChildViewById(rootView, id);
      if (galleryImg == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageInnerWrap;
      FrameLayout imageInnerWrap = ViewBindings.findChildViewById(rootView, id);
      if (imageInnerWrap == null) {
        break missingId;
      }

      // rootView and innerRoot refer to the same ConstraintLayout object, so a change made through
      // either one affects the single view.
      return new GalleryImageItemBinding((ConstraintLayout) rootView, innerRoot, galleryImg,
          imageCard, imageInnerWrap);
    }
    // Because id holds the last id assigned, a missing imageInnerWrap is reported by that name
    // even though gallery_img and imageCard were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
