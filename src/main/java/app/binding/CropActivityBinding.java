/*
 * Holds typed references to the views of the crop screen layout, so callers can reach each button,
 * label and the crop image without calling findViewById themselves. A caller gets an instance from
 * an inflate method, which builds the tree from R.layout.crop__activity_crop and hands its root to
 * bind, or calls bind directly on a tree that already exists. bind looks up every required child
 * by ID, throws as soon as one is absent, and otherwise passes all the views to the private
 * constructor. Every field is final, so the references stay fixed for the life of the instance.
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
import fennelor.kidspaint.business.common.crop.CropImageView;
import fennelor.kidspaint.business.common.customerviews.SwitchButton;

public final class CropActivityBinding implements ViewBinding {
  /**
   * Root of the view tree, typed as ConstraintLayout because bind casts the root to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView buttonAppNetshare;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView buttonPengy;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView buttonShareApp;

  @NonNull
  public final ImageView buttonStart;

  @NonNull
  public final ImageView buttonWeixin;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final TextView cropTextview;

  @NonNull
  public final LinearLayout shuiying;

  @NonNull
  public final SwitchButton tagSwitch;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView topTitleText;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private CropActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView buttonAppNetshare,
      @NonNull ImageView buttonCancel, @NonNull ImageView buttonDelete,
      @NonNull ImageView buttonPengy, @NonNull ImageView buttonShare,
      @NonNull ImageView buttonShareApp, @NonNull ImageView buttonStart,
      @NonNull ImageView buttonWeixin, @NonNull CropImageView cropImage,
      @NonNull TextView cropTextview, @NonNull LinearLayout shuiying,
      @NonNull SwitchButton tagSwitch, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonAppNetshare = buttonAppNetshare;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.buttonPengy = buttonPengy;
    this.buttonShare = buttonShare;
    this.buttonShareApp = buttonShareApp;
    this.buttonStart = buttonStart;
    this.buttonWeixin = buttonWeixin;
    this.cropImage = cropImage;
    this.cropTextview = cropTextview;
    this.shuiying = shuiying;
    this.tagSwitch = tagSwitch;
    this.topLinearLayout = topLinearLayout;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes have no container
   * to produce layout params until the view is added somewhere.
   */
  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced below to add
   * the root.
   */
  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; the parent, if given, still supplies layout params, and attaching is done as a
    // separate step.
    View root = inflater.inflate(R.layout.crop__activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required ID is absent and ClassCastException when the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static CropActivityBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block; only reaching its end returns a
    // binding.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing view is
      // ever reported; for example, if bottomLayout and button_app_netshare are found but
      // button_cancel is not, id is left at R.id.button_cancel.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_app_netshare;
      ImageView buttonAppNetshare = ViewBindings.findChildViewById(rootView, id);
      if (buttonAppNetshare == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_pengy;
      ImageView buttonPengy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPengy == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_share_app;
      ImageView buttonShareApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareApp == null) {
        break missingId;
      }

      id = R.id.button_start;
      ImageView buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.button_weixin;
      ImageView buttonWeixin = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeixin == null) {
        break missingId;
      }

      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.crop_textview;
      TextView cropTextview = ViewBindings.findChildViewById(rootView, id);
      if (cropTextview == null) {
        break missingId;
      }

      id = R.id.shuiying;
      LinearLayout shuiying = ViewBindings.findChildViewById(rootView, id);
      if (shuiying == null) {
        break missingId;
      }

      id = R.id.tag_switch;
      SwitchButton tagSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tagSwitch == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.topTitleText;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, since findChildViewById searches only the
      // views below it.
      return new CropActivityBinding((ConstraintLayout) rootView, bottomLayout, buttonAppNetshare,
          buttonCancel, buttonDelete, buttonPengy, buttonShare, buttonShareApp, buttonStart,
          buttonWeixin, cropImage, cropTextview, shuiying, tagSwitch, topLinearLayout,
          topTitleText);
    }
    // Converts the numeric ID into its full resource name so that the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
