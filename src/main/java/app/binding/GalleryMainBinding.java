/*
 * Gives typed access to the views of the gallery_main_activity layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up twenty-two required child views
 * by id in a fixed order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. The object keeps only the references captured at bind time and never looks anything
 * up again. If any view is absent, bind throws instead of returning a partly filled binding, so
 * every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class GalleryMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, not a child found by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound from R.id.browserBigBtn, so renaming the field does not change which id is looked up.
   */
  @NonNull
  public final Button browserBigButton;

  @NonNull
  public final FrameLayout container;

  /**
   * Bound from R.id.empty_gallery.
   */
  @NonNull
  public final TextView emptyGalleryText;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final ProgressBar progressLoadingDialog;

  @NonNull
  public final ProgressBar progressLoadingDialog2;

  /**
   * Bound from R.id.rl_footer_refresh; headerRefreshLayout below comes from
   * R.id.rl_header_refresh.
   */
  @NonNull
  public final RelativeLayout footerRefreshLayout;

  @NonNull
  public final RelativeLayout headerRefreshLayout;

  /**
   * Bound from R.id.scorequestion.
   */
  @NonNull
  public final ImageView scoreQuestionImage;

  /**
   * Bound from R.id.swipeRefresh; typed as the SmartRefreshLayout class from the refresh library,
   * not a platform view.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.tmaobrush.
   */
  @NonNull
  public final ImageView tmaoBrushImage;

  @NonNull
  public final LinearLayout topLinearLayout;

  /**
   * This field and the four image fields after it are bound from R.id.tpaintcolor, tsanddraw,
   * tsimpledraw, tstudydraw, tsuperdraw and twanhuatong, in that order; melneVelImage takes
   * R.id.tsuperdraw.
   */
  @NonNull
  public final ImageView paintColorImage;

  @NonNull
  public final ImageView sandDrawImage;

  @NonNull
  public final ImageView simpleDrawImage;

  @NonNull
  public final ImageView studyDrawImage;

  @NonNull
  public final ImageView melneVelImage;

  @NonNull
  public final ImageView wanhuatongImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Arguments are stored without further checks, so adding a view means changing the field list,
   * this parameter list, the assignments and the call in bind together, keeping the positions
   * aligned.
   */
  private GalleryMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageView,
      @NonNull LinearLayout bottomLayout, @NonNull Button browserBigButton,
      @NonNull FrameLayout container, @NonNull TextView emptyGalleryText,
      @NonNull ProgressBar loadingProgressBar, @NonNull RecyclerView mainRecyclerView,
      @NonNull ProgressBar progressLoadingDialog, @NonNull ProgressBar progressLoadingDialog2,
      @NonNull RelativeLayout footerRefreshLayout, @NonNull RelativeLayout headerRefreshLayout,
      @NonNull ImageView scoreQuestionImage, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView titleText, @NonNull ImageView tmaoBrushImage,
      @NonNull LinearLayout topLinearLayout, @NonNull ImageView paintColorImage,
      @NonNull ImageView sandDrawImage, @NonNull ImageView simpleDrawImage,
      @NonNull ImageView studyDrawImage, @NonNull ImageView melneVelImage,
      @NonNull ImageView wanhuatongImage) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bottomLayout = bottomLayout;
    this.browserBigButton = browserBigButton;
    this.container = container;
    this.emptyGalleryText = emptyGalleryText;
    this.loadingProgressBar = loadingProgressBar;
    this.mainRecyclerView = mainRecyclerView;
    this.progressLoadingDialog = progressLoadingDialog;
    this.progressLoadingDialog2 = progressLoadingDialog2;
    this.footerRefreshLayout = footerRefreshLayout;
    this.headerRefreshLayout = headerRefreshLayout;
    this.scoreQuestionImage = scoreQuestionImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.tmaoBrushImage = tmaoBrushImage;
    this.topLinearLayout = topLinearLayout;
    this.paintColorImage = paintColorImage;
    this.sandDrawImage = sandDrawImage;
    this.simpleDrawImage = simpleDrawImage;
    this.studyDrawImage = studyDrawImage;
    this.melneVelImage = melneVelImage;
    this.wanhuatongImage = wanhuatongImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because with true, inflate returns parent rather than the new
    // root, and bind needs the new root. parent is still passed so that the root's layout params
    // are generated for that container.
    View root = inflater.inflate(R.layout.gallery_main_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, with id still holding
    // the id that failed. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in alphabetical order of the resource entry names. That order decides which id
      // is reported when several views are missing: only the first one in this sequence.
      id = R.id.backImageView;
      // findChildViewById skips rootView itself and searches its descendants. The local's declared
      // type adds a cast, so a view of another type under this id throws ClassCastException.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.browserBigBtn;
      Button browserBigButton = ViewBindings.findChildViewById(rootView, id);
      if (browserBigButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // empty_gallery, progress_loading_dialog, progress_loading_dialog2, rl_footer_refresh and
      // rl_header_refresh are also looked up by PaintChooseBinding. Each binding searches only the
      // tree it was given.
      id = R.id.empty_gallery;
      TextView emptyGalleryText = ViewBindings.findChildViewById(rootView, id);
      if (emptyGalleryText == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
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

      id = R.id.scorequestion;
      ImageView scoreQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreQuestionImage == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tmaobrush;
      ImageView tmaoBrushImage = ViewBindings.findChildViewById(rootView, id);
      if (tmaoBrushImage == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.tpaintcolor;
      ImageView paintColorImage = ViewBindings.findChildViewById(rootView, id);
      if (paintColorImage == null) {
        break missingId;
      }

      id = R.id.tsanddraw;
      ImageView sandDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (sandDrawImage == null) {
        break missingId;
      }

      id = R.id.tsimpledraw;
      ImageView simpleDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (simpleDrawImage == null) {
        break missingId;
      }

      id = R.id.tstudydraw;
      ImageView studyDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (studyDrawImage == null) {
        break missingId;
      }

      id = R.id.tsuperdraw;
      ImageView melneVelImage = ViewBindings.findChildViewById(rootView, id);
      if (melneVelImage == null) {
        break missingId;
      }

      id = R.id.twanhuatong;
      ImageView wanhuatongImage = ViewBindings.findChildViewById(rootView, id);
      if (wanhuatongImage == null) {
        break missingId;
      }

      // This cast runs only after all 22 lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new GalleryMainBinding((ConstraintLayout) rootView, backImageView, bottomLayout,
          browserBigButton, container, emptyGalleryText, loadingProgressBar, mainRecyclerView,
          progressLoadingDialog, progressLoadingDialog2, footerRefreshLayout, headerRefreshLayout,
          scoreQuestionImage, swipeRefreshLayout, titleText, tmaoBrushImage, topLinearLayout,
          paintColorImage, sandDrawImage, simpleDrawImage, studyDrawImage, melneVelImage,
          wanhuatongImage);
    }
    // getResourceName gives the full package:type/entry name. For example, in a layout that lacks
    // only bottomLayout, backImageView is found first, the block breaks at the second lookup, and
    // the message ends in id/bottomLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, so any caller that wants to recover
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
