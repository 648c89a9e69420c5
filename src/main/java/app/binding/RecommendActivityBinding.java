/*
 * Binds the recommend_activity layout under a ConstraintLayout root: a back image, a loading
 * ProgressBar, a RecyclerView and a top bar with a title. inflate inflates the layout and
 * delegates to bind, which looks up the five children by id in order and builds the binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fennelor.kidspaint.R;

public final class RecommendActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * The progress bar and the RecyclerView are held together, so callers can toggle loading and
   * content on the same binding.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView topTitleText;

  /**
   * The arguments follow the lookup order in bind, and the root is supplied already cast to
   * ConstraintLayout.
   */
  private RecommendActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView mainRecyclerView, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.loadingProgressBar = loadingProgressBar;
    this.mainRecyclerView = mainRecyclerView;
    this.topLinearLayout = topLinearLayout;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent contributes layout params only. The root is
    // added below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run backImageView, loadingProgressBar, mainRecyclerView, topLinearLayout,
      // topTitleText. If, say, only topTitleText is absent, all four earlier lookups succeed and
      // the message names topTitleText.
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new RecommendActivityBinding((ConstraintLayout) rootView, backImageView,
          loadingProgressBar, mainRecyclerView, topLinearLayout, topTitleText);
    }
    // Reached only after a break. The resource name of the failed id is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
