/*
 * Gives typed access to the views of the paint_choose_myfragment layout, whose root is a
 * ConstraintLayout. inflate builds that tree, optionally adds it to a parent itself, and passes
 * the root to bind. bind looks up fourteen required child views in a fixed order and stops at the
 * first one absent by throwing. When all are present, it passes them to the private constructor,
 * which stores them in final fields. Callers therefore either get a binding with every field
 * filled or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class PaintChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.empty_gallery. GalleryMainBinding looks up the same id, but each binding
   * searches only its own tree.
   */
  @NonNull
  public final TextView emptyGalleryText;

  @NonNull
  public final ProgressBar progressLoadingDialog;

  @NonNull
  public final ProgressBar progressLoadingDialog2;

  /**
   * Bound from R.id.refreshlayout and typed as the SmartRefreshLayout class from the refresh
   * library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout registerContainer;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final RelativeLayout footerRefreshLayout;

  @NonNull
  public final RelativeLayout headerRefreshLayout;

  /**
   * Bound from R.id.rv_waterfall.
   */
  @NonNull
  public final RecyclerView waterfallRecyclerView;

  /**
   * Bound from R.id.tback and typed as a LinearLayout, so click handling attaches to a container
   * rather than to a button.
   */
  @NonNull
  public final LinearLayout backLayout;

  /**
   * Bound from R.id.titleText, whereas GalleryMainBinding's titleText comes from R.id.title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.tlove.
   */
  @NonNull
  public final LinearLayout loveLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Bound from R.id.txiangce.
   */
  @NonNull
  public final LinearLayout albumLayout;

  /**
   * Private, so instances come only from bind after every view is null-checked. Many parameters
   * share a type, so a swapped argument still compiles; positions must match the call in bind.
   */
  private PaintChooseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyGalleryText,
      @NonNull ProgressBar progressLoadingDialog, @NonNull ProgressBar progressLoadingDialog2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout registerContainer,
      @NonNull TextView registerText, @NonNull RelativeLayout footerRefreshLayout,
      @NonNull RelativeLayout headerRefreshLayout, @NonNull RecyclerView waterfallRecyclerView,
      @NonNull LinearLayout backLayout, @NonNull TextView titleText,
      @NonNull LinearLayout loveLayout, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout albumLayout) {
    this.rootView = rootView;
    this.emptyGalleryText = emptyGalleryText;
    this.progressLoadingDialog = progressLoadingDialog;
    this.progressLoadingDialog2 = progressLoadingDialog2;
    this.refreshLayout = refreshLayout;
    this.registerContainer = registerContainer;
    this.registerText = registerText;
    this.footerRefreshLayout = footerRefreshLayout;
    this.headerRefreshLayout = headerRefreshLayout;
    this.waterfallRecyclerView = waterfallRecyclerView;
    this.backLayout = backLayout;
    this.titleText = titleText;
    this.loveLayout = loveLayout;
    this.topLayout = topLayout;
    this.albumLayout = albumLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, inflate would return parent instead of the new
    // root that bind needs. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.paint_choose_myfragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintChooseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break leaves this labeled block with id set to the failed lookup, skipping the return.
    // Only a full set of views reaches the constructor.
    missingId: {
      // Lookups follow alphabetical order of entry names. Only the first missing view in that
      // order is reported, even if later ones are also absent.
      id = R.id.empty_gallery;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView emptyGalleryText = ViewBindings.findChildViewById(rootView, id);
      if (emptyGalleryText == null) {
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

      id = R.id.registerContainer;
      LinearLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.registerTxt;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.rl_footer_refresh;
      RelativeLayout footerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_header_refresh;
      RelativeLayout headerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_waterfall;
      RecyclerView waterfallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (waterfallRecyclerView == null) {
        break missingId;
      }

      id = R.id.tback;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tlove;
      LinearLayout loveLayout = ViewBindings.findChildViewById(rootView, id);
      if (loveLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txiangce;
      LinearLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups pass; a non-ConstraintLayout root
      // throws ClassCastException here.
      return new PaintChooseBinding((ConstraintLayout) rootView, emptyGalleryText,
          progressLoadingDialog, progressLoadingDialog2, refreshLayout, registerContainer,
          registerText, footerRefreshLayout, headerRefreshLayout, waterfallRecyclerView,
          backLayout, titleText, loveLayout, topLayout, albumLayout);
    }
    // A layout lacking only R.id.registerTxt, for example, passes the first five lookups, breaks
    // at the sixth, and produces a message ending in id/registerTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
