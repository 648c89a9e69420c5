/*
 * Binds the views of the common_activity layout, whose root is a ConstraintLayout, to typed
 * fields. Both inflate overloads end in bind. bind resolves seven required children in declaration
 * order and builds the instance only if all are present; otherwise it throws with the name of the
 * first missing id. Once built, the binding holds fixed references to one view tree, with the root
 * available through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class CommonActivityBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView topTitleText;

  private CommonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull FrameLayout container,
      @NonNull ProgressBar loadingProgressBar, @NonNull RecyclerView mainRecyclerView,
      @NonNull RecyclerView searchRecyclerView, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.container = container;
    this.loadingProgressBar = loadingProgressBar;
    this.mainRecyclerView = mainRecyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.topLinearLayout = topLinearLayout;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the inflated root rather than the parent.
    // The parent, when given, only supplies layout params until the root is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.backImageView;
      // Searches only below the root; null means no descendant has this id, and the remaining
      // lookups are skipped.
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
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

      // The root cast happens only after all children are found, so a missing child is reported
      // before a root of the wrong type would be.
      return new CommonActivityBinding((ConstraintLayout) rootView, backImageView, container,
          loadingProgressBar, mainRecyclerView, searchRecyclerView, topLinearLayout, topTitleText);
    }
    // Turns the saved id into a resource name. For example, a layout lacking searchRecyclerView
    // reports that name, since the four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
