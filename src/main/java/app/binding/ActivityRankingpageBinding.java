/*
 * Gives typed access to the views of the activity_rankingpage layout, so callers use fields
 * instead of repeated findViewById calls. Control runs one way. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up every required child by id and calls the
 * private constructor only when all of them are found. Callers therefore get either a binding
 * whose fields are all set or an exception, never a partial one. The layout root must be a
 * ConstraintLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import fennelor.kidspaint.R;

public final class ActivityRankingpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView bigImageView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final Button downloadWork;

  @NonNull
  public final Button goFriend;

  @NonNull
  public final Button leftPage;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ImageView lovePhoto;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final Button myWork;

  @NonNull
  public final TextView myvote;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final Button rightPage;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Button searchWork;

  @NonNull
  public final Button searchWorkHistory;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView showText;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final ImageView voteHelp;

  @NonNull
  public final Button voteIt;

  /**
   * Stores its arguments and does nothing else. The order must match the call in bind, since many
   * parameters share a type, such as eight Buttons and four ImageViews. A swapped pair would still
   * compile but bind the wrong view.
   */
  private ActivityRankingpageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backImageView, @NonNull ImageView bigImageView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout downloadLayout,
      @NonNull Button downloadWork, @NonNull Button goFriend, @NonNull Button leftPage,
      @NonNull ProgressBar loadingProgressBar, @NonNull ImageView lovePhoto,
      @NonNull RecyclerView mainRecyclerView, @NonNull Button myWork, @NonNull TextView myvote,
      @NonNull LinearLayout pageLayout, @NonNull LinearLayout rightLayout,
      @NonNull Button rightPage, @NonNull LinearLayout searchLayout, @NonNull Button searchWork,
      @NonNull Button searchWorkHistory, @NonNull RelativeLayout shareLayout,
      @NonNull TextView showText, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView topTitleText, @NonNull ImageView voteHelp, @NonNull Button voteIt) {
    this.rootLayout = rootLayout;
    this.backImageView = backImageView;
    this.bigImageView = bigImageView;
    this.bottomLayout = bottomLayout;
    this.downloadLayout = downloadLayout;
    this.downloadWork = downloadWork;
    this.goFriend = goFriend;
    this.leftPage = leftPage;
    this.loadingProgressBar = loadingProgressBar;
    this.lovePhoto = lovePhoto;
    this.mainRecyclerView = mainRecyclerView;
    this.myWork = myWork;
    this.myvote = myvote;
    this.pageLayout = pageLayout;
    this.rightLayout = rightLayout;
    this.rightPage = rightPage;
    this.searchLayout = searchLayout;
    this.searchWork = searchWork;
    this.searchWorkHistory = searchWorkHistory;
    this.shareLayout = shareLayout;
    this.showText = showText;
    this.topLinearLayout = topLinearLayout;
    this.topTitleText = topTitleText;
    this.voteHelp = voteHelp;
    this.voteIt = voteIt;
  }

  /**
   * For a binding made by inflate, this root is attached to a parent only if attachToParent was
   * true; otherwise the caller must place it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the inflater has no type to build LayoutParams from, so the layout_
   * attributes on the layout's root are not applied.
   */
  @NonNull
  public static ActivityRankingpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityRankingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rankingpage, parent, false);
    // Attaching by hand keeps the inflated root available for bind. When LayoutInflater is told to
    // attach itself, it returns the parent, not the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingpageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor. Success falls through to the return inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported. Example: if backImageView is found but bigImageView is not, id holds
      // R.id.bigImageView when the break happens.
      id = R.id.backImageView;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but another class fails here with ClassCastException.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bigImageView;
      ImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadWork;
      Button downloadWork = ViewBindings.findChildViewById(rootView, id);
      if (downloadWork == null) {
        break missingId;
      }

      id = R.id.goFriend;
      Button goFriend = ViewBindings.findChildViewById(rootView, id);
      if (goFriend == null) {
        break missingId;
      }

      id = R.id.leftPage;
      Button leftPage = ViewBindings.findChildViewById(rootView, id);
      if (leftPage == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.lovePhoto;
      ImageView lovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (lovePhoto == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.myWork;
      Button myWork = ViewBindings.findChildViewById(rootView, id);
      if (myWork == null) {
        break missingId;
      }

      id = R.id.myvote;
      TextView myvote = ViewBindings.findChildViewById(rootView, id);
      if (myvote == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightPage;
      Button rightPage = ViewBindings.findChildViewById(rootView, id);
      if (rightPage == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchWork;
      Button searchWork = ViewBindings.findChildViewById(rootView, id);
      if (searchWork == null) {
        break missingId;
      }

      id = R.id.searchWorkHistory;
      Button searchWorkHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchWorkHistory == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.showText;
      TextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.topLinearLayout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.topTitleText;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      id = R.id.voteHelp;
      ImageView voteHelp = ViewBindings.findChildViewById(rootView, id);
      if (voteHelp == null) {
        break missingId;
      }

      id = R.id.voteIt;
      Button voteIt = ViewBindings.findChildViewById(rootView, id);
      if (voteIt == null) {
        break missingId;
      }

      // The root cast runs only after all 24 lookups have succeeded. A root of another type that
      // also lacks a child therefore reports the missing child rather than a ClassCastException.
      return new ActivityRankingpageBinding((ConstraintLayout) rootView, backImageView, bigImageView,
          bottomLayout, downloadLayout, downloadWork, goFriend, leftPage, loadingProgressBar,
          lovePhoto, mainRecyclerView, myWork, myvote, pageLayout, rightLayout, rightPage,
          searchLayout, searchWork, searchWorkHistory, shareLayout, showText, topLinearLayout,
          topTitleText, voteHelp, voteIt);
    }
    // Reached only through a break, so id names the lookup that failed. getResourceName turns the
    // int into its package:type/entry form, for example one ending in id/voteIt. The local shares
    // the block label's name without clashing, since Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required id fail at bind time rather than when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
