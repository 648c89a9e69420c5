/*
 * Binds the nsd_activity_detail_water_fall layout. Its ConstraintLayout root holds a back
 * ImageView, an empty-state TextView, two ProgressBars, a SmartRefreshLayout with header and
 * footer RelativeLayouts, a RecyclerView, a title TextView and a top RelativeLayout. Both inflate
 * overloads inflate the layout unattached, attach it only on request, and delegate to bind. bind
 * looks up ten children by id in a fixed order, takes the root itself as contentLayout, and
 * returns a binding only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fennelor.kidspaint.R;

public final class NsdActivityDetailWaterFallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Refers to the same ConstraintLayout as rootView rather than to a child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout footerRefresh;

  @NonNull
  public final RelativeLayout headerRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView waterfallList;

  /**
   * The parameter order differs from the field declaration order. bind passes its arguments in
   * this constructor order, so any reordering here must be matched there.
   */
  private NsdActivityDetailWaterFallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView emptyText, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout footerRefresh, @NonNull RelativeLayout headerRefresh,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView waterfallList,
      @NonNull TextView titleText, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.refreshLayout = refreshLayout;
    this.footerRefresh = footerRefresh;
    this.headerRefresh = headerRefresh;
    this.contentLayout = contentLayout;
    this.waterfallList = waterfallList;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdActivityDetailWaterFallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdActivityDetailWaterFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent only supplies layout params.
    // The explicit addView below is the sole attach step.
    View root = inflater.inflate(R.layout.nsd_activity_detail_water_fall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdActivityDetailWaterFallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.empty_gallery;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress_loading_dialog;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_loading_dialog2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      // Each lookup result is assigned to its declared type. A view under this id that is not a
      // SmartRefreshLayout therefore throws ClassCastException rather than the missing-id
      // exception.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The footer is checked before the header, so when both are missing the message names
      // rl_footer_refresh.
      id = R.id.rl_footer_refresh;
      RelativeLayout footerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (footerRefresh == null) {
        break missingId;
      }

      id = R.id.rl_header_refresh;
      RelativeLayout headerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (headerRefresh == null) {
        break missingId;
      }

      // contentLayout is taken from the root without a lookup, so it can never be the reported
      // missing id. It is assigned between two lookups without changing the id variable.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_waterfall;
      RecyclerView waterfallList = ViewBindings.findChildViewById(rootView, id);
      if (waterfallList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new NsdActivityDetailWaterFallBinding((ConstraintLayout) rootView, backImage,
          emptyText, progressBar, progressBar2, refreshLayout, footerRefresh, headerRefresh,
          contentLayout, waterfallList, titleText, topLayout);
    }
    // For example, with only topLayout absent, all nine earlier lookups pass and the message names
    // topLayout, the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
