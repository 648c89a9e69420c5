/*
 * Binds the recommendation dialog layout, rooted in a RelativeLayout, to typed fields for a cancel
 * image, a progress bar, a main LinearLayout, a RecyclerView and a title. inflate builds the tree
 * from recommend_dialog and always passes it to bind. bind looks up five children in order and
 * fails on the first one missing; rootContainer is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import fennelor.kidspaint.R;

public final class RecommendDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView topTitleText;

  private RecommendDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ProgressBar loadingProgressBar, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView mainRecyclerView, @NonNull RelativeLayout rootContainer,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.loadingProgressBar = loadingProgressBar;
    this.mainLayout = mainLayout;
    this.mainRecyclerView = mainRecyclerView;
    this.rootContainer = rootContainer;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break leaves it naming the missing view; for
    // example, if topTitleText is absent, the four earlier lookups have passed and the error names
    // topTitleText.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      // Here loadingProgressBar must be a ProgressBar, unlike the LinearLayout bound to the same
      // ID in the pen dialog binding; the cast happens at this assignment.
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      // Cast without a lookup or null check; a root of another type throws ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.topTitleText;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      return new RecommendDialogBinding((RelativeLayout) rootView, cancel, loadingProgressBar,
          mainLayout, mainRecyclerView, rootContainer, topTitleText);
    }
    // getResourceName turns the failing numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
