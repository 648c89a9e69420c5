/*
 * Binds share_activity to typed fields: inflate builds the tree, and bind fetches fourteen
 * required children by id in declaration order, then casts the root to ConstraintLayout and calls
 * a private constructor. Each lookup first records its id, so when one returns null the shared
 * exit path reports exactly that id. No binding is returned with a missing view, and the root type
 * is checked only after every child is found. Several field names differ from their resource ids,
 * so use bind to map between them when editing the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ShareActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView mainImage;

  /**
   * Looked up from the id mainLyaout; renaming that id in the layout requires changing the lookup
   * to match.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Assigned as a CardView, so the layout element with this id must be of that type or the lookup
   * fails with a cast error.
   */
  @NonNull
  public final CardView previewCard;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewShadow;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final LinearLayout tipBottomLayout;

  @NonNull
  public final TextView tipTopText;

  /**
   * Bound from the id tother.
   */
  @NonNull
  public final LinearLayout otherLayout;

  /**
   * Bound from the id tpengyouquan.
   */
  @NonNull
  public final LinearLayout momentsLayout;

  @NonNull
  public final TextView createTimeText;

  /**
   * Bound from the id tweixin.
   */
  @NonNull
  public final LinearLayout wechatLayout;

  private ShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeImage,
      @NonNull ImageView mainImage, @NonNull RelativeLayout mainLayout,
      @NonNull CardView previewCard, @NonNull FrameLayout previewContainer,
      @NonNull ImageView previewShadow, @NonNull TextView stepDescription,
      @NonNull LinearLayout tipBottomLayout, @NonNull TextView tipTopText,
      @NonNull LinearLayout otherLayout, @NonNull LinearLayout momentsLayout,
      @NonNull TextView createTimeText, @NonNull LinearLayout wechatLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.mainImage = mainImage;
    this.mainLayout = mainLayout;
    this.previewCard = previewCard;
    this.previewContainer = previewContainer;
    this.previewShadow = previewShadow;
    this.stepDescription = stepDescription;
    this.tipBottomLayout = tipBottomLayout;
    this.tipTopText = tipTopText;
    this.otherLayout = otherLayout;
    this.momentsLayout = momentsLayout;
    this.createTimeText = createTimeText;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the layout parameters; attaching is handled below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Only the first null is seen, so lookup order decides which id is reported when several are
      // missing; e.g. with both closeImg and tweixin absent, the message names closeImg alone.
      id = R.id.bottomLinearLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.mainImg;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.mainLyaout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.previewCard;
      CardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewShadow;
      ImageView previewShadow = ViewBindings.findChildViewById(rootView, id);
      if (previewShadow == null) {
        break missingId;
      }

      id = R.id.stepDesc;
      TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.tipBottomLayout;
      LinearLayout tipBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipBottomLayout == null) {
        break missingId;
      }

      id = R.id.tipTopTxt;
      TextView tipTopText = ViewBindings.findChildViewById(rootView, id);
      if (tipTopText == null) {
        break missingId;
      }

      id = R.id.tother;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.tpengyouquan;
      LinearLayout momentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentsLayout == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tweixin;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // Constructor arguments are positional, and several neighbours share a type (LinearLayout,
      // ImageView, TextView), so a swapped pair would still compile; keep this order aligned with
      // the constructor's parameters.
      return new ShareActivityBinding((ConstraintLayout) rootView, bottomLayout, closeImage,
          mainImage, mainLayout, previewCard, previewContainer, previewShadow, stepDescription,
          tipBottomLayout, tipTopText, otherLayout, momentsLayout, createTimeText, wechatLayout);
    }
    // id is the last one assigned, which is the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
