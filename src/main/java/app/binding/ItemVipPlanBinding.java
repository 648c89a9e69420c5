/*
 * Binds item_vip_plan, whose root is a LinearLayout with six required TextView children, to final
 * fields. inflate builds the tree and forwards its root to bind. bind casts the root, looks up the
 * children in a fixed order and passes them all to the private constructor. A missing child stops
 * binding with an exception that names its id.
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

public final class ItemVipPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rootCopy is the same object as rootView (both come from the one cast in bind), exposed as a
   * public field.
   */
  @NonNull
  public final LinearLayout rootCopy;

  @NonNull
  public final TextView tvBestFlag;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanPriceDesc;

  @NonNull
  public final TextView tvPlanTag;

  private ItemVipPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootCopy,
      @NonNull TextView tvBestFlag, @NonNull TextView tvPlanDesc, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanPriceDesc,
      @NonNull TextView tvPlanTag) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.tvBestFlag = tvBestFlag;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanPriceDesc = tvPlanPriceDesc;
    this.tvPlanTag = tvPlanTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_vip_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise it throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException even if every child exists.
      LinearLayout rootCopy = (LinearLayout) rootView;

      // Lookups stop at the first miss. If tv_best_flag is absent, the message names it and the
      // other five ids are never checked.
      id = R.id.tv_best_flag;
      TextView tvBestFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBestFlag == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_price_desc;
      TextView tvPlanPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_tag;
      TextView tvPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTag == null) {
        break missingId;
      }

      return new ItemVipPlanBinding((LinearLayout) rootView, rootCopy, tvBestFlag, tvPlanDesc,
          tvPlanName, tvPlanPrice, tvPlanPriceDesc, tvPlanTag);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
