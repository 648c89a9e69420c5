/*
 * Binds the nsd_main_item_rv_water_fall layout, a CardView root with fourteen required children:
 * seven TextViews, four ImageViews and three LinearLayouts. inflate builds the tree and passes it
 * to bind, which looks each child up by ID in a fixed order and stops at the first one absent.
 * Otherwise bind passes all fourteen to the constructor in the same order as its parameters. The
 * binding keeps no state beyond these final references, so each instance stays tied to the single
 * tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class NsdMainItemRvWaterFallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * browserCount and browserCountLayout are separate lookups, and the TextView need not sit inside
   * that layout for bind to succeed, since findChildViewById searches all of rootView's
   * descendants.
   */
  @NonNull
  public final TextView browserCount;

  @NonNull
  public final LinearLayout browserCountLayout;

  @NonNull
  public final ImageView browserImage;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView waterFallImage;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout loveCountLayout;

  @NonNull
  public final ImageView loveImage;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView useLogo;

  /**
   * Parameters are positional and many share a type, seven of them TextView, so swapping two
   * arguments still compiles yet wires a field to the wrong view. bind passes them in declaration
   * order.
   */
  private NsdMainItemRvWaterFallBinding(@NonNull CardView rootView,
      @NonNull TextView browserCount, @NonNull LinearLayout browserCountLayout,
      @NonNull ImageView browserImage, @NonNull TextView info, @NonNull ImageView waterFallImage,
      @NonNull TextView likeCount, @NonNull LinearLayout loveCountLayout,
      @NonNull ImageView loveImage, @NonNull TextView shareCount, @NonNull ImageView shareImage,
      @NonNull TextView titleText, @NonNull LinearLayout topLayout, @NonNull TextView updateTime,
      @NonNull TextView useLogo) {
    this.rootView = rootView;
    this.browserCount = browserCount;
    this.browserCountLayout = browserCountLayout;
    this.browserImage = browserImage;
    this.info = info;
    this.waterFallImage = waterFallImage;
    this.likeCount = likeCount;
    this.loveCountLayout = loveCountLayout;
    this.loveImage = loveImage;
    this.shareCount = shareCount;
    this.shareImage = shareImage;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.updateTime = updateTime;
    this.useLogo = useLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdMainItemRvWaterFallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdMainItemRvWaterFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the inflater from adding the root and leaves that to
    // attachToParent in the next step. parent is still passed so the CardView gets layout params
    // suited to the container.
    View root = inflater.inflate(R.layout.nsd_main_item_rv_water_fall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdMainItemRvWaterFallBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Fourteen lookups run in field order, and the first null breaks out with id still set. A tree
    // lacking both likeCount and useLogo reports likeCount, the earlier of the two.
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
      ImageView browserImage = ViewBindings.findChildViewById(rootView, id);
      if (browserImage == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_item_water_fall;
      ImageView waterFallImage = ViewBindings.findChildViewById(rootView, id);
      if (waterFallImage == null) {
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
      ImageView loveImage = ViewBindings.findChildViewById(rootView, id);
      if (loveImage == null) {
        break missingId;
      }

      id = R.id.shareCount;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The ID looked up is udpateTime and its view is stored in the field updateTime, so a search
      // for either name alone finds only one side.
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

      // The cast to CardView runs only after every child was found, so a layout with a different
      // root throws ClassCastException rather than the missing-view error.
      return new NsdMainItemRvWaterFallBinding((CardView) rootView, browserCount,
          browserCountLayout, browserImage, info, waterFallImage, likeCount, loveCountLayout,
          loveImage, shareCount, shareImage, titleText, topLayout, updateTime, useLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
