/*
 * Binds the views of the fragment_paintcolor_album layout to final, typed fields: a RecyclerView,
 * a SmartRefreshLayout, header and footer RelativeLayouts, the empty-state views and three
 * ProgressBars. inflate builds the layout and hands its root to bind. bind looks up all fifteen
 * child ids under the root and only then calls the private constructor, so every field of a built
 * instance is non-null. Unlike the auth dialog binding, there is no public root field; the root
 * FrameLayout is reached only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fennelor.kidspaint.R;

public final class FragmentPaintcolorAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is declared as TextView, so the view with id btnGoCategory must be a TextView or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnGoCategory;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final LinearLayout loadingCenterWrap;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * progressLoadingDialog and progressLoadingDialog2 come from two separate ids, and bind needs
   * both of them.
   */
  @NonNull
  public final ProgressBar progressLoadingDialog;

  @NonNull
  public final ProgressBar progressLoadingDialog2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFooterRefresh;

  @NonNull
  public final RelativeLayout rlHeaderRefresh;

  /**
   * The field has the SmartRefreshLayout type, so the view with id swipeRefresh must be that class
   * or a subclass of it.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvLoadingText;

  /**
   * The constructor is private, so every instance comes through bind and its checks. It stores its
   * arguments as given.
   */
  private FragmentPaintcolorAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnGoCategory, @NonNull LinearLayout emptyLayout,
      @NonNull TextView footerView, @NonNull ImageView ivEmptyIcon,
      @NonNull LinearLayout loadingCenterWrap, @NonNull ProgressBar loadingProgressBar,
      @NonNull ProgressBar progressLoadingDialog, @NonNull ProgressBar progressLoadingDialog2,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFooterRefresh,
      @NonNull RelativeLayout rlHeaderRefresh, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.btnGoCategory = btnGoCategory;
    this.emptyLayout = emptyLayout;
    this.footerView = footerView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.loadingCenterWrap = loadingCenterWrap;
    this.loadingProgressBar = loadingProgressBar;
    this.progressLoadingDialog = progressLoadingDialog;
    this.progressLoadingDialog2 = progressLoadingDialog2;
    this.recyclerView = recyclerView;
    this.rlFooterRefresh = rlFooterRefresh;
    this.rlHeaderRefresh = rlHeaderRefresh;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintcolorAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached, so the caller must add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintcolorAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated FrameLayout rather than the parent.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_paintcolor_album, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintcolorAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // When a lookup breaks out of this block, id still holds the id that failed, and the code
    // after the block uses it.
    missingId: {
      id = R.id.btnGoCategory;
      // The search covers only views under rootView. A null result means no view there has the id.
      TextView btnGoCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCategory == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.ivEmptyIcon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.loadingCenterWrap;
      LinearLayout loadingCenterWrap = ViewBindings.findChildViewById(rootView, id);
      if (loadingCenterWrap == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // This line runs only after all fifteen lookups succeed. The cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new FragmentPaintcolorAlbumBinding((FrameLayout) rootView, btnGoCategory, emptyLayout,
          footerView, ivEmptyIcon, loadingCenterWrap, loadingProgressBar, progressLoadingDialog,
          progressLoadingDialog2, recyclerView, rlFooterRefresh, rlHeaderRefresh, swipeRefresh,
          tvEmptyDesc, tvEmptyTitle, tvLoadingText);
    }
    // This line is reached only through a break. For a missing R.id.recyclerView, the message ends
    // in id/recyclerView, in the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
