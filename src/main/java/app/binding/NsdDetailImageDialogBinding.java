/*
 * Binds R.layout.nsd_detail_image_dialog, a ConstraintLayout root with eight required children.
 * One of them is a ZoomImageView from the project's own detail package. As in the other bindings,
 * inflate ends in bind, which looks up each child in order and throws on the first missing one.
 * The root is also exposed a second time as rootDuplicate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;
import fennelor.kidspaint.business.newsimpledraw.detail.ZoomImageView;

public final class NsdDetailImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ZoomImageView is the project's detail-package class, not the reader-package class of the
   * same simple name.
   */
  @NonNull
  public final ZoomImageView cropImage;

  @NonNull
  public final LinearLayout exit;

  @NonNull
  public final LinearLayout love;

  @NonNull
  public final ImageView loveImage;

  @NonNull
  public final TextView loveTxt;

  /**
   * Refers to the same view as rootView. It is public, while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootDuplicate;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareTxt;

  private NsdDetailImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZoomImageView cropImage, @NonNull LinearLayout exit, @NonNull LinearLayout love,
      @NonNull ImageView loveImage, @NonNull TextView loveTxt,
      @NonNull ConstraintLayout rootDuplicate, @NonNull LinearLayout share,
      @NonNull ImageView shareImage, @NonNull TextView shareTxt) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.exit = exit;
    this.love = love;
    this.loveImage = loveImage;
    this.loveTxt = loveTxt;
    this.rootDuplicate = rootDuplicate;
    this.share = share;
    this.shareImage = shareImage;
    this.shareTxt = shareTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdDetailImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdDetailImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. Attaching happens below
    // only on request, and a null parent at that point would fail.
    View root = inflater.inflate(R.layout.nsd_detail_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdDetailImageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each null lookup jumps past the constructor to the throw, with id holding the failed
    // lookup's id.
    missingId: {
      id = R.id.crop_image;
      ZoomImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.exit;
      LinearLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.love;
      LinearLayout love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.loveImage;
      ImageView loveImage = ViewBindings.findChildViewById(rootView, id);
      if (loveImage == null) {
        break missingId;
      }

      id = R.id.loveTxt;
      TextView loveTxt = ViewBindings.findChildViewById(rootView, id);
      if (loveTxt == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, and id is not changed here. Example: if the five
      // views above are found but share is missing, id becomes R.id.share on the next line, and
      // that id is the one reported.
      ConstraintLayout rootDuplicate = (ConstraintLayout) rootView;

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareTxt;
      TextView shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      // Reached only when all eight looked-up views are non-null. The root is cast again here, so
      // it is the same object as rootDuplicate.
      return new NsdDetailImageDialogBinding((ConstraintLayout) rootView, cropImage, exit, love,
          loveImage, loveTxt, rootDuplicate, share, shareImage, shareTxt);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
