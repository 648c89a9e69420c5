/*
 * Binds the nsd_activity_main_water_fall layout to typed references for a refreshable RecyclerView
 * screen. The inflate methods build the tree and hand the root to bind, which checks each required
 * child in order. A missing view turns into a NullPointerException naming its id. The container
 * field holds the root itself rather than a looked-up child, so it and getRoot return the same
 * object.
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

/**
 * Instances exist only after every required lookup in bind has succeeded, because the constructor
 * is private.
 */
public final class NsdWaterfallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; it is the root cast in bind, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyGallery;

  @NonNull
  public final ProgressBar progressLoadingDialog;

  @NonNull
  public final ProgressBar progressLoadingDialog2;

  /**
   * SmartRefreshLayout comes from the third-party refresh library, and the layout must declare
   * that class or a subclass at this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final RelativeLayout rlFooterRefresh;

  @NonNull
  public final RelativeLayout rlHeaderRefresh;

  @NonNull
  public final RecyclerView rvWaterfall;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topLayout;

  private NsdWaterfallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView back,
      @NonNull TextView emptyGallery, @NonNull ProgressBar progressLoadingDialog,
      @NonNull ProgressBar progressLoadingDialog2, @NonNull SmartRefreshLayout refreshlayout,
      @NonNull RelativeLayout rlFooterRefresh, @NonNull RelativeLayout rlHeaderRefresh,
      @NonNull RecyclerView rvWaterfall, @NonNull TextView titleText,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.container = container;
    this.back = back;
    this.emptyGallery = emptyGallery;
    this.progressLoadingDialog = progressLoadingDialog;
    this.progressLoadingDialog2 = progressLoadingDialog2;
    this.refreshlayout = refreshlayout;
    this.rlFooterRefresh = rlFooterRefresh;
    this.rlHeaderRefresh = rlHeaderRefresh;
    this.rvWaterfall = rvWaterfall;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsdWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually keeps the returned View as the inflated root, which is
    // what bind must search from.
    View root = inflater.inflate(R.layout.nsd_activity_main_water_fall, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdWaterfallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break exits with id set to the failing lookup and skips the return, falling through to
    // the throw.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_gallery;
      TextView emptyGallery = ViewBindings.findChildViewById(rootView, id);
      if (emptyGallery == null) {
        break missingId;
      }

      id = R.id.progress_loading_dialog;
      ProgressBar progressLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingDialog == null) {
        break missingId;
      }

      id = R.id.progress_loading_dialog2;
      ProgressBar progressLoadingDialog2 = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingDialog2 == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      id = R.id.rl_footer_refresh;
      RelativeLayout rlFooterRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlFooterRefresh == null) {
        break missingId;
      }

      id = R.id.rl_header_refresh;
      RelativeLayout rlHeaderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderRefresh == null) {
        break missingId;
      }

      // Unlike the lookups around it, this step cannot yield null. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the rl_header_refresh lookup but
      // before rv_waterfall.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_waterfall;
      RecyclerView rvWaterfall = ViewBindings.findChildViewById(rootView, id);
      if (rvWaterfall == null) {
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

      // Repeats the cast done for container; by this point it has already succeeded.
      return new NsdWaterfallBinding((ConstraintLayout) rootView, container, back, emptyGallery,
          progressLoadingDialog, progressLoadingDialog2, refreshlayout, rlFooterRefresh,
          rlHeaderRefresh, rvWaterfall, titleText, topLayout);
    }
    // Produces a package:type/entry name; for example, a missing back view is reported with a name
    // ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
