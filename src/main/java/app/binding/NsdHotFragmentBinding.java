/*
 * Gives a list screen typed access to an empty-state text, two progress bars, a SmartRefreshLayout
 * with header and footer containers, and a RecyclerView. Inflating builds the tree from the
 * layout. bind then resolves all seven children by id before the constructor stores them with the
 * ConstraintLayout root. A single missing id aborts binding with an exception that names it. No
 * state besides these final references is kept, so a binding stays tied to the one view tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class NsdHotFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView emptyGallery;

  @NonNull
  public final ProgressBar progressLoadingDialog;

  /**
   * Looked up by its own id; both progress bars are required, so the layout must contain two.
   */
  @NonNull
  public final ProgressBar progressLoadingDialog2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout footerRefresh;

  @NonNull
  public final RelativeLayout headerRefresh;

  @NonNull
  public final RecyclerView waterfallList;

  private NsdHotFragmentBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyGallery,
      @NonNull ProgressBar progressLoadingDialog, @NonNull ProgressBar progressLoadingDialog2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout footerRefresh,
      @NonNull RelativeLayout headerRefresh, @NonNull RecyclerView waterfallList) {
    this.root = root;
    this.emptyGallery = emptyGallery;
    this.progressLoadingDialog = progressLoadingDialog;
    this.progressLoadingDialog2 = progressLoadingDialog2;
    this.refreshLayout = refreshLayout;
    this.footerRefresh = footerRefresh;
    this.headerRefresh = headerRefresh;
    this.waterfallList = waterfallList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NsdHotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container; the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsdHotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view as
    // the layout's own root. If inflate attached it here, it would return parent, and bind would
    // search parent instead.
    View root = inflater.inflate(R.layout.nsd_hot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsdHotFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Seven lookups run in a fixed order. For example, if only rl_header_refresh and rv_waterfall
    // are absent, id holds rl_header_refresh when the block is left, and that name is reported.
    missingId: {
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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      id = R.id.rv_waterfall;
      RecyclerView waterfallList = ViewBindings.findChildViewById(rootView, id);
      if (waterfallList == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a layout missing a child fails with the
      // NullPointerException before any ClassCastException could arise.
      return new NsdHotFragmentBinding((ConstraintLayout) rootView, emptyGallery,
          progressLoadingDialog, progressLoadingDialog2, refreshLayout, footerRefresh,
          headerRefresh, waterfallList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
