/*
 * Binds the views of R.layout.activity_shipin_play to typed, final fields so callers can reach
 * them without their own lookups. Both inflate methods end in bind, and callers that already hold
 * an inflated tree can call bind directly. bind looks up nine required children in a fixed order
 * and builds the object only after every lookup succeeds. Nothing is shared between instances;
 * each binding holds only the views of the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class ActivityShipinPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bbLayout;

  @NonNull
  public final ImageView buttonPengy;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView buttonWeixin;

  @NonNull
  public final LinearLayout mback;

  @NonNull
  public final RecyclerView playRecyclerView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout starttodraw;

  @NonNull
  public final LinearLayout weixinLayout;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityShipinPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bbLayout, @NonNull ImageView buttonPengy, @NonNull ImageView buttonShare,
      @NonNull ImageView buttonWeixin, @NonNull LinearLayout mback,
      @NonNull RecyclerView playRecyclerView, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout starttodraw, @NonNull LinearLayout weixinLayout) {
    this.rootView = rootView;
    this.bbLayout = bbLayout;
    this.buttonPengy = buttonPengy;
    this.buttonShare = buttonShare;
    this.buttonWeixin = buttonWeixin;
    this.mback = mback;
    this.playRecyclerView = playRecyclerView;
    this.shareLayout = shareLayout;
    this.starttodraw = starttodraw;
    this.weixinLayout = weixinLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipinPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipinPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from the parent. Attaching is then done by hand below, so bind always receives
    // the same root view whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_shipin_play, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipinPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Any missing view breaks out of this block with id still holding the id of the failed lookup,
    // and later lookups are skipped. Example: if bbLayout and button_pengy are found but
    // button_share is not, the loop stops there, id equals R.id.button_share, and the message
    // names that id.
    missingId: {
      id = R.id.bbLayout;
      LinearLayout bbLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbLayout == null) {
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

      id = R.id.button_weixin;
      ImageView buttonWeixin = ViewBindings.findChildViewById(rootView, id);
      if (buttonWeixin == null) {
        break missingId;
      }

      id = R.id.mback;
      LinearLayout mback = ViewBindings.findChildViewById(rootView, id);
      if (mback == null) {
        break missingId;
      }

      id = R.id.playRecyclerView;
      RecyclerView playRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.starttodraw;
      LinearLayout starttodraw = ViewBindings.findChildViewById(rootView, id);
      if (starttodraw == null) {
        break missingId;
      }

      id = R.id.weixinLayout;
      LinearLayout weixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinLayout == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-view error.
      return new ActivityShipinPlayBinding((ConstraintLayout) rootView, bbLayout, buttonPengy,
          buttonShare, buttonWeixin, mback, playRecyclerView, shareLayout, starttodraw,
          weixinLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/button_share rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
