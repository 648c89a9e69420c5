/*
 * Gives typed access to every view of the paint_show_image_activity layout: the zoomable image,
 * the count texts with their icons and layouts, and several action containers. inflate builds the
 * ConstraintLayout tree and passes it to bind, which searches for twenty-two child IDs in turn and
 * throws on the first one not found. rootLayout is not looked up but is the root itself, the same
 * object getRoot() returns. The class holds only these references; filling counts, titles and
 * click handling is left to the caller.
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

public final class PaintShowImageBinding implements ViewBinding {
  /**
   * Private and returned through getRoot(); rootLayout below refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView browserCount;

  @NonNull
  public final LinearLayout browserCountLayout;

  @NonNull
  public final ImageView browserImg;

  /**
   * The layout's crop_image view must be this type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ZoomImageView cropImage;

  @NonNull
  public final ImageView exitImg;

  @NonNull
  public final LinearLayout exitLayout;

  @NonNull
  public final LinearLayout goLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout loveCountLayout;

  @NonNull
  public final ImageView loveImg;

  @NonNull
  public final LinearLayout opLayout;

  /**
   * Same object as rootView, obtained by casting the root, so it never causes a missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout sameLayout;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final LinearLayout shareCountLayout;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final LinearLayout shipinLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout tsLayout;

  /**
   * Filled from the view with ID udpateTime; the field name and the ID differ.
   */
  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView useLogo;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type, such
   * as the LinearLayouts and TextViews, so a swap would compile and bind the wrong views.
   */
  private PaintShowImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView browserCount,
      @NonNull LinearLayout browserCountLayout, @NonNull ImageView browserImg,
      @NonNull ZoomImageView cropImage, @NonNull ImageView exitImg,
      @NonNull LinearLayout exitLayout, @NonNull LinearLayout goLayout, @NonNull TextView info,
      @NonNull TextView likeCount, @NonNull LinearLayout loveCountLayout,
      @NonNull ImageView loveImg, @NonNull LinearLayout opLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout sameLayout,
      @NonNull TextView shareCount, @NonNull LinearLayout shareCountLayout,
      @NonNull ImageView shareImg, @NonNull LinearLayout shipinLayout, @NonNull TextView titleTv,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout tsLayout,
      @NonNull TextView updateTime, @NonNull TextView useLogo) {
    this.rootView = rootView;
    this.browserCount = browserCount;
    this.browserCountLayout = browserCountLayout;
    this.browserImg = browserImg;
    this.cropImage = cropImage;
    this.exitImg = exitImg;
    this.exitLayout = exitLayout;
    this.goLayout = goLayout;
    this.info = info;
    this.likeCount = likeCount;
    this.loveCountLayout = loveCountLayout;
    this.loveImg = loveImg;
    this.opLayout = opLayout;
    this.rootLayout = rootLayout;
    this.sameLayout = sameLayout;
    this.shareCount = shareCount;
    this.shareCountLayout = shareCountLayout;
    this.shareImg = shareImg;
    this.shipinLayout = shipinLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tsLayout = tsLayout;
    this.updateTime = updateTime;
    this.useLogo = useLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the tree is detached and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is paint_show_image_activity, while the class name drops the suffix.
    // attachToRoot is always false, so the flag below alone decides attachment.
    View root = inflater.inflate(R.layout.paint_show_image_activity, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintShowImageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // id is overwritten before every lookup, so a break reports the first child not found.
    // Example: if info is absent, the seven lookups before it succeed, id becomes R.id.info, and
    // the fourteen lookups after it never run.
    missingId: {
      id = R.id.browserCount;
      TextView browserCount = ViewBindings.findChildViewById(rootView, id);
      if (browserCount == null) {
        break missingId;
      }

      id = R.id.browserCountLayout;
      LinearLayout browserCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (browserCountLayout == null) {
        break missingId;
      }

      id = R.id.browserImg;
      ImageView browserImg = ViewBindings.findChildViewById(rootView, id);
      if (browserImg == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ZoomImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.exitImg;
      ImageView exitImg = ViewBindings.findChildViewById(rootView, id);
      if (exitImg == null) {
        break missingId;
      }

      id = R.id.exitLayout;
      LinearLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.goLayout;
      LinearLayout goLayout = ViewBindings.findChildViewById(rootView, id);
      if (goLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.loveCountLayout;
      LinearLayout loveCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveCountLayout == null) {
        break missingId;
      }

      id = R.id.loveImg;
      ImageView loveImg = ViewBindings.findChildViewById(rootView, id);
      if (loveImg == null) {
        break missingId;
      }

      id = R.id.opLayout;
      LinearLayout opLayout = ViewBindings.findChildViewById(rootView, id);
      if (opLayout == null) {
        break missingId;
      }

      // This cast runs mid-sequence, before sameLayout and the later checks. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any later missing child can be
      // reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sameLayout;
      LinearLayout sameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameLayout == null) {
        break missingId;
      }

      id = R.id.shareCount;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.shareCountLayout;
      LinearLayout shareCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCountLayout == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shipinLayout;
      LinearLayout shipinLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipinLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tsLayout;
      LinearLayout tsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsLayout == null) {
        break missingId;
      }

      // The resource ID is udpateTime while the field is updateTime. Renaming the ID in the layout
      // requires changing this reference.
      id = R.id.udpateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.useLogo;
      TextView useLogo = ViewBindings.findChildViewById(rootView, id);
      if (useLogo == null) {
        break missingId;
      }

      // The root is cast again for rootView and passed as rootLayout as well, so both fields share
      // one object.
      return new PaintShowImageBinding((ConstraintLayout) rootView, browserCount,
          browserCountLayout, browserImg, cropImage, exitImg, exitLayout, goLayout, info, likeCount,
          loveCountLayout, loveImg, opLayout, rootLayout, sameLayout, shareCount, shareCountLayout,
          shareImg, shipinLayout, titleTv, topLayout, tsLayout, updateTime, useLogo);
    }
    // getResourceName turns the ID into its full resource name for the message, for example the
    // entry info when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
